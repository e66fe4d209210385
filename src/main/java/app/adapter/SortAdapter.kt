/*
 * Lists sort options in SortOptionsDialog and marks the one currently applied. sortingInput holds
 * the current sort code at index 0 and a direction number at index 1. A row is enabled only if its
 * CodeLabel code equals that code and its position parity matches the direction: even rows for 0,
 * odd rows for 1. Each row also gets a CameraSearchChoiceListener built on the dialog.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ValueBinding
import app.form.CodeLabel
import app.ui.fragments.SortOptionsDialog
import com.twobegypt.android.R
import org.json.JSONArray
import org.json.JSONException
import user.CameraSearchChoiceListener
import java.util.ArrayList

class SortAdapter(
    private val items: ArrayList<CodeLabel>,
    private val sortingInput: JSONArray,
    private val fragment: SortOptionsDialog
) : RecyclerView.Adapter<SortAdapter.SortViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }
    override fun onBindViewHolder(holder: SortViewHolder, index: Int) {
        val codeLabel = items[index]
        holder.binding?.apply {
            cart = codeLabel
            count = index
            user = CameraSearchChoiceListener(fragment)
        }
        // Enable the entry matching the current sort code and direction
        try {
            if (sortingInput.getString(0).equals(codeLabel.code)) {
                // Example: with sortingInput ["price", 1] and "price" rows at positions 2 and 3,
                // position 2 gets 1 == 0, which is false, and position 3 gets 1 == 1, which is
                // true.
                if (index % 2 == 0) {
                    holder.binding?.apply {
                        enabled = sortingInput.getInt(1) == 0
                    }
                } else {
                    holder.binding?.apply {
                        this.enabled = (sortingInput.getInt(1) == 1)
                    }
                }
            } else {
                holder.binding?.apply {
                    enabled = false
                }
            }
        } catch (exception: JSONException) {
            // A missing or mistyped entry in sortingInput only prints the stack trace, and the
            // bind still finishes below.
            exception.printStackTrace()
        }

        holder.binding?.apply {
            executePendingBindings()
        }
    }
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): SortViewHolder {
        val rootView = LayoutInflater.from(fragment.requireContext()).inflate(
            R.layout.item_sort,
            viewGroup, false
        )

        return SortViewHolder(rootView)
    }

    class SortViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = DataBindingUtil.bind<ValueBinding?>(view)
    }
}
