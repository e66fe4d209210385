/*
 * Builds a nested, expandable list of ItemList rows for a LanguageBottomSheetFragment. A row with
 * stores hosts a child NavDrawerStoresAdapter over those stores in its own RecyclerView. The only
 * adapter state is expandedPosition, which marks the one row whose expanded flag is toggled on its
 * next bind. That bind animates the child list and rotates the icon. Rows without stores get a
 * different click listener, which also receives the item itself.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecyclerListBinding
import app.model2.ItemList
import app.listeners2.MultiActionClickListener
import app.ui.fragments.LanguageBottomSheetFragment
import androidx.databinding.DataBindingUtil
import com.twobegypt.android.R

class NavDrawerStoresAdapter(@JvmField val fragmentContext: LanguageBottomSheetFragment, private val mListData: ArrayList<ItemList>) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    /**
     * The value -1 means no row is waiting to toggle. A position set here is read and reset by
     * onBindViewHolder when that row binds.
     */
    @JvmField var expandedPosition = -1
    override fun getItemCount(): Int {
        return mListData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as NavDrawerStoresViewHolder
        val item = mListData[position]
        viewHolder.binding?.items= item

        // Only rows with at least one store get a child list and the expand logic; an empty stores
        // list takes the else branch.
        if (item.stores.size>0) {
            // A new child adapter of this same class is built on each bind. Nesting repeats for
            // stores that carry stores of their own, and each level keeps its own
            // expandedPosition.
            viewHolder.binding?.recyclerView?.adapter= NavDrawerStoresAdapter(fragmentContext,
                item.stores
            )
            // The outer list does the scrolling, so the child list is kept from scrolling on its
            // own.
            viewHolder.binding?.recyclerView?.isNestedScrollingEnabled=  false
            // Binding this row flips isExpanded once. expandedPosition is then cleared, so a
            // later rebind does not flip it back.
            if (expandedPosition == position) {
                expandedPosition = -1
                // Example: expandedPosition is 2 and row 2 is expanded, so the row collapses with
                // slide_up and the icon returns to 0 degrees. If row 2 were collapsed, it would
                // expand with slide_down and the icon would turn to 90 degrees.
                if (item.isExpanded) {
                    val animSlideUp =
                        AnimationUtils.loadAnimation(fragmentContext.context, R.anim.slide_up)
                    item.isExpanded = false
                    viewHolder.binding?.emptyIcon?.rotation= 0f
                    viewHolder.binding?.recyclerView?.startAnimation(animSlideUp)
                } else {
                    val animSlideUp =
                        AnimationUtils.loadAnimation(fragmentContext.context, R.anim.slide_down)
                    item.isExpanded = true
                    viewHolder.binding?.emptyIcon?.rotation= 90f
                    viewHolder.binding?.recyclerView?.startAnimation(animSlideUp)
                }
            }
            // For a row with stores, the header click handler receives this adapter and the
            // holder, but not the item.
            viewHolder.binding?.emptyContainer?.setOnClickListener(
                ActionClickListener(
                    this,
                    viewHolder
                )
            )
        } else {
            // For a leaf row, the listener receives the item as well as the adapter and the
            // holder.
            viewHolder.binding?.emptyContainer?.setOnClickListener(
                MultiActionClickListener(
                    this,
                    item,
                    viewHolder
                )
            )
        }
        viewHolder.binding?.executePendingBindings()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflation also relies on the fragment's context, so rows can only be created while the
        // fragment is attached.
        val view = LayoutInflater.from(fragmentContext.context)
            .inflate(R.layout.item_nav_drawer_stores, viewGroup, false)
        return NavDrawerStoresViewHolder(view)
    }

    class NavDrawerStoresViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: RecyclerListBinding? = DataBindingUtil.bind(itemView)
    }

}
