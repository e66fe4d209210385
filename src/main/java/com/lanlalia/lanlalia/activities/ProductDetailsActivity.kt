package com.lanlalia.lanlalia.activities

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingUtil
import app.callbacks.HomeViewModel
import app.callbacks.ProductActionHandler
import app.databinding.ProductPageBinding
import app.dialog.click.ApiServiceFactory
import app.helpers.CheckoutUtils
import app.helpers.DialogHelper
import app.helpers.ErrorMessages
import app.listeners2.ActionClickListener
import app.listeners2.DatePickerClickListener
import app.listeners2.ProductClickListener
import app.listeners2.ProductDateSetListener
import app.listeners2.ProductDetailsClickListener
import app.listeners2.ProductDialogClickListener
import app.listeners2.TimePickerClickListener
import app.model.CategoryContainer
import app.model2.HomePageData
import app.models.ApiResponse
import app.observer.ResponseObserver
import app.ui.fragments.ProductDetailsFragment
import app.ui.fragments.TradeInBottomSheetFragment
import installment.InstallmentCalculationFragment
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.lanlalia.lanlalia.network.ApiDetails
import com.twobegypt.android.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Product page. Callers open it with the extras productId, productName, productDominantColor and
 * productImage; itemId when a cart item is edited (add to cart then updates that item). The
 * product comes from ApiDetails.getProductPageData and is saved as recently viewed.
 */
class ProductDetailsActivity : BaseActivity() {

    /** The gallery image the customer picked to replace (set by ActionClickListener before the picker opens). */
    @JvmField
    var selectedImagePosition = 0

    lateinit var mContentViewBinding: ProductPageBinding

    val binding: ProductPageBinding get() = mContentViewBinding

    private lateinit var mViewModel: HomeViewModel

    var productId = ""

    var productName = ""

    /** The cart item being edited, "" when the product is added anew. */
    var itemId = ""

    /** The view that holds each option's choice, by option index. */
    private val optionViews = ArrayList<View>()

    /** The files picked for file options: option id to {name, content (base64)}. */
    val pickedFiles = HashMap<String, JSONObject>()

    /** The customer accepted the product's trade-in offer; it goes with add to cart. */
    var tradeInAccepted = false

