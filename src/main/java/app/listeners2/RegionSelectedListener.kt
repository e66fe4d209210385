/*
 * Writes the picked state's id and name into the bound address data. It then rebuilds the city
 * spinner's adapter and listener from that state's cities. Finally it reselects the address's
 * current city if the new list contains it.
 */
package app.listeners2

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import app.checkout.RegionInfo
import com.lanlalia.lanlalia.activities.AddEditAddressActivity
import com.twobegypt.android.R

/**
 * A state was picked in the address form: it becomes the address's region, and its cities fill the
 * city spinner (AddressCitySelectListener). states is in the spinner's order.
 */
class RegionSelectedListener(private val mActivity: AddEditAddressActivity, private val states: ArrayList<RegionInfo>) :
    AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // The binding's data must be set before the spinner fires, or the !! throws.
        val addressFormModel = mActivity.mContentViewBinding.data!!
        val addressData = addressFormModel.addressData
        // position indexes states directly, so the spinner must list the states in the same order
        // with no extra first entry.
        val state = states[position]
        addressData.regionId = state.regionId
        addressData.region = state.name
        val cities = state.cities
        val citySpinner = mActivity.mContentViewBinding.citySpinner
        citySpinner.adapter = ArrayAdapter(mActivity, R.layout.custom_spinner_item, cities.map { it.name })
        citySpinner.onItemSelectedListener = AddressCitySelectListener(mActivity, cities)
        // Cities are matched by exact name. If the address's city is third in the new list, index
        // 2 is selected. With no match, indexOfFirst returns -1 and the spinner stays on its first
        // city.
        val city = cities.indexOfFirst { it.name == addressData.city }
        if (city >= 0) citySpinner.setSelection(city)
    }

    /**
     * When nothing is picked, the address data stays as it was.
     */
    override fun onNothingSelected(parent: AdapterView<*>) {
    }
}
