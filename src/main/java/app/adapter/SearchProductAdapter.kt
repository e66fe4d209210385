/*
 * Renders search-suggestion products in item_search_suggestion_products. Each SearchProduct is
 * bound as the state variable, with an ActivityHost over the non-null context as the dialog
 * variable. items is a var, so the owner may swap the whole list. After a swap it must notify the
 * adapter, because getItemCount and bind both read the current list.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.StateBinding
import app.host.ActivityHost
import app.storelocator.SearchProduct
import androidx.databinding.DataBindingUtil
import com.twobegypt.android.R

class SearchProductAdapter(
        val context: Context,
        var items: ArrayList<SearchProduct>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class SearchProductHolder(view: View) : RecyclerView.ViewHolder(view) {

        val binding: StateBinding? = DataBindingUtil.bind(view)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val productHolder = holder as SearchProductHolder
        val searchProduct = items[position]
        productHolder.binding?.setState(searchProduct)
        // A new ActivityHost is created on each bind rather than once per holder.
        productHolder.binding?.setDialog(ActivityHost(this.context, 3))
        productHolder.binding?.executePendingBindings()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val itemView = LayoutInflater.from(context).inflate(R.layout.item_search_suggestion_products, parent, false)
        return SearchProductAdapter.SearchProductHolder(itemView)
    }
}
