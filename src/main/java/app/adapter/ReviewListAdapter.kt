/*
 * Displays MyReview rows in item_my_reviews_list through BannerImageBinding4, giving each row its
 * review and a CartActions built from the adapter's context. The holder binds its view once at
 * creation, and the adapter resets the data on every onBindViewHolder. DataBindingUtil is imported
 * under the alias BindingUtil.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.checkout.MyReview
import app.databinding.BannerImageBinding4
import app.measurement.CartActions
import androidx.databinding.DataBindingUtil as BindingUtil
import com.twobegypt.android.R

class ReviewListAdapter(
        val context: Context?,
        val items: ArrayList<MyReview>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class ReviewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val binding: BannerImageBinding4? = BindingUtil.bind(view)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val reviewHolder = holder as ReviewHolder
        val myReview = items[position]
        reviewHolder.binding?.setItem(myReview)
        // A fresh CartActions with argument 1 is built on every bind rather than shared.
        reviewHolder.binding?.setBannerItem(CartActions(this.context!!, 1))
        // Flushes both setters into the views right away, so the row shows the current review when
        // it is laid out.
        reviewHolder.binding?.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return ReviewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_reviews_list, parent, false))
    }


}
