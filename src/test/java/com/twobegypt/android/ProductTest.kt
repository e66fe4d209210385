package com.twobegypt.android

import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatSpinner
import app.callbacks.ProductActionHandler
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
import com.lanlalia.lanlalia.activities.ProductDetailsActivity
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import shopserver.ShopServer

/** The product page (jobs B1-B8), opened from a product card's handler in the main window. */
@RunWith(RobolectricTestRunner::class)
class ProductTest {
    private lateinit var server: ShopServer
    private lateinit var run: AppRun

    @Before
    fun setUp() {
        server = ShopServer.start(0)
        run = AppRun(server)
    }

    @After
    fun tearDown() = server.stop()

    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("customerPreference", Context.MODE_PRIVATE)

    /** Mona, logged in as the login code writes it. */
    private fun logIn() {
        prefs.edit().putBoolean("loggedIn", true).putInt("quoteId", 0).putString("customerToken", "token-mona-1")
            .putString("customerName", "Mona Hassan").putString("customerEmail", "mona@example.com").apply()
    }

    /** From the launcher to the main window, then a product card's tap opens the product page. */
    private fun openProduct(id: String, name: String, loaded: Boolean = true): ProductDetailsActivity {
        val splash = run.launch()
        val main = run.follow(splash) as MainActivity
        ProductActionHandler(main, arrayListOf()).onProductClick(id, name, "", "")
        val page = run.follow(main) as ProductDetailsActivity
        if (loaded) assertTrue(run.runUntil { page.mContentViewBinding.data != null })
        return page
    }

    private fun click(view: View) {
        view.performClick()
        run.runUntil(1) { false }
    }

