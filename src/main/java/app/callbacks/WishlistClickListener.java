/*
 * Dialog button handler for a HomeViewModel on the product details screen. Mode 0 dismisses the
 * dialog, marks the wish list as changed and sends a remove-from-wishlist request built from the
 * bound product, the stored store id and the customer token, with results delivered to
 * RemoveFromWishlistObserver. Any other mode dismisses the dialog and opens a
 * LoginBottomSheetFragment.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import app.model.CategoryContainer;
import app.observer.ApiClient;

import com.lanlalia.lanlalia.activities.ProductDetailsActivity;
import com.lanlalia.lanlalia.fragments.nav_bar_fragment.LoginBottomSheetFragment;
import com.lanlalia.lanlalia.network.ApiDetails;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Retrofit;

/**
 * Handles the wishlist dialog buttons: removes the product from the wishlist, or opens the
 * login sheet.
 */
public final class WishlistClickListener implements DialogInterface.OnClickListener {
   public final int mode;
   public final HomeViewModel host;

   public WishlistClickListener(HomeViewModel host, int mode) {
      this.mode = mode;
      this.host = host;
   }

   @Override
   public final void onClick(DialogInterface dialogInterface, int i) {
      switch (mode) {
         case 0:
            HomeViewModel model = this.host;
            Intrinsics.checkNotNullParameter(model, "this$0");
            Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
            dialogInterface.dismiss();
            // Set as soon as the button is pressed, before the request's result is known.
            model.wishListChanged = true;
            ProductDetailsActivity mContext = model.activity;
            CategoryContainer container = mContext.getBinding().getData();
            // The binding must already hold product data; a null container throws here.
            Intrinsics.checkNotNull(container);
            String wishListItemId = container.getWishListItemId();
            Intrinsics.checkNotNullParameter(wishListItemId, "itemId");
            Retrofit retrofit = ApiClient.RetrofitProvider.getMainRetrofit();
            Intrinsics.checkNotNull(retrofit);
            ApiDetails mApiDetails = retrofit.create(ApiDetails.class);
            ProductDetailsActivity context = mContext;
            SharedPreferences preferences = context.getSharedPreferences("configurationPreference", context.MODE_PRIVATE);
            Intrinsics.checkNotNullExpressionValue(preferences, "context.getSharedPrefere\u2026erenceFile, MODE_PRIVATE)");
            // The store id falls back to 1 when none has been saved.
            String string2 = preferences.getString("storeId", "1");
            Intrinsics.checkNotNull(string2);
            context = mContext;
            preferences = context.getSharedPreferences("customerPreference", context.MODE_PRIVATE);
            Intrinsics.checkNotNullExpressionValue(preferences, "context.getSharedPrefere\u2026erenceFile, MODE_PRIVATE)");
            // Both preference values are read fresh on every click rather than cached.
            String token = preferences.getString("customerToken", "");
            Intrinsics.checkNotNull(token);
            // subscribeOn runs the call on the io scheduler and observeOn delivers results on the
            // main thread, so the observer can touch views.
            mApiDetails.removeFromWishList(string2, token, wishListItemId).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new RemoveFromWishlistObserver(model, mContext));
            break;
         default:
            model = this.host;
            Intrinsics.checkNotNullParameter(model, "this$0");
            Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
            dialogInterface.dismiss();
            // A new sheet is created on every click and shown through the activity's support
            // fragment manager.
            LoginBottomSheetFragment fragment = new LoginBottomSheetFragment();
            fragment.show(model.activity.getSupportFragmentManager(), "");
      }
   }
}
