/*
 * Shows one of two offer screens, chosen by the catalogId extra: one branch shows the
 * contentScroll section with three banners, and the other shows the scrollView section with four
 * discount banners. onCreate only inflates the layout and stores the id. All view setup happens in
 * onResume, so it runs again each time the activity returns to the foreground. The stored
 * storeCode picks Arabic or English drawables, each banner tap goes through openCatalog, and
 * firstImage closes the screen.
 */
package com.lanlalia.lanlalia.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.VideoPlayerBinding
import com.twobegypt.android.R

class MoreOfferActivity : BaseActivity() {
    lateinit var activityMoreOffersBinding: VideoPlayerBinding
 /**
  * Null when the launching intent has no extras or no catalogId; onResume then takes the discount
  * branch.
  */
 var catalogId:String?=null
    var title: String = ""

    companion object {
        const val NONE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityMoreOffersBinding = DataBindingUtil.setContentView(
            this@MoreOfferActivity,
            R.layout.activity_more_offers
        )
        // The action bar is hidden, so firstImage, which gets a back arrow below, is the only
        // close control.
        supportActionBar?.hide()
        val bundle: Bundle? = intent.extras
        catalogId = bundle?.getString("catalogId")

    }

    override fun onResume() {
        super.onResume()
        // Only the exact string "1124" selects this branch, and any other id, including null,
        // shows the discount section. Each branch hides the other's container, so only one is
        // visible.
        if (catalogId == "1124") {
            activityMoreOffersBinding.scrollView.visibility = View.GONE
            activityMoreOffersBinding.contentScroll.visibility = View.VISIBLE
            // The footer shows the catalogTitle extra from the launching intent; if that key is
            // missing, toString() turns the null into the text "null".
            activityMoreOffersBinding.footerTitle.text = intent!!.extras!!.getString("catalogTitle").toString()
            activityMoreOffersBinding.subtitleText.text = getString(R.string.iqos_title)
            activityMoreOffersBinding.titleText.text = getString(R.string.iqos_desc)
            // Arabic images are used when storeCode is "ar" or "ar-EG", and with no stored value
            // the default "en" picks English. For example, "ar-EG" shows ic_back_right and the
            // _ar_ banners.
            if (getSharedPreferences(
                    "configurationPreference",
                    Context.MODE_PRIVATE
                ).getString(
                    "storeCode",
                    "en"
                )!! == "ar" || getSharedPreferences(
                    "configurationPreference",
                    Context.MODE_PRIVATE
                ).getString("storeCode", "en")!! == "ar-EG"
            ) {
                // Arabic uses the right-pointing back arrow, and other languages use the
                // left-pointing one.
                activityMoreOffersBinding.firstImage.setImageResource(R.drawable.ic_back_right)
                activityMoreOffersBinding.ninthImage.setImageResource(R.drawable.iqos_mainbanner_ar_app)
                activityMoreOffersBinding.seventhImage.setImageResource(R.drawable.iqos_bundlebannner_ar_app)
                activityMoreOffersBinding.sixthImage.setImageResource(R.drawable.iqos_accbannner_ar_app)
            } else {
                activityMoreOffersBinding.firstImage.setImageResource(R.drawable.ic_back_left)
                activityMoreOffersBinding.ninthImage.setImageResource(R.drawable.iqos_mainbanner_en_app)
                activityMoreOffersBinding.seventhImage.setImageResource(R.drawable.iqos_bundlebannner_en_app)
                activityMoreOffersBinding.sixthImage.setImageResource(R.drawable.iqos_accbannner_en_app)
            }
            // These listeners are set again on every onResume, and each new listener replaces the
            // old one, so taps do not stack.
            activityMoreOffersBinding.ninthImage.setOnClickListener {
                openCatalog("1116", getString(R.string.look_iqos))
            }
            activityMoreOffersBinding.seventhImage.setOnClickListener {
                openCatalog("1117", getString(R.string.iqos_packs))
            }
            activityMoreOffersBinding.sixthImage.setOnClickListener {
                openCatalog("1118", getString(R.string.iqos_accessoir))
            }
        } else {
            // This branch ignores the catalogTitle extra and puts a fixed string in the footer.
            activityMoreOffersBinding.footerTitle.text = getString(R.string.txt_discount)
            activityMoreOffersBinding.contentScroll.visibility = View.GONE
            activityMoreOffersBinding.scrollView.visibility = View.VISIBLE
            if (getSharedPreferences(
                    "configurationPreference",
                    Context.MODE_PRIVATE
                ).getString(
                    "storeCode",
                    "en"
                )!! == "ar" || getSharedPreferences(
                    "configurationPreference",
                    Context.MODE_PRIVATE
                ).getString("storeCode", "en")!! == "ar-EG"
            ) {
                activityMoreOffersBinding.playIcon.setImageResource(R.drawable.step_one_offer_ar)
                activityMoreOffersBinding.fifthImage.setImageResource(R.drawable.disount5_ar_img)
                activityMoreOffersBinding.secondImage.setImageResource(R.drawable.discount10_ar_img)
                activityMoreOffersBinding.thirdImage.setImageResource(R.drawable.discount20_ar_img)
                activityMoreOffersBinding.fourthImage.setImageResource(R.drawable.discount30_ar_img)
                activityMoreOffersBinding.firstImage.setImageResource(R.drawable.ic_back_right)
            } else {
                activityMoreOffersBinding.playIcon.setImageResource(R.drawable.step_one_offer_en)
                activityMoreOffersBinding.fifthImage.setImageResource(R.drawable.discount5_en_img)
                activityMoreOffersBinding.secondImage.setImageResource(R.drawable.discount10_en_img)
                activityMoreOffersBinding.thirdImage.setImageResource(R.drawable.discount20_en_img)
                activityMoreOffersBinding.fourthImage.setImageResource(R.drawable.discount30_en_img)
                activityMoreOffersBinding.firstImage.setImageResource(R.drawable.ic_back_left)
            }

            // Each discount banner passes its own catalog id, 1119 through 1122, to openCatalog
            // along with the matching title string.
            activityMoreOffersBinding.fifthImage.setOnClickListener {
                openCatalog("1119", getString(R.string.disc5))
            }
            activityMoreOffersBinding.secondImage.setOnClickListener {
                openCatalog("1120", getString(R.string.disc10))
            }
            activityMoreOffersBinding.thirdImage.setOnClickListener {
                openCatalog("1121", getString(R.string.disc20))
            }
            activityMoreOffersBinding.fourthImage.setOnClickListener {
                openCatalog("1122", getString(R.string.disc30))
            }
        }
        // Set after both branches, so the back image closes the activity whatever catalogId was.
        activityMoreOffersBinding.firstImage.setOnClickListener {
            finish()
        }
    }

    /**
     * Starts CatalogActivity with catalogType set to "category" plus the given title and id. This
     * activity stays on the back stack, so leaving the catalog returns here and onResume rebuilds
     * the views.
     */
    fun openCatalog(id: String, catalogTitle: String) {
        val intent = Intent(this, CatalogActivity::class.java)
        intent.putExtra("catalogType", "category")
        intent.putExtra("catalogTitle", catalogTitle)
        intent.putExtra("catalogId", id)
        startActivity(intent)
    }
}