    private fun latestDialog(): AlertDialog {
        assertTrue(run.runUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    @Test
    fun productPageShowsTheServersProductAndKeepsItAsRecentlyViewed() {
        val page = openProduct("101", "Phone X1")
        val b = page.mContentViewBinding
        assertEquals("Phone X1", b.productName.text.toString())
        assertEquals("EGP 15,000.00", b.priceText.text.toString())
        assertEquals(1, b.tierPriceContainer.childCount)
        assertEquals(3, b.galleryContainer.childCount) // image, back image, video
        assertEquals(8, b.optionsSection.childCount) // a title and a view per option
        assertEquals(3, b.relatedContainer.childCount) // heading and two products
        val recent = BaseActivity.getDatabase().getRecentlyViewedProducts(CheckoutUtils.getStoreId(page),
            CheckoutUtils.getCurrencyCode(page))
        assertEquals("101", recent.first().entityId)
        assertEquals("Phone X1", recent.first().name)
    }

    @Test
    fun galleryOpensFullScreenAtTheTappedVideo() {
        val page = openProduct("101", "Phone X1")
        page.mContentViewBinding.galleryContainer.getChildAt(2).performClick()
        val full = run.follow(page) as FullScreenImageScrollActivity
        assertEquals(2, full.mContentViewBinding.viewPager.currentItem)
        assertTrue(full.mContentViewBinding.viewPager.findViewWithTag<View>(2) is YouTubePlayerView)
    }

    @Test
    fun guestAddsToCartAndKeepsTheNewQuote() {
        val page = openProduct("203", "Over-ear Headphones")
        click(page.findViewById(R.id.increment_qty_iv)!!)
        click(page.mContentViewBinding.addToCartButton)
        assertTrue(run.runUntil { prefs.getInt("cartCount", 0) == 2 })
        assertEquals(10, prefs.getInt("quoteId", 0))
        // the same product again goes into the same guest quote
        click(page.mContentViewBinding.addToCartButton)
        assertTrue(run.runUntil { prefs.getInt("cartCount", 0) == 4 })
    }

    @Test
    fun editingACartItemUpdatesThatItem() {
        val page = openProduct("203", "Over-ear Headphones")
        click(page.mContentViewBinding.addToCartButton)
        assertTrue(run.runUntil { prefs.getInt("cartCount", 0) == 1 })
        // the cart row opens the page with the item's id; the page then replaces the item
        val intent = android.content.Intent(page, ProductDetailsActivity::class.java)
            .putExtra("productId", "203").putExtra("productName", "Over-ear Headphones").putExtra("itemId", "10-1")
        val edit = run.launch(intent) as ProductDetailsActivity
        assertTrue(run.runUntil { edit.mContentViewBinding.data != null })
        repeat(2) { click(edit.findViewById(R.id.increment_qty_iv)!!) }
        click(edit.mContentViewBinding.addToCartButton)
        assertTrue(run.runUntil { prefs.getInt("cartCount", 0) == 3 })
        assertTrue(edit.isFinishing)
    }

    @Test
    fun requiredOptionMustBeChosenBeforeAddToCart() {
        logIn()
        val page = openProduct("101", "Phone X1")
        click(page.mContentViewBinding.addToCartButton)
        assertEquals("Please choose Storage", ShadowToast.getTextOfLatestToast())
        // Mona's cart holds three items
        assertEquals(3, prefs.getInt("cartCount", 0))
        val storage = page.mContentViewBinding.optionsSection.getChildAt(1) as AppCompatSpinner
        storage.setSelection(2)
        click(page.mContentViewBinding.addToCartButton)
        assertTrue(run.runUntil { prefs.getInt("cartCount", 0) == 4 })
        assertEquals(0, prefs.getInt("quoteId", 0))
    }

    @Test
    fun outOfStockProductCannotGoIntoTheCart() {
        val page = openProduct("104", "Leather Case")
        assertFalse(page.mContentViewBinding.addToCartButton.isEnabled)
        assertEquals(page.getString(R.string.product_stock_alert), page.mContentViewBinding.alertButton.text.toString())
    }

    @Test
    fun heartAddsAndRemovesTheProductForACustomer() {
        logIn()
        val page = openProduct("101", "Phone X1")
        click(page.mContentViewBinding.wishListIcon)
        assertTrue(run.runUntil { page.mContentViewBinding.data!!.isInWishList })
        assertEquals("1-101", page.mContentViewBinding.data!!.wishListItemId)
        click(page.mContentViewBinding.wishListIcon)
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(run.runUntil { !page.mContentViewBinding.data!!.isInWishList })
        // the server's wish list followed: a new page shows the product out of it
        val again = openProduct("101", "Phone X1")
        assertFalse(again.mContentViewBinding.data!!.isInWishList)
    }

    @Test
    fun guestsHeartAsksToLogIn() {
        val page = openProduct("101", "Phone X1")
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
        click(page.mContentViewBinding.alertButton)
        assertTrue(run.runUntil { ShadowToast.getTextOfLatestToast() == "You will be told when it is back in stock." })
        click(page.mContentViewBinding.alertButton)
        assertTrue(run.runUntil { ShadowToast.getTextOfLatestToast() == "You are already subscribed to this alert." })
    }

    @Test
    fun compareAddsTheProductThenOpensTheCompareScreen() {
        val page = openProduct("102", "Phone Lite")
        click(page.mContentViewBinding.compareButton)
        var next: android.content.Intent? = null
        assertTrue(run.runUntil { next = shadowOf(page).nextStartedActivity; next != null })
        assertEquals(CompareProductsActivity::class.java.name, next!!.component!!.className)
    }

    @Test
    fun failedAnswerOffersRetry() {
        server.stop()
        val splashFree = android.content.Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivity::class.java)
            .putExtra("productId", "101").putExtra("productName", "Phone X1")
        val page = run.launch(splashFree) as ProductDetailsActivity
        val dialog = latestDialog()
        assertEquals(page.getString(R.string.try_again), dialog.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        assertTrue(run.runUntil(3) { page.isFinishing })
    }

    @Test
    fun unknownProductShowsTheServersMessage() {
        val page = openProduct("999", "Gone", loaded = false)
        latestDialog()
        assertNotNull(page)
        assertEquals(null, page.mContentViewBinding.data)
    }

    @Test
    fun optionsSheetListsTheItemsOptions() {
        val page = openProduct("203", "Over-ear Headphones")
        val option = LabelValue().apply { label = "Storage"; value = arrayListOf("256 GB") }
        OptionsDialogFragment.newInstance(arrayListOf(option)).show(page.supportFragmentManager, "options")
        assertTrue(run.runUntil { (page.supportFragmentManager.findFragmentByTag("options") as? OptionsDialogFragment)?.view != null })
        val table = (page.supportFragmentManager.findFragmentByTag("options") as OptionsDialogFragment).mContentViewBinding.table
        val row = table.getChildAt(0) as android.widget.TableRow
        assertEquals("Storage", (row.getChildAt(0) as android.widget.TextView).text.toString())
        assertEquals("256 GB", (row.getChildAt(1) as android.widget.TextView).text.toString())
    }

    @Test
    fun ageRestrictedProductAsksForTheAgeCheckFirst() {
        logIn()
        val page = openProduct("202", "Bluetooth Speaker")
        click(page.mContentViewBinding.addToCartButton)
        assertTrue(run.runUntil { page.supportFragmentManager.fragments.any { it is IqosDialogFragment } })
        assertEquals(3, prefs.getInt("cartCount", 0))
        // the age check passed (the values its dialog writes): the product goes into the cart
        page.getSharedPreferences("configurationPreference", Context.MODE_PRIVATE).edit().putString("age", "30")
            .putString("check", "1").apply()
        click(page.mContentViewBinding.addToCartButton)
        assertTrue(run.runUntil { prefs.getInt("cartCount", 0) == 4 })
    }

    @Test
    fun pickedFileGoesWithAddToCart() {
        val page = openProduct("101", "Phone X1")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE")
        val fileOption = page.mContentViewBinding.optionsSection.getChildAt(7) as LinearLayoutCompat
        click(fileOption.getChildAt(0))
        val picker = shadowOf(page).nextStartedActivityForResult
        assertEquals(1007, picker.requestCode)
        val file = java.io.File.createTempFile("design", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(page).receiveResult(picker.intent, android.app.Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        assertEquals(file.name, (fileOption.getChildAt(1) as android.widget.TextView).text.toString())
        (page.mContentViewBinding.optionsSection.getChildAt(1) as AppCompatSpinner).setSelection(1)
        assertEquals("AQID", page.getSelectedOptions()!!.getJSONObject("files").getJSONObject("7").getString("content"))
    }

    @Test
    fun tradeInSheetHandsBackTheCustomersConfirmation() {
        val page = openProduct("101", "Phone X1")
        assertEquals(View.VISIBLE, page.mContentViewBinding.tradeInButton.visibility)
        click(page.mContentViewBinding.tradeInButton)
        val tag = TradeInBottomSheetFragment::class.java.simpleName
        assertTrue(run.runUntil { (page.supportFragmentManager.findFragmentByTag(tag) as? TradeInBottomSheetFragment)?.view != null })
        val sheet = page.supportFragmentManager.findFragmentByTag(tag) as TradeInBottomSheetFragment
        click(sheet.contentViewBinding.checkoutButton)
        assertFalse(page.tradeInAccepted) // not before the terms are accepted
        sheet.contentViewBinding.selectAllCheckBox.isChecked = true
        click(sheet.contentViewBinding.checkoutButton)
        assertTrue(page.tradeInAccepted)
        (page.mContentViewBinding.optionsSection.getChildAt(1) as AppCompatSpinner).setSelection(1)
        assertEquals("1", page.getSelectedOptions()!!.getString("tradeIn"))
    }

    @Test
    fun cameraScreenShowsTheProductImageOverTheCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
            "android.permission.WRITE_EXTERNAL_STORAGE")
        // the extras the catalog card's camera icon sends (CatalogActivity.openProductCamera)
        val intent = Intent(RuntimeEnvironment.getApplication(), CameraWithImageActivity::class.java)
            .putExtra("productName", "Phone X1").putExtra("arModelUrl", "")
            .putExtra("productImage", "https://shop.example/media/product/x1.png")
        val camera = run.launch(intent) as CameraWithImageActivity
        assertFalse(camera.isFinishing)
        assertTrue(camera.mBinding!!.container.getChildAt(camera.mBinding!!.container.childCount - 1) is CameraPreview)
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
        val page = run.launch(intent) as ProductDetailsActivity
        assertTrue(run.runUntil { page.mContentViewBinding.data != null })
        page.onBackPressed()
        val next = shadowOf(page).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertNotNull(next.getParcelableExtra<app.model2.HomePageData>("homePageData"))
    }
}
