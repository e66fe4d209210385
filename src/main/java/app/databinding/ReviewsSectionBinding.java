package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.checkout.DownloadsResponse;

/**
 * This is the base binding for a reviews list section, with a nullable loading flag.
 */
public abstract class ReviewsSectionBinding extends ViewDataBinding {
  public final RecyclerView reviewsList;

  /**
   * These fields are set only through the abstract setters of the generated subclass.
   */
  public DownloadsResponse reviewItem;

  public Boolean loading;

  public ReviewsSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView reviewsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reviewsList = reviewsList;
  }

  public abstract void setReviewItem(DownloadsResponse reviewItem);

  public abstract void setLoading(Boolean loading);
}
