/*
 * Shows Banner items either as image pager pages or, in category mode, as category cards whose
 * layout depends on bannerType and position. getItemViewType turns bannerType into a view type,
 * and onCreateViewHolder uses it to pick a layout only in category mode. onBindViewHolder then
 * branches on which generated binding class DataBindingUtil produced for the inflated layout.
 * Every bind hands the binding a new HomeNavigationFragment built from the context, so context
 * must be a BaseActivity whenever rows are bound.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.HomeNavigationFragment
import app.databinding.CouponBinding
import app.databinding.ItemDetailBaseBinding
import app.databinding.ShapedImageBinding
import app.databinding.SummaryBinding
import app.databinding.TextItemBinding
import app.model2.Banner
import androidx.databinding.DataBindingUtil
import com.lanlalia.lanlalia.activities.BaseActivity
import com.twobegypt.android.R

class BannerAdapter(
    private val context: Context?,
    private val banners: ArrayList<Banner>,
    private val isCategoryMode: Boolean,
    private val bannerType: Int
) :
    RecyclerView.Adapter<BannerAdapter.BannerViewHolder>() {

    //variable to hold the current view
    private var currentView: View? = null

    override fun getItemCount(): Int {
        return banners.size
    }

    /**
     * Example: with bannerType 57, position 0 gives 1 and position 3 gives 0; with 70 every
     * position gives 2; with any other type, such as 10, every position gives 1.
     */
    override fun getItemViewType(position: Int): Int {

        when(bannerType){

            56, 57, 58,59 -> {
                return if(position == 0) 1
                else 0
            }

            69, 70 -> {

                 return 2
            }

            else ->   {
                     return 1
            }
        }
    }

    /**
     * bind returns the generated binding for whichever layout was inflated, typed as
     * ViewDataBinding so one holder class fits every layout this adapter inflates; it is null for
     * a view that is not a data binding layout.
     */
    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: ViewDataBinding? = DataBindingUtil.bind(view)
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {

        if (isCategoryMode) {
                // The binding class, not the view type, chooses the branch, and any category
                // binding not matched above is cast to SummaryBinding, so a new category layout
                // needs its own branch or the cast throws.
                when (val binding = holder.binding) {
                    is ItemDetailBaseBinding -> {
                        binding.setProductItem(banners[position])
                        binding.setPriceInfo(HomeNavigationFragment(context as BaseActivity))
                    }
                    is CouponBinding -> {
                        binding.setCouponModel(banners[position])
                        binding.setStatusModel(HomeNavigationFragment(context as BaseActivity))
                    }
                    is TextItemBinding -> {
                        binding.setItem(banners[position])
                        binding.setListener(HomeNavigationFragment(context as BaseActivity))
                    }
                    else -> {
                        val binding = (binding as SummaryBinding)
                        binding.setSummary(banners[position])
                        binding.setPrice(HomeNavigationFragment(context as BaseActivity))
                    }
                }

            // executePendingBindings applies the new variables right away rather than on the next
            // frame, so a recycled row does not briefly show the previous banner.
            holder.binding?.executePendingBindings()
        } else {

            (holder.binding as ShapedImageBinding).setViewModel(banners[position])


            // The cast on the line above smart-casts holder.binding to ShapedImageBinding, so
            // these calls need no cast; the tint variable receives the total number of banners.
            holder.binding.setTintColor(banners.size)
            holder.binding.setHandler(HomeNavigationFragment(context as BaseActivity))
            holder.binding.executePendingBindings()
        }


        holder.binding?.executePendingBindings()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BannerViewHolder {
        // Outside category mode the view type is ignored and every row uses the pager item layout.
        if(!isCategoryMode) {
            val inflater = LayoutInflater.from(context)
            val view: View =
                inflater.inflate(R.layout.item_home_banner_view_pager, viewGroup, false)
            currentView = view
        }else{

            when(viewType){
                0 -> {
                    currentView = LayoutInflater.from(context).inflate(R.layout.item_home_banner_category_view, viewGroup, false)
                }


                1 ->{
                    currentView = LayoutInflater.from(context).inflate(R.layout.item_home_banner_category_first_view, viewGroup, false)
                }

                2 ->{
                    currentView = LayoutInflater.from(context).inflate(R.layout.item_home_banner_category_second_view, viewGroup, false)
                }

                else -> {
                    currentView = LayoutInflater.from(context).inflate(R.layout.item_home_banner_category_first_two_view, viewGroup, false)
                }
            }
        }

        // Every branch above assigns currentView, so the !! cannot throw here.
        return BannerViewHolder(currentView!!)
    }

}
