/*
 * Shows a bottom sheet where the user browses installment plans from an AllInstallment passed in
 * the fragment arguments. Two tabs swap the upper recycler between two lists of InstallmentMethod
 * tiles. Tapping a tile maps its key to one plan list in AllInstallment and loads that list into
 * the lower recycler through InstallmentPlanAdapter. Tapping a plan writes its monthly price, plus
 * optional cashback and purchase-fee lines, into the header texts. The checkout button calls
 * resultCallback with true and the logo calls it with false; either way the callback is cleared
 * and the sheet is dismissed.
 */
package installment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.adapter.InstallmentAdapter
import app.adapter.InstallmentPlanAdapter
import app.databinding.NotificationsBinding
import app.form.AllInstallment
import app.helpers.UiUtils
import app.ui.fragments.BaseBottomSheetFragment
import com.google.android.material.tabs.TabLayout
import com.twobegypt.android.R

/**
 * Every listener set up in onViewCreated reads the binding and allInstallment. Nothing is restored
 * from savedInstanceState, so the arguments are read again each time the view is created.
 */
class InstallmentCalculationFragment : BaseBottomSheetFragment() {

    /**
     * This is assigned in onCreateView. Reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mContentViewBinding: NotificationsBinding
    /**
     * The caller sets this before showing the sheet. It receives true from checkout and false from
     * the logo tap, and it is nulled after its first use so it reports at most once.
     */
    var resultCallback: ((Boolean) -> Unit)? = null
    companion object {
        const val DEFAULT_TAB = 0
    }

    /**
     * This is filled from the arguments in onViewCreated, and every plan lookup in the listeners
     * reads it.
     */
    lateinit var allInstallment: AllInstallment
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The superclass return value is discarded, so the sheet's view is always the layout
        // inflated below.
        super.onCreateView(inflater, container, savedInstanceState)
        mContentViewBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_installment_calculation,
            container,
            false
        )

        // Makes the root at least as tall as the screen height that UiUtils reports.
        mContentViewBinding.root.minimumHeight = UiUtils.screenHeight
        return mContentViewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        allInstallment =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // API 33 and later use the typed getSerializable, while older versions cast the
                // result. On both paths, !! throws if the arguments or the "allInstallment" entry
                // are missing, so callers must supply it.
                arguments?.getSerializable("allInstallment", AllInstallment::class.java)!!
            } else {
                (arguments?.getSerializable("allInstallment") as AllInstallment?)!!
            }
        // Gives the layout's data-binding expressions the installment model.
        mContentViewBinding.setNotificationModel(allInstallment)

        // If "storeCode" was never saved, the default "en" applies, so a missing setting gives the
        // English tiles.
        val storeCode = requireContext().getSharedPreferences("configurationPreference", Context.MODE_PRIVATE)
            .getString("storeCode", "en")!!
        // Only the exact codes "ar" and "ar-EG" pick the Arabic drawables. Any other code, such as
        // "ar-SA" or "fr", counts as English.
        val isEnglish = storeCode != "ar" && storeCode != "ar-EG"
        // These are the first tab's tiles, shown in list order. Each key must match a branch of
        // the when in the tile adapter callback, or the tile falls into the else branch. In the
        // second tab's list, the two languages differ only in the drawables for the "adib", "ai"
        // and "aub" tiles.
        val installmentMethods1 = if (isEnglish) listOf(

            InstallmentMethod(
                R.drawable.valu_inactive_mob_en,
                R.drawable.valu_active_mob_en,
                "value"

            ),  InstallmentMethod(
            R.drawable.shola_inactive_mob_en,
            R.drawable.shola_active_mob_en,
            "sohola"
        ),

            InstallmentMethod(
                R.drawable.forsa_inactive_mob_en,
                R.drawable.forsa_active_mob_en,
                "forsa"
            ),
            InstallmentMethod(
                R.drawable.aman_inactive_mob_en,
                R.drawable.aman_active_mob_en,
                "aman"
            ),
            InstallmentMethod(
                R.drawable.contact_inactive_mob_en,
                R.drawable.contact_active_mob_en,
                "contact"
            ),

            ) else

            listOf(
                InstallmentMethod(
                    R.drawable.valu_inactive_mob_ar,
                    R.drawable.valu_active_mob_ar,
                    "value"

                ),
                InstallmentMethod(
                    R.drawable.shola_inactive_mob_ar,
                    R.drawable.shola_active_mob_ar,
                    "sohola"
                ),

                InstallmentMethod(
                    R.drawable.forsa_inactive_mob_ar,
                    R.drawable.forsa_active_mob_ar,
                    "forsa"
                ),
                InstallmentMethod(
                    R.drawable.aman_inactive_mob_ar,
                    R.drawable.aman_active_mob_ar,
                    "aman"
                ),
                InstallmentMethod(
                    R.drawable.contact_inactive_mob_ar,
                    R.drawable.contact_active_mob_ar,
                    "contact"
                ),
            )
