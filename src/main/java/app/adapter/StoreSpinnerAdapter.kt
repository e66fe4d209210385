/*
 * A spinner adapter over PickupLocation items that shows each store's name in a TextView from
 * store_spinner_item. It serves both the closed spinner and its drop-down. getView and
 * getDropDownView both go through bindView. bindView reuses a passed-in view with its tagged
 * holder, or inflates a new view and tags it with a holder.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import cart2.PickupLocation
import com.twobegypt.android.R

class StoreSpinnerAdapter(
    private val mycontext: Context,
    var stores: List<PickupLocation>) : ArrayAdapter<PickupLocation?>(mycontext, R.layout.store_spinner_item, stores) {

    init {
        // Built here but never added to the list
        val select = PickupLocation()
        select.name = mycontext.getString(R.string.select_store)
    }


    /**
     * Returns convertView when one is given, else a fresh view. The holder kept in the tag limits
     * the TextView lookup to once per inflated view.
     */
    fun bindView(convertView: View?, position: Int): View {
        val store = getItem(position)
        val viewHolder: StoreSpinnerViewHolder
        val v: View
        if (convertView == null) {
            viewHolder = StoreSpinnerViewHolder()
            val inflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Inflated with no parent, so the root's layout params from the XML are not applied.
            v = inflater.inflate(R.layout.store_spinner_item, null, false)
            viewHolder.label =
                v.findViewById<View>(R.id.txt_store) as TextView
            v.tag = viewHolder
        } else {
            v = convertView
            viewHolder =
                convertView.tag as StoreSpinnerViewHolder
        }
        // Both !! operators throw if the item at this position is null or the label was not found.
        viewHolder.label!!.text = store!!.name
        return v
    }

    class StoreSpinnerViewHolder {
        var label: TextView? = null
    }

    /**
     * The drop-down uses the same layout and binding as the closed spinner.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return bindView(convertView, position)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return bindView(convertView, position)
    }


}
