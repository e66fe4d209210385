/*
 * Shows Category search results inside a MaterialSearchView. Each row's paymentItem is bound to
 * the category, and its paymentViewModel to a SearchViewHolder built on the search view. Rows are
 * inflated with the search view's mContext.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.SearchViewHolder
import app.databinding.ItemBinding2
import app.model2.Category
import com.lanlalia.lanlalia.customviews.MaterialSearchView
import com.twobegypt.android.R
import java.util.ArrayList

/**
 * items is a var, so the caller can swap in a new result list. RecyclerView only redraws after the
 * caller also calls one of the notify methods.
 */
class SearchResultAdapter(
    private val searchView: MaterialSearchView,
    var items: ArrayList<Category>
) : RecyclerView.Adapter<SearchResultAdapter.SearchResultViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }
    override fun onBindViewHolder(holder: SearchResultViewHolder, position: Int) {
        val category = items[position]

        holder.binding?.apply {
            paymentItem = category
            // A new SearchViewHolder is created on each bind, all on the same search view.
            paymentViewModel = SearchViewHolder(searchView, 1)
            executePendingBindings()
        }
    }
    
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): SearchResultViewHolder {
        val rootView = LayoutInflater.from(searchView.mContext).inflate(
            R.layout.item_search_view_category,
            viewGroup, false
        )

        return SearchResultViewHolder(rootView)
    }

    /**
     * The binding is attached once, when the holder is built.
     */
    class SearchResultViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = DataBindingUtil.bind<ItemBinding2?>(view)
    }
}
