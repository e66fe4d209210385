/*
 * Declares an image-banner binding that holds its ImageView and leaves to subclasses how an
 * Address2 item and an AddressBookNavigator are bound; the public m-prefixed fields are where
 * those setters can keep their values.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.callbacks.AddressBookNavigator;
import app.checkout.Address2;

public abstract class BannerImageBinding3 extends ViewDataBinding {
  public final ImageView bannerImage;

  public Address2 mBannerItem;

  public AddressBookNavigator mBannerViewModel;

  public BannerImageBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bannerImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImage = bannerImage;
  }

  public abstract void setBannerItem(Address2 bannerItem);

  public abstract void setBannerViewModel(AddressBookNavigator bannerViewModel);
}
