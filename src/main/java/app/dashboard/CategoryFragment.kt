/*
 * Shows a two-level category browser. On its first resume it fetches all categories for the stored
 * store and website ids. SubCategoryObserver then fills the main list, preselects the first
 * category and shows that category's children in the second list. Tapping a category updates the
 * bound selection, swaps the sub-category list, sends a "Category Viewed" analytics event and
 * redraws the old and new selected rows. Category id "734" opens CorporateSolutionsActivity
 * instead, from both the click and the remove callbacks.
 */
package app.dashboard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.adapter.CategoryAdapter
import app.adapter.SubCategoriesAdapter
import app.callbacks.WishListActionListener
import app.databinding.ProductDetailBinding
import app.dialog.click.ApiServiceFactory
import app.helpers.CheckoutUtils as PreferenceHelper
import app.form.CategoryModel
import app.helpers.DialogHelper
import app.helpers.ErrorMessages
import app.listeners2.DialogDismissListener
import app.listeners2.DialogDismissListener2
import app.model2.Category
import app.observer.ResponseObserver
import app.ui.fragments.ViewCacheFragment
import com.lanlalia.lanlalia.activities.BaseActivity
import com.lanlalia.lanlalia.activities.CorporateSolutionsActivity
import com.lanlalia.lanlalia.activities.MainActivity
import com.lanlalia.lanlalia.network.ApiDetails
import com.twobegypt.android.R
import com.webengage.sdk.android.WebEngage
import app.host.ActivityHost
import java.util.ArrayList
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CategoryFragment : ViewCacheFragment(), WishListActionListener {
    lateinit var mContentViewBinding: ProductDetailBinding
    /**
     * Set when the first load starts in onResume, not when it succeeds. The retry in the failure
     * dialog resets it to false before calling onResume again.
     */
    private var dataLoaded = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mContentViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_category, container, false)
        (requireActivity() as BaseActivity).logger.logScreen("General Category Page - Android")
        return mContentViewBinding.root
    }

    override fun onDestroy() {
        // Clears the disposable container shared through the host activity, not just work started
        // here.
        super.onDestroy()
        (context as BaseActivity).mCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * This fragment is handed to CategoryAdapter as its WishListActionListener. The position
     * indexes adapter.items. The old selection is read before selectedPosition is overwritten so
     * both rows can be rebound: moving from row 0 to row 3 notifies rows 0 and 3.
     */
    override fun onItemClick(item: Category, position: Int) {
        // This id does not select anything; it hands off to the corporate solutions screen and
        // returns early.
        if (item.id == "734") {
            openCorporateSolutions(item.name)
            return
        }


        // get selected category name and id
        val name = item.name
        val id = item.id

        // set selected category in view model
        mContentViewBinding.cartItemModel = item

        // refresh subCategories list
        showSubCategories(item.subCategories)

        // get adapter object
        val adapter = mContentViewBinding.itemsList.adapter as CategoryAdapter

        // save old selected position
        val oldPosition = adapter.selectedPosition

        // set new selected positions
        adapter.selectedPosition = position

        // The event payload is read from adapter.items at the clicked position. Item Count is the
        // size of that category's sub-category list.
        val analytics = WebEngage.get().analytics()

        val map = hashMapOf<String, Any>()
        map["Category Id"] = adapter.items[position].id
        map["Category Name"] = adapter.items[position].name
        map["Item Count"] = adapter.items[position].subCategories.size

        analytics.track("Category Viewed", map)

        // notify old selected view with new position
        adapter.notifyItemChanged(oldPosition)

        // notify new selected view with new position
        adapter.notifyItemChanged(position)


    }

    /**
     * Removal goes to the ActivityHost bound as imageModel, which is only set after a successful
     * load. Until then imageModel is null and the ?. call does nothing.
     */
    override fun onItemRemove(item: Category) {
        if (item.id == "734") {
            openCorporateSolutions(item.name)
            return
        }
        val adapter = mContentViewBinding.imageModel
        adapter?.removeItem(item)
    }

    override fun onResume() {
        super.onResume()
        // Only the first resume loads; later resumes keep the list already shown.
        if (!dataLoaded) {
            loadCategories()
            dataLoaded = true
        }
    }

    fun loadCategories() {
        // loading is turned off again in both onNext and onError of SubCategoryObserver.
        mContentViewBinding.loading = true
        mContentViewBinding.apply {
            // The request is subscribed on the IO scheduler, and results are delivered on the main
            // thread to SubCategoryObserver.
            ApiServiceFactory.create(ApiDetails::class.java)
                .getAllCategoriesData(
                    PreferenceHelper.getPreferences(
                        requireContext(),
                        "1",
                        "storeId"
                    ),
                    PreferenceHelper.getPreferences(
                        requireContext(),
                        "1",
                        "websiteId"
                    )
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(SubCategoryObserver(requireContext()))
        }
    }

    /**
     * Starts CorporateSolutionsActivity with the category name as its title plus fixed English and
     * Arabic page URLs.
     */
    fun openCorporateSolutions(item: String) {
        val intent =
            Intent(context, CorporateSolutionsActivity::class.java)
        intent.putExtra("catalogTitle", item)
        intent.putExtra(
            "page_url_en",
            "https://shop.example/en/corporate_solutions"
        )
        intent.putExtra(
            "page_url_ar",
            "https://shop.example/ar/corporate_solutions"
        )
        requireContext().startActivity(intent)
    }

    companion object {
        /**
         * Index of the category preselected after a load; it is read only when the list is
         * non-empty.
         */
        const val DEFAULT_POSITION = 0
    }

    /**
     * The adapter is created lazily on first use. An empty list leaves the previous sub-categories
     * in place, so a category with no children keeps the last ones on screen.
     */
    fun showSubCategories(subCategories: ArrayList<Category>) {
        if (mContentViewBinding.relatedList.adapter == null) {
            mContentViewBinding.relatedList.adapter = SubCategoriesAdapter(requireContext())
        }
        if (!subCategories.isEmpty()) {
            val subCategoriesAdapter =
                mContentViewBinding.relatedList.adapter as SubCategoriesAdapter
            subCategoriesAdapter.subCategories.clear()
            subCategoriesAdapter.subCategories.addAll(subCategories)
            subCategoriesAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Receives the category response on the main thread. Both paths reset loading before updating
     * the UI or showing a dialog.
     */
    inner class SubCategoryObserver(context: Context) :
        ResponseObserver<CategoryModel>(context, false) {
        override fun onNext(subCategoryResponseModel: CategoryModel) {
            super.onNext(subCategoryResponseModel)
            mContentViewBinding.loading = false
            // On success the whole response is bound, and the ActivityHost used by onItemRemove is
            // created.
            if (subCategoryResponseModel.success) {
                mContentViewBinding.trackingModel = subCategoryResponseModel
                mContentViewBinding.imageModel = ActivityHost(requireContext(), 1)
                val subCategories = subCategoryResponseModel.subCategoriesList
                if (subCategories.size > 0) {
                    val selectedCategory = subCategories[DEFAULT_POSITION]
                    mContentViewBinding.cartItemModel = selectedCategory
                    val name = subCategories[DEFAULT_POSITION].name
                    val id = subCategories[DEFAULT_POSITION].id
                    showSubCategories(selectedCategory.subCategories)
                }
                // A new adapter is installed on every success, so a reload replaces the earlier
                // items instead of appending to them.
                mContentViewBinding.itemsList.adapter = CategoryAdapter(requireContext(), this@CategoryFragment)
                val adapter = mContentViewBinding.itemsList.adapter as CategoryAdapter
                adapter.items.addAll(subCategories)
                adapter.notifyDataSetChanged()
                // Only the first banner image is used. With none, url is set to null to clear any
                // earlier banner.
                if (subCategoryResponseModel.bannerImage.size > 0) {
                    mContentViewBinding.url = subCategoryResponseModel.bannerImage[0].url
                } else {
                    mContentViewBinding.url = null
                }
            } else {
                // For a failure response, try again resets dataLoaded and calls onResume, which
                // reloads because the flag is false.
                DialogHelper.dialogBuilder.show(
                    requireActivity() as MainActivity,
                    getString(R.string.error),
                    subCategoryResponseModel.message,
                    false,
                    getString(R.string.try_again), { _, _ ->
                        dataLoaded = false; onResume()
                    },
                    getString(R.string.dismiss), DialogDismissListener.DISMISS_5
                )
            }
        }

        /**
         * For stream errors, retry calls loadCategories directly and leaves dataLoaded true.
         */
        override fun onError(e: Throwable) {
            super.onError(e)
            mContentViewBinding.loading = false
            DialogHelper.dialogBuilder.show(
                requireActivity() as MainActivity,
                getString(R.string.error),
                ErrorMessages.getErrorMessage(requireContext(), e),
                false,
                getString(R.string.try_again), { _, _ -> loadCategories() },
                getString(R.string.dismiss), DialogDismissListener2.dismissSixth
            )
        }
    }
}
