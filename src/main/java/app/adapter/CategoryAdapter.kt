/*
 * Lists Category rows in item_category and marks as selected the row whose index equals
 * selectedPosition, which starts at the first row. Each bind passes the binding the category, its
 * index and the optional listener. Changing selectedPosition redraws nothing until the owner
 * notifies the adapter for the old and new rows.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.WishListActionListener
import app.databinding.SelectableItemBinding
import app.model2.Category
import androidx.databinding.DataBindingUtil
import com.twobegypt.android.R

class CategoryAdapter(
        val context: Context?,
        val listener: WishListActionListener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts empty; the owner fills it and must notify the adapter, since nothing here changes it.
     */
    val items = ArrayList<Category>()

    var selectedPosition = 0

    class CategoryHolder(view: View) : RecyclerView.ViewHolder(view) {

        val binding: SelectableItemBinding? = DataBindingUtil.bind(view)
    }


    override fun getItemCount() = items.size


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val categoryHolder = holder as CategoryHolder
        val category = items[position]
        categoryHolder.binding?.item = category
        categoryHolder.binding?.listener = listener
        categoryHolder.binding?.count = position
        categoryHolder.binding!!.selected = position == selectedPosition
        categoryHolder.binding?.executePendingBindings()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return CategoryHolder(LayoutInflater.from(context).inflate(R.layout.item_category, parent, false))
    }
}
