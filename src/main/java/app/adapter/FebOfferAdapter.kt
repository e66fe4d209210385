/*
 * Shows a list of CategoryItem entries, each with an icon and a label. The label's language
 * follows the store code saved in shared preferences. The caller fills the public items list, and
 * a click on a row goes to an ActionClickListener that is given this adapter and the row position.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageTextBinding
import app.listeners2.ActionClickListener
import app.model2.CategoryItem as FebOffer
import com.lanlalia.lanlalia.activities.CatalogActivity
import com.twobegypt.android.R
import java.util.ArrayList

class FebOfferAdapter(private val context: Context) : RecyclerView.Adapter<FebOfferAdapter.FebOfferViewHolder>() {

    val items = ArrayList<FebOffer>()
    /**
     * The cast runs once at construction, so building the adapter with any context that is not a
     * CatalogActivity throws ClassCastException.
     */
    @JvmField val activity = context as CatalogActivity

    override fun getItemCount(): Int {
        return items.size
    }
    override fun onBindViewHolder(holder: FebOfferViewHolder, position: Int) {
        val feb = items[position]

        // A new listener is made on every bind, so it always holds the position this holder is
        // currently bound to.
        holder.itemView.setOnClickListener(ActionClickListener(this, position))

        // The store code is read on every bind, so a changed code shows up as rows are rebound.
        // "en" is used when nothing is stored.
        val userLang = context.getSharedPreferences("configurationPreference", Context.MODE_PRIVATE)
            .getString("storeCode", "en")!!

        // Arabic store codes show the Arabic name
        if (userLang.equals("ar") or userLang.equals("ar-EG")) {
            holder.binding?.label?.text = feb.name_ar
            holder.binding!!.icon.setImageResource(feb.img)
        } else {
            holder.binding?.label?.text = feb.name_en
            holder.binding!!.icon.setImageResource(feb.img)
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FebOfferViewHolder {
        val rootView = LayoutInflater.from(context).inflate(
            R.layout.feb_offer_item,
            parent, false
        )

        return FebOfferViewHolder(rootView)
    }
    inner class FebOfferViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = DataBindingUtil.bind<ImageTextBinding?>(view)
    }
}
