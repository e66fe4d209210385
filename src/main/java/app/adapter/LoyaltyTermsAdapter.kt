/*
 * Shows loyalty terms in a RecyclerView, one row per LoyaltyTerm, each inflated from
 * item_loyality_terms and bound through SingleTextBinding. onCreateViewHolder inflates and wraps a
 * row, and onBindViewHolder fills that row's single title text from the term at the same position.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SingleTextBinding
import app.loyalty.LoyaltyTerm
import androidx.databinding.DataBindingUtil as BindingUtil
import com.twobegypt.android.R

class LoyaltyTermsAdapter(
    private val context: Context,
    private val mListData: List<LoyaltyTerm>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class LoyaltyTermsViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        /**
         * The binding is typed as nullable, so every use of it below goes through a safe call and
         * does nothing if it is null.
         */
        val binding = BindingUtil.bind<SingleTextBinding>(view)
    }

    override fun getItemCount() = mListData.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as LoyaltyTermsViewHolder
        val item = mListData[position]

        // The text joins four parts with single spaces: for example, point "50" and money "5" give
        // "50 <points_work text> 5 <egp text>".
        viewHolder.binding?.titleText?.text =
            item.point + " " + context.getString(R.string.points_work) + " " + item.money + " " + context.getString(
                R.string.egp
            )
        // Applies the new text now, so a recycled row does not show its old term until the next
        // frame.
        viewHolder.binding?.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater
            .from(context)
            .inflate(
                R.layout.item_loyality_terms,
                parent, false
            )

        return LoyaltyTermsViewHolder(view)
    }

}
