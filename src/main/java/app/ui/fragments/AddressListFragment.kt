package app.ui.fragments

import androidx.fragment.app.Fragment

/**
 * Checkout address picker, added over the checkout with the addresses as the argument
 * "checkoutAddressList"; the list itself is a later job.
 */
class AddressListFragment : Fragment()
