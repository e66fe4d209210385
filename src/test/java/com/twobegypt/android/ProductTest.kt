/*
 * Exercises the product page and the screens reached from it under Robolectric, against a local
 * ShopServer: loading and showing a product, the gallery, quantity, swatches, bundles, custom
 * options and trade-in, adding to the cart, wish list, stock alerts, compare, the age check, the
 * camera overlay and reviews. Most tests open the page the way a product card does, through
 * ProductActionHandler in the main window; others launch it with an explicit intent to reach
 * editing, deep-link and failure paths. Results are checked through the views, the customer
 * preferences (cartCount, quoteId) and the server's stored carts and reviews, which are read by
 * reflection. The local tap helper refuses views that are not visible and sized, so a hidden
 * control fails the test instead of being clicked.
 */
package com.twobegypt.android

import android.content.Context
import android.content.DialogInterface
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatSpinner
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ProductMediaAdapter
import app.adapter.SwatchAdapter
import app.databinding.ItemAttributeSwatchBinding
import app.callbacks.ProductActionHandler
import com.lanlalia.lanlalia.customviews.ZoomImageView
import app.camera.CameraPreview
import app.checkout.LabelValue
import com.lanlalia.arcore.activities.CameraWithImageActivity
import app.helpers.CheckoutUtils
import app.ui.fragments.IqosDialogFragment
import app.ui.fragments.OptionsDialogFragment
import app.ui.fragments.TradeInBottomSheetFragment
import android.content.Intent
import android.net.Uri
import androidx.appcompat.widget.LinearLayoutCompat
import com.lanlalia.lanlalia.activities.BaseActivity
import com.lanlalia.lanlalia.activities.CompareProductsActivity
import com.lanlalia.lanlalia.activities.FullScreenImageScrollActivity
import com.lanlalia.lanlalia.activities.MainActivity
import com.lanlalia.lanlalia.activities.MyReviewListActivity
import com.lanlalia.lanlalia.activities.ReviewDetailsActivity
import app.ui.fragments.ProductDetailsFragment
import com.lanlalia.lanlalia.activities.ProductDetailsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import shopserver.ShopServer

