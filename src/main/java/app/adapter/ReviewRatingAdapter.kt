/*
 * Shows rating items in rows of the create-review rating layout and binds each RatingItem through
 * its generated setter.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RatingBinding3
import app.model.RatingItem
import com.twobegypt.android.R
import androidx.databinding.DataBindingUtil as BindingUtil

/**
 * items is exposed and read again on every bind, so edits to it show only after a notify call.
 */
class ReviewRatingAdapter(val mContext: Context, val items: ArrayList<RatingItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder1 = holder as ReviewRatingHolder
        val productModel = items[position]
        holder1.binding?.setRatingItem(productModel)
        // Applies the binding immediately so a recycled row does not briefly show the previous
        // rating.
        holder1.binding?.executePendingBindings()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflating through the stored context rather than viewGroup's.
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_product_create_review_rating, viewGroup, false)
        return ReviewRatingHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class ReviewRatingHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: RatingBinding3?

        init {
            binding = BindingUtil.bind(itemView)
        }
    }
}
