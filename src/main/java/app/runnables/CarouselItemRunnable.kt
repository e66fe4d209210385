/*
 * Runs one deferred piece of UI work, chosen by kind. Kind 0 parses the cached home-page JSON with
 * the shared Gson and hands it to the splash screen as data that is not fresh. Kind 1 inflates one
 * home section and appends it to the fragment's rootLayout, so sections appear in the order their
 * runnables run. The private constructor pairs each kind with the right target and section, so the
 * casts and section!! in run hold. Auto-scroll timers are handed to the fragment's timers list,
 * where the fragment can cancel them.
 */
package app.runnables

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BannerAdapter
import app.adapter.ProductHorizontalAdapter
import app.dashboard.HomeFragment
import app.databinding.BannerTabsBinding
import app.databinding.CategoriesBinding
import app.model2.HomePageData
import app.model2.HomeSection
import com.google.android.material.tabs.TabLayoutMediator
import com.lanlalia.lanlalia.activities.BaseActivity
import com.lanlalia.lanlalia.activities.MainActivity
import com.lanlalia.lanlalia.activities.SplashScreenActivity
import com.twobegypt.android.R
import user.CameraSearchChoiceListener
import java.util.Timer

/**
 * Work posted to a Handler, one constructor per owner: the splash screen hands on the home page
 * cached for an offline start; the home tab draws one section of the home page ([HomeSection.type]
 * "product": a product carousel, "image": a banner slider, "banner": a row of banner tiles whose
 * layouts BannerAdapter picks by the section id).
 */
class CarouselItemRunnable private constructor(
    private val kind: Int,
    private val target: Any,
    private val cachedJson: String,
    private val section: HomeSection?
) : Runnable {

    /**
     * Kind 0 carries no section; run casts target back to SplashScreenActivity.
     */
    constructor(splashActivity: SplashScreenActivity, cachedJson: String) : this(0, splashActivity, cachedJson, null)

    /**
     * Kind 1 carries an empty JSON string, which is never parsed on this path.
     */
    constructor(section: HomeSection, homeFragment: HomeFragment) : this(1, homeFragment, "", section)

    override fun run() {
        when (kind) {
            0 -> {
                val splashActivity = target as SplashScreenActivity
                // Set before the data is applied, so the splash screen already sees it as not
                // freshly loaded while handling it.
                splashActivity.isFreshData = false
                splashActivity.applyHomePageData(BaseActivity.mGson.fromJson(cachedJson, HomePageData::class.java))
            }
            else -> addSection(target as HomeFragment, section!!)
        }
    }

    private fun addSection(homeFragment: HomeFragment, section: HomeSection) {
        // The fragment may have left the screen during the delay this runnable was posted with.
        val context = homeFragment.context ?: return
        val inflater = LayoutInflater.from(context)
        val rootLayout = homeFragment.getBinding().rootLayout
        // A section of any other type adds nothing to the layout.
        when (section.type) {
            "product" -> {
                val binding = DataBindingUtil.inflate<CategoriesBinding>(inflater, R.layout.product_carousel_first_layout, rootLayout, false)
                binding.setCategoriesModel(section)
                binding.setCartViewModel(CameraSearchChoiceListener(homeFragment.requireActivity() as MainActivity))
                binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                binding.recyclerView.isNestedScrollingEnabled = false
                binding.recyclerView.adapter = ProductHorizontalAdapter(context, section.productList)
                binding.executePendingBindings()
                rootLayout.addView(binding.root)
            }
            "image", "banner" -> {
                val binding = DataBindingUtil.inflate<BannerTabsBinding>(inflater, R.layout.image_carousel_layout, rootLayout, false)
                binding.setBanners(section)
                // Both types share the banner layout. "image" keeps the pager and tabs and hides
                // the list; "banner" hides the pager and tabs and shows the list.
                if (section.type == "image") {
                    binding.bannerList.visibility = View.GONE
                    binding.viewPager.adapter = BannerAdapter(context, section.banners, false, 0)
                    // The empty callback leaves the tabs without text; the mediator only keeps the
                    // tab strip in step with the pager's pages.
                    TabLayoutMediator(binding.tabLayout, binding.viewPager) { _, _ -> }.attach()
                    // With more than one banner the pages turn every few seconds; the fragment
                    // cancels these timers when it draws again.
                    if (section.banners.size > 1) {
                        val timer = Timer()
                        // The first turn comes after 4000 ms and then one every 4000 ms; the task
                        // is given the banner count.
                        timer.schedule(homeFragment.CarouselAutoScrollTask(binding.viewPager, section.banners.size), AUTO_SCROLL_PERIOD, AUTO_SCROLL_PERIOD)
                        homeFragment.timers.add(timer)
                    }
                } else {
                    binding.viewPager.visibility = View.GONE
                    binding.tabLayout.visibility = View.GONE
                    binding.bannerList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    binding.bannerList.isNestedScrollingEnabled = false
                    // section.id must be numeric text, or toInt throws NumberFormatException;
                    // BannerAdapter picks the tile layouts from this number.
                    binding.bannerList.adapter = BannerAdapter(context, section.banners, true, section.id.toInt())
                }
                binding.executePendingBindings()
                rootLayout.addView(binding.root)
            }
        }
    }

    companion object {
        /**
         * Both the first delay and the period of the banner auto-scroll, in milliseconds.
         */
        private const val AUTO_SCROLL_PERIOD = 4000L
    }
}
