/*
 * When a country is picked, copies its id and name into the bound address, works out stateRequired
 * and resets regionId. If the country has states, it rebuilds the state spinner from them and
 * attaches a RegionSelectedListener over the same list. If it has none, it clears the region text
 * and marks that there is no state data.
 */
package app.listeners2

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import app.checkout.RegionInfo as StateInfo
import com.lanlalia.lanlalia.activities.AddEditAddressActivity
import com.twobegypt.android.R

class AddressCountrySelectListener(private val mActivity: AddEditAddressActivity) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val addressFormModel = mActivity.mContentViewBinding.data!!

        val addressData = addressFormModel.addressData
        addressData.countryId = addressFormModel.countryData[position].countryId
        addressData.countryName = addressFormModel.countryData[position].name

        // A state is required if the form allows choosing one or the country itself requires one.
        // For example, allowToChooseState false and isStateRequired true gives true.
        addressFormModel.stateRequired =
            (addressFormModel.allowToChooseState || addressFormModel.countryData[position].isStateRequired)
        // Reset on every country change so a region id from the previous country does not carry
        // over.
        addressData.regionId = 0



        if (addressFormModel.countryData[position].states.size > 0) {

            addressFormModel.hasStateData = true
            val stateInfoList: ArrayList<StateInfo> = addressFormModel.countryData[position].states

            // Names are built in the same order as stateInfoList, so a spinner position maps
            // straight to the StateInfo at that index.
            val regionName = stateInfoList.run {
                val regionName: ArrayList<String> = ArrayList()
                for (i in indices) {
                    regionName.add(stateInfoList[i].name)
                }
                regionName
            }


            val regionNameAdapter: ArrayAdapter<String> = ArrayAdapter<String>(
                mActivity,
                R.layout.custom_spinner_item,
                regionName
            )


            mActivity.mContentViewBinding.stateSpinner.adapter = regionNameAdapter
            mActivity.mContentViewBinding.stateSpinner.onItemSelectedListener = RegionSelectedListener(mActivity,stateInfoList)
            // Restores the stored state choice, which must be a valid index into the new state
            // list.
            mActivity.mContentViewBinding.stateSpinner.setSelection(addressFormModel.selectedStatePosition)
        } else {
            // With no states, the region text is cleared and hasStateData is switched off.
            addressData.region = ""
            addressFormModel.hasStateData = false
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>) {
    }
}
