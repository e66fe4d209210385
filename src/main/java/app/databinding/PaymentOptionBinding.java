/*
 * Declares a payment-option row binding that exposes the payment image, the radio-button
 * ImageView, the more-info text and the title text as final fields, set once by the constructor
 * from the views a subclass passes in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PaymentOptionBinding extends ViewDataBinding {
  public final ImageView paymentImage;

  public final ImageView radioButton;

  public final TextView moreInfoText;

  public final TextView titleText;

  public PaymentOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout paymentConstraintLayout, ImageView paymentImage,
      ImageView radioButton, TextView moreInfoText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paymentImage = paymentImage;
    this.radioButton = radioButton;
    this.moreInfoText = moreInfoText;
    this.titleText = titleText;
  }
}
