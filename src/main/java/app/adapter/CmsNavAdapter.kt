/*
 * Binds each TitledItem to item_nav_drawer_cms through DetailBinding and pairs it with a
 * DetailPresenter on every bind. The items list is read live for both count and content, so
 * changes need a notify call to appear. executePendingBindings applies the values before the
 * recycled row is drawn.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DetailBinding
import app.model2.TitledItem
import app.presenters.DetailPresenter
import androidx.databinding.DataBindingUtil
import com.twobegypt.android.R

class CmsNavAdapter(
        val context: Context?,
        val items: ArrayList<TitledItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The binding is looked up once per inflated view and reused every time this holder is
     * rebound.
     */
    class CmsNavHolder(view: View) : RecyclerView.ViewHolder(view) {

        val binding: DetailBinding? = DataBindingUtil.bind(view)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val cmsNavHolder = holder as CmsNavHolder
        val titledItem = items[position]
        cmsNavHolder.binding?.detail = titledItem
        // A new DetailPresenter with argument 5 is created on every bind, not kept per row.
        cmsNavHolder.binding?.presenter = DetailPresenter(5)
        cmsNavHolder.binding?.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val itemView = LayoutInflater.from(context).inflate(R.layout.item_nav_drawer_cms, parent, false)
        return CmsNavHolder(itemView)
    }
}
