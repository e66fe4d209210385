/*
 * Handles a dialog click for one cart item by moving it to the wish list or removing it from the
 * cart. The action is fixed at construction by which: 0 moves it and any other value removes it,
 * and the pressed button index i is not read. Both paths dismiss the dialog, set the owner
 * fragment's loading flag, and send a request with store and customer values from shared
 * preferences. Results go to an observer that receives the owner and item.
 */
package app.callbacks

import android.content.Context
import android.content.DialogInterface
import app.observer.ApiClient
import com.lanlalia.lanlalia.activities.BaseActivity
import com.lanlalia.lanlalia.network.ApiDetails
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.form.CartItem

class CartDialogClickListener(
    val owner: CartPresenter,
    val item: CartItem,
    val which: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        when (which) {
            0 -> {
                dialogInterface.dismiss()
                owner.fragmentContext.contentViewBinding.setLoading(true)
                val context: Context = owner.fragmentContext.requireContext()
                val id: String = item.id
                ApiClient.RetrofitProvider.getMainRetrofit()!!
                    .create(ApiDetails::class.java)
                    .moveToWishList(context.getSharedPreferences("configurationPreference", Context.MODE_PRIVATE)
                            .getString("storeId", "1")!!, context.getSharedPreferences("customerPreference", Context.MODE_PRIVATE)
                            .getString("customerToken", "")!!, id)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io()).subscribe(MoveToWishListObserver(owner, item, owner.fragmentContext.requireContext()))
            }
            else -> {
                dialogInterface.dismiss()
                owner.fragmentContext.contentViewBinding.setLoading(true)
                // This branch casts the context to BaseActivity, so it throws if the fragment is
                // detached or hosted elsewhere; a missing quoteId is sent as 0.
                val context: Context = owner.fragmentContext.getContext() as BaseActivity
                val id: String = item.id
                ApiClient.RetrofitProvider.getMainRetrofit()!!
                    .create(ApiDetails::class.java)
                    .removeFromCart(context.getSharedPreferences("configurationPreference", Context.MODE_PRIVATE)
                            .getString("storeId", "1")!!, context.getSharedPreferences("customerPreference", Context.MODE_PRIVATE)
                            .getString("customerToken", "")!!, context.getSharedPreferences("customerPreference", Context.MODE_PRIVATE)
                            .getInt("quoteId", 0), id)
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(CartRemoveObserver(owner, item, owner.fragmentContext.requireContext()))
            }
        }
    }
}