// Bank installment methods
        val installmentMethods2 = if (isEnglish) listOf(
            InstallmentMethod(
                R.drawable.cib_inactive_app,
                R.drawable.cib_active_app,
                "cib"
            ),
            InstallmentMethod(
                R.drawable.misr_inactive_app,
                R.drawable.misr_active_app,
                "misr"
            ),
            InstallmentMethod(
                R.drawable.mashreq_inactive_app,
                R.drawable.mashreq_active_app,
                "mashreq"
            ),
            InstallmentMethod(
                R.drawable.nbe_inactive_app,
                R.drawable.nbe_active_app,
                "nbe"
            ),
            InstallmentMethod(
                R.drawable.nbd_inactive_app,
                R.drawable.nbd_active_app,
                "nbd"
            ),
            InstallmentMethod(
                R.drawable.nbk_inactive_app,
                R.drawable.nbk_active_app,
                "nbk"
            ),


            InstallmentMethod(
                R.drawable.adib_inactive_en,
                R.drawable.adib_active_en,
                "adib"
            ),
            InstallmentMethod(
                R.drawable.ai_inactive_en,
                R.drawable.ai_active_en,
                "ai"
            ),
            InstallmentMethod(
                R.drawable.aub_inactive_en,
                R.drawable.aub_active_en,
                "aub"
            ),
            InstallmentMethod(
                R.drawable.bdc_inactive_app,
                R.drawable.dbc_active_app,
                "bdc"
            )
        ) else listOf(
            InstallmentMethod(
                R.drawable.cib_inactive_app,
                R.drawable.cib_active_app,
                "cib"
            ),
            InstallmentMethod(
                R.drawable.misr_inactive_app,
                R.drawable.misr_active_app,
                "misr"
            ),
            InstallmentMethod(
                R.drawable.mashreq_inactive_app,
                R.drawable.mashreq_active_app,
                "mashreq"
            ),
            InstallmentMethod(
                R.drawable.nbe_inactive_app,
                R.drawable.nbe_active_app,
                "nbe"
            ),

            InstallmentMethod(
                R.drawable.nbd_inactive_app,
                R.drawable.nbd_active_app,
                "nbd"
            ),

            InstallmentMethod(
                R.drawable.nbk_inactive_app,
                R.drawable.nbk_active_app,
                "nbk"
            ),
            InstallmentMethod(
                R.drawable.adib_inactive_ar,
                R.drawable.adib_active_ar,
                "adib"
            ),
            InstallmentMethod(
                R.drawable.ai_inactive_ar,
                R.drawable.ai_active_ar,
                "ai"
            ),
            InstallmentMethod(
                R.drawable.aub_inactive_ar,
                R.drawable.aub_active_ar,
                "aub"
            ),
            InstallmentMethod(
                R.drawable.bdc_inactive_app,
                R.drawable.dbc_active_app,
                "bdc"
            )
        )

        // Only indices 0 and 1 are read, so the array needs at least two entries or tab creation
        // throws.
        val tittles = resources.getStringArray(R.array.tittles_installments)
        // This is the cancel path: it reports false before closing.
        mContentViewBinding.logoImage.setOnClickListener {
            resultCallback?.let { it(false) }
            // Clearing the callback stops a repeat tap, made before the dismissal finishes, from
            // reporting again.
            resultCallback=null
            dismiss()
        }
        // Tabs are added in this order, so position 0 holds the first tile list and position 1 the
        // second, matching onTabSelected.
        mContentViewBinding.tabLayout.addTab(mContentViewBinding.tabLayout.newTab().apply {
            text = tittles[0]
        })
        mContentViewBinding.tabLayout.addTab(mContentViewBinding.tabLayout.newTab().apply {
            text = tittles[1]
        })

        // This callback runs when a plan row is chosen. Both optional lines are hidden first, so
        // values from a previously chosen plan do not stay on screen.
        val adapter = InstallmentPlanAdapter { result ->
            mContentViewBinding.titleText.setText(result.price_per_month)
            mContentViewBinding.subtitleText.visibility=View.GONE
            mContentViewBinding.footerText.visibility=View.GONE
            // Show the optional cashback and purchase fee lines for the selected plan
              result.cashback_fees?.toDouble()?.let {
                  // The line is shown only when a cashback value exists.
                  mContentViewBinding.subtitleText.visibility=View.VISIBLE
                  // The value is printed as a Double, so a cashback of 5 appears as the title or
                  // fallback string followed by " 5.0".
                  mContentViewBinding.subtitleText.setText((result.cashback_fees_title ?:getString(R.string.cache_back_fees)) + " " + it )
              }
            // The title alone is shown when no price exists. If a price is present, the next block
            // overwrites this text with the title plus the price.
            result.purshased_fees_title?.let {
                mContentViewBinding.footerText.visibility=View.VISIBLE
                mContentViewBinding.footerText.setText(it)
            }
            result.purshased_fees_price?.toDouble()?.let {
                mContentViewBinding.footerText.visibility=View.VISIBLE
                // For example, a price of 10 with a null title gives the fallback string followed
                // by " 10.0".
                mContentViewBinding.footerText.setText((result.purshased_fees_title ?: getString(R.string.purshased_fees)) + " " + it )
            }
        }
        mContentViewBinding.secondaryRecycler.isNestedScrollingEnabled = false
        // Fixed size is off because each tile loads a plan list of a different length into this
        // recycler.
        mContentViewBinding.secondaryRecycler.setHasFixedSize(false)
        mContentViewBinding.secondaryRecycler.adapter = adapter
        // The initial plans match the first tab's first tile, "value".
        adapter.setPlans(allInstallment.direct_installment.value)

        // This is the confirm path: it reports true before closing.
        mContentViewBinding.checkoutButton.setOnClickListener {

            mContentViewBinding.containerLayout.visibility=View.GONE

            resultCallback?.let {
                it(true)
            }
            resultCallback = null

            dismiss()
        }

        // This callback receives the tapped tile's key. It reveals the plan container and then
        // loads the matching plan list from either direct_installment or bank_installment.
        val icads=   InstallmentAdapter {
            mContentViewBinding.containerLayout.visibility=View.VISIBLE
            when(it){
                "adib"->{
                    adapter.setPlans(allInstallment.bank_installment.adib)
                }
                "aman"->{
                    adapter.setPlans(allInstallment.direct_installment.aman)
                }

                "khazna"->{
                    adapter.setPlans(allInstallment.direct_installment.khazna)
                }
                "sohola"->{
                    adapter.setPlans(allInstallment.direct_installment.sohola)
                }
                "ai"->{
                    adapter.setPlans(allInstallment.bank_installment.ai)
                }
                "du"->{adapter.setPlans(allInstallment.bank_installment.du)}


                "aub"->{adapter.setPlans(allInstallment.bank_installment.aub)}
                "bdc"->{adapter.setPlans(allInstallment.bank_installment.bdc)}
                "blnk"->{adapter.setPlans(allInstallment.direct_installment.blnk)}
                "cib"->{adapter.setPlans(allInstallment.bank_installment.cib)}
                "forsa"->{adapter.setPlans(allInstallment.direct_installment.forsa)}
                "mashreq"->{
                    adapter.setPlans(allInstallment.bank_installment.mashreq)
                }
                "misr"->{
                    adapter.setPlans(allInstallment.bank_installment.misr)
                }

                "nbk"->{
                    adapter.setPlans(allInstallment.bank_installment.nbk)
                }
                "nbd"->{
                    adapter.setPlans(allInstallment.bank_installment.nbd)
                }
                "nbe"->{
                    adapter.setPlans(allInstallment.bank_installment.nbe)

                }
                "contact"->{
                    adapter.setPlans(allInstallment.direct_installment.contact)
                }
                "value"->{
                    adapter.setPlans(allInstallment.direct_installment.value)
                }

                else -> {
                    // An unmatched key undoes the tap: it empties the plans, clears the
                    // monthly-price title and hides the container again.
                    adapter.setPlans(emptyList())
                    mContentViewBinding.titleText.setText("")
                    mContentViewBinding.containerLayout.visibility=View.GONE
                }
            }

        }
        // The first tab is selected when its tab is added, so its tiles are loaded here to match.
        icads.setItems(installmentMethods1)
        mContentViewBinding.itemsRecycler.adapter = icads

        // The listener is attached after the tabs are added, so the automatic selection of the
        // first tab never reaches it. The initial state comes from the setPlans and setItems calls
        // above.
        mContentViewBinding.tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            @SuppressLint("NotifyDataSetChanged")
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The tab is assumed to be non-null here.
                when (tab!!.position) {
                    0 -> {
                        icads.setItems(installmentMethods1)
                        val list = installmentMethods1.ifEmpty { null }
                        list?.first()
                        // Switching tabs loads the plans of that tab's first tile, "value" here
                        // and "cib" for tab 1. Container visibility is left unchanged.
                        adapter.setPlans(allInstallment.direct_installment.value)
                    }
                    1 -> {
                        icads.setItems(installmentMethods2)
                        adapter.setPlans(allInstallment.bank_installment.cib)
                    }
                }

                // Returns the tile strip to its first tile after the list is swapped.
                mContentViewBinding.itemsRecycler.scrollToPosition(0)
            }

            // Reselecting a tab keeps the current tiles and plans.
            override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
            override fun onTabReselected(tab: TabLayout.Tab?) = Unit
        })
    }

}
