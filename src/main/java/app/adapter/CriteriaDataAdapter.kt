/*
 * Shows a list of plain strings, one per row inflated from item_criteria_data. Each string is
 * assigned to the row binding's title, and the binding is executed at once. No click handling or
 * other state is attached.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TitleBinding4
import androidx.databinding.DataBindingUtil
import com.twobegypt.android.R

class CriteriaDataAdapter(val context: Context, private val mListData: ArrayList<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return mListData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as CriteriaDataViewHolder
        val criteriaData = mListData[position]
        // The string is set as-is, so an empty string yields an empty title.
        viewHolder.binding?.title= criteriaData
        // Runs the pending binding now, so a recycled row shows its new title in this frame.
        viewHolder.binding?.executePendingBindings()
    }



    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_criteria_data, viewGroup, false)
        return CriteriaDataViewHolder(view)
    }

    class CriteriaDataViewHolder(itemView: View) : RecyclerView.ViewHolder(
        itemView
    ) {
        /**
         * Bound once per holder; later binds only reassign title, and a null binding leaves the
         * row blank.
         */
        val binding: TitleBinding4? = DataBindingUtil.bind(itemView)
    }


}
