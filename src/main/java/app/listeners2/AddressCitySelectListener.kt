/*
 * Writes the name of the chosen city into the bound address data when an item is selected on the
 * add/edit address screen.
 */
package app.listeners2

import android.view.View
import android.widget.AdapterView
import app.checkout.CityInfo
import com.lanlalia.lanlalia.activities.AddEditAddressActivity

class AddressCitySelectListener(private val mActivity: AddEditAddressActivity, private val cities: ArrayList<CityInfo>): AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {

        val addressFormModel = mActivity.mContentViewBinding.data!!
        val addressData = addressFormModel.addressData
        // position is used as an index into the cities list given at construction, so that list
        // must match the spinner adapter's order and length.
        addressData.city = cities[position].name

    }

    override fun onNothingSelected(parent: AdapterView<*>) {
    }
}
