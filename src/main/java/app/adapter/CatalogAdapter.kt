/*
 * Shows search records in a RecyclerView whose layout is chosen by the adapter-wide [viewType]
 * rather than per record. getItemViewType reports that one value for every row, and
 * onCreateViewHolder inflates the grid or the list layout from it. onBindViewHolder casts the
 * holder's binding to the matching binding class and fills it.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.NavItemBinding
import app.databinding.OrderSummaryBinding
import app.measurement.CartActions
import app.search2.Record
import com.twobegypt.android.R

/**
 * Search results: every row is a grid card when [viewType] is 2, otherwise a list row; a tapped
 * row opens its product through CartActions.
 */
class CatalogAdapter(val context: Context, val records: ArrayList<Record>, var viewType: Int) :
    RecyclerView.Adapter<CatalogAdapter.RecordHolder>() {

    class RecordHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: ViewDataBinding? = DataBindingUtil.bind(view)
    }

    override fun getItemCount() = records.size

    /**
     * Every row reports the same type, so after [viewType] changes, a full refresh makes
     * RecyclerView inflate new holders instead of reusing holders of the old layout.
     */
    override fun getItemViewType(position: Int) = viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordHolder {
        val layout = if (viewType == 2) R.layout.item_search_catalog_product_grid else R.layout.item_search_catalog_product_list
        return RecordHolder(LayoutInflater.from(context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: RecordHolder, position: Int) {
        val record = records[position]
        // The cast follows the field, not the holder. [viewType] must therefore not change without
        // the rows being rebound, because a list holder cast to the grid binding throws.
        if (viewType == 2) {
            val binding = holder.binding as NavItemBinding
            binding.setNavItem(record)
            // A new CartActions is created on every bind.
            binding.setUserProfile(CartActions(context, 3))
            binding.setPosition(position)
        } else {
            val binding = holder.binding as OrderSummaryBinding
            binding.setOrder(record)
            binding.setCart(CartActions(context, 3))
            binding.setCount(position)
        }
        holder.binding?.executePendingBindings()
    }
}
