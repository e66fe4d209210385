/*
 * Lists an order's Invoice objects inside InvoicesFragment. Each bind gives the row its invoice as
 * state and an AccountViewModel built on the fragment as item. It then flushes the bindings, so a
 * recycled row shows the new invoice at once. The fragment's context is also used to inflate rows.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.checkout.Invoice
import app.databinding.SelectionBinding2
import app.ui.fragments.InvoicesFragment
import com.twobegypt.android.R
import tabs.AccountViewModel
import java.util.ArrayList

class OrderInvoicesAdapter(
    private val fragment: InvoicesFragment,
    private val items: ArrayList<Invoice>
) : RecyclerView.Adapter<OrderInvoicesAdapter.OrderInvoicesViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }
    override fun onBindViewHolder(holder: OrderInvoicesViewHolder, index: Int) {
        val item = items[index]

        holder.binding?.apply {
            setState(item)
        }

        holder.binding?.apply {
            // A fresh AccountViewModel is created on each bind, and all of them wrap the same
            // fragment.
            setItem(AccountViewModel(fragment))
        }
        holder.binding?.executePendingBindings()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): OrderInvoicesViewHolder {
        val rootView = LayoutInflater.from(fragment.context).inflate(
            R.layout.item_order_invoices,
            viewGroup, false
        )

        return OrderInvoicesViewHolder(rootView)
    }

    /**
     * The binding is created once per holder and reused across binds.
     */
    class OrderInvoicesViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = DataBindingUtil.bind<SelectionBinding2?>(view)
    }
}
