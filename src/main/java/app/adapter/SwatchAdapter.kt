/*
 * Shows a product's attribute swatches for ProductDetailsActivity; each row binds its
 * ProductAttribute and a new SwatchDialogParams carrying the activity, the selected index, whether
 * choosing is allowed, and the full item list.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.SwatchDialogParams
import app.databinding.ProfileBinding2
import app.model.ProductAttribute
import androidx.databinding.DataBindingUtil as BindingUtil
import com.lanlalia.lanlalia.activities.ProductDetailsActivity
import com.twobegypt.android.R

class SwatchAdapter(
    private val activity: ProductDetailsActivity,
    private val selectedIndex: Int,
    private val isSelectable: Boolean,
    private val items: ArrayList<ProductAttribute>
) : RecyclerView.Adapter<SwatchAdapter.SwatchViewHolder>() {

    class SwatchViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: ProfileBinding2? = BindingUtil.bind(view)
    }

    /**
     * Returns the very list the adapter displays, so changing it changes the rows once the adapter
     * is notified.
     */
    fun getItems(): ArrayList<ProductAttribute> {
        return items
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: SwatchViewHolder, position: Int) {
        val viewModel = items[position]
        // The attribute is given its index on every bind, so it matches its current place in
        // items; the third swatch gets 2.
        viewModel.setPosition(position)

        with(holder.binding) {
            // The safe calls cover a view that bind could not turn into a binding, which is then
            // left unbound.
            this?.setViewModel(viewModel)
            this?.uiState = SwatchDialogParams(activity, selectedIndex, isSelectable, items)


            this?.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SwatchViewHolder {
        val inflater = LayoutInflater.from(activity)
        val view: View =
            inflater.inflate(R.layout.item_attribute_swatch, parent, false)
        return SwatchViewHolder(view)
    }
}