    fun getViewModel() = mViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContentViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_product_details)
        mViewModel = HomeViewModel(this, null)
        mContentViewBinding.setViewModel(mViewModel)
        setSupportActionBar(mContentViewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        productId = intent.getStringExtra("productId") ?: ""
        productName = intent.getStringExtra("productName") ?: ""
        itemId = intent.getStringExtra("itemId") ?: ""
        title = productName
        if (itemId.isNotEmpty()) mContentViewBinding.addToCartButton.setText(R.string.product_update_cart)
        findViewById<View>(R.id.increment_qty_iv)!!.setOnClickListener(ProductDetailsClickListener(this, 3))
        findViewById<View>(R.id.decrement_qty_iv)!!.setOnClickListener(ProductDetailsClickListener(this, 4))
        mContentViewBinding.wishListIcon.setOnClickListener { mViewModel.onWishListClick() }
        mContentViewBinding.addToCartButton.setOnClickListener { mViewModel.addToCart(false) }
        mContentViewBinding.buyNowButton.setOnClickListener { mViewModel.addToCart(true) }
        mContentViewBinding.compareButton.setOnClickListener { mViewModel.addToCompare() }
        mContentViewBinding.alertButton.setOnClickListener { mViewModel.addAlert() }
        mContentViewBinding.tradeInButton.setOnClickListener { openTradeIn() }
        findViewById<View>(R.id.installment_button)!!.setOnClickListener { openInstallment() }
        // The review sheet (ProductDetailsFragment) for this product
        mContentViewBinding.writeReviewButton.setOnClickListener {
            ProductDetailsFragment.newInstance(productId, productName, mViewModel.product?.imageGallery?.firstOrNull()?.url ?: "")
                .show(supportFragmentManager, ProductDetailsFragment::class.java.simpleName)
        }
        loadProduct()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /** Opened from a deep link or notification (fromNotification), back goes on to the main window. */
    override fun onBackPressed() {
        if (intent.getBooleanExtra("fromNotification", false) && intent.hasExtra("homePageData")) {
            val mainIntent = Intent(this, MainActivity::class.java)
            mainIntent.putExtra("homePageData", intent.getParcelableExtra<HomePageData>("homePageData"))
            mainIntent.putExtra("isFreshHomePageData", intent.getBooleanExtra("isFreshHomePageData", false))
            mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(mainIntent)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    fun retry() {
        loadProduct()
    }

    private fun loadProduct() {
        mContentViewBinding.setLoading(true)
        ApiServiceFactory.create(ApiDetails::class.java).getProductPageData(CheckoutUtils.getStoreId(this),
            CheckoutUtils.getQuoteId(this), productId, CheckoutUtils.getCustomerToken(this), CheckoutUtils.getCurrencyCode(this), itemId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResponseObserver<CategoryContainer>(this, false) {
                override fun onNext(t: CategoryContainer) {
                    super.onNext(t)
                    mContentViewBinding.setLoading(false)
                    if (t.success) showProduct(t) else onFailureResponse(t)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mContentViewBinding.setLoading(false)
                    DialogHelper.showDialog(this@ProductDetailsActivity, getString(R.string.error),
                        ErrorMessages.getErrorMessage(this@ProductDetailsActivity, e), false, getString(R.string.try_again),
                        ProductDialogClickListener(this@ProductDetailsActivity, 0), getString(R.string.dismiss),
                        ProductDialogClickListener(this@ProductDetailsActivity, 1))
                }
            })
    }

    override fun onFailureResponse(response: Any) {
        DialogHelper.showDialog(this, getString(R.string.error), (response as ApiResponse).message, false,
            getString(R.string.try_again), ProductDialogClickListener(this, 2), getString(R.string.dismiss),
            ProductDialogClickListener(this, 3))
    }

    private fun showProduct(product: CategoryContainer) {
        mViewModel.product = product
        mContentViewBinding.setData(product)
        mContentViewBinding.executePendingBindings()
        title = product.name
        productName = product.name
        updateCartCount(product.cartCount)
        findViewById<View>(R.id.installment_button)!!.visibility = if (product.allInstallment != null) View.VISIBLE else View.GONE
        showGallery(product)
        val b = mContentViewBinding
        b.tierPriceContainer.removeAllViews()
        for (tierPrice in product.tierPrices) b.tierPriceContainer.addView(text(tierPrice))
        showOptions(product)
        if (itemId.isNotEmpty()) showCartItem(product)
        b.additionalInfoContainer.removeAllViews()
        for (row in product.additionalInformation) b.additionalInfoContainer.addView(text(row.label + ": " + row.value))
        b.samplesContainer.removeAllViews()
        for ((index, sample) in product.samples.linkSampleData.withIndex()) {
            val button = AppCompatButton(this)
            button.text = getString(R.string.product_download_sample, sample.title)
            button.tag = index
            button.setOnClickListener(ProductDetailsClickListener(this, 1))
            b.samplesContainer.addView(button)
        }
        b.relatedContainer.removeAllViews()
        if (product.relatedProductList.isNotEmpty()) b.relatedContainer.addView(text(getString(R.string.product_related)))
        val handler = ProductActionHandler(this, product.relatedProductList)
        for (related in product.relatedProductList) {
            val row = text(related.name + "  " + related.formattedFinalPrice)
            row.setOnClickListener { handler.onProductClick(related.entityId, related.name, related.thumbNail, related.dominantColor) }
            b.relatedContainer.addView(row)
        }
        b.reviewsContainer.removeAllViews()
        if (product.reviewList.isNotEmpty()) b.reviewsContainer.addView(text(getString(R.string.product_reviews)))
        for (review in product.reviewList) {
            b.reviewsContainer.addView(text(review.title + " (" + review.rating + ") - " + review.nickname + ", " + review.date + "\n" + review.detail))
        }
        // The product is kept as recently viewed; the home page lists it.
        BaseActivity.getDatabase().saveProduct(CheckoutUtils.getStoreId(this), CheckoutUtils.getCurrencyCode(this),
            product.id, Gson().toJson(product))
    }

    private fun showGallery(product: CategoryContainer) {
        val b = mContentViewBinding
        b.galleryContainer.removeAllViews()
        if (product.imageGallery.isNotEmpty()) loadImage(b.productImage, product.imageGallery[0].url)
        for ((position, item) in product.imageGallery.withIndex()) {
            val thumb = AppCompatImageView(this)
            thumb.layoutParams = LinearLayoutCompat.LayoutParams(160, LinearLayoutCompat.LayoutParams.MATCH_PARENT)
            loadImage(thumb, item.url)
            thumb.setOnClickListener {
                selectedImagePosition = position
                loadImage(b.productImage, item.url)
                val intent = Intent(this, FullScreenImageScrollActivity::class.java)
                intent.putExtra("position", position)
                intent.putExtra("productName", product.name)
                intent.putStringArrayListExtra("imageList", ArrayList(product.imageGallery.map { it.url }))
                intent.putStringArrayListExtra("videoList", ArrayList(product.imageGallery.map { it.videoUrl }))
                startActivity(intent)
            }
            b.galleryContainer.addView(thumb)
        }
    }

    private fun loadImage(view: AppCompatImageView, url: String) {
        Glide.with(this).load(url).placeholder(R.drawable.placeholder).error(R.drawable.placeholder).into(view)
    }

    private fun text(value: String): AppCompatTextView {
        val view = AppCompatTextView(this)
        view.text = value
        view.setPadding(0, 8, 0, 8)
        return view
    }

    /** One view per option: a choice list (configurable, drop_down), a text field, date/time pickers or a file picker. */
    private fun showOptions(product: CategoryContainer) {
        val section = mContentViewBinding.optionsSection
        section.removeAllViews()
        optionViews.clear()
        for ((index, option) in product.options.withIndex()) {
            section.addView(text(option.title + if (option.isRequired) " *" else ""))
            val view: View = when (option.type) {
                "configurable", "drop_down" -> AppCompatSpinner(this).apply {
                    adapter = ArrayAdapter(this@ProductDetailsActivity, android.R.layout.simple_spinner_item,
                        listOf(getString(R.string.product_choose, option.title)) + option.values.map { it.label })
                    onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = onOptionsChanged()
                        override fun onNothingSelected(parent: AdapterView<*>?) {}
                    }
                }
                "field" -> AppCompatEditText(this).apply { hint = option.title }
                "date" -> text("").apply {
                    hint = getString(R.string.select_date)
                    val calendar = Calendar.getInstance()
                    setOnClickListener(DatePickerClickListener(this@ProductDetailsActivity, DatePickerDialog.OnDateSetListener { _, year, month, day ->
                        calendar.set(year, month, day)
                        text = SimpleDateFormat("MM/dd/yy", Locale.US).format(calendar.time)
                        onOptionsChanged()
                    }, calendar, 0))
                }
                "time" -> text("").apply {
                    hint = getString(R.string.select_time)
                    setOnClickListener(ProductClickListener(this@ProductDetailsActivity, this))
                }
                "date_time" -> LinearLayoutCompat(this).apply {
                    val dateView = text("").apply { hint = getString(R.string.select_date) }
                    val timeView = text("").apply { hint = getString(R.string.select_time) }
                    val calendar = Calendar.getInstance()
                    val dateListener = ProductDateSetListener(calendar, dateView, timeView, this@ProductDetailsActivity)
                    dateView.setOnClickListener(DatePickerClickListener(this@ProductDetailsActivity, dateListener, calendar, 0))
                    timeView.setOnClickListener(TimePickerClickListener(this@ProductDetailsActivity, timeView, dateView, dateListener, calendar))
                    addView(dateView)
                    addView(timeView)
                }
                else -> LinearLayoutCompat(this).apply {
                    val button = AppCompatButton(this@ProductDetailsActivity)
                    button.setText(R.string.product_choose_file)
                    button.setOnClickListener(ActionClickListener(this@ProductDetailsActivity, index))
                    addView(button)
                    addView(text(""))
                }
            }
            section.addView(view)
            optionViews.add(view)
        }
    }

    /** The cart item being edited: its quantity and chosen options (the server answers them for itemId) are preselected. */
    private fun showCartItem(product: CategoryContainer) {
        findViewById<TextView>(R.id.qty_et)!!.text = product.qty
        for ((index, option) in product.options.withIndex()) {
            if (option.selected.isEmpty()) continue
            when (val view = optionViews[index]) {
                is AppCompatSpinner -> view.setSelection(option.values.indexOfFirst { it.value == option.selected } + 1)
                is TextView -> view.text = option.selected
                is LinearLayoutCompat -> if (option.type == "date_time") {
                    val (date, time) = (option.selected.split(" ", limit = 2) + "").take(2)
                    (view.getChildAt(0) as TextView).text = date
                    (view.getChildAt(1) as TextView).text = time
                } else {
                    // the file stays the one the server keeps for the line unless another is picked
                    pickedFiles[option.id] = JSONObject().put("name", option.selected)
                    (view.getChildAt(1) as TextView).text = option.selected
                }
            }
        }
    }

    /** The trade-in sheet with the product's offer; its confirm button hands back true. */
    private fun openTradeIn() {
        lateinit var sheet: TradeInBottomSheetFragment
        sheet = TradeInBottomSheetFragment(mViewModel.product?.tradeIn) { accepted ->
            tradeInAccepted = accepted
            showToast(getString(R.string.product_trade_in_added))
            sheet.dismiss()
        }
        sheet.show(supportFragmentManager, TradeInBottomSheetFragment::class.java.simpleName)
    }

    /** The installment sheet with the product's plans; its add-to-cart button hands back true. */
    private fun openInstallment() {
        val sheet = InstallmentCalculationFragment()
        sheet.arguments = Bundle().apply { putSerializable("allInstallment", mViewModel.product?.allInstallment) }
        sheet.resultCallback = { addToCart -> if (addToCart) mViewModel.addToCart(false) }
        sheet.show(supportFragmentManager, InstallmentCalculationFragment::class.java.simpleName)
    }

    /** Called after an option's choice changed: the error shown for a missing choice goes. */
    fun onOptionsChanged() {
        for (view in optionViews) if (view is TextView) view.error = null
    }

    fun onOptionChanged() {
        onOptionsChanged()
    }

    /** The options button scrolls to the options. */
    fun onOptionClick() {
        mContentViewBinding.scrollView.smoothScrollTo(0, mContentViewBinding.optionsSection.top)
    }

    fun getQuantity(): String = findViewById<TextView>(R.id.qty_et)!!.text.toString()

    /**
     * The chosen options as addToCart sends them ({"super_attribute": {..}, "options": {..},
     * "files": {..}}), or null (with a message) when a required option has no choice.
     */
    fun getSelectedOptions(): JSONObject? {
        val product = mViewModel.product ?: return null
        val superAttribute = JSONObject()
        val options = JSONObject()
        for ((index, option) in product.options.withIndex()) {
            val view = optionViews[index]
            val value = when (view) {
                is AppCompatSpinner -> if (view.selectedItemPosition > 0) option.values[view.selectedItemPosition - 1].value else ""
                is TextView -> view.text.toString().trim()
                else -> if (option.type == "date_time") {
                    val date = ((view as LinearLayoutCompat).getChildAt(0) as TextView).text.toString()
                    val time = (view.getChildAt(1) as TextView).text.toString()
                    if (date.isEmpty() || time.isEmpty()) "" else "$date $time"
                } else pickedFiles[option.id]?.optString("name") ?: ""
            }
            if (option.isRequired && value.isEmpty()) {
                showToast(getString(R.string.product_required_option, option.title))
                if (view is TextView) view.error = getString(R.string.product_required_option, option.title)
                onOptionClick()
                return null
            }
            if (value.isNotEmpty()) (if (option.type == "configurable") superAttribute else options).put(option.id, value)
        }
        val files = JSONObject()
        for ((optionId, file) in pickedFiles) files.put(optionId, file)
        val selected = JSONObject().put("super_attribute", superAttribute).put("options", options).put("files", files)
        return if (tradeInAccepted) selected.put("tradeIn", "1") else selected
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The storage permission (1003) came for the file picker: the tapped button opens it now.
        if (requestCode == 1003 && grantResults.isNotEmpty() && grantResults.all { it == 0 }) {
            val option = optionViews.getOrNull(selectedImagePosition) as? LinearLayoutCompat ?: return
            option.getChildAt(0).performClick()
        }
    }

    /** The file picked for the file option at selectedImagePosition (request 1007) goes with add to cart. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        if (requestCode != 1007 || resultCode != RESULT_OK || uri == null) return
        val option = mViewModel.product?.options?.getOrNull(selectedImagePosition) ?: return
        val bytes = contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: return
        val name = uri.lastPathSegment ?: "file"
        pickedFiles[option.id] = JSONObject().put("name", name).put("content", Base64.encodeToString(bytes, Base64.NO_WRAP))
        ((optionViews[selectedImagePosition] as LinearLayoutCompat).getChildAt(1) as TextView).text = name
        onOptionsChanged()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
