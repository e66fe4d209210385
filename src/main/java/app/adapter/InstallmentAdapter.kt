/*
 * Shows installment methods as image icons and marks the selected row with the method's active
 * image. A click on an icon goes to DispatchClickListener, which sets selectedPosition, redraws
 * every row and passes the method's key to onItemSelected.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.InstallmentCardBindingBase as ImageCardBinding
import com.twobegypt.android.R
import androidx.databinding.DataBindingUtil as BindingUtil
import installment.InstallmentMethod

class InstallmentAdapter(val onItemSelected: (String) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts at 0, so the first method looks selected before any click, and setItems does not
     * reset it.
     */
    var selectedPosition = 0
    private var items: List<InstallmentMethod> = listOf()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder1 = holder as InstallmentHolder
        val adapter1 = items[position]

        // For example, with selectedPosition 2, row 2 shows active_image and every other row shows
        // its plain image.
        val res = if (position == selectedPosition) adapter1.active_image else adapter1.image

        holder1.binding?.icon?.setBackgroundResource(res)
        // A new listener is built on each bind and captures this row's position and method.
        holder1.binding?.icon?.setOnClickListener(DispatchClickListener(this, position, adapter1))
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.installment_item, viewGroup, false)
        return InstallmentHolder(view)
    }

    fun setItems(items :List<InstallmentMethod> ) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class InstallmentHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: ImageCardBinding?

        init {
            binding = BindingUtil.bind(itemView)
        }
    }
}
