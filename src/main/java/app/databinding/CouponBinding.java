/*
 * Declares an abstract binding around one coupon text view, with a Banner and a
 * HomeNavigationFragment as variables that start null and are supplied through two abstract
 * setters.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.callbacks.HomeNavigationFragment;
import app.model2.Banner;

public abstract class CouponBinding extends ViewDataBinding {
   public final AppCompatTextView couponLabel;
   public HomeNavigationFragment statusModel;
   public Banner couponModel;

   public CouponBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView couponLabel) {
      super(bindingComponent, root, localFieldCount);
      // Only the label view is kept as a field; the root view and field count go to
      // ViewDataBinding.
      this.couponLabel = couponLabel;
   }

   public abstract void setCouponModel(Banner couponModel);

   public abstract void setStatusModel(HomeNavigationFragment statusModel);
}
