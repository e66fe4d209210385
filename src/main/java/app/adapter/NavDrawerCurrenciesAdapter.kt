/*
 * Lists CodeLabel entries for a CurrencyBottomSheet, one item_nav_drawer_currencies row each. Each
 * bind sets the entry as bannerItem and a new ActionHandler(2) as owner, then applies the binding
 * at once.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BannerItemBinding
import app.model2.CodeLabel
import app.ui.fragments.CurrencyBottomSheet
import androidx.databinding.DataBindingUtil as BindingUtil
import com.twobegypt.android.R
import handlers.ActionHandler

class NavDrawerCurrenciesAdapter(val owner: CurrencyBottomSheet, val items: ArrayList<CodeLabel>) :
  RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  override fun onCreateViewHolder(p0: ViewGroup, p1: Int): RecyclerView.ViewHolder {
    // Inflation uses the sheet's context, so rows can only be created while the sheet is attached.
    val itemView = LayoutInflater.from(owner.context).inflate(R.layout.item_nav_drawer_currencies, p0, false)
    return NavDrawerCurrenciesViewHolder(itemView)
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
    val viewHolder = holder as NavDrawerCurrenciesViewHolder
    val item = items[i]
    viewHolder.binding?.bannerItem = item
    viewHolder.binding?.owner = ActionHandler(2)
    viewHolder.binding?.executePendingBindings()
  }

  override fun getItemCount(): Int {
    return items.size
  }


  internal class NavDrawerCurrenciesViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    /**
     * The binding is nullable, so the calls in onBindViewHolder do nothing if bind returned null.
     */
    val binding = BindingUtil.bind<BannerItemBinding>(itemView)
  }

}
