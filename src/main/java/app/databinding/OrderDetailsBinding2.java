/*
 * Declares an abstract binding for an invoice row with a VerifyPhoneNumberHolder model and a
 * Boolean selection flag, both set through abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.callbacks.VerifyPhoneNumberHolder;

public abstract class OrderDetailsBinding2 extends ViewDataBinding {
   public final AppCompatButton primaryButton;
   public final AppCompatTextView statusLabel;
   public VerifyPhoneNumberHolder invoiceModel;
   /**
    * This is a boxed Boolean, null until assigned.
    */
   public Boolean selectedFlag;

   /**
    * Of the seven view arguments, only primaryButton and statusLabel are stored as fields.
    */
   public OrderDetailsBinding2(Object bindingComponent, View root, int localFieldCount, AppCompatButton primaryButton, AppCompatImageView iconImage, AppCompatTextView headerLabel, AppCompatTextView statusLabel, AppCompatTextView detailLabel, AppCompatTextView extraLabel, AppCompatTextView footerLabel) {
      super(bindingComponent, root, localFieldCount);
      this.primaryButton = primaryButton;
      this.statusLabel = statusLabel;
   }

   public abstract void setInvoiceModel(VerifyPhoneNumberHolder invoiceModel);

   public abstract void setSelectedFlag(Boolean selectedFlag);
}
