/*
 * Lists OptionItem addresses during checkout and marks the one that is currently selected. On each
 * bind it looks up ShippingInfoFragment and PaymentInfoFragment in the CheckoutActivity's fragment
 * manager by their simple class names. For each of them that is visible, it compares the row's id
 * with that fragment's selected address id and gives the row an AccountViewModel built on that
 * fragment. The hosting fragment's context must be a CheckoutActivity, or the cast throws.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PresenterStateBinding
import androidx.fragment.app.Fragment as CheckoutAddressFragment
import app.ui.fragments.PaymentInfoFragment
import app.ui.fragments.ShippingInfoFragment
import cart2.OptionItem
import com.lanlalia.lanlalia.activities.CheckoutActivity
import com.twobegypt.android.R
import tabs.AccountViewModel
import java.util.ArrayList

class CheckoutAddressAdapter(
    private val fragment: CheckoutAddressFragment,
    private val items: ArrayList<OptionItem>
) : RecyclerView.Adapter<CheckoutAddressAdapter.CheckoutAddressViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }
    override fun onBindViewHolder(holder: CheckoutAddressViewHolder, index: Int) {
        val item = items[index]

        holder.binding?.apply {
            setPosition(index)
            setViewState(item)
        }

        // Mark the address selected in whichever checkout step is currently visible
        val shippingInfoFragment: Fragment? = (fragment.context as CheckoutActivity).supportFragmentManager
            .findFragmentByTag(ShippingInfoFragment::class.java.simpleName)

        // isVisible rules out a fragment that is added but hidden or not shown. Both checks run in
        // turn, so if both fragments are visible, the payment fragment's selection and presenter
        // are written last and take effect.
        if (shippingInfoFragment != null && shippingInfoFragment.isVisible) {
            val addressId = item.id
            val shippingItemId = (shippingInfoFragment as ShippingInfoFragment).contentViewBinding.categoryModel!!.selectedAddressData?.id

            // Example: a row with id "12", bound while the selected address id is "12", is marked
            // selected. Rows with any other id are set back to false on their next bind.
            item.isSelected = addressId.equals(shippingItemId)
            holder.binding?.apply {
                setPresenter(AccountViewModel(shippingInfoFragment))
            }
        }

        val paymentInfoFragment: Fragment? = (fragment.context as CheckoutActivity).supportFragmentManager
            .findFragmentByTag(PaymentInfoFragment::class.java.simpleName)

        if (paymentInfoFragment != null && paymentInfoFragment.isVisible) {
            val addressId = item.id
            val shippingItemId = (paymentInfoFragment as PaymentInfoFragment).mContentViewBinding.summaryState!!.selectedAddressData?.id

            item.isSelected = addressId.equals(shippingItemId)
            holder.binding?.apply {
                setPresenter(AccountViewModel(paymentInfoFragment))
            }
        }

        // Runs after isSelected and the presenter are written, so the pending bindings pick up the
        // updated state in this same pass.
        holder.binding?.executePendingBindings()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): CheckoutAddressViewHolder {
        val rootView = LayoutInflater.from(fragment.context).inflate(
            R.layout.item_checkout_address, viewGroup, false
        )
        return CheckoutAddressViewHolder(rootView)
    }

    class CheckoutAddressViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = DataBindingUtil.bind<PresenterStateBinding?>(view)
    }
}
