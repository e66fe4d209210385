/*
 * Holds a counter text and a ZoomImageView, with nullable Category and CartActions slots that
 * subclasses set through the abstract setters. The constructor keeps both views it receives, in
 * the order given.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lanlalia.lanlalia.customviews.ZoomImageView;

import app.model2.Category;
import app.measurement.CartActions;

public abstract class ZoomImageBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView counterText;

  @NonNull
  public final ZoomImageView zoomImage;

  @Nullable
  public Category zoomInfo;

  @Nullable
  public CartActions zoomProduct;

  public ZoomImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView counterText, ZoomImageView zoomImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.counterText = counterText;
    this.zoomImage = zoomImage;
  }

  public abstract void setZoomInfo(@Nullable Category zoomInfo);

  public abstract void setZoomProduct(@Nullable CartActions zoomProduct);
}
