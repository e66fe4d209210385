/*
 * Lists installment plans as month labels and highlights one selected row. A click goes to
 * DispatchClickListener, which sets selectedPosition, calls onPlanSelected and redraws. setPlans
 * resets the selection to the first plan and reports that plan at once, so the caller has a plan
 * chosen whenever the list is non-empty.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardTextBinding
import app.form.PlanModel
import com.twobegypt.android.R
import androidx.databinding.DataBindingUtil as BindingUtil

class InstallmentPlanAdapter(val onPlanSelected: (PlanModel) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var selectedPosition = 0
    private var plans: List<PlanModel> = listOf()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder1 = holder as InstallmentPlanHolder
        val adapter1 = plans[position]

        // A plan of 6 renders as 6 followed by the localized months text.
        holder1.binding?.label?.text = "${adapter1.plan} ${holder1.binding?.root?.context?.getString(R.string.months)}"
        // The selected row gets the accent-bordered shape and every other row gets the
        // thin-bordered transparent one.
        val res = if (position == selectedPosition) R.drawable.shape_rect_round_cnr_white_bg_accent_border_2dp else R.drawable.shape_rect_round_cnr_transparent_bg_white_border_1dp
        holder1.binding?.label?.setBackgroundResource(res)
        holder1.binding?.label?.setOnClickListener(DispatchClickListener(this, position, adapter1))
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.installment_item_plan, viewGroup, false)
        return InstallmentPlanHolder(view)
    }

    fun setPlans(items: List<PlanModel>) {
        // The reset comes before the callback so the highlighted row and the reported plan agree.
        // An empty list reports nothing but still sets the selection back to 0.
        selectedPosition = 0
        plans = items
        items.firstOrNull()?.let {
            onPlanSelected(it)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return plans.size
    }

    class InstallmentPlanHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: CardTextBinding?

        init {
            binding = BindingUtil.bind(itemView)
        }
    }
}
