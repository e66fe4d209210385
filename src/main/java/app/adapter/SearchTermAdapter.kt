/*
 * Lists SearchTerm rows in item_search_term through TitleBinding3, binding the term as userInfo
 * and a CatalogState as displayConfig. Count and row data come straight from the items list at
 * bind time.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TitleBinding3
import app.state.CatalogState
import app.storelocator.SearchTerm
import androidx.databinding.DataBindingUtil
import com.twobegypt.android.R

class SearchTermAdapter(
        val context: Context?,
        val items: ArrayList<SearchTerm>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class SearchTermHolder(view: View) : RecyclerView.ViewHolder(view) {

        val binding: TitleBinding3? = DataBindingUtil.bind(view)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val termHolder = holder as SearchTermHolder
        val term = items[position]
        termHolder.binding?.userInfo = term
        // A fresh CatalogState with the argument 10 is made on each bind, so no instance is shared
        // across rows; the pending bindings are then applied before the row is drawn.
        termHolder.binding?.displayConfig = CatalogState(10)
        termHolder.binding?.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_search_term, parent, false)
        return SearchTermHolder(itemView)
    }
}
