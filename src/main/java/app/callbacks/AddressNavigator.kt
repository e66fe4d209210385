/*
 * Opens address screens from a shipping-info fragment and walks jsoup node trees, depending on the
 * host it was built with. Each constructor only stores its argument in host, and each method casts
 * host to the one type it needs, so a navigator built from any other host throws
 * ClassCastException there. Both address methods pass the fragment's bound categoryModel to the
 * next screen.
 */
package app.callbacks

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ui.fragments.AddressListFragment
import app.ui.fragments.ShippingInfoFragment
import app.ui.fragments.TrackingDialogFragment
import com.lanlalia.lanlalia.activities.AddEditAddressActivity
import com.lanlalia.lanlalia.activities.SearchCatalogActivity
import com.twobegypt.android.R
import org.jsoup.select.NodeVisitor
import org.jsoup.nodes.Node

class AddressNavigator {

    var host: Any

    constructor(host: ShippingInfoFragment) {
        this.host = host
    }

    constructor(host: TrackingDialogFragment) {
        this.host = host
    }

    constructor(host: NodeVisitor) {
        this.host = host
    }

    constructor(host: SearchCatalogActivity) {
        this.host = host
    }

    fun openAddressEdit() {
        // Request code 1008 brings the edit result back to the fragment's onActivityResult;
        // categoryModel!! throws if the binding has no model.
        val intent = Intent((host as ShippingInfoFragment).context, AddEditAddressActivity::class.java)
        val addressListModel = (host as ShippingInfoFragment).mContentViewBinding.categoryModel!!
        intent.putExtra("addressData", addressListModel.newAddressData)
        (host as ShippingInfoFragment).startActivityForResult(intent, 1008)
    }

    fun openAddressList() {
        val fragmentTransaction = (host as ShippingInfoFragment).requireActivity().supportFragmentManager.beginTransaction()
        // Arguments run enter, exit, pop-enter, pop-exit, so the list slides in from the right and
        // slides back out to the right when Back pops it.
        fragmentTransaction.setCustomAnimations(
            R.anim.enter_from_right,
            R.anim.exit_to_left,
            R.anim.enter_from_left,
            R.anim.exit_to_right)
        val addressListModel = (host as ShippingInfoFragment).mContentViewBinding.categoryModel!!
        val fragment: Fragment = AddressListFragment()
        val bundle = Bundle()
        bundle.putParcelable("checkoutAddressList", addressListModel)
        fragment.arguments = bundle
        // Adding over android.R.id.content stacks the list above the current screen rather than
        // replacing it; the back-stack entry lets Back remove it.
        fragmentTransaction.add(android.R.id.content, fragment)
        fragmentTransaction.addToBackStack(AddressListFragment::class.java.simpleName)
        fragmentTransaction.commit()
    }

    // Depth-first walk: head is called when a node is entered, tail when it is left.
    fun walkNodes(root: Node) {
        // Only root is at depth 0, so after tail(root, 0) the loop stops and never visits root's
        // siblings. Example: a root with one leaf child c gives head(root,0), head(c,1),
        // tail(c,1), tail(root,0).
        var n: Node? = root
        var d = 0
        while (n != null) {
            (host as NodeVisitor).head(n, d)
            if (n.childNodeSize() > 0) {
                n = n.childNode(0)
                d++
                continue
            } else {
                while (n!!.nextSibling() == null && d > 0) {
                    (host as NodeVisitor).tail(n, d)
                    n = n.parentNode()
                    d--
                }
                (host as NodeVisitor).tail(n, d)
                if (n === root) {
                    break
                }
            }
            n = n.nextSibling()
        }
    }

}
