/*
 * Shows recent search strings as rows for the search view. Each row binds its text and a
 * SearchViewRef built around that search view.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.SearchViewRef
import app.databinding.ItemSelectionBinding
import com.lanlalia.lanlalia.customviews.MaterialSearchView
import com.twobegypt.android.R
import androidx.databinding.DataBindingUtil

/**
 * items is a public var, and this adapter never notifies changes itself, so whoever replaces or
 * edits the list must notify it.
 */
class RecentSearchesAdapter(private val searchView: MaterialSearchView, var items: ArrayList<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder1 = holder as RecentSearchHolder
        val model = items[position]
        holder1.binding?.title = model
        // Each bind creates a new SearchViewRef that wraps the same search view.
        holder1.binding?.productModel = SearchViewRef(searchView, 0)
        holder1.binding?.executePendingBindings()

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflates rows from the search view's stored context.
        val view = LayoutInflater.from(searchView.mContext).inflate(R.layout.item_recent_searches, viewGroup, false)
        return RecentSearchHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class RecentSearchHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: ItemSelectionBinding?

        init {
            binding = DataBindingUtil.bind(itemView)
        }
    }

}
