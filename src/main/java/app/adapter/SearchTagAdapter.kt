/*
 * Shows SuggestTag rows under a MaterialSearchView. That view supplies the inflation context
 * through its mContext and is also wrapped in a SearchViewRef for each row. Every bind sets the
 * tag as the option variable and a new SearchViewRef as the selection variable, then applies the
 * pending bindings. items can be replaced, and a new list appears only after a notify call.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.SearchViewRef
import app.databinding.ItemSelectionBinding2
import app.storelocator.SuggestTag
import androidx.databinding.DataBindingUtil
import com.lanlalia.lanlalia.customviews.MaterialSearchView
import com.twobegypt.android.R

class SearchTagAdapter(
        val searchView: MaterialSearchView,
        var items: ArrayList<SuggestTag>

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class SearchTagHolder(view: View) : RecyclerView.ViewHolder(view) {

        val binding: ItemSelectionBinding2? = DataBindingUtil.bind(view)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val tagHolder = holder as SearchTagHolder
        val suggestTag = items[position]
        tagHolder.binding?.setOption(suggestTag)
        tagHolder.binding?.setSelection(SearchViewRef(searchView, 1))
        tagHolder.binding?.executePendingBindings()
    }



    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val itemView = LayoutInflater.from(searchView.mContext).inflate(R.layout.item_search_suggestion_tags, viewGroup, false)
        return SearchTagAdapter.SearchTagHolder(itemView)
    }
}
