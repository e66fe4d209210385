/*
 * Declares a binding that exposes a title and a subtitle TextView and carries a NotificationItem
 * and a NotificationClickHandler. Subclasses implement the setters; the getters return
 * mTitleViewModel and mSubtitleItem as they stand, so they see a set value only if the subclass
 * writes it into those fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.storelocator.NotificationItem;
import app.notifications.NotificationClickHandler;

public abstract class TitleSubtitleBinding extends ViewDataBinding {
  public final TextView titleText;

  public final TextView subtitleText;

  public NotificationItem mTitleViewModel;

  public NotificationClickHandler mSubtitleItem;

  public TitleSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setTitleViewModel(NotificationItem titleViewModel);

  public abstract void setSubtitleItem(NotificationClickHandler subtitleItem);

    public NotificationItem getTitleViewModel() {
        return mTitleViewModel;
    }

    public NotificationClickHandler getSubtitleItem() {
        return mSubtitleItem;
    }
}
