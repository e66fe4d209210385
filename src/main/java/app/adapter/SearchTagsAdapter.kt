/*
 * Shows search suggestions as tag rows. Each row binds its Suggestion and a CartIdAllocator built
 * around the search layout.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.CartIdAllocator
import app.databinding.DetailBinding2
import app.search.SearchLayout
import app.search2.Suggestion
import com.twobegypt.android.R
import androidx.databinding.DataBindingUtil

/**
 * items is a public var and the adapter never notifies changes itself, so callers that change it
 * must notify.
 */
class SearchTagsAdapter(private val searchView: SearchLayout, var items: ArrayList<Suggestion>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder1 = holder as SearchTagHolder
        val model = items[position]
        holder1.binding?.setItem(model)
        // Each bind creates a new CartIdAllocator around the same search layout.
        holder1.binding?.setDetail(CartIdAllocator(searchView))
        holder1.binding?.executePendingBindings()

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflates rows from the search layout's stored context rather than the parent's.
        val view = LayoutInflater.from(searchView.mContext).inflate(R.layout.item_klevu_search_suggestion_tags, viewGroup, false)
        return SearchTagHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class SearchTagHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: DetailBinding2?

        init {
            binding = DataBindingUtil.bind(itemView)
        }
    }

}
