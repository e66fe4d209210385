/*
 * Builds one row per FilterGroup, each holding a RadioGroup that is filled at bind time with one
 * RadioButton per option. The adapter itself is the checked-change listener of each group that has
 * options. A check writes the group's code and the chosen option's id into selectedOptions, then
 * hands the whole map to the OptionSelectionListener. Callers fill filters before rows are bound,
 * and the row count follows that list.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SortFilterBinding
import app.form.FilterGroup
import app.clicks.ClickDispatcher
import androidx.databinding.DataBindingUtil
import androidx.core.content.ContextCompat
import com.twobegypt.android.R
import io.github.inflationx.calligraphy3.TypefaceUtils

class FilterAdapter(private val context: Context, private val listener: OptionSelectionListener, optionMap:
HashMap<String, String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), RadioGroup.OnCheckedChangeListener {

  /**
   * The map given at construction is stored by reference, not copied, so choices written here also
   * appear in the caller's map.
   */
  var selectedOptions: HashMap<String, String> = optionMap
  var filters: ArrayList<FilterGroup> = arrayListOf()

  override fun onCreateViewHolder(p0: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val itemView = LayoutInflater.from(context).inflate(R.layout.item_filter, p0, false)
    return FilterViewHolder(itemView)
  }

  /**
   * Buttons from an earlier bind are removed before the current filter's buttons are added.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val viewHolder = holder as FilterViewHolder
    val item = filters[position]
    viewHolder.binding?.sortOption = item
    viewHolder.binding?.filter = null

    // The listener is detached before clearCheck so that clearing a reused group does not fire
    // onCheckedChanged with checkedId -1, where no button would be found.
    viewHolder.binding?.radioGroup?.setOnCheckedChangeListener(null)
    viewHolder.binding?.radioGroup?.clearCheck()
    viewHolder.binding?.radioGroup?.removeAllViews()

    if (item.options.isNotEmpty()) {
      for (m in item.options) {
        val mRB = RadioButton(context)
        // The tag carries the option id that onCheckedChanged stores. The visible text is the
        // label plus the count, so label Red with count 4 shows Red (4).
        mRB.tag = m.id
        (m.label + " (" + m.count + ")").also { mRB.text = it }
        mRB.textSize = 14f
        mRB.typeface = TypefaceUtils.load(context.getAssets(), "fonts/NeoSansArabicRegular.ttf")
        mRB.setTextColor(ContextCompat.getColor(context, R.color.text_color_primary))
        viewHolder.binding?.radioGroup?.addView(mRB)

        viewHolder.binding?.radioGroup?.setOnCheckedChangeListener(this)
        viewHolder.binding?.radioGroup?.tag = item.code
        viewHolder.binding?.selected = false

        viewHolder.binding?.container?.setOnClickListener(ClickDispatcher(viewHolder))
      }
    }

    viewHolder.binding?.executePendingBindings()
  }


  override fun getItemCount(): Int {
    return filters.size
  }

  class FilterViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    val binding = DataBindingUtil.bind<SortFilterBinding>(itemView)
  }

  override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
    val rb = group!!.findViewById<RadioButton>(checkedId)
    // The key is the group's tag, set to the filter code at bind, and the value is the button's
    // tag, the option id. A later check in the same group therefore replaces the earlier entry,
    // e.g. code color with option 12 sets color to 12.
    selectedOptions[group.tag.toString()] = rb!!.tag.toString()
    listener.onOptionsChanged(selectedOptions)
  }

}
