/*
 * Copies the text of the chosen spinner item into the bound customer's suffixValue on the account
 * info screen; clearing the selection changes nothing.
 */
package app.listeners2

import android.view.View
import android.widget.AdapterView
import com.lanlalia.lanlalia.activities.AccountInfoActivity

class AccountInfoSuffixListener(private val mActivity: AccountInfoActivity): AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        // The activity's binding must already hold data, or the !! throws.
        val oCustomer = mActivity.mContentViewBinding.data!!
        oCustomer.suffixValue = parent.selectedItem.toString()
    }

    override fun onNothingSelected(parent: AdapterView<*>) {
    }
}
