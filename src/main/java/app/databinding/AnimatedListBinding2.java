/*
 * Abstract binding base for a layout holding a Lottie animation and a RecyclerView. It carries
 * three variables, a loading flag, a list callback and item data, and leaves their setters to
 * subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import app.checkout.ItemData;
import app.common.ListCallback;

public abstract class AnimatedListBinding2 extends ViewDataBinding {
  public final LottieAnimationView animation;

  public final RecyclerView list;

  /**
   * Boxed Boolean that starts null, so code reading it must check for null before unboxing.
   */
  public Boolean mLoading;

  public ListCallback mCallback;

  public ItemData mItem;

  public AnimatedListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animation, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animation = animation;
    this.list = list;
  }

  public abstract void setLoading(Boolean loading);

  public abstract void setCallback(ListCallback callback);

  public abstract void setItem(ItemData item);
}
