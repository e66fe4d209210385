/*
 * Shows a fixed list of Banner objects in a RecyclerView, one inflated banner layout per row. The
 * list given at construction is the adapter's only state, and each bind hands one banner to the
 * row's binding.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BannerImageBinding
import app.model2.Banner
import com.twobegypt.android.R
import java.util.ArrayList

class CategoryBannerAdapter(
    private val context: Context,
    private val items: ArrayList<Banner>
) : RecyclerView.Adapter<CategoryBannerAdapter.CategoryBannerViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }
    /**
     * A null binding makes the whole block a no-op, so the row stays as inflated.
     */
    override fun onBindViewHolder(holder: CategoryBannerViewHolder, position: Int) {
        holder.binding?.apply {
            setBanner(items[position])
            // Applies the banner now rather than on the next frame, so a recycled row never
            // briefly shows the previous banner.
            executePendingBindings()
        }
    }
    
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): CategoryBannerViewHolder {
        val rootView = LayoutInflater.from(context).inflate(
            R.layout.item_category_banner_view_pager,
            viewGroup, false
        )

        return CategoryBannerViewHolder(rootView)
    }
    /**
     * The binding is attached once, when the holder is built, and is reused each time RecyclerView
     * rebinds this holder to another position.
     */
    class CategoryBannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = DataBindingUtil.bind<BannerImageBinding?>(view)
    }
}
