/*
 * Shows one product, fetched from ApiDetails.getProductPageData, and collects the customer's
 * choices for HomeViewModel's add to cart. onCreate reads the extras, wires the buttons to the
 * view model and calls loadProduct. A successful response goes to showProduct, which stores the
 * product in the view model and builds the swatch, bundle and custom option views; an edited cart
 * item's choices are preselected. bundleRows and optionViews hold those views at the same index as
 * product.bundleOptions and product.options. getSelectedOptions reads them back, together with
 * pickedFiles and tradeInAccepted, into the JSON the cart call sends.
 */
package com.lanlalia.lanlalia.activities

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.provider.OpenableColumns
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ProductAdditionalInfoAdapter
import app.adapter.ProductMediaAdapter
import app.adapter.RelatedProductAdapter
import app.adapter.SwatchAdapter
import app.adapter.TierPriceAdapter
import app.callbacks.HomeViewModel
import app.callbacks.ScrollPositionTask
import app.callbacks.TouchDismissListener
import app.databinding.ProductPageBinding
import app.databinding.ViewHolderBinding
import app.dialog.click.ApiServiceFactory
import app.helpers.CheckoutUtils
import app.helpers.DialogHelper
import app.helpers.ErrorMessages
import app.listeners2.ActionClickListener
import app.listeners2.BundleOptionCheckedListener
import app.listeners2.DatePickerClickListener
import app.listeners2.ProductClickListener
import app.listeners2.ProductDateSetListener
import app.listeners2.ProductDetailsClickListener
import app.listeners2.ProductDialogClickListener
import app.listeners2.QuantityClickListener
import app.listeners2.TimePickerClickListener
import app.model.CategoryContainer
import app.model2.HomePageData
import app.models.ApiResponse
import app.observer.ResponseObserver
import app.ui.fragments.ProductDetailsFragment
import app.ui.fragments.TradeInBottomSheetFragment
import installment.InstallmentCalculationFragment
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

    /**
     * Set in onCreate; like any lateinit, reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mContentViewBinding: ProductPageBinding

    /**
     * Read-only alias of mContentViewBinding for callers outside this class.
     */
    val binding: ProductPageBinding get() = mContentViewBinding

    /**
     * Built in onCreate with this activity. Its product stays null until the first successful
     * load, and every reader here copes with that through ?. or an early return.
     */
    private lateinit var mViewModel: HomeViewModel

    /**
     * From the productId extra, "" when missing; sent to the server and to the review sheet.
     */
    var productId = ""

    /**
     * Starts as the productName extra and is replaced by the server's name in showProduct.
     */
    var productName = ""

    /** The cart item being edited, "" when the product is added anew. */
    var itemId = ""

    /** The row of each bundle option, by option index. */
    private val bundleRows = ArrayList<ViewHolderBinding>()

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
        // Missing extras become empty strings, so a blank itemId means a new product rather than
        // an edit.
        productId = intent.getStringExtra("productId") ?: ""
        productName = intent.getStringExtra("productName") ?: ""
        itemId = intent.getStringExtra("itemId") ?: ""
        title = productName
        // An edit relabels the add to cart button. The same itemId also goes to the server in
        // loadProduct.
        if (itemId.isNotEmpty()) mContentViewBinding.addToCartButton.setText(R.string.product_update_cart)
        // withIndex gives mode 0 for the increment button and 1 for the decrement one. The click
        // listener gets 3 + mode (3 or 4), the touch listener gets mode itself, and a long press
        // goes to the view model's repeatClick.
        for ((mode, id) in listOf(R.id.increment_qty_iv, R.id.decrement_qty_iv).withIndex()) {
            val button = findViewById<View>(id)!!
            button.setOnClickListener(ProductDetailsClickListener(this, 3 + mode))
            button.setOnLongClickListener { mViewModel.repeatClick(it) }
            button.setOnTouchListener(TouchDismissListener(mViewModel, mode))
        }
        mContentViewBinding.wishListIcon.setOnClickListener { mViewModel.onWishListClick() }
        // Add to cart and buy now both go through addToCart, told apart only by its boolean.
        mContentViewBinding.addToCartButton.setOnClickListener { mViewModel.addToCart(false) }
        mContentViewBinding.buyNowButton.setOnClickListener { mViewModel.addToCart(true) }
        mContentViewBinding.compareButton.setOnClickListener { mViewModel.addToCompare() }
        mContentViewBinding.alertButton.setOnClickListener { mViewModel.addAlert() }
        mContentViewBinding.tradeInButton.setOnClickListener { openTradeIn() }
        findViewById<View>(R.id.installment_button)!!.setOnClickListener { openInstallment() }
        // The review sheet (ProductDetailsFragment) for this product
        mContentViewBinding.writeReviewButton.setOnClickListener {
            // The review sheet gets the first gallery image's small image, or "" when the product
            // hasn't loaded or has no images.
            ProductDetailsFragment.newInstance(productId, productName, mViewModel.product?.imageGallery?.firstOrNull()?.smallImage ?: "")
                .show(supportFragmentManager, ProductDetailsFragment::class.java.simpleName)
        }
        loadProduct()
    }

    /**
     * Up in the toolbar behaves exactly like back, so the notification case in onBackPressed
     * applies to it too.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /** Opened from a deep link or notification (fromNotification), back goes on to the main window. */
    override fun onBackPressed() {
        // Both extras are needed; a notification intent without homePageData takes the normal back
        // path.
        if (intent.getBooleanExtra("fromNotification", false) && intent.hasExtra("homePageData")) {
            val mainIntent = Intent(this, MainActivity::class.java)
            mainIntent.putExtra("homePageData", intent.getParcelableExtra<HomePageData>("homePageData"))
            mainIntent.putExtra("isFreshHomePageData", intent.getBooleanExtra("isFreshHomePageData", false))
            // NEW_TASK together with CLEAR_TASK clears the current task, so the main window starts
            // as the root of a fresh task instead of sitting on top of this one.
            mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(mainIntent)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Re-requests the product. Every section is emptied before it is rebuilt, so repeated calls
     * don't stack views.
     */
    fun retry() {
        loadProduct()
    }

    private fun loadProduct() {
        // Loading stays on until one of the two callbacks below turns it off.
        mContentViewBinding.setLoading(true)
        // Sends the store, quote, customer token and currency from CheckoutUtils, plus itemId,
        // which is "" for a new product.
        ApiServiceFactory.create(ApiDetails::class.java).getProductPageData(CheckoutUtils.getStoreId(this),
            CheckoutUtils.getQuoteId(this), productId, CheckoutUtils.getCustomerToken(this), CheckoutUtils.getCurrencyCode(this), itemId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResponseObserver<CategoryContainer>(this, false) {
                override fun onNext(t: CategoryContainer) {
                    super.onNext(t)
                    mContentViewBinding.setLoading(false)
                    // A response with success false goes to onFailureResponse, so the view model
                    // keeps whatever product it held before.
                    if (t.success) showProduct(t) else onFailureResponse(t)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mContentViewBinding.setLoading(false)
                    // A transport error offers try again and dismiss through
                    // ProductDialogClickListener codes 0 and 1. These are distinct from the 2 and
                    // 3 used for a server-side failure.
                    DialogHelper.showDialog(this@ProductDetailsActivity, getString(R.string.error),
                        ErrorMessages.getErrorMessage(this@ProductDetailsActivity, e), false, getString(R.string.try_again),
                        ProductDialogClickListener(this@ProductDetailsActivity, 0), getString(R.string.dismiss),
                        ProductDialogClickListener(this@ProductDetailsActivity, 1))
                }
            })
    }

    /**
     * The response is cast to ApiResponse to read its message; anything else passed here throws
     * ClassCastException.
     */
    override fun onFailureResponse(response: Any) {
        DialogHelper.showDialog(this, getString(R.string.error), (response as ApiResponse).message, false,
            getString(R.string.try_again), ProductDialogClickListener(this, 2), getString(R.string.dismiss),
            ProductDialogClickListener(this, 3))
    }

    private fun showProduct(product: CategoryContainer) {
        // The view model must get the product first: selectAttribute, called from showSwatches,
        // reads it from there and returns early while it is null.
        mViewModel.product = product
        mContentViewBinding.setData(product)
        // Applies the bound data now, before the adapters and sections below are built on the same
        // layout.
        mContentViewBinding.executePendingBindings()
        title = product.name
        productName = product.name
        updateCartCount(product.cartCount)
        // The installment button shows only when the product carries installment plans.
        findViewById<View>(R.id.installment_button)!!.visibility = if (product.allInstallment != null) View.VISIBLE else View.GONE
        mContentViewBinding.mediaPager.adapter = ProductMediaAdapter(this, product.name, product.imageGallery)
        val b = mContentViewBinding
        b.tierPriceRv.adapter = TierPriceAdapter(this, product.tierPrices)
        // Order matters. showBundleOptions fills bundleRows and showOptions fills optionViews, and
        // showCartItem indexes both, so it runs after them.
        showSwatches(product)
        showBundleOptions(product)
        showOptions(product)
        if (itemId.isNotEmpty()) showCartItem(product)
        b.webViewSection.visibility = if (product.additionalInformation.isEmpty()) View.GONE else View.VISIBLE
        b.additionalInfoRv.adapter = ProductAdditionalInfoAdapter(this, product.additionalInformation)
        b.samplesContainer.removeAllViews()
        // Each sample button carries its index in linkSampleData as its tag. That tag is the only
        // thing that differs between the buttons, which all share ProductDetailsClickListener code
        // 1.
        for ((index, sample) in product.samples.linkSampleData.withIndex()) {
            val button = AppCompatButton(this)
            button.text = getString(R.string.product_download_sample, sample.title)
            button.tag = index
            button.setOnClickListener(ProductDetailsClickListener(this, 1))
            b.samplesContainer.addView(button)
        }
        b.relatedContainer.visibility = if (product.relatedProductList.isEmpty()) View.GONE else View.VISIBLE
        b.relatedProductRv.adapter = RelatedProductAdapter(this, product.relatedProductList)
        b.reviewsContainer.removeAllViews()
        // The heading is added only when reviews exist. Each review becomes one text view: title,
        // rating in brackets, nickname and date, then the detail on the next line.
        if (product.reviewList.isNotEmpty()) b.reviewsContainer.addView(text(getString(R.string.product_reviews)))
        for (review in product.reviewList) {
            b.reviewsContainer.addView(text(review.title + " (" + review.rating + ") - " + review.nickname + ", " + review.date + "\n" + review.detail))
        }
        // The product is kept as recently viewed; the home page lists it.
        BaseActivity.getDatabase().saveProduct(CheckoutUtils.getStoreId(this), CheckoutUtils.getCurrencyCode(this),
            product.id, Gson().toJson(product))
    }

    /**
     * Plain text row used for headings, and also as the tappable date and time fields; the 8
     * padding is in pixels.
     */
    private fun text(value: String): AppCompatTextView {
        val view = AppCompatTextView(this)
        view.text = value
        view.setPadding(0, 8, 0, 8)
        return view
    }

    /** One view per option: a choice list (configurable, drop_down), a text field, date/time pickers or a file picker. */
    private fun showOptions(product: CategoryContainer) {
        // Clearing the section and optionViews together keeps optionViews' index equal to the
        // index in product.options.
        val section = mContentViewBinding.optionsSection
        section.removeAllViews()
        optionViews.clear()
        for ((index, option) in product.options.withIndex()) {
            section.addView(text(option.title + if (option.isRequired) " *" else ""))
            // Later code tells the kinds apart by class. A spinner is a drop-down. A plain
            // TextView is a field, date or time, since AppCompatEditText is a TextView. A
            // LinearLayoutCompat is date_time or any other type, which is treated as a file
            // option.
            val view: View = when (option.type) {
                "drop_down" -> AppCompatSpinner(this).apply {
                    // Position 0 is the "choose" prompt, so value i sits at position i + 1;
                    // showCartItem and getSelectedOptions both rely on this offset.
                    adapter = ArrayAdapter(this@ProductDetailsActivity, android.R.layout.simple_spinner_item,
                        listOf(getString(R.string.product_choose, option.title)) + option.values.map { it.label })
                    onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                        // Any pick, the prompt included, clears the errors shown on options.
                        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = onOptionsChanged()
                        override fun onNothingSelected(parent: AdapterView<*>?) {}
                    }
                }
                "field" -> AppCompatEditText(this).apply { hint = option.title }
                "date" -> text("").apply {
                    hint = getString(R.string.select_date)
                    // Each date option gets its own Calendar, shared with its picker listener and
                    // updated on every pick.
                    val calendar = Calendar.getInstance()
                    setOnClickListener(DatePickerClickListener(this@ProductDetailsActivity, DatePickerDialog.OnDateSetListener { _, year, month, day ->
                        calendar.set(year, month, day)
                        // Formatted as two-digit month, day and year separated by slashes, in US
                        // locale; this text is what getSelectedOptions sends.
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
                    // Date and time share one Calendar and one ProductDateSetListener, which is
                    // handed both views.
                    val dateListener = ProductDateSetListener(calendar, dateView, timeView, this@ProductDetailsActivity)
                    dateView.setOnClickListener(DatePickerClickListener(this@ProductDetailsActivity, dateListener, calendar, 0))
                    timeView.setOnClickListener(TimePickerClickListener(this@ProductDetailsActivity, timeView, dateView, dateListener, calendar))
                    // Child 0 is the date and child 1 the time; showCartItem and
                    // getSelectedOptions read them by these positions.
                    addView(dateView)
                    addView(timeView)
                }
                else -> LinearLayoutCompat(this).apply {
                    // Child 0 is the picker button and child 1 shows the file name. The option's
                    // index goes to ActionClickListener, which sets selectedImagePosition for
                    // onActivityResult.
                    val button = AppCompatButton(this@ProductDetailsActivity)
                    button.setText(R.string.product_choose_file)
                    button.setOnClickListener(ActionClickListener(this@ProductDetailsActivity, index))
                    addView(button)
                    addView(text(""))
                }
            }
            section.addView(view)
            // Added for every option, so optionViews[i] always belongs to product.options[i].
            optionViews.add(view)
        }
    }

    /** A row of swatches (SwatchAdapter) for each attribute of a configurable product. */
    private fun showSwatches(product: CategoryContainer) {
        val section = mContentViewBinding.swatchSection
        section.removeAllViews()
        // The index handed to SwatchAdapter is the attribute's position, the same number
        // selectAttribute takes.
        for ((index, attribute) in product.configurableData.attributes.withIndex()) {
            section.addView(text(attribute.label + " *"))
            val row = RecyclerView(this)
            row.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            row.adapter = SwatchAdapter(this, index, true, attribute.swatchData)
            section.addView(row)
        }
        // Starting at 0 computes the enabled state of every attribute. With no configurable
        // attributes, the loop in selectAttribute runs zero times.
        selectAttribute(0)
    }

    /**
     * After a swatch is picked, the swatches of the attribute at [index] and those after it: each is
     * enabled when a variant has it along with the swatches picked before it; a picked one that none
     * has is dropped.
     */
    fun selectAttribute(index: Int) {
        // No product yet means there is nothing to recompute.
        val data = mViewModel.product?.configurableData ?: return
        // Attributes before index keep their state. Each attribute depends only on the picks
        // before it, so only this one and the later ones can change.
        for (i in index until data.attributes.size) {
            // picked holds the (attribute id, swatch id) of each selected swatch among the
            // attributes before i; an attribute with nothing picked adds no constraint.
            val picked = (0 until i).mapNotNull { j -> data.attributes[j].swatchData.firstOrNull { it.isSelected }?.let { data.attributes[j].id to it.id } }
            for (swatch in data.attributes[i].swatchData) {
                // A swatch is enabled when some variant in data.index maps this attribute's id to
                // the swatch's id and agrees with every earlier pick. With variants {color: red,
                // size: S} and {color: blue, size: M} and red picked, S stays enabled, M is
                // disabled, and a selected M is cleared.
                swatch.isEnabled = data.index.any { variant -> variant[data.attributes[i].id] == swatch.id && picked.all { variant[it.first] == it.second } }
                if (!swatch.isEnabled) swatch.isSelected = false
            }
        }
    }

    fun onSwatchSelected() {
        onOptionsChanged()
    }

    /**
     * A bundle product's options: a drop-down (bundle_option_drop_down_layout) or radio buttons
     * (bundle_option_radio_layout) each, with the chosen value's quantity (0 until one is chosen).
     */
    private fun showBundleOptions(product: CategoryContainer) {
        val section = mContentViewBinding.bundleSection
        section.removeAllViews()
        bundleRows.clear()
        for ((index, option) in product.bundleOptions.withIndex()) {
            section.addView(text(option.title + if (option.required) " *" else ""))
            // A radio option gets the radio layout and any other type the drop-down one. The
            // inflated root is the choice view itself, a RadioGroup or a spinner, as checked
            // below.
            val row: ViewHolderBinding = DataBindingUtil.inflate(layoutInflater,
                if (option.type == "radio") R.layout.bundle_option_radio_layout else R.layout.bundle_option_drop_down_layout, section, true)
            // The binding's title, subtitle and hint views serve as the minus button, the plus
            // button and the quantity text.
            val minus = row.title as AppCompatTextView
            val plus = row.subtitle as AppCompatTextView
            val qty = row.hint as AppCompatTextView
            // Quantity starts at 0 with both buttons disabled. The choice listeners below are
            // handed qty, minus and plus.
            qty.text = "0"
            minus.isEnabled = false
            plus.isEnabled = false
            minus.setOnClickListener(QuantityClickListener(qty, 1))
            plus.setOnClickListener(QuantityClickListener(qty, 0))
            // Each label is the value's title and formatted price, in the same order as
            // optionValues, so a label's position is its value index.
            val labels = option.optionValues.map { it.title + "  " + it.formattedPrice }
            val choice = row.root
            if (choice is RadioGroup) {
                for ((valueIndex, label) in labels.withIndex()) {
                    // A generated id lets the RadioGroup check the button. The tag holds the value
                    // index, which getSelectedOptions and showCartItem look up.
                    choice.addView(AppCompatRadioButton(this).apply { id = View.generateViewId(); text = label; tag = valueIndex })
                }
                choice.setOnCheckedChangeListener(BundleOptionCheckedListener(qty, this, index, minus, plus))
            } else if (choice is AppCompatSpinner) {
                // The spinner's tag is the bundle option's index.
                choice.tag = index
                // an item's view carries the index of its value ("" for the prompt)
                choice.adapter = object : ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                    listOf(getString(R.string.product_choose, option.title)) + labels) {
                    override fun getView(position: Int, convertView: View?, parent: ViewGroup) =
                        super.getView(position, convertView, parent).apply { tag = if (position == 0) "" else position - 1 }
                }
                choice.onItemSelectedListener = BundleOptionSelectListener(qty, minus, plus, this)
            }
            // Added for every option, so bundleRows[i] always belongs to product.bundleOptions[i].
            bundleRows.add(row)
        }
    }

    fun onBundleOptionChanged() {
        onOptionsChanged()
    }

    /**
     * The cart item being edited: its quantity, chosen options and bundle options (the server answers them for itemId)
     * are preselected; its swatches come picked in the configurable data.
     */
    private fun showCartItem(product: CategoryContainer) {
        // The edited line's quantity from the response fills the quantity field, which getQuantity
        // reads back.
        mContentViewBinding.quantityContainer.findViewById<TextView>(R.id.qty_et)!!.text = product.qty
        for ((index, option) in product.options.withIndex()) {
            // Options with no saved choice keep their empty views.
            if (option.selected.isEmpty()) continue
            // For a drop-down, indexOfFirst gives -1 when the saved value isn't listed, and + 1
            // then selects the prompt at 0.
            when (val view = optionViews[index]) {
                is AppCompatSpinner -> view.setSelection(option.values.indexOfFirst { it.value == option.selected } + 1)
                is TextView -> view.text = option.selected
                is LinearLayoutCompat -> if (option.type == "date_time") {
                    // Splits at the first space into date and time. The appended "" guarantees a
                    // second part, so a value with no space leaves the time empty.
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
        for ((index, option) in product.bundleOptions.withIndex()) {
            // -1 when the saved value id isn't among the option's values; such options are left
            // unchosen.
            val value = option.optionValues.indexOfFirst { it.optionValueId == option.selected }
            if (value < 0) continue
            // Radio buttons are found by their value-index tag; the spinner adds 1 to skip the
            // prompt.
            when (val choice = bundleRows[index].root) {
                is RadioGroup -> choice.check(choice.findViewWithTag<View>(value).id)
                is AppCompatSpinner -> choice.setSelection(value + 1)
            }
        }
    }

    /** The trade-in sheet with the product's offer; its confirm button hands back true. */
    private fun openTradeIn() {
        // lateinit lets the callback refer to the sheet it is passed to, so the callback can close
        // that sheet.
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
        // The plans go as a Serializable argument, null when the product hasn't loaded.
        sheet.arguments = Bundle().apply { putSerializable("allInstallment", mViewModel.product?.allInstallment) }
        // A true result is a normal add to cart, not buy now.
        sheet.resultCallback = { addToCart -> if (addToCart) mViewModel.addToCart(false) }
        sheet.show(supportFragmentManager, InstallmentCalculationFragment::class.java.simpleName)
    }

    /** Called after an option's choice changed: the error shown for a missing choice goes. */
    fun onOptionsChanged() {
        // Only TextView-based options (field, date and time) can carry an error;
        // getSelectedOptions is what sets it.
        for (view in optionViews) if (view is TextView) view.error = null
    }

    fun onOptionChanged() {
        onOptionsChanged()
    }

    /** The options button scrolls to the options. */
    fun onOptionClick() {
        // Posted to the scroll view's queue rather than run at once; ScrollPositionTask gets the
        // view model and 0.
        mContentViewBinding.scrollView.post(ScrollPositionTask(mViewModel, 0))
    }

    /**
     * The quantity as typed; it is neither parsed nor checked here.
     */
    fun getQuantity(): String = mContentViewBinding.quantityContainer.findViewById<TextView>(R.id.qty_et)!!.text.toString()

    /**
     * The chosen options as addToCart sends them ({"super_attribute": {..}, "options": {..},
     * "files": {..}, "bundle_option": {..}, "bundle_option_qty": {..}}), or null (with a message)
     * when an attribute has no swatch picked or a required option has no choice.
     */
    fun getSelectedOptions(): JSONObject? {
        // Returns null without a message when the product hasn't loaded.
        val product = mViewModel.product ?: return null
        val superAttribute = JSONObject()
        val options = JSONObject()
        // Every configurable attribute needs a selected swatch. The first one missing stops with a
        // toast and a scroll to the swatches.
        for (attribute in product.configurableData.attributes) {
            val swatch = attribute.swatchData.firstOrNull { it.isSelected }
            if (swatch == null) {
                showToast(getString(R.string.product_required_option, attribute.label))
                mContentViewBinding.scrollView.smoothScrollTo(0, mContentViewBinding.swatchSection.top)
                return null
            }
            superAttribute.put(attribute.id, swatch.id)
        }
        val bundleOption = JSONObject()
        val bundleQty = JSONObject()
        for ((index, option) in product.bundleOptions.withIndex()) {
            val choice = bundleRows[index].root
            // For radio buttons, this is the checked button's tag, or null when none is checked:
            // checkedRadioButtonId is then -1 and findViewById finds nothing. For a spinner, it is
            // the position minus 1, with the prompt's -1 turned into null.
            val valueIndex = if (choice is RadioGroup) choice.findViewById<View>(choice.checkedRadioButtonId)?.tag as Int?
                else ((choice as AppCompatSpinner).selectedItemPosition - 1).takeIf { it >= 0 }
            if (valueIndex == null) {
                // An optional bundle option left unchosen is left out of both bundle maps.
                if (!option.required) continue
                showToast(getString(R.string.product_required_option, option.title))
                mContentViewBinding.scrollView.smoothScrollTo(0, mContentViewBinding.bundleSection.top)
                return null
            }
            bundleOption.put(option.optionId, option.optionValues[valueIndex].optionValueId)
            // The quantity is sent as the shown text, keyed by optionId like the value.
            bundleQty.put(option.optionId, (bundleRows[index].hint as TextView).text.toString())
        }
        for ((index, option) in product.options.withIndex()) {
            val view = optionViews[index]
            // A spinner sends the chosen entry's value, not its label, and "" for the prompt.
            // Fields and single pickers send their trimmed text. date_time needs both halves and
            // sends "date time". A file option sends the picked name.
            val value = when (view) {
                is AppCompatSpinner -> if (view.selectedItemPosition > 0) option.values[view.selectedItemPosition - 1].value else ""
                is TextView -> view.text.toString().trim()
                else -> if (option.type == "date_time") {
                    val date = ((view as LinearLayoutCompat).getChildAt(0) as TextView).text.toString()
                    val time = (view.getChildAt(1) as TextView).text.toString()
                    if (date.isEmpty() || time.isEmpty()) "" else "$date $time"
                } else pickedFiles[option.id]?.optString("name") ?: ""
            }
            // A required empty option stops everything with a toast, an inline error on text views
            // and a scroll to the options; the first such option wins.
            if (option.isRequired && value.isEmpty()) {
                showToast(getString(R.string.product_required_option, option.title))
                if (view is TextView) view.error = getString(R.string.product_required_option, option.title)
                onOptionClick()
                return null
            }
            // Optional options left empty are not sent.
            if (value.isNotEmpty()) options.put(option.id, value)
        }
        val files = JSONObject()
        // Every picked file goes into files, including names carried over from an edited cart item
        // that have no content.
        for ((optionId, file) in pickedFiles) files.put(optionId, file)
        val selected = JSONObject().put("super_attribute", superAttribute).put("options", options).put("files", files)
            .put("bundle_option", bundleOption).put("bundle_option_qty", bundleQty)
        // tradeIn "1" is added only after the offer was accepted.
        return if (tradeInAccepted) selected.put("tradeIn", "1") else selected
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The storage permission (1003) came for the file picker: the tapped button opens it now.
        if (requestCode == 1003 && grantResults.isNotEmpty() && grantResults.all { it == 0 }) {
            // selectedImagePosition names the file option whose button was tapped. A position that
            // is out of range or not a file option does nothing; otherwise the button is clicked
            // again to open the picker.
            val option = optionViews.getOrNull(selectedImagePosition) as? LinearLayoutCompat ?: return
            option.getChildAt(0).performClick()
        }
    }

    /** The file picked for the file option at selectedImagePosition (request 1007) goes with add to cart. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // Only a successful result for request 1007 that carries a uri is handled.
        if (requestCode != 1007 || resultCode != RESULT_OK || uri == null) return
        val option = mViewModel.product?.options?.getOrNull(selectedImagePosition) ?: return
        // The whole file is read into memory. A uri that can't be opened ends here with nothing
        // stored.
        val bytes = contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: return
        // Takes the provider's display name, else the uri's last path segment, else "file".
        val name = contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
            ?.use { if (it.moveToFirst()) it.getString(0) else null } ?: uri.lastPathSegment ?: "file"
        // Replaces any earlier pick for this option, including a name carried over from an edited
        // cart item. NO_WRAP keeps the base64 on one line.
        pickedFiles[option.id] = JSONObject().put("name", name).put("content", Base64.encodeToString(bytes, Base64.NO_WRAP))
        ((optionViews[selectedImagePosition] as LinearLayoutCompat).getChildAt(1) as TextView).text = name
        onOptionsChanged()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
