/*
 * Lists price breakdown entries, one LabeledValue per row, and sets the binding's enabled variable
 * only on the last row; with four entries only position 3 is enabled.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ToggleBinding
import app.form.LabeledValue
import androidx.databinding.DataBindingUtil
import com.twobegypt.android.R

class PriceDetailsAdapter(
    private val mContext: Context,
    private val priceDetails: ArrayList<LabeledValue>
) :
    RecyclerView.Adapter<PriceDetailsAdapter.PriceDetailsViewHolder>() {
    override fun getItemCount(): Int {
        return priceDetails.size
    }

    class PriceDetailsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: ToggleBinding? = DataBindingUtil.bind(view)
    }

    override fun onBindViewHolder(holder: PriceDetailsViewHolder, position: Int) {
        val item = priceDetails[position]

        holder.binding?.item = item
        // With a single entry, position 0 is also the last and is enabled; the flag is recomputed
        // on every bind, so a recycled row drops it.
        holder.binding?.enabled= (position==priceDetails.size-1)
        holder.binding?.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PriceDetailsViewHolder {
        val inflater =  LayoutInflater.from(mContext)
        val view: View =
           inflater.inflate(R.layout.item_price_details, parent, false)
        return PriceDetailsViewHolder(view)
    }
}
