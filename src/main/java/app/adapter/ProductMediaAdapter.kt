/*
 * Binds product videos into pages. Each page receives its own Video, a DataBuilder wrapping the
 * full video list, the product name, its index and a subtitle taken from the video URL.
 */
package app.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.DataBuilder
import app.databinding.VideoProductBinding
import app.model.Video
import com.lanlalia.lanlalia.activities.ProductDetailsActivity
import com.twobegypt.android.R
import androidx.databinding.DataBindingUtil as BindingUtil

class ProductMediaAdapter(activity: ProductDetailsActivity?, private val productName: String, private val items: ArrayList<Video>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder1 = holder as ProductMediaHolder
        val adapter = items[position]

        holder1.binding?.video = adapter
        // Each bind builds a fresh wrapper around the same full list.
        holder1.binding?.product = DataBuilder(items)
        holder1.binding?.productName = productName
        holder1.binding?.position = position
        // The subtitle is the URL's v query parameter. For a query of v=abc it is abc, and when
        // the parameter is absent, calling toString on the null result gives the text null.
        holder1.binding?.subtitle = Uri.parse(adapter.videoUrl).getQueryParameter("v").toString()

        holder1.binding?.executePendingBindings()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_product_page_view_pager, viewGroup, false)
        return ProductMediaHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Returning the position gives every page its own view type, so a holder is never reused
        // for a different position.
        return position
    }

    class ProductMediaHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: VideoProductBinding?

        init {
            binding = BindingUtil.bind(itemView)
        }
    }

}
