/*
 * Shows Category entries as rows inflated from item_sub_categories. Each row is bound to its
 * category and to a CartActions built from the context and the number 4. The list defaults to
 * empty, giving zero rows. It is read directly at bind time, so changes to it appear only after
 * the adapter is notified.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ZoomImageBinding4
import app.measurement.CartActions
import app.model2.Category
import androidx.databinding.DataBindingUtil
import com.twobegypt.android.R

class SubCategoriesAdapter(val context: Context, val subCategories: ArrayList<Category> = arrayListOf()) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    override fun getItemCount(): Int {
        return subCategories.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because this adapter creates only SubCategoriesViewHolder.
        val viewHolder = holder as SubCategoriesViewHolder
        val subCategory = subCategories[position]
        viewHolder.binding?.category= subCategory
        // A new CartActions is built on each bind, and the 4 is shared by all rows.
        viewHolder.binding?.loader= CartActions(
            context, 4
        )
        // Applies the category and loader to the views immediately, before the row is laid out.
        viewHolder.binding?.executePendingBindings()
    }


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_sub_categories, viewGroup, false)
        return SubCategoriesViewHolder(
            view
        )
    }

    class SubCategoriesViewHolder(itemView: View) : RecyclerView.ViewHolder(
        itemView
    ) {
        /**
         * Bound once per holder; a null binding makes every bind a no-op for that row.
         */
        val binding: ZoomImageBinding4? = DataBindingUtil.bind(itemView)
    }

}
