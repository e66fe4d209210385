/*
 * Renders invoice line items. Each row has a data-bound summary plus a table of the item's chosen
 * options that is built in code. A bind sets the Items object on the binding, empties the holder's
 * table layout, and then adds one TableRow per entry in itemOption. Each TableRow has a
 * secondary-colour label cell and a primary-colour value cell, both sized from
 * UiUtils.screenWidth.
 */
package app.adapter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TableRow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.checkout.Items
import app.databinding.TableItemsBinding
import app.helpers.UiUtils
import com.twobegypt.android.R
import io.github.inflationx.calligraphy3.TypefaceUtils
import java.util.ArrayList

class InvoiceItemsAdapter(
    private val context: Context,
    private val items: ArrayList<Items>
) : RecyclerView.Adapter<InvoiceItemsAdapter.InvoiceItemsViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }
    override fun onBindViewHolder(holder: InvoiceItemsViewHolder, index: Int) {
        val eachListData = items[index]

        holder.binding?.apply {
            setItems(eachListData)
        }

        // A recycled holder's option rows are cleared first, also for an item without options.
        holder.binding?.let { binding ->
            binding.tableLayout?.removeAllViews()
        }
        if (eachListData.itemOption.size > 0) {
            // One table row per option: label column and value column
            eachListData.itemOption.forEach { optionItem ->
                val tableRow = TableRow(context)
                tableRow.layoutParams = TableRow.LayoutParams(
                    TableRow.LayoutParams.WRAP_CONTENT,
                    TableRow.LayoutParams.WRAP_CONTENT
                )
                tableRow.gravity = Gravity.CENTER_VERTICAL

                var textView = TextView(context)
                // The label column takes a quarter of the screen width. With a width of 1080 px
                // that is 270 px, and the value column below gets 1080 / 3.5 = 308.57, truncated
                // to 308 px.
                textView.layoutParams = TableRow.LayoutParams(
                    UiUtils.screenWidth / 4,
                    TableRow.LayoutParams.WRAP_CONTENT
                )
                // setPadding takes pixels, while a textSize set this way is read as sp.
                textView.setPadding(0, 12, 0, 0)
                textView.textSize = 12.0f
                textView.setTextColor(ContextCompat.getColor(context, R.color.text_color_secondary))
                textView.typeface = TypefaceUtils.load(context.assets, "fonts/NeoSansArabicRegular.ttf")
                // The label is followed by the colon string resource, so "Size" is shown as "Size"
                // plus that colon.
                textView.text = optionItem.label + context.getString(R.string.colon)
                tableRow.addView(textView)

                textView = TextView(context)
                textView.layoutParams = TableRow.LayoutParams(
                    (UiUtils.screenWidth / 3.5).toInt(),
                    TableRow.LayoutParams.WRAP_CONTENT
                )
                textView.setPadding(10, 12, 10, 0)
                textView.textSize = 12.0f
                textView.setTextColor(ContextCompat.getColor(context, R.color.text_color_primary))
                textView.typeface = TypefaceUtils.load(context.assets, "fonts/NeoSansArabicRegular.ttf")

                // Several values for one option share one cell on separate lines, so ["Red",
                // "Blue"] becomes "Red\nBlue". The first element is read directly, so each option
                // needs at least one value.
                var value: String = optionItem.value[0]
                for (i in 1 until optionItem.value.size) {
                    value += "\n${optionItem.value[i]}"
                }

                textView.text = value
                tableRow.addView(textView)
                // Rows are added in itemOption order, so the table lists options in the order the
                // data gives them.
                holder.binding?.let { binding ->
                    binding.tableLayout?.addView(tableRow)
                }
            }
        }
        // Applies the Items binding after the option rows are in place, so the row is drawn with
        // this item's data and not the recycled item's data.
        holder.binding?.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InvoiceItemsViewHolder {
        val rootView = LayoutInflater.from(context).inflate(R.layout.item_order_invoice_items, parent, false)
        return InvoiceItemsViewHolder(rootView)
    }

    class InvoiceItemsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = DataBindingUtil.bind<TableItemsBinding?>(view)
    }
}
