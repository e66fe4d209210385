/*
 * Lists a user's points history, binding each row to a PointsItem whose action name and label are
 * chosen by the storeCode value in the configurationPreference shared preferences. The card's
 * click listener is an ActionClickListener in case 0, which flips the item's opened flag and calls
 * back into this adapter to redraw every row. The context is captured in onCreateViewHolder, which
 * RecyclerView always runs before binding a holder.
 */
package app.adapter

import android.content.Context
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseItemBinding
import app.gift.model.PointsItem
import androidx.databinding.DataBindingUtil
import com.twobegypt.android.R

class GiftHistoryAdapter(private val gifts: ArrayList<PointsItem>?) : RecyclerView.Adapter<GiftHistoryAdapter.GiftHistoryViewHolder>() {

    /**
     * Set from the parent in onCreateViewHolder; onBindViewHolder would throw if it ran before any
     * holder had been created.
     */
    private lateinit var context : Context
    override fun getItemCount(): Int {
        // A null or empty list gives zero rows, so no bind is ever requested against a null list.
        if (!gifts.isNullOrEmpty())
        return gifts.size
        else return 0
    }

    class GiftHistoryViewHolder(view: View): RecyclerView.ViewHolder(view){
        val binding = DataBindingUtil.bind<BaseItemBinding>(view)
    }

    override fun onBindViewHolder(holder: GiftHistoryViewHolder, position: Int) {

        val gift = gifts?.get(position)

        if(gift != null) {

            val sharedPreferences: SharedPreferences = context.getSharedPreferences("configurationPreference", 0)
            // A missing storeCode counts as en; any other stored value takes the Arabic texts.
            val mLang = sharedPreferences.getString("storeCode", "en")!!
            if(mLang == "en")
            // Falls back to pointStatus when the localized name is null; actionName is written
            // into the item itself, so the change stays on the shared list entry.
            gift.actionName = gift.actionEnglishName?:gift.pointStatus
            else gift.actionName = gift.actionArabicName?:gift.pointStatus
        }



        if(holder.binding!=null) {
            val sharedPreferences: SharedPreferences =
                context.getSharedPreferences("configurationPreference", 0)
            val mLang = sharedPreferences.getString("storeCode", "en")!!
            if (mLang == "en") {

                holder.binding.label = gift?.pointValuePlusStatusEN()

            } else {

                holder.binding.label = gift?.pointValuePlusStatusAR()

            }
        }

        if(holder.binding!=null)
        {holder.binding.viewModel =  gift
        }


      if(holder.binding!=null)
        // The listener holds this exact item, so toggling opened changes the entry in gifts that
        // the next bind reads.
        holder.binding.cardView.setOnClickListener(ActionClickListener(gift, this@GiftHistoryAdapter))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftHistoryViewHolder {
      context = parent.context
      val view = LayoutInflater.from(parent.context).inflate(R.layout.item_gift_history, parent, false)
       return GiftHistoryViewHolder(view)
    }


}
