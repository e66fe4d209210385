/*
 * Displays Banner offers in a RecyclerView. Each row's viewModel is bound to its banner, and its
 * uiState to a HomeNavigationFragment built around the MainActivity. The activity passed in serves
 * both as the inflation context and as the argument to each HomeNavigationFragment.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.HomeNavigationFragment
import app.databinding.ZoomImageBinding2
import app.model2.Banner
import com.lanlalia.lanlalia.activities.MainActivity
import com.twobegypt.android.R
import java.util.ArrayList

class OfferBannerAdapter(
    private val activity: MainActivity,
    private val items: ArrayList<Banner>
) : RecyclerView.Adapter<OfferBannerAdapter.OfferBannerViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }
    override fun onBindViewHolder(holder: OfferBannerViewHolder, position: Int) {
        val offer = items[position]

        holder.binding?.apply {
            viewModel = offer
            // A new HomeNavigationFragment is made on every bind, one per bound row, and none is
            // shared across rows.
            uiState = HomeNavigationFragment(activity)
            // Flushing here keeps a recycled row from briefly showing the previous offer.
            executePendingBindings()
        }
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferBannerViewHolder {
        val rootView = LayoutInflater.from(activity).inflate(
            R.layout.item_offer_banners_rv,
            parent, false
        )

        return OfferBannerViewHolder(rootView)
    }

    /**
     * The binding is made once per holder and kept for every later bind.
     */
    class OfferBannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = DataBindingUtil.bind<ZoomImageBinding2?>(view)
    }
}
