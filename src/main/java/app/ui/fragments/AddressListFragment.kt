/*
 * Lists the addresses passed in the arguments. The adapter gets this fragment, so a tapped row can
 * hand its address back through it.
 */
package app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.adapter.CheckoutAddressAdapter
import app.databinding.CheckoutAddressBaseBinding
import cart2.CheckoutAddressInfo
import com.twobegypt.android.R

/**
 * Checkout address picker (fragment_address_list), added over the checkout by the shipping step
 * (AddressNavigator.openAddressList) and the payment step (CheckoutController.showCheckoutAddressList)
 * with their addresses as the argument "checkoutAddressList". A tapped address goes back to the step
 * that is showing (setBillingShippingAddress), and the picker closes.
 */
class AddressListFragment : Fragment() {

    lateinit var binding: CheckoutAddressBaseBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_address_list, container, false)
        // The argument is required. Without arguments, requireArguments throws, and a missing
        // parcel fails the !! with a NullPointerException.
        val addresses = requireArguments().getParcelable<CheckoutAddressInfo>("checkoutAddressList")!!
        // Only the addressData list of the parcel is shown.
        binding.recyclerView.adapter = CheckoutAddressAdapter(this, addresses.addressData)
        return binding.root
    }
}
