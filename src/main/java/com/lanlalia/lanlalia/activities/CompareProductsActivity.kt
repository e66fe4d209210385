/*
 * Fetches the compare list for the stored store, customer token, quote and currency, and shows a
 * progress flag while the request runs. A successful answer is set in the binding and feeds two
 * adapters over the same product list. The attribute rows are rebuilt, each with its own adapter
 * of values. A failure opens a dialog with CompareProductsClickListener buttons. retry and
 * refreshCompareList both run the same load again.
 */
package com.lanlalia.lanlalia.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CompareProductViewAdapter
import app.adapter.CompareProductsCartAdapter
import app.databinding.ListBindingBase
import app.databinding.RecyclerLayoutBinding
import app.databinding.TextItemBinding2
import app.dialog.click.ApiServiceFactory
import app.form.ProductListing
import app.helpers.CheckoutUtils
import app.helpers.DialogHelper
import app.helpers.ErrorMessages
import app.listeners2.CompareProductsClickListener
import app.observer.ResponseObserver
import com.lanlalia.lanlalia.network.ApiDetails
import com.twobegypt.android.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Compare list (the product page's compare button). The binding holds the compared products
 * (viewModel) and the flag that shows the progress bar while a request runs (empty): a column a
 * product (products_rv), a row an attribute with one value a product (attributes_container) and
 * the add-to-cart buttons (add_to_cart_rv).
 */
class CompareProductsActivity : BaseActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var mContentViewBinding: RecyclerLayoutBinding

    /** The list as last loaded (empty before the first answer). */
    fun getViewModel(): ProductListing = mContentViewBinding.viewModel ?: ProductListing()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContentViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_compare_products)
        supportActionBar?.title = getString(R.string.compare_products)
        loadCompareList()
    }

    /** The error dialog's "try again" (CompareProductsClickListener). */
    fun retry() = loadCompareList()

    /** Called after a product was removed from the list: the list is loaded again. */
    fun refreshCompareList() = loadCompareList()

    fun loadCompareList() {
        // Set before the request and cleared in both callbacks, so the progress shows only while
        // it runs.
        mContentViewBinding.setEmpty(true)
        ApiServiceFactory.create(ApiDetails::class.java)
            .getCompareList(CheckoutUtils.getStoreId(this), CheckoutUtils.getCustomerToken(this),
                CheckoutUtils.getQuoteId(this), CheckoutUtils.getCurrencyCode(this))
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .subscribe(object : ResponseObserver<ProductListing>(this, false) {
                override fun onNext(response: ProductListing) {
                    super.onNext(response)
                    mContentViewBinding.setEmpty(false)
                    if (response.success) showCompareList(response)
                    else showError(response.message)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mContentViewBinding.setEmpty(false)
                    showError(ErrorMessages.getErrorMessage(this@CompareProductsActivity, e))
                }
            })
    }

    private fun showCompareList(list: ProductListing) {
        mContentViewBinding.setViewModel(list)
        // Both adapters get the same product list, so the product columns and the add-to-cart
        // buttons line up by position.
        mContentViewBinding.bottomRecyclerView.adapter = CompareProductViewAdapter(this, list.productList)
        mContentViewBinding.recyclerView.adapter = CompareProductsCartAdapter(this, list.productList)
        // Rows from the previous load are removed so that repeated loads do not stack attribute
        // rows.
        mContentViewBinding.leftLayout.removeAllViews()
        for (attribute in list.attributeValueList) {
            // attachToRoot true adds each row to leftLayout as it is inflated, in the order of
            // attributeValueList.
            val row: ListBindingBase = DataBindingUtil.inflate(
                layoutInflater, R.layout.item_compare_products_attribute, mContentViewBinding.leftLayout, true)
            row.titleText.text = attribute.attributeName
            row.listView.adapter = AttributeValueAdapter(attribute.value)
        }
        // An empty product list shows the server's message as a toast; the views are still bound,
        // empty.
        if (list.productList.isEmpty()) showToast(list.message)
    }

    private fun showError(message: String?) {
        // Listener code 0 is the try-again button and 2 the dismiss button.
        DialogHelper.builder.show(
            this, getString(R.string.error), message, false,
            getString(R.string.try_again), CompareProductsClickListener(this, 0),
            getString(R.string.dismiss), CompareProductsClickListener(this, 2)
        )
    }

    /** The values of one attribute, in the order of the products. */
    inner class AttributeValueAdapter(private val values: List<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount() = values.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val cell: TextItemBinding2 = DataBindingUtil.inflate(
                LayoutInflater.from(this@CompareProductsActivity), R.layout.item_compare_products_attribute_value, parent, false)
            return object : RecyclerView.ViewHolder(cell.root) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Recovers the binding attached at inflation; the !! throws if the view was not
            // inflated through data binding.
            val cell = DataBindingUtil.getBinding<TextItemBinding2>(holder.itemView)!!
            cell.setText(values[position])
            cell.executePendingBindings()
        }
    }
}
