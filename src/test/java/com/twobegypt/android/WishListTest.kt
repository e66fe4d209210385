/*
 * Runs the logged-in wish list and compare list screens under Robolectric against a ShopServer
 * started per test, with a customer's login written into the app's preferences before anything
 * launches. Tests change the server's state two ways: through the app's screens, and behind the
 * app's back with post, which sends the same customer token as a second client; comparing the two
 * shows the app reloading, refusing stale rows, or keeping its table after a failed call.
 * openWishList and openCompare walk the app's own navigation and wait for the view model to hold
 * data, while row, cell, column and table lay out a RecyclerView by hand so its bound rows can be
 * read and clicked. Native graphics and a fixed 360x640dp xhdpi screen apply to every test.
 */
package com.twobegypt.android

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.dashboard.DashboardFragment
import app.databinding.AccountFragmentBinding
import app.databinding.AddToCartBinding
import app.databinding.ListBindingBase
import app.databinding.ShimmerDetailBinding
import app.databinding.TextViewHtmlBinding
import app.databinding.WishListItemBinding
import app.ui.fragments.CommentBottomSheet
import app.ui.fragments.OptionsDialogFragment
import com.lanlalia.lanlalia.activities.CompareProductsActivity
import com.lanlalia.lanlalia.activities.MainActivity
import com.lanlalia.lanlalia.activities.MyWishListActivity
import com.lanlalia.lanlalia.activities.ProductDetailsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import shopserver.ShopServer
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** The wish list from the account menu and the compare list from the product page, against the shop server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class WishListTest {
    /**
     * Each test gets a new server, so rows added, moved or removed in one test never reach
     * another.
     */
    private lateinit var server: ShopServer
    private lateinit var run: AppRun

    @Before
    fun setUp() {
        server = ShopServer.start(0)
        run = AppRun(server)
        // The login is written before any screen is launched, so the account tab shows the
        // dashboard rather than a guest menu.
        logIn()
    }

    @After
    fun tearDown() = server.stop()

    /** Opens the wish list from the account tab's wish-list row. */
    private fun openWishList(): MyWishListActivity {
        val main = run.follow(run.launch()) as MainActivity
        main.mContentViewBinding.bottomNav.selectedItemId = R.id.navigation_account
        // DashboardFragment appears because the customer is logged in; it is looked up again on
        // every poll.
        assertTrue(run.runUntil { dashboard(main) != null })
        // The dashboard's resetButton opens the wish list, as the cast in follow confirms.
        run.tap((dashboard(main)!!.mContentViewBinding as AccountFragmentBinding).resetButton)
        val wishList = run.follow(main) as MyWishListActivity
        // The view model is set once the first page has arrived.
        assertTrue(run.runUntil { wishList.mContentViewBinding.mViewModel != null })
        assertEquals(wishList.getString(R.string.wish_list), wishList.supportActionBar!!.title)
        return wishList
    }

    /**
     * Every loaded row, laid out or not; it grows as further pages arrive.
     */
    private fun rows(activity: MyWishListActivity) = activity.mContentViewBinding.mViewModel!!.wishList

    private fun row(activity: MyWishListActivity, position: Int): WishListItemBinding {
        val list = activity.mContentViewBinding.recyclerView
        // Both specs are 0, which is UNSPECIFIED mode with size 0, so the list measures without
        // limits.
        list.measure(0, 0)
        // The 10000-pixel height lays out every row of the loaded pages; the !! fails for a
        // position that is not laid out. Laying out the last row of a page is what fetches the
        // next one.
        list.layout(0, 0, 1080, 10000)
        return androidx.databinding.DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position)!!.itemView)!!
    }

    /**
     * The safe cast gives null both when no dialog was shown and when the latest one is not an
     * AlertDialog.
     */
    private fun latestDialog(): AlertDialog? = ShadowDialog.getLatestDialog() as? AlertDialog

    /**
     * Fails for a dialog without a message view.
     */
    private fun message(dialog: AlertDialog) = dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString()

    @Test
    fun wishListOpensFromTheAccountMenuAndLoadsItsPages() {
        // Four products are added on the server before the screen opens; one more row was already
        // on it, which makes five, with product 201 first.
        for (id in listOf("101", "102", "202", "203")) post("addToWishList", "productId" to id)
        val activity = openWishList()
        // totalCount counts all five rows on the server while only the first page is loaded.
        assertEquals(5, activity.mContentViewBinding.mViewModel!!.totalCount)
        run.runUntil(1) { false }
        run.screenshot(activity, "wish-list")
        val first = androidx.databinding.DataBindingUtil.getBinding<WishListItemBinding>(
            activity.mContentViewBinding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView)!!
        assertEquals("Wireless Earbuds", first.nameText.text.toString())
        // Tapping the row's details opens the product page.
        run.tap(first.detailsLayout)
        assertEquals(ProductDetailsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // a page holds four rows; showing the last one loads the next page
        row(activity, 3)
        // Waits until the second page has been appended to the first.
        assertTrue(run.runUntil { rows(activity).size == 5 })
        // The row already on the server comes first, then the four added ones in the order they
        // were added.
        assertEquals(listOf("201", "101", "102", "202", "203"), rows(activity).map { it.productId })
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun aCartLineMovedHereKeepsItsOptionsWhichItsOptionsIconShows() {
        // Phone X1 with its colour, storage and engraving, as the product page puts it into the cart, then moved here
        post("addToCart", "productId" to "101", "qty" to "1", "params" to """{"super_attribute":{"93":"2","94":"128"},"options":{"5":"Happy birthday, Omar"}}""")
        // Finds the cart line for product 101 in the server's cart; first throws if there is none.
        // Its id is what moveToWishList takes.
        val line = com.google.gson.JsonParser.parseString(post("getCartDetails")).asJsonObject.getAsJsonArray("items").map { it.asJsonObject }.first { it["productId"].asString == "101" }
        post("moveToWishList", "itemId" to line["id"].asString)
        val activity = openWishList()
        // The position of product 101 is taken from the loaded list, so the row's place in the
        // list does not matter.
        val icon = row(activity, rows(activity).indexOfFirst { it.productId == "101" }).optionsIcon
        // The icon must be drawn with a real size, not only be present in the layout.
        assertTrue(icon.isShown && icon.width > 0 && icon.height > 0)
        icon.performClick()
        // The options dialog fragment counts only once it is resumed.
        assertTrue(run.runUntil { activity.supportFragmentManager.fragments.any { it is OptionsDialogFragment && it.isResumed } })
        // single fails if there is no options dialog or more than one.
        val table = activity.supportFragmentManager.fragments.filterIsInstance<OptionsDialogFragment>().single().mContentViewBinding.table
        // Each TableRow holds a label and a value, joined as label, colon, value.
        val cells = (0 until table.childCount).map { table.getChildAt(it) as android.widget.TableRow }
            .map { (it.getChildAt(0) as android.widget.TextView).text.toString() + ": " + (it.getChildAt(1) as android.widget.TextView).text }
        // The custom option comes first, then the two attributes, each with the name the shop
        // gives its value.
        assertEquals(listOf("Engraving: Happy birthday, Omar", "Color: Blue", "Storage: 128 GB"), cells)
    }

    @Test
    fun moveToCartTakesTheRowIntoTheCart() {
        val activity = openWishList()
        // Row 0 is the only row in this test, the earbuds.
        row(activity, 0).moveToCartText.performClick()
        // Waits for both the empty list and loading false, so the move and the reload after it
        // have both finished.
        assertTrue(run.runUntil { rows(activity).isEmpty() && activity.mContentViewBinding.mLoading == false })
        // the cart of data.json held three items; the earbuds make four
        assertEquals(4, prefs().getInt("cartCount", 0))
        // The server confirms the row left the wish list.
        assertTrue(post("getWishList").contains("\"totalCount\":0"))
    }

    @Test
    fun aRowNoLongerOnTheServerCannotBeMovedOrRemoved() {
        val activity = openWishList()
        // Removed on the server after the list loaded, so the app still shows the row.
        post("removeFromWishList", "itemId" to "1-201")
        row(activity, 0).moveToCartText.performClick()
        assertTrue(run.runUntil { latestDialog()?.isShowing == true })
        // The message is the server's own refusal.
        assertEquals("This item is not in your wish list.", message(latestDialog()!!))
        // A failed move leaves the loaded list as it was.
        assertEquals(1, rows(activity).size)
    }

    @Test
    fun anOutOfStockRowCannotBeMovedToTheCart() {
        // Added after the row already on the server, so it shows at position 1.
        post("addToWishList", "productId" to "104")
        val activity = openWishList()
        val outOfStock = row(activity, 1)
        assertEquals("Out of stock", outOfStock.moveToCartText.text.toString())
        // The out-of-stock row's move text cannot be clicked at all.
        assertFalse(outOfStock.moveToCartText.isClickable)
    }

    @Test
    fun removingARowAsksFirstThenReloadsTheList() {
        // Gives two rows: the one already on the server at position 0, then 101.
        post("addToWishList", "productId" to "101")
        val activity = openWishList()
        row(activity, 0).removeIcon.performClick()
        // The confirmation is shown at once on the click, so it is read without waiting.
        val confirm = latestDialog()!!
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // After confirming, the list reloads and only 101 is left.
        assertTrue(run.runUntil { rows(activity).map { it.productId } == listOf("101") })
        assertTrue(post("getWishList").contains("\"totalCount\":1"))
    }

    @Test
    fun aNoteIsKeptOnTheServer() {
        val activity = openWishList()
        row(activity, 0).commentButton.performClick()
        // Lets the bottom sheet attach before it is looked up.
        run.runUntil(2) { false }
        // single fails if the sheet is missing or shown twice.
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<CommentBottomSheet>().single()
        sheet.mContentViewBinding.inputEditText.setText("for my sister")
        (sheet.mContentViewBinding as app.databinding.CommentBottomSheetBindingImpl).sendButton.performClick()
        // Polls the server on every check until the note is stored there.
        assertTrue(run.runUntil { post("getWishList").contains("for my sister") })
        // The loaded row carries the note as its description too.
        assertEquals("for my sister", rows(activity)[0].description)
    }

    @Test
    fun aFailedLoadOffersToTryAgain() {
        // Stopped before the screen is created, so its very first load fails.
        server.stop()
        // buildActivity with setup creates, starts and resumes the screen directly, without the
        // account menu.
        val activity = org.robolectric.Robolectric.buildActivity(MyWishListActivity::class.java).setup().get()
        assertTrue(run.runUntil { latestDialog()?.isShowing == true })
        assertEquals(activity.getString(R.string.try_again), latestDialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        // The negative button gives up instead of retrying.
        latestDialog()!!.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Giving up closes the screen within the limit of 2.
        assertTrue(run.runUntil(2) { activity.isFinishing })
    }

    private fun openSharing(): com.lanlalia.lanlalia.activities.WishListSharingActivity {
        val wishList = openWishList()
        // The wish list's titleView opens the sharing screen, as the cast in follow confirms.
        run.tap((wishList.mContentViewBinding as app.databinding.WishListBinding).titleView)
        val sharing = run.follow(wishList) as com.lanlalia.lanlalia.activities.WishListSharingActivity
        assertEquals(sharing.getString(R.string.activity_title_wish_list_sharing), sharing.supportActionBar!!.title)
        run.screenshot(sharing, "wish-list-sharing")
        return sharing
    }

    private fun share(sharing: com.lanlalia.lanlalia.activities.WishListSharingActivity, emails: String) {
        // The sharing screen's form is bound through contentBinding; the cast fails for another
        // layout.
        val form = sharing.contentBinding as app.databinding.EmailFormBinding
        form.emailInput.setText(emails)
        form.messageInput.setText("My birthday list")
        // Send is tapped with both fields filled; the tests vary only the addresses.
        run.tap(form.sendButton)
    }

    @Test
    fun theWishListIsSharedByEmail() {
        val sharing = openSharing()
        // Two addresses in one field, separated by a comma and a space.
        share(sharing, "sara@example.com, ali@example.com")
        // Only a successful share finishes the screen.
        assertTrue(run.runUntil { sharing.isFinishing })
        assertEquals("Your wish list has been shared.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun sharingNeedsValidEmailsAndAListToShare() {
        val sharing = openSharing()
        // An address of a single space counts as missing, so the toast joins the email and
        // is_required strings with a space.
        share(sharing, " ")
        // The toast is read right after the tap, without waiting, so these checks run before any
        // request.
        assertEquals(sharing.getString(R.string.email) + " " + sharing.getString(R.string.is_required),
            org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        // This address gets the invalid_email toast instead of being sent.
        share(sharing, "sara@example")
        assertEquals(sharing.getString(R.string.invalid_email), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        // the list was emptied meanwhile: the shop refuses to send it
        post("removeFromWishList", "itemId" to "1-201")
        share(sharing, "sara@example.com")
        // This time the request goes out, and the refusal comes as a dialog from the server.
        assertTrue(run.runUntil { latestDialog()?.isShowing == true })
        assertEquals("Your wish list is empty.", message(latestDialog()!!))
        // A refused share leaves the screen open.
        assertFalse(sharing.isFinishing)
    }

    // ---- compare list

    /** Compares [others] (added from another device of Mona's), then the product page of the Bluetooth speaker. */
    private fun openCompare(vararg others: String): CompareProductsActivity {
        // Products added on the server before the app starts, so the compare list already holds
        // them.
        for (id in others) post("addToCompare", "productId" to id)
        val main = run.follow(run.launch()) as MainActivity
        // Opens the speaker's product page directly through the app's product click handler, with
        // an empty list and empty extra strings.
        app.callbacks.ProductActionHandler(main, arrayListOf()).onProductClick("202", "Bluetooth Speaker", "", "")
        val page = run.follow(main) as ProductDetailsActivity
        // The compare button is used only after the product data has loaded.
        assertTrue(run.runUntil { page.mContentViewBinding.data != null })
        page.mContentViewBinding.compareButton.performClick()
        val compare = run.follow(page) as CompareProductsActivity
        // Waits until the compare list has loaded at least one product.
        assertTrue(run.runUntil { compare.getViewModel().productList.isNotEmpty() })
        return compare
    }

    /**
     * T is inferred from what the caller expects; a wrong binding type fails with
     * ClassCastException where it is used.
     */
    private fun <T : androidx.databinding.ViewDataBinding> cell(list: androidx.recyclerview.widget.RecyclerView, position: Int): T {
        list.measure(0, 0)
        // A 2000 by 2000 layout puts every column and cell on screen, so
        // findViewHolderForAdapterPosition finds it; the !! fails otherwise.
        list.layout(0, 0, 2000, 2000)
        return androidx.databinding.DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position)!!.itemView)!!
    }

    /**
     * One column per product, in the order of the view model's list.
     */
    private fun column(compare: CompareProductsActivity, position: Int): ShimmerDetailBinding =
        cell(compare.mContentViewBinding.bottomRecyclerView, position)

    /** The table's rows: an attribute's name and its value a product. */
    private fun table(compare: CompareProductsActivity) = (0 until compare.mContentViewBinding.leftLayout.childCount).map { i ->
        val row = androidx.databinding.DataBindingUtil.getBinding<ListBindingBase>(compare.mContentViewBinding.leftLayout.getChildAt(i))!!
        // Each row pairs its attribute title with the text of every cell in its own list, each
        // cell laid out first.
        row.titleText.text.toString() to (0 until row.listView.adapter!!.itemCount).map {
            cell<TextViewHtmlBinding>(row.listView, it).textView.text.toString()
        }
    }

    @Test
    fun theProductPagesCompareButtonShowsTheProductsSideBySide() {
        val compare = openCompare("103")
        // The product added before opening comes first, the product page's own product last.
        assertEquals(listOf("103", "202"), compare.getViewModel().productList.map { it.entityId })
        // Column 0 shows the first product's name in priceView.
        assertEquals("Fast Charger 30W", column(compare, 0).priceView.text.toString())
        // For example, Brand holds Volt for the charger and Sonic for the speaker.
        assertEquals(listOf("Brand" to listOf("Volt", "Sonic"), "Color" to listOf("White", "Red")), table(compare))
    }

    @Test
    fun aComparedProductGoesIntoTheCartOrTheWishList() {
        val compare = openCompare("103")
        // Cell 1 of recyclerView is the speaker's add-to-cart button.
        cell<AddToCartBinding>(compare.mContentViewBinding.recyclerView, 1).addToCartButton.performClick()
        // the cart of data.json held three items; the speaker makes four
        assertTrue(run.runUntil { prefs().getInt("cartCount", 0) == 4 })
        // Clicking column 0's loadingAnimation puts the charger on the wish list.
        column(compare, 0).loadingAnimation.performClick()
        // The product's wish-list flag is set once the server has accepted it.
        assertTrue(run.runUntil { compare.getViewModel().productList[0].isInWishList })
        assertTrue(post("getWishList").contains("\"productId\":\"103\""))
    }

    @Test
    fun removingAProductAsksFirstThenReloadsTheTable() {
        val compare = openCompare("103")
        (column(compare, 0) as app.databinding.CompareListItemBinding).mboundView2.performClick()
        // The removal asks first; the positive button confirms it.
        latestDialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // After the removal the table reloads with the speaker alone.
        assertTrue(run.runUntil { compare.getViewModel().productList.map { it.entityId } == listOf("202") })
        // Every attribute row narrows to the one remaining value.
        assertEquals(listOf("Brand" to listOf("Sonic"), "Color" to listOf("Red")), table(compare))
    }

    @Test
    fun aProductRemovedElsewhereIsNotRemovedTwice() {
        val compare = openCompare("103")
        // Removed on the server behind the app, so the table still shows the charger.
        post("deleteFromCompareList", "productId" to "103")
        (column(compare, 0) as app.databinding.CompareListItemBinding).mboundView2.performClick()
        latestDialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The refusal comes as the server's message in a toast.
        assertTrue(run.runUntil { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "This product is not on your compare list." })
        // a failed removal keeps the table as it is
        assertEquals(2, compare.getViewModel().productList.size)
    }

    @Test
    fun aFailedCompareListOffersToTryAgainAndClosesWhenNothingIsShown() {
        server.stop()
        // Built directly with the server down, so the first load fails.
        val compare = org.robolectric.Robolectric.buildActivity(CompareProductsActivity::class.java).setup().get()
        assertTrue(run.runUntil { latestDialog()?.isShowing == true })
        assertEquals(compare.getString(R.string.try_again), latestDialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        // The negative button gives up instead of retrying; with nothing to show, the screen
        // closes.
        latestDialog()!!.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        assertTrue(run.runUntil(2) { compare.isFinishing })
    }

    // ---- helpers

    private fun dashboard(main: MainActivity) =
        main.supportFragmentManager.fragments.filterIsInstance<DashboardFragment>().firstOrNull()

    /**
     * The preference file holds both the login written by logIn and the cartCount the tests read.
     */
    private fun prefs() = RuntimeEnvironment.getApplication().getSharedPreferences("customerPreference", Context.MODE_PRIVATE)

    /** Logs Mona in the way LoginSubmitter stores a login. */
    private fun logIn() {
        // apply writes to memory at once, so screens launched right after see the login.
        prefs().edit().putBoolean("loggedIn", true).putString("customerToken", "token-mona-1")
            .putString("customerName", "Mona Hassan").putString("customerEmail", "mona@example.com").apply()
    }

    /** Calls the shop server as Mona (another device of hers), returns the answer's text. */
    private fun post(endpoint: String, vararg params: Pair<String, String>): String {
        // For example, adding product 104 sends productId=104, then this customer token, then
        // storeId=1.
        val body = (params.toList() + ("customerToken" to "token-mona-1") + ("storeId" to "1"))
            .joinToString("&") { it.first + "=" + URLEncoder.encode(it.second, "UTF-8") }
        val connection = URL(server.baseUrl() + endpoint).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        // Closing the stream with use ends the body before the answer is read.
        connection.outputStream.use { it.write(body.toByteArray()) }
        // getInputStream throws an IOException for an error status, so a failing call fails the
        // test instead of returning text.
        return connection.inputStream.bufferedReader().readText()
    }
}
