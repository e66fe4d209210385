/*
 * Sets up the quantity controls of a product bundle whenever a bundle option spinner changes, then
 * tells the activity to recompute. The option and value indexes come from view tags and are looked
 * up in the activity's view-model product. Spinner position 0 counts as no choice: quantity shows
 * "0" and all three controls are disabled. If anything in the lookup throws, the error is only
 * printed, and onBundleOptionChanged is not called for that selection.
 */
package com.lanlalia.lanlalia.activities

import android.view.View
import android.widget.AdapterView

import androidx.appcompat.widget.AppCompatTextView

class BundleOptionSelectListener : AdapterView.OnItemSelectedListener {

    val activity: ProductDetailsActivity
    val quantityView: AppCompatTextView
    val minusView: AppCompatTextView
    val plusView: AppCompatTextView

    constructor(
        quantityView: AppCompatTextView,
        minusView: AppCompatTextView,
        plusView: AppCompatTextView,
        activity: ProductDetailsActivity
    ) {
        this.quantityView = quantityView
        this.minusView = minusView
        this.plusView = plusView
        this.activity = activity
    }

    override fun onItemSelected(
        spinnerView: AdapterView<*>,
        selectedItemView: View,
        position: Int,
        id: Long
    ) {
        try {
            // The spinner's tag is the bundle option index, the item's tag the option value index
            val value = spinnerView.tag as Int
            val optionId = selectedItemView.tag.toString()
            // Both a non-zero position and a non-empty item tag are needed before the tag is
            // parsed as an index.
            if (position != 0 && optionId != "") {
                val default=activity.getViewModel().product!!.bundleOptions[value].optionValues[optionId.toInt()].defaultQty
                // A default of 0 means none was set, so the quantity shows 1; a default of 3 shows
                // "3".
                if(default!=0)
                {
                    quantityView.text=default.toString()
                }
                else
                {
                    quantityView.text="1"
                }

                // The plus and minus buttons are off only when isQtyUserDefined is 0; any other
                // value enables them.
                if (activity.getViewModel().product!!.bundleOptions[value].optionValues[optionId.toInt()].isQtyUserDefined ==0) {
                    minusView.isEnabled=false
                    plusView.isEnabled=false
                }
                else
                {
                    minusView.isEnabled=true
                    plusView.isEnabled=true
                }
                // Unlike the buttons, the quantity view is enabled only when the flag is exactly
                // 1.
                quantityView.isEnabled = (activity.getViewModel().product!!.bundleOptions[value].optionValues[optionId.toInt()].isQtyUserDefined==1)
            } else {
                quantityView.isEnabled = false
                quantityView.text = "0"
                minusView.isEnabled=false
                plusView.isEnabled=false
            }
            activity.onBundleOptionChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Nothing is reset here; the activity is only told to recompute.
     */
    override fun onNothingSelected(parentView: AdapterView<*>) {
        activity.onBundleOptionChanged()
    }
}