/** The product page, opened from a product card's handler in the main window. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ProductTest {
    /**
     * A new server per test, so carts, wish lists and reviews written by one test never reach
     * another.
     */
    private lateinit var server: ShopServer
    /**
     * Bound to this test's server; every launch, follow and wait goes through it.
     */
    private lateinit var run: AppRun

    @Before
    fun setUp() {
        server = ShopServer.start(0)
        run = AppRun(server)
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Read again on every access, so a test always sees the preferences the app last wrote.
     */
    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("customerPreference", Context.MODE_PRIVATE)

    /** Mona, logged in as the login code writes it. */
    private fun logIn() {
        // Unlike the login in OrdersTest, this writes no cartCount.
        prefs.edit().putBoolean("loggedIn", true).putInt("quoteId", 0).putString("customerToken", "token-mona-1")
            .putString("customerName", "Mona Hassan").putString("customerEmail", "mona@example.com").apply()
    }

    /** From the launcher to the main window, then a product card's tap opens the product page. */
    private fun openProduct(id: String, name: String, loaded: Boolean = true): ProductDetailsActivity {
        // Opens the launcher first, so the page is started from a fully set-up main window as in
        // normal use.
        val splash = run.launch()
        val main = run.follow(splash) as MainActivity
        // Calls the product card's click handler directly with an empty product list, which starts
        // the product page for this id and name.
        ProductActionHandler(main, arrayListOf()).onProductClick(id, name, "", "")
        val page = run.follow(main) as ProductDetailsActivity
        // With loaded false the helper does not wait for data, which lets tests reach pages whose
        // load is expected to fail.
        if (loaded) assertTrue(run.runUntil { page.mContentViewBinding.data != null })
        return page
    }

    /** The gallery page at [position] (the pager's own list holds the pages). */
    private fun media(page: ProductDetailsActivity, position: Int) =
        ((page.mContentViewBinding.mediaPager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position)
            as ProductMediaAdapter.ProductMediaHolder).binding!!

    /** The swatch at [position] of the configurable attribute at [attribute] (its row follows the attribute's title). */
    private fun swatch(page: ProductDetailsActivity, attribute: Int, position: Int): ItemAttributeSwatchBinding {
        // Titles and rows alternate in swatchSection, so attribute 0's row is child 1 and
        // attribute 1's row is child 3.
        val row = page.mContentViewBinding.swatchSection.getChildAt(attribute * 2 + 1) as RecyclerView
        return (row.findViewHolderForAdapterPosition(position) as SwatchAdapter.SwatchViewHolder).binding as ItemAttributeSwatchBinding
    }

    /** Phone X1's swatches picked: Black, 128 GB. */
    private fun pickSwatches(page: ProductDetailsActivity) {
        // The first swatch of the first attribute (Black), then the first of the second (128 GB).
        tap(swatch(page, 0, 0).swatchLayout)
        tap(swatch(page, 1, 0).swatchLayout)
    }

    /** The server's cart line of the product (the last quote that holds it). */
    private fun cartLine(productId: String): com.google.gson.JsonObject {
        // The server state is private; reflection reads the "quotes" array that holds every cart
        // with its item lines.
        val state = ShopServer::class.java.getDeclaredField("state").apply { isAccessible = true }.get(server)
        val quotes = state.javaClass.getDeclaredField("quotes").apply { isAccessible = true }.get(state) as com.google.gson.JsonArray
        // Takes the last matching line over all carts, which is the one written most recently;
        // last throws if no cart holds the product.
        return quotes.flatMap { it.asJsonObject.getAsJsonArray("items") }.map { it.asJsonObject }.last { it["productId"].asString == productId }
    }

    /**
     * Clicks without the visibility check, for controls tests press directly, then lets one round
     * pass so the click's work can run.
     */
    private fun click(view: View) {
        view.performClick()
        run.runUntil(1) { false }
    }

    /** Taps what a user taps, once it is on the screen: shown, with a size. */
    private fun tap(view: View) {
        // A view that is hidden or has no size fails here, with the view's toString as the
        // message, rather than receiving a click no user could make.
        assertTrue("$view", view.isShown && view.width > 0 && view.height > 0)
        click(view)
    }

    private fun latestDialog(): AlertDialog {
        // Waits for a showing dialog and fails the test if none appears; the cast throws if the
        // latest dialog is not an AlertDialog.
        assertTrue(run.runUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    @Test
    fun productPageShowsTheServersProductAndKeepsItAsRecentlyViewed() {
        val page = openProduct("101", "Phone X1")
        val b = page.mContentViewBinding
        assertEquals("Phone X1", b.productName.text.toString())
        // Price shown with currency code and grouping, as the server's value is formatted for the
        // store.
        assertEquals("EGP 15,000.00", b.priceText.text.toString())
        assertEquals(2, b.tierPriceRv.adapter!!.itemCount)
        run.runUntil(1) { false }
        val tier = b.tierPriceRv.findViewHolderForAdapterPosition(0)!!.itemView as android.webkit.WebView
        // Tier prices render as HTML in a WebView; the shadow records the data last loaded, where
        // the bold price is checked.
        assertTrue(shadowOf(tier).lastLoadDataWithBaseURL.data.contains("Buy 2 for <b>EGP 14,500.00</b> each"))
        assertEquals(3, b.mediaPager.adapter!!.itemCount) // image, back image, video
        // Six children means three custom options, each a title followed by its input view.
        assertEquals(6, b.optionsSection.childCount) // a title and a view per custom option
        assertEquals(2, b.relatedProductRv.adapter!!.itemCount)
        // additional information: the attributes, then the warranty, its HTML rendered
        val warranty = (b.additionalInfoRv.findViewHolderForAdapterPosition(2) as app.adapter.ProductAdditionalInfoAdapter.ProductAdditionalInfoViewHolder).binding as app.databinding.RowBinding
        assertEquals("Warranty", warranty.labelText.text.toString())
        assertEquals("2 years at any of our stores", warranty.valueText.text.toString())
        run.screenshot(page, "product-101-top")
        // Scrolls to each section before its screenshot so the image shows that part of the page.
        b.scrollView.scrollTo(0, b.swatchSection.top)
        run.screenshot(page, "product-101-options")
        b.scrollView.scrollTo(0, b.webViewSection.top)
        run.screenshot(page, "product-101-more")
        // The visited product is stored in the local database under the page's store id and
        // currency code; the newest entry comes first.
        val recent = BaseActivity.getDatabase().getRecentlyViewedProducts(CheckoutUtils.getStoreId(page),
            CheckoutUtils.getCurrencyCode(page))
        assertEquals("101", recent.first().entityId)
        assertEquals("Phone X1", recent.first().name)
    }

    @Test
    fun galleryOpensFullScreenAtTheTappedImage() {
        val page = openProduct("101", "Phone X1")
        val pager = page.mContentViewBinding.mediaPager
        // Moves without animation so the next page is laid out right away.
        pager.setCurrentItem(1, false) // swiped to the back image
        run.runUntil(1) { false }
        // Tapping a page's still opens the full-screen viewer at that same page.
        tap(media(page, 1).thumbnail)
        val full = run.follow(page) as FullScreenImageScrollActivity
        assertEquals("Phone X1", full.supportActionBar!!.title) // its bar reads the product's name
        // The viewer opens at index 1, the page that was tapped, not at the first image.
        assertEquals(1, full.mContentViewBinding.viewPager.currentItem)
        // Its pages are tagged by position, and page 1 is a ZoomImageView.
        assertTrue(full.mContentViewBinding.viewPager.findViewWithTag<View>(1) is ZoomImageView)
        // the video plays in the page's own player, not in its still
        pager.setCurrentItem(2, false)
        run.runUntil(1) { false }
        // The video page shows its player and hides its still.
        assertTrue(media(page, 2).player.isShown)
        assertEquals(View.GONE, media(page, 2).thumbnail.visibility)
    }

    @Test
    fun guestAddsToCartAndKeepsTheNewQuote() {
        val page = openProduct("203", "Over-ear Headphones")
        // One increment raises the quantity from 1 to 2 before adding.
        tap(page.findViewById(R.id.increment_qty_iv)!!)
        tap(page.mContentViewBinding.addToCartButton)
        // cartCount follows the quantities in the cart, so one line of quantity 2 gives 2.
        assertTrue(run.runUntil { prefs.getInt("cartCount", 0) == 2 })
        assertEquals(2, cartLine("203")["qty"].asInt)
        // The guest has no quote beforehand; the quote id the server creates is kept in the
        // preferences so later adds go to the same cart.
        assertEquals(10, prefs.getInt("quoteId", 0))
        // the same product again goes into the same guest quote
        click(page.mContentViewBinding.addToCartButton)
        // Another 2 of the same product in the same quote: 2 + 2 = 4.
        assertTrue(run.runUntil { prefs.getInt("cartCount", 0) == 4 })
    }

    @Test
    fun heldQuantityButtonStepsUntilReleased() {
        val page = openProduct("203", "Over-ear Headphones")
        val plus = page.findViewById<View>(R.id.increment_qty_iv)!!
        assertTrue(plus.isShown && plus.width > 0 && plus.height > 0)
        // A long click starts the repeated stepping; 250 ms of main-looper time pass while the
        // button is held.
        plus.performLongClick()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250))
        // ACTION_UP is what stops the stepping, so it is delivered as a touch event rather than a
        // click.
        plus.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0f, 0f, 0))
        val held = page.getQuantity()
        // Starts at 1, so three steps give 4.
        assertEquals("4", held) // three steps while held
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        // Another 500 ms later the quantity is unchanged, which shows the stepping ended at
        // release.
        assertEquals(held, page.getQuantity())
    }

    @Test
    fun editingACartItemUpdatesThatItem() {
        val page = openProduct("203", "Over-ear Headphones")
        // Puts one unit in a new guest cart, so cartCount is 1.
        click(page.mContentViewBinding.addToCartButton)
        assertTrue(run.runUntil { prefs.getInt("cartCount", 0) == 1 })
        // the cart row opens the page with the item's id; the page then replaces the item
        val intent = android.content.Intent(page, ProductDetailsActivity::class.java)
            .putExtra("productId", "203").putExtra("productName", "Over-ear Headphones").putExtra("itemId", "10-1")
        val edit = run.launch(intent) as ProductDetailsActivity
        assertTrue(run.runUntil { edit.mContentViewBinding.data != null })
        // Two increments take the edited quantity from 1 to 3.
        repeat(2) { click(edit.findViewById(R.id.increment_qty_iv)!!) }
        click(edit.mContentViewBinding.addToCartButton)
        // cartCount 3, not 1 + 3 = 4, shows the line was replaced rather than a second line added;
        // the page then finishes.
        assertTrue(run.runUntil { prefs.getInt("cartCount", 0) == 3 })
        assertTrue(edit.isFinishing)
    }

    @Test
    fun configurableProductGoesToTheCartWithThePickedSwatches() {
        logIn()
        // The logged-in customer already has a cart with a cartCount of 3.
        val page = openProduct("101", "Phone X1")
        // Blue comes in 128 GB only: once Blue is picked, 256 GB is covered
        tap(swatch(page, 0, 1).swatchLayout)
        assertEquals(View.VISIBLE, swatch(page, 1, 1).overlayImage.visibility)
        run.screenshot(page, "product-101-swatches")
        tap(swatch(page, 0, 0).swatchLayout) // Black
        // With Black picked, the overlay on 256 GB is gone and it can be chosen.
        assertEquals(View.GONE, swatch(page, 1, 1).overlayImage.visibility)
        tap(swatch(page, 1, 1).swatchLayout) // 256 GB
        tap(page.mContentViewBinding.addToCartButton)
        // The customer's cart had 3; one phone more gives 4.
        assertTrue(run.runUntil { prefs.getInt("cartCount", 0) == 4 })
        // The cart line stores the picked values of both attributes under super_attribute.
        assertEquals("{\"93\":\"1\",\"94\":\"256\"}", cartLine("101")["options"].asJsonObject["super_attribute"].toString())
    }

    @Test
    fun relatedProductsCardOpensItsPageAndItsTickedBoxGoesToTheCart() {
        val page = openProduct("101", "Phone X1")
        run.runUntil(1) { false }
        // The first related product's card binding, read once the list has laid out.
        val card = (page.mContentViewBinding.relatedProductRv.findViewHolderForAdapterPosition(0) as app.adapter.RelatedProductAdapter.RelatedProductViewHolder).binding as app.databinding.ProductItemBinding
        // checkBox carries the product name, countText the price and badgeText the other price
        // shown on the card.
        assertEquals("Fast Charger 30W", card.checkBox.text.toString())
        assertEquals("EGP 450.00", card.countText.text.toString())
        assertEquals("EGP 600.00", card.badgeText.text.toString())
        // A ticked related product is added along with the main product.
        tap(card.checkBox)
        pickSwatches(page)
        tap(page.mContentViewBinding.addToCartButton)
        // A guest cart with one phone and one charger gives cartCount 2.
        assertTrue(run.runUntil { prefs.getInt("cartCount", 0) == 2 })
        assertEquals(1, cartLine("103")["qty"].asInt)
        // Tapping the card's image, rather than its box, opens the related product's own page.
        tap(card.productImage)
        val related = run.follow(page) as ProductDetailsActivity
        assertEquals("103", related.productId)
        assertTrue(run.runUntil { related.mContentViewBinding.data != null })
        assertEquals("Fast Charger 30W", related.mContentViewBinding.productName.text.toString())
    }

    @Test
    fun configurableProductNeedsASwatchOfEachAttribute() {
        logIn()
        val page = openProduct("101", "Phone X1")
        // With no swatch picked, the first attribute without a choice is named in a toast and
        // nothing is sent.
        tap(page.mContentViewBinding.addToCartButton)
        assertEquals("Please choose Color", ShadowToast.getTextOfLatestToast())
        tap(swatch(page, 0, 0).swatchLayout)
        tap(page.mContentViewBinding.addToCartButton)
        // Once Color is picked, the check moves on to Storage.
        assertEquals("Please choose Storage", ShadowToast.getTextOfLatestToast())
        run.runUntil(2) { false }
        // After two refused adds the customer's cart is unchanged.
        assertEquals(3, prefs.getInt("cartCount", 0)) // Mona's cart as it was
    }

    @Test
    fun bundleProductGoesToTheCartWithTheChosenOptions() {
        val page = openProduct("204", "Charging Starter Kit")
        // Child 1 of the bundle section is the charger option's container, with its spinner and
        // quantity controls.
        val charger = page.mContentViewBinding.bundleSection.getChildAt(1) as androidx.appcompat.widget.LinearLayoutCompat
        val spinner = charger.findViewById<AppCompatSpinner>(R.id.dropdown_bundle_option_spinner)!!
        assertTrue(spinner.isShown && spinner.width > 0 && spinner.height > 0)
        // Selecting without animation; the quantity of this option may be changed by the customer.
        spinner.setSelection(1, false) // Fast Charger 30W: one, the customer may change it
        run.runUntil(1) { false }
        tap(charger.findViewById(R.id.increment_qty_iv)!!)
        // The option's quantity field reads 2 after one increment.
        assertEquals("2", charger.findViewById<android.widget.TextView>(R.id.qty_et)!!.text.toString())
        val cases = page.mContentViewBinding.bundleSection.findViewById<android.widget.RadioGroup>(R.id.bundle_option_rg)!!
        // Child 1 of the radio group is Clear Case.
        tap(cases.getChildAt(1)) // Clear Case
        run.screenshot(page, "product-204-bundle")
        tap(page.mContentViewBinding.addToCartButton)
        assertTrue(run.runUntil { prefs.getInt("cartCount", 0) == 1 })
        val options = cartLine("204")["options"].asJsonObject
        // bundle_option maps each option id to its chosen selection id.
        assertEquals("{\"1\":\"11\",\"2\":\"22\"}", options["bundle_option"].toString())
        // bundle_option_qty gives option 1 a quantity of 2 from the increment and option 2 its
        // default of 1.
        assertEquals("{\"1\":\"2\",\"2\":\"1\"}", options["bundle_option_qty"].toString())
    }

    @Test
    fun outOfStockProductCannotGoIntoTheCart() {
        val page = openProduct("104", "Leather Case")
        // The product is out of stock: adding is disabled and the alert button takes its place.
        assertFalse(page.mContentViewBinding.addToCartButton.isEnabled)
        assertEquals(page.getString(R.string.product_stock_alert), page.mContentViewBinding.alertButton.text.toString())
    }

    @Test
    fun heartAddsAndRemovesTheProductForACustomer() {
        logIn()
        val page = openProduct("101", "Phone X1")
        // The heart adds the product to the customer's wish list on the server; the page waits for
        // its answer.
        click(page.mContentViewBinding.wishListIcon)
        assertTrue(run.runUntil { page.mContentViewBinding.data!!.isInWishList })
        // The wish-list item id comes back from the server and is needed for the later removal.
        assertEquals("1-101", page.mContentViewBinding.data!!.wishListItemId)
        tap(page.mContentViewBinding.wishListIcon)
        // Removal asks for confirmation first; the positive button confirms it.
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(run.runUntil { !page.mContentViewBinding.data!!.isInWishList })
        assertEquals("The product was removed from your wish list.", ShadowToast.getTextOfLatestToast())
        // the server's wish list followed: a new page shows the product out of it
        val again = openProduct("101", "Phone X1")
        assertFalse(again.mContentViewBinding.data!!.isInWishList)
    }

    @Test
    fun guestsHeartAsksToLogIn() {
        val page = openProduct("101", "Phone X1")
        // A guest has no wish list, so the heart asks to sign in and changes nothing.
        click(page.mContentViewBinding.wishListIcon)
        val dialog = latestDialog()
        assertEquals(page.getString(R.string.sign_in), dialog.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        run.runUntil(2) { false }
        assertFalse(page.mContentViewBinding.data!!.isInWishList)
    }

    @Test
    fun alertsAreSavedForTheCustomer() {
        logIn()
        val page = openProduct("104", "Leather Case")
        // The first alert subscribes the customer; the toast text is the server's message.
        click(page.mContentViewBinding.alertButton)
        assertTrue(run.runUntil { ShadowToast.getTextOfLatestToast() == "You will be told when it is back in stock." })
        // Asking a second time gets the server's already-subscribed message.
        click(page.mContentViewBinding.alertButton)
        assertTrue(run.runUntil { ShadowToast.getTextOfLatestToast() == "You are already subscribed to this alert." })
    }

    @Test
    fun compareAddsTheProductThenOpensTheCompareScreen() {
        val page = openProduct("102", "Phone Lite")
        click(page.mContentViewBinding.compareButton)
        var next: android.content.Intent? = null
        // Robolectric's nextStartedActivity removes the intent it returns, so it is stored inside
        // the wait and not read again afterwards.
        assertTrue(run.runUntil { next = shadowOf(page).nextStartedActivity; next != null })
        assertEquals(CompareProductsActivity::class.java.name, next!!.component!!.className)
    }

    @Test
    fun failedAnswerOffersRetry() {
        server.stop()
        // Opened directly, without the launcher, so the load is the first request and it fails at
        // once.
        val splashFree = android.content.Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivity::class.java)
            .putExtra("productId", "101").putExtra("productName", "Phone X1")
        val page = run.launch(splashFree) as ProductDetailsActivity
        val dialog = latestDialog()
        assertEquals(page.getString(R.string.try_again), dialog.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        // The negative button leaves the page instead of retrying.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        assertTrue(run.runUntil(3) { page.isFinishing })
    }

    @Test
    fun unknownProductShowsTheServersMessage() {
        // An id the server does not know: the page shows the server's message in a dialog and
        // never gets data.
        val page = openProduct("999", "Gone", loaded = false)
        latestDialog()
        assertNotNull(page)
        assertEquals(null, page.mContentViewBinding.data)
    }

    @Test
    fun optionsSheetListsTheItemsOptions() {
        val page = openProduct("203", "Over-ear Headphones")
        // A LabelValue with one label and one value becomes one table row.
        val option = LabelValue().apply { label = "Storage"; value = arrayListOf("256 GB") }
        OptionsDialogFragment.newInstance(arrayListOf(option)).show(page.supportFragmentManager, "options")
        // The fragment is ready once it has a view; the table rows are read from its binding.
        assertTrue(run.runUntil { (page.supportFragmentManager.findFragmentByTag("options") as? OptionsDialogFragment)?.view != null })
        val table = (page.supportFragmentManager.findFragmentByTag("options") as OptionsDialogFragment).mContentViewBinding.table
        val row = table.getChildAt(0) as android.widget.TableRow
        assertEquals("Storage", (row.getChildAt(0) as android.widget.TextView).text.toString())
        assertEquals("256 GB", (row.getChildAt(1) as android.widget.TextView).text.toString())
    }

    private fun ageCheck(page: ProductDetailsActivity) =
        page.supportFragmentManager.fragments.filterIsInstance<IqosDialogFragment>().single().fragmentIqosDialogBinding

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun ageRestrictedProductAsksForTheAgeCheckFirst() {
        logIn()
        val page = openProduct("202", "Bluetooth Speaker")
        click(page.mContentViewBinding.addToCartButton)
        // A second tap while the check is open adds no second check.
        click(page.mContentViewBinding.addToCartButton) // one age check at a time
        var check = ageCheck(page)
        // Nothing has gone into the cart yet; the customer's cart is still at 3.
        assertEquals(3, prefs.getInt("cartCount", 0))
        // born this month (the spinners' first choice): too young, the message shows instead of the date and submit
        tap(check.submitButton)
        // With the default date the customer is too young; the message takes the place of the
        // submit button.
        assertTrue(check.root.findViewById<View>(R.id.txt_invalidate_age)!!.isShown)
        assertFalse(check.submitButton.isShown)
        // logoImage closes the check.
        tap(check.logoImage) // close
        assertTrue(page.supportFragmentManager.fragments.none { it is IqosDialogFragment })
        // an adult who answers yes: the check is kept and the product goes into the cart
        click(page.mContentViewBinding.addToCartButton)
        check = ageCheck(page)
        // Selects index 30 of the year spinner, which makes the customer old enough.
        check.yearSpinner.setSelection(30)
        tap(check.radioYes)
        assertEquals(page.getString(R.string.yes), check.radioYes.text.toString())
        tap(check.submitButton)
        // A passed check is stored as "1" under "check" in configurationPreference.
        assertEquals("1", page.getSharedPreferences("configurationPreference", Context.MODE_PRIVATE).getString("check", ""))
        assertTrue(page.supportFragmentManager.fragments.none { it is IqosDialogFragment })
        click(page.mContentViewBinding.addToCartButton)
        // With the check kept, this add goes through: 3 + 1 = 4.
        assertTrue(run.runUntil { prefs.getInt("cartCount", 0) == 4 })
    }

    @Test
    fun pickedFileGoesWithAddToCart() {
        val page = openProduct("101", "Phone X1")
        // Read access is granted so the file picker opens without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE")
        // Child 5 is the view of the last of the three custom options, the file option.
        val fileOption = page.mContentViewBinding.optionsSection.getChildAt(5) as LinearLayoutCompat
        click(fileOption.getChildAt(0))
        // The picker is started for a result with request code 1007.
        val picker = shadowOf(page).nextStartedActivityForResult
        assertEquals(1007, picker.requestCode)
        val file = java.io.File.createTempFile("design", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The picked file comes back as a file URI in the result intent, as a picker would return
        // it.
        shadowOf(page).receiveResult(picker.intent, android.app.Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        assertEquals(file.name, (fileOption.getChildAt(1) as android.widget.TextView).text.toString())
        pickSwatches(page)
        // The file's bytes 1, 2, 3 are sent as Base64: the 24 bits split into four 6-bit groups 0,
        // 16, 8, 3, which read A, Q, I, D.
        assertEquals("AQID", page.getSelectedOptions()!!.getJSONObject("files").getJSONObject("7").getString("content"))
    }

    @Test
    fun tradeInSheetHandsBackTheCustomersConfirmation() {
        val page = openProduct("101", "Phone X1")
        // The trade-in button is shown for this product.
        assertEquals(View.VISIBLE, page.mContentViewBinding.tradeInButton.visibility)
        click(page.mContentViewBinding.tradeInButton)
        val tag = TradeInBottomSheetFragment::class.java.simpleName
        assertTrue(run.runUntil { (page.supportFragmentManager.findFragmentByTag(tag) as? TradeInBottomSheetFragment)?.view != null })
        val sheet = page.supportFragmentManager.findFragmentByTag(tag) as TradeInBottomSheetFragment
        click(sheet.contentViewBinding.checkoutButton)
        // The checkout button does nothing while the terms box is unticked.
        assertFalse(page.tradeInAccepted) // not before the terms are accepted
        sheet.contentViewBinding.selectAllCheckBox.isChecked = true
        click(sheet.contentViewBinding.checkoutButton)
        assertTrue(page.tradeInAccepted)
        pickSwatches(page)
        // An accepted trade-in adds tradeIn with the value "1" to the selected options.
        assertEquals("1", page.getSelectedOptions()!!.getString("tradeIn"))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun cameraScreenShowsTheProductImageOverTheCamera() {
        // With camera and storage permissions granted, the camera screen opens without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
        // the camera card of the catalog's list row (list layout) opens the camera with the product's image
        RuntimeEnvironment.getApplication().getSharedPreferences("configurationPreference", 0).edit().putInt("catalogViewType", 1).apply()
        // The catalog reads catalogViewType when it is created, so the setting is written before
        // launch.
        val catalog = run.launch(Intent(RuntimeEnvironment.getApplication(), com.lanlalia.lanlalia.activities.CatalogActivity::class.java)
            .putExtra("catalogType", "category").putExtra("catalogTitle", "Audio").putExtra("catalogId", "20"))
        val list = (catalog as com.lanlalia.lanlalia.activities.CatalogActivity).binding.storeList
        assertTrue(run.runUntil { list.findViewHolderForAdapterPosition(0) != null })
        // mboundView4 on the first list card is its camera control.
        run.tap(androidx.databinding.DataBindingUtil.getBinding<app.databinding.ProductCardBinding2>(list.findViewHolderForAdapterPosition(0)!!.itemView)!!.mboundView4)
        val camera = run.follow(catalog) as CameraWithImageActivity
        // The camera screen receives the name of the first product in the catalog's header.
        assertEquals(catalog.binding.header!!.productList[0].name, camera.intent.getStringExtra("productName"))
        assertFalse(camera.isFinishing)
        // The camera preview is the last view added to the container.
        assertTrue(camera.mBinding!!.container.getChildAt(camera.mBinding!!.container.childCount - 1) is CameraPreview)
        // the image lies over the whole preview; a finger drags it by its matrix
        val image = camera.mBinding!!.imageView
        assertTrue(image.isShown && image.width == camera.mBinding!!.container.width && image.height == camera.mBinding!!.container.height)
        // The drag goes from (100, 100) to (150, 180).
        for ((action, x, y) in listOf(Triple(MotionEvent.ACTION_DOWN, 100f, 100f), Triple(MotionEvent.ACTION_MOVE, 150f, 180f),
                Triple(MotionEvent.ACTION_UP, 150f, 180f)))
            image.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        val values = FloatArray(9).also { image.imageMatrix.getValues(it) }
        // Translation is 150 − 100 = 50 on x and 180 − 100 = 80 on y.
        assertEquals(50f, values[android.graphics.Matrix.MTRANS_X])
        assertEquals(80f, values[android.graphics.Matrix.MTRANS_Y])
    }

    @Test
    fun backFromADeepLinkedProductGoesToTheMainWindow() {
        val splash = run.launch()
        val main = run.follow(splash) as MainActivity
        // the splash opens a deep-linked product with these extras
        val intent = Intent(main, ProductDetailsActivity::class.java).putExtra("productId", "101")
            .putExtra("productName", "Phone X1").putExtra("fromNotification", true)
            .putExtra("homePageData", main.intent.getParcelableExtra<app.model2.HomePageData>("homePageData"))
            .putExtra("isFreshHomePageData", true)
        // The page is opened directly with those extras rather than by a card.
        val page = run.launch(intent) as ProductDetailsActivity
        assertTrue(run.runUntil { page.mContentViewBinding.data != null })
        page.onBackPressed()
        val next = shadowOf(page).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // The main window's home data given to the page is passed on again when back starts the
        // main window.
        assertNotNull(next.getParcelableExtra<app.model2.HomePageData>("homePageData"))
    }

    // ---- reviews: the write-a-review sheet, my reviews and a review's details

    /** The server's reviews (data.json "reviews" as the state keeps them). */
    private fun serverReviews(): List<com.google.gson.JsonObject> {
        // Reads the private state's "data" object to reach the reviews the server stored.
        val state = ShopServer::class.java.getDeclaredField("state").apply { isAccessible = true }.get(server)
        val data = state.javaClass.getDeclaredField("data").apply { isAccessible = true }.get(state) as com.google.gson.JsonObject
        return data.getAsJsonArray("reviews").map { it.asJsonObject }
    }

    /** The product page's "write a review" opens the sheet; its rating rows come from the server. */
    private fun reviewSheet(page: BaseActivity, open: () -> Unit): ProductDetailsFragment {
        // The caller says how the sheet is opened: from the product page or from an ordered item.
        open()
        // The sheet is ready once it holds the two rating rows from the server.
        assertTrue(run.runUntil { (page.supportFragmentManager.findFragmentByTag("ProductDetailsFragment") as? ProductDetailsFragment)?.ratingItems?.size == 2 })
        run.runUntil(1) { false }
        return page.supportFragmentManager.findFragmentByTag("ProductDetailsFragment") as ProductDetailsFragment
    }

    /** Stars for each rating row (as the customer taps them) and the three texts. */
    private fun fillReview(sheet: ProductDetailsFragment, stars: List<Float>, nickname: String, summary: String, comment: String) {
        val rows = sheet.mContentViewBinding.ratingDataRv
        // Sets each row's rating bar directly; the rows have to be laid out for their holders to
        // exist.
        for ((index, value) in stars.withIndex()) {
            (rows.findViewHolderForAdapterPosition(index) as app.adapter.ReviewRatingAdapter.ReviewRatingHolder).binding!!.ratingBar.rating = value
        }
        sheet.mContentViewBinding.nicknameInput.setText(nickname)
        sheet.mContentViewBinding.summaryInput.setText(summary)
        sheet.mContentViewBinding.commentInput.setText(comment)
    }

    /** Launcher, main window, account tab, then a row of the account menu by its code. */
    private fun fromDashboard(code: Int): android.app.Activity {
        logIn()
        // Follows the same path to the account tab as the other tests.
        val main = run.follow(run.launch()) as MainActivity
        main.mContentViewBinding.bottomNav.selectedItemId = R.id.navigation_account
        run.runUntil(3) { false }
        val pager = main.mContentViewBinding.viewPager
        // Calls the menu handler with the code directly, without tapping a row.
        app.callbacks.MenuActionHandler(pager.adapter!!.instantiateItem(pager, pager.currentItem) as app.dashboard.DashboardFragment)
            .onMenuItemSelected(code)
        return run.follow(main)!!
    }

    private fun myReviewRows(list: MyReviewListActivity): List<app.databinding.ReviewItemBinding> {
        assertTrue(run.runUntil { list.binding.list.adapter!!.itemCount > 0 })
        run.runUntil(1) { false }
        // Reads every row's binding; all rows must be laid out at once.
        return (0 until list.binding.list.adapter!!.itemCount).map {
            (list.binding.list.findViewHolderForAdapterPosition(it) as app.adapter.ReviewListAdapter.ReviewHolder).binding as app.databinding.ReviewItemBinding
        }
    }

    @Test
    fun reviewWrittenOnTheProductPageIsSavedAndListedInMyReviews() {
        logIn()
        val page = openProduct("101", "Phone X1")
        // The button opens the sheet as a fragment of the page.
        val sheet = reviewSheet(page) { click(page.mContentViewBinding.writeReviewButton) }
        assertEquals(listOf("Quality", "Price"), sheet.ratingItems.map { it.name })
        assertEquals("Phone X1", sheet.mContentViewBinding.productNameView.text.toString())
        // Four stars for Quality, two for Price.
        fillReview(sheet, listOf(4f, 2f), "Mona", "Solid phone", "Good camera, slow charger.")
        click(sheet.mContentViewBinding.submitButton)
        // On success the sheet closes and the server's message appears as a toast.
        assertTrue(run.runUntil { ShadowToast.getTextOfLatestToast() == "Your review has been sent for approval." })
        assertTrue(run.runUntil { page.supportFragmentManager.findFragmentByTag("ProductDetailsFragment") == null })
        val saved = serverReviews().last()
        assertEquals("101", saved["productId"].asString)
        assertEquals("token-mona-1", saved["customerToken"].asString)
        assertEquals("Solid phone", saved["title"].asString)
        assertEquals("Good camera, slow charger.", saved["detail"].asString)
        // The server keeps each rating by name with its value.
        assertEquals("[{\"name\":\"Quality\",\"value\":4},{\"name\":\"Price\",\"value\":2}]", saved["ratings"].toString())
        // the new review comes first in my reviews, with the mean of its stars
        val list = run.launch(Intent(page, MyReviewListActivity::class.java)) as MyReviewListActivity
        val rows = myReviewRows(list)
        assertEquals(listOf("Phone X1", "Over-ear Headphones"), rows.map { it.titleText.text.toString() })
        // The row shows the mean of the two ratings: (4 + 2) / 2 = 3.
        assertEquals(3f, rows[0].ratingBar.rating)
    }

    @Test
    fun reviewNeedsEveryRatingAndEveryText() {
        logIn()
        val page = openProduct("101", "Phone X1")
        val sheet = reviewSheet(page) { click(page.mContentViewBinding.writeReviewButton) }
        val before = serverReviews().size
        // A rating of 0 stars counts as unset, so the submit stops with a toast.
        fillReview(sheet, listOf(5f, 0f), "Mona", "Nice", "Nice phone")
        click(sheet.mContentViewBinding.submitButton)
        assertEquals(page.getString(R.string.alert_please_select_one_of_each_rating), ShadowToast.getTextOfLatestToast())
        // A summary of only a space counts as empty: its field shows the required error while the
        // filled nickname has none.
        fillReview(sheet, listOf(5f, 3f), "Mona", " ", "Nice phone")
        click(sheet.mContentViewBinding.submitButton)
        assertEquals(page.getString(R.string.is_required), sheet.mContentViewBinding.summaryTil.error)
        assertEquals(null, sheet.mContentViewBinding.nicknameTil.error)
        run.runUntil(2) { false }
        // Neither submit reached the server, and the sheet stays open.
        assertEquals(before, serverReviews().size)
        assertNotNull(page.supportFragmentManager.findFragmentByTag("ProductDetailsFragment"))
    }

    @Test
    fun refusedReviewKeepsTheSheetAndAFailedFormCloses() {
        logIn()
        val page = openProduct("101", "Phone X1")
        val sheet = reviewSheet(page) { click(page.mContentViewBinding.writeReviewButton) }
        fillReview(sheet, listOf(5f, 3f), "Mona", "Nice", "Nice phone")
        // the session ended meanwhile: the server refuses, the sheet keeps what was written
        prefs.edit().putString("customerToken", "token-gone").apply()
        click(sheet.mContentViewBinding.submitButton)
        val refused = latestDialog()
        assertEquals("Your session has ended, please log in again.", refused.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        refused.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        run.runUntil(1) { false }
        // Confirming the refusal keeps the sheet and the text already written.
        assertEquals("Nice", sheet.mContentViewBinding.summaryInput.text.toString())
        assertNotNull(page.supportFragmentManager.findFragmentByTag("ProductDetailsFragment"))
        sheet.dismiss()
        run.runUntil(1) { false }
        // no rating form without the server: "dismiss" closes the sheet
        server.stop()
        click(page.mContentViewBinding.writeReviewButton)
        val failed = latestDialog()
        assertEquals(page.getString(R.string.try_again), failed.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        failed.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // The negative button closes the sheet.
        assertTrue(run.runUntil(3) { page.supportFragmentManager.findFragmentByTag("ProductDetailsFragment") == null })
    }

    @Test
    fun orderedItemOpensTheReviewSheetForThatProduct() {
        // Code 101 opens the order list.
        val orders = fromDashboard(101) as com.lanlalia.lanlalia.activities.MyOrdersActivity
        assertTrue(run.runUntil { orders.binding.recyclerView.adapter!!.itemCount > 1 })
        run.runUntil(1) { false }
        (orders.binding.recyclerView.findViewHolderForAdapterPosition(1) as app.adapter.MyOrdersAdapter.OrderViewHolder).binding!!.subtitleView.performClick()
        assertTrue(run.runUntil { orders.supportFragmentManager.findFragmentByTag("OrderItemListBottomSheet") != null })
        run.runUntil(1) { false }
        val items = orders.supportFragmentManager.findFragmentByTag("OrderItemListBottomSheet") as app.ui.fragments.OrderItemListBottomSheet
        // The second item is Leather Case, so the sheet opens for product 104.
        val sheet = reviewSheet(orders) { items.mContentViewBinding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick() }
        assertEquals("Leather Case", sheet.mContentViewBinding.productNameView.text.toString())
        fillReview(sheet, listOf(3f, 3f), "Mona", "Fits well", "Soft leather.")
        click(sheet.mContentViewBinding.submitButton)
        // The saved review is tied to the product of the ordered item.
        assertTrue(run.runUntil { serverReviews().last()["productId"].asString == "104" })
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun myReviewsFromTheDashboardOpenTheDetailsThenTheProduct() {
        logIn()
        val main = run.follow(run.launch()) as MainActivity
        main.mContentViewBinding.bottomNav.selectedItemId = R.id.navigation_account
        run.runUntil(3) { false }
        // Finds the dashboard among the attached fragments instead of asking the pager adapter.
        val dashboard = main.supportFragmentManager.fragments.filterIsInstance<app.dashboard.DashboardFragment>().first()
        run.tap((dashboard.mContentViewBinding as app.databinding.AccountFragmentBinding).shareRow) // "my reviews"
        val list = run.follow(main) as MyReviewListActivity
        // single() fails unless the customer has exactly one review.
        val row = myReviewRows(list).single()
        assertEquals(list.getString(R.string.my_reviews), list.supportActionBar!!.title)
        run.screenshot(list, "my-reviews")
        assertEquals("Over-ear Headphones", row.titleText.text.toString())
        // The row shows the mean of that review's ratings, 4.
        assertEquals(4f, row.ratingBar.rating)
        // Tapping the row opens the details with the review's id.
        run.tap(row.container)
        val details = run.follow(list) as ReviewDetailsActivity
        assertEquals("1", details.intent.getStringExtra("reviewId"))
        assertTrue(run.runUntil { details.binding.mItem != null })
        run.runUntil(1) { false }
        val b = details.binding
        assertEquals("Over-ear Headphones", b.productNameText.text.toString())
        assertEquals("Great sound", b.reviewTitleText.text.toString())
        assertEquals("Deep bass and the battery lasts all week.", b.reviewDetailText.text.toString())
        // The count is formatted from the product's number of reviews.
        assertEquals("2 reviews", b.reviewCountText.text.toString())
        val ratings = (0 until b.recyclerView.adapter!!.itemCount).map {
            ((b.recyclerView.findViewHolderForAdapterPosition(it) as app.adapter.RatingDataAdapter.RatingDataHolder).binding as app.databinding.RatingBinding)
        }
        assertEquals(listOf("Quality", "Price"), ratings.map { it.ratingCode.text.toString() })
        assertEquals(listOf(5f, 3f), ratings.map { it.ratingBar.rating })
        // The product part of the details opens the reviewed product's page.
        b.reviewLayout.performClick()
        val product = shadowOf(details).nextStartedActivity
        assertEquals(ProductDetailsActivity::class.java.name, product.component!!.className)
        assertEquals("203", product.getStringExtra("productId"))
    }

    @Test
    fun anotherCustomersReviewIsRefusedAndAFailedListOffersRetry() {
        logIn()
        val app = RuntimeEnvironment.getApplication()
        // Review 2 belongs to another customer, and the server answers that it does not exist.
        val details = run.launch(Intent(app, ReviewDetailsActivity::class.java).putExtra("reviewId", "2")) as ReviewDetailsActivity
        val refused = latestDialog()
        assertEquals("This review does not exist.", refused.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        refused.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // The negative button closes the details screen.
        assertTrue(run.runUntil(3) { details.isFinishing })
        server.stop()
        val list = run.launch(Intent(app, MyReviewListActivity::class.java)) as MyReviewListActivity
        val failed = latestDialog()
        // The page counter has already advanced by the time the load fails.
        assertEquals(2, list.currentPage)
        // The positive button retries; a new dialog means the request was sent again and failed
        // again.
        failed.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // the same page is asked again
        assertTrue(run.runUntil { ShadowDialog.getLatestDialog() !== failed && ShadowDialog.getLatestDialog()?.isShowing == true })
        // The retry used the same page and did not advance it, and the screen stays open.
        assertEquals(2, list.currentPage)
        assertFalse(list.isFinishing)
    }
}
