/*
 * Declares a binding that exposes a rating bar and leaves setRatingItem abstract, with the public
 * ratingItem field free to hold the RatingItem a subclass binds.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.ViewDataBinding;

import app.model.RatingItem;

public abstract class RatingBinding3 extends ViewDataBinding {
  public final AppCompatRatingBar ratingBar;

  public RatingItem ratingItem;

  public RatingBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatRatingBar ratingBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ratingBar = ratingBar;
  }

  public abstract void setRatingItem(RatingItem ratingItem);
}
