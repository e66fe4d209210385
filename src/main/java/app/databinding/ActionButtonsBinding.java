/*
 * Holds the button and three text views of one order action row, plus two nullable model slots
 * that subclasses fill through the abstract setters. The getters return whatever those public
 * fields hold, which is null until something stores a value.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import cart2.OrderModel;
import app.callbacks.OrderPlacedHolder;

public abstract class ActionButtonsBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final AppCompatTextView thirdText;

  @Nullable
  public OrderModel mActionItem;

  @Nullable
  public OrderPlacedHolder mCartItem;

  public ActionButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton primaryButton, AppCompatTextView firstText, AppCompatTextView secondText,
      AppCompatTextView thirdText) {
    // The parent constructor has to run before the fields are assigned. After that the view
    // references are final, so a subclass must pass the views in exactly this order.
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  public abstract void setActionItem(@Nullable OrderModel actionItem);

  public abstract void setCartItem(@Nullable OrderPlacedHolder cartItem);

    public OrderModel getActionItem() {
        return mActionItem;
    }

    public OrderPlacedHolder getCartItem() {
        return mCartItem;
    }
}
