/*
 * Binds an OptionItem to a selectable row. A bordered background and a check image reflect
 * isSelected, and a text view shows the item's value parsed as HTML. onFieldChange turns property
 * changes on the observed item into bits in mDirtyFlags. executeBindings reads and clears those
 * bits, then updates only the views whose mask matches.
 */
package app.databinding;

import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.twobegypt.android.R;

import cart2.OptionItem;
import drawables.DrawableLoader;
import listeners.ClickHandler;

public class BannerItemBinding2 extends ContainerBinding implements ClickHandler.Listener {
  /**
   * Bits: 0x1 is any change of the item, 0x8 is property 52, 0x10 is property 70 and 0x20 is a
   * full rebind.
   */
  public long mDirtyFlags = -1L;

  public final LinearLayoutCompat mboundView0;

  public final AppCompatTextView summaryView;

  public final AppCompatImageView mboundView2;

  public final View.OnClickListener mCallback1;

  public BannerItemBinding2(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 1
    );
    final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null);
    this.mboundView0 = (LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    this.summaryView = (AppCompatTextView) bindings[1];
    this.summaryView.setTag(null);
    this.mboundView2 = (AppCompatImageView) bindings[2];
    this.mboundView2.setTag(null);
    root.setTag(R.id.dataBinding, this);
    this.mCallback1 = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    final Integer integer1 = (Integer) mPosition;
    final OptionItem object = (OptionItem) mSummary;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final OptionItem summary = (OptionItem) mSummary;
    int summaryDrawableVisibility = 0;
    android.graphics.drawable.Drawable usesColorArg0Android0JavaLangInteger0 = null;
    java.lang.String summaryValue = null;

    // Mask 0x29 covers the item, property 52 and a full rebind, and drives the selection look.
    // Mask 0x31 covers the item, property 70 and a full rebind, and drives the text. A change to
    // property 52 alone sets 0x8, so the background and check update and the text is left as it
    // is.
    if (((dirtyFlags & 0x39L) != 0)) {
        if (((dirtyFlags & 0x29L) != 0)) {
          boolean usesColorArg0Android1JavaLangInteger1Summary = false;
          if (summary != null) {
            usesColorArg0Android1JavaLangInteger1Summary = summary.isSelected();
          }
        if((dirtyFlags & 0x29L) != 0) {
          if(usesColorArg0Android1JavaLangInteger1Summary) {
            dirtyFlags |= 0x80L;
            dirtyFlags |= 0x200L;
          }
          else {
            dirtyFlags |= 0x40L;
            dirtyFlags |= 0x100L;
          }
        }
        // A selected item gets the black-border shape and a visible check. An unselected or null
        // item gets the gray-border shape and INVISIBLE, which keeps the check's space in the
        // layout.
        usesColorArg0Android0JavaLangInteger0 = DrawableLoader.load(mboundView0.getContext(), usesColorArg0Android1JavaLangInteger1Summary ? R.drawable.shape_rect_white_bg_black_border_1_dp : R.drawable.shape_rectangular_white_bg_gray_border_1dp);
        summaryDrawableVisibility = usesColorArg0Android1JavaLangInteger1Summary ? View.VISIBLE : View.INVISIBLE;
      }

      if ((dirtyFlags & 0x31L) != 0) {
            if (summary != null) {
              summaryValue = summary.getValue();
            }
      }
    }
    if ((dirtyFlags & 0x29L) != 0) {
      this.mboundView0.setBackground(usesColorArg0Android0JavaLangInteger0);
      this.mboundView2.setVisibility(summaryDrawableVisibility);
    }
    if ((dirtyFlags & 0x20L) != 0) {
      // Only a full rebind attaches the listener, since no variable affects it.
      this.mboundView0.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x31L) != 0) {
      // the value is HTML markup
      TextView textView = this.summaryView;
      // A null value leaves the previous text in place.
      if (summaryValue != null) {
        if (Build.VERSION.SDK_INT >= 24) {
          // On API 24 and up, flag 0 selects the legacy mode, which the one-argument call below
          // uses on older versions.
          textView.setText(Html.fromHtml(summaryValue, 0));
        } else {
          textView.setText(Html.fromHtml(summaryValue));
        }
      }
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 is observed. Ids other than 0, 52 and 70 return false, so unrelated property
    // changes cause no rebind.
    if (localFieldId != 0) {
      return false;
    }
    OptionItem summary = (OptionItem) object;
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
    }
    else if (fieldId == 52) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
    }
    else if (fieldId == 70) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
    }
    else {
      return false;
    }
    return true;
  }
}
