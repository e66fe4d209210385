/*
 * Shows a list of CategoryBanner entries, one item_featured_category row each, with rows inflated
 * from the activity. Each bind gives the row its banner as storeInfo and a new
 * CameraSearchChoiceListener built on the same activity as cartInfo, then applies the binding at
 * once.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemFeaturedCategoryBinding
import app.model2.CategoryBanner
import androidx.databinding.DataBindingUtil
import com.lanlalia.lanlalia.activities.MainActivity
import com.twobegypt.android.R
import user.CameraSearchChoiceListener

class FeaturedCategoryAdapter(private val activity: MainActivity, private val items: ArrayList<CategoryBanner>) :
  RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  override fun onCreateViewHolder(p0: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val itemView = LayoutInflater.from(activity).inflate(R.layout.item_featured_category, p0, false)
    return FeaturedCategoryViewHolder(itemView)
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val viewHolder = holder as FeaturedCategoryViewHolder
    val item = items[position]
    viewHolder.binding?.storeInfo = item
    viewHolder.binding?.cartInfo = CameraSearchChoiceListener(activity)
    // Applies the new variables now rather than on the next frame, so a recycled row does not
    // briefly show its previous banner.
    viewHolder.binding?.executePendingBindings()
  }

  override fun getItemCount(): Int {
    return items.size
  }

  class FeaturedCategoryViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    /**
     * Bound once per view holder and reused for every later bind. It is nullable, which is why
     * onBindViewHolder uses safe calls.
     */
    val binding = DataBindingUtil.bind<ItemFeaturedCategoryBinding>(itemView)
  }
}
