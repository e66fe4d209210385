/*
 * Shows RowModel entries in a RecyclerView using item_product_additional_info rows bound through
 * SelectionBinding. Each bind passes the row's item to the layout, plus a flag that alternates
 * with the row's position.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SelectionBinding
import app.model.RowModel
import androidx.databinding.DataBindingUtil as BindingUtil
import com.twobegypt.android.R

class ProductAdditionalInfoAdapter(
    private val context: Context,
    private val mListData: ArrayList<RowModel>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class ProductAdditionalInfoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Nullable binding, so the safe calls in onBindViewHolder skip the row if it is null.
         */
        val binding = BindingUtil.bind<SelectionBinding>(view)
    }

    override fun getItemCount() = mListData.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ProductAdditionalInfoViewHolder
        val item = mListData[position]

        // The layout gets the RowModel together with a position-based flag. For example, position
        // 3 gives 3 % 2 = 1, so its flag is false.
        viewHolder.binding?.setItem(item)
        // true for even rows
        viewHolder.binding?.setSelected(position % 2 == 0)
        // Flushes both variables at once, so a recycled row never mixes its old item with the new
        // flag.
        viewHolder.binding?.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater
            .from(context)
            .inflate(
                R.layout.item_product_additional_info,
                parent, false
            )

        return ProductAdditionalInfoViewHolder(view)
    }

}
