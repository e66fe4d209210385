/*
 * Lists ratings on the review details screen by binding each Rating into a status row layout.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.checkout.Rating
import app.databinding.StatusBinding
import com.lanlalia.lanlalia.activities.ReviewDetailsActivity
import com.twobegypt.android.R
import androidx.databinding.DataBindingUtil as BindingUtil

class RatingDataAdapter(private val activity: ReviewDetailsActivity?, private val items: ArrayList<Rating>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder1 = holder as RatingDataHolder
        val rating = items[position]

        // Binds the rating through the generated setter and applies it immediately, so a recycled
        // row does not keep the previous rating.
        holder1.binding?.setStatusItem(rating)
        holder1.binding?.executePendingBindings()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflates rows with the stored activity, not the parent's context.
        val view = LayoutInflater.from(activity).inflate(R.layout.item_rating_data, viewGroup, false)
        return RatingDataHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class RatingDataHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: StatusBinding?

        init {
            binding = BindingUtil.bind(itemView)
        }
    }

}
