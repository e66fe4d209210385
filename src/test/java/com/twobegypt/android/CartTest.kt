/*
 * Drives the shop app under Robolectric against a ShopServer that each test starts, and checks the
 * cart sheet's effects both on the screen and in the server's own answers. Most tests first log a
 * customer in by writing the preferences the app reads. They then open the cart sheet from the
 * main window through AppRun and act on a row or a button. Before reading totals they wait with
 * reloaded until the sheet holds a newer cart object. Server state is read back with plain HTTP
 * posts, so a test sees what the app really sent rather than what it shows.
 */
package com.twobegypt.android

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import android.net.ConnectivityManager
import android.net.NetworkInfo
import app.adapter.CartItemsAdapter
import app.adapter.WishListAdapter
import app.databinding.QtyDialogBinding
import app.databinding.WishListItemBinding
import com.google.android.material.textfield.TextInputLayout
import com.lanlalia.lanlalia.activities.BaseActivity
import com.lanlalia.lanlalia.activities.ProductDetailsActivity
import app.databinding.CartItemBinding3
import app.ui.fragments.EmailFragment
import com.lanlalia.lanlalia.activities.CheckoutActivity
import com.lanlalia.lanlalia.activities.MainActivity
import com.lanlalia.lanlalia.activities.MyWishListActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import shopserver.ShopServer
import java.net.HttpURLConnection
import java.net.URL

/**
 * The cart sheet and the changes made from it (quantity, remove / move, coupon, empty), the
 * wish-list row's quantity popup and the offline cart's replay.
 */
@RunWith(RobolectricTestRunner::class)
class CartTest {
    /**
     * Reassigned in the offline test to a server restarted on the same port, so tearDown stops
     * whichever instance is current.
     */
    private lateinit var server: ShopServer
    private lateinit var run: AppRun

    @Before
    fun setUp() {
        // Port 0 here; the offline test reads the actual port back from baseUrl when it has to
        // restart the server at the same address.
        server = ShopServer.start(0)
        run = AppRun(server)
    }

    @After
    fun tearDown() = server.stop()

    /** The customer of data.json, logged in as LoginBottomSheetFragment.updateSharedPref writes it. */
    private fun logIn() {
        // apply updates the in-memory preferences at once, so a window launched right after reads
        // a logged-in customer even though the disk write may still be pending.
        RuntimeEnvironment.getApplication().getSharedPreferences("customerPreference", Context.MODE_PRIVATE).edit()
            .putBoolean("loggedIn", true).putInt("quoteId", 0).putString("customerToken", "token-mona-1")
            .putString("customerName", "Mona Hassan").putString("customerEmail", "mona@example.com").apply()
    }

    /**
     * Needs logIn to have run first for the cart to hold the customer's lines; a guest gets an
     * empty sheet.
     */
    private fun openCart(): Pair<MainActivity, EmailFragment> {
        // run.follow takes the window the launched one opened; the cast fails the test if that is
        // not the main window.
        val main = run.follow(run.launch()) as MainActivity
        // Selecting the toolbar's cart item is what adds the sheet; cartOf then waits for it to
        // finish loading.
        main.onOptionsItemSelected(RoboMenuItem(R.id.menu_item_cart))
        return main to cartOf(main)
    }

    private fun cartOf(main: MainActivity): EmailFragment {
        // The sheet is looked up by tag on every poll because it is added asynchronously; the
        // wait's result is asserted, so a sheet that never loads fails here instead of later.
        assertTrue(run.runUntil { (main.supportFragmentManager.findFragmentByTag("EmailFragment") as? EmailFragment)?.let { loaded(it) } == true })
        return main.supportFragmentManager.findFragmentByTag("EmailFragment") as EmailFragment
    }

    /**
     * A sheet counts as loaded when attached, holding a cart and not refreshing; a null
     * isRefreshing still counts as loading because only false passes.
     */
    private fun loaded(cart: EmailFragment) =
        cart.isAdded && cart.contentViewBinding.cart != null && cart.contentViewBinding.isRefreshing == false

    /** Runs until the sheet has reloaded the cart after a change. */
    private fun reloaded(cart: EmailFragment, before: Any?) =
        assertTrue(run.runUntil { loaded(cart) && cart.contentViewBinding.cart !== before })

    /**
     * Without a measure and layout the RecyclerView binds no rows and
     * findViewHolderForAdapterPosition returns null, so the list is laid out 1000 px wide and as
     * tall as its rows need.
     */
    private fun row(cart: EmailFragment, position: Int): CartItemBinding3 {
        val list = cart.contentViewBinding.cartItemsRv
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        list.layout(0, 0, 1000, list.measuredHeight)
        // The binding is read from the row's root view; either !! fails the test if the position
        // has no bound holder.
        return androidx.databinding.DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position)!!.itemView)!!
    }

    private fun confirmDialog() {
        // Takes the most recent dialog, so it must be called straight after the click that opened
        // the confirmation.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /**
     * Seeds or reads server state without going through the app; the body is the form-encoded
     * string written as bytes.
     */
    private fun post(endpoint: String, body: String): String {
        val connection = URL(server.baseUrl() + endpoint).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write(body.toByteArray()) }
        // Reading inputStream throws on an error status, which fails the test rather than
        // returning an error page as text.
        return connection.inputStream.bufferedReader().readText()
    }

    private fun total(cart: EmailFragment) = cart.contentViewBinding.cartTotalText.text.toString()

    @Test
    fun toolbarCartIconShowsTheServersCart() {
        logIn()
        val (main, cart) = openCart()
        val binding = cart.contentViewBinding
        // The server's starting cart for this customer: one phone and a line of two chargers.
        assertEquals(listOf("Phone Lite", "Fast Charger 30W"), binding.cart!!.items.map { it.name })
        assertEquals("EGP 7,200.00", total(cart)) // 6,300 + 2 x 450
        assertEquals(main.getString(R.string.x_items, 2), binding.itemCountText.text.toString())
        assertEquals("2", row(cart, 1).qtyText.text.toString())
        assertEquals(2, binding.cartItemsRv.adapter!!.itemCount)
        assertEquals(2, binding.priceDetailsRv.adapter!!.itemCount) // subtotal and grand total
        assertEquals(1, binding.rootLayout.adapter!!.itemCount) // the case beside the charger
        // The stored count counts pieces, not lines: 1 phone + 2 chargers = 3.
        assertEquals(main.getSharedPreferences("customerPreference", Context.MODE_PRIVATE).getInt("cartCount", 0), 3)
        // "go to wish list" opens the wish list; checkout opens the checkout of the cart
        binding.wishListButton.performClick()
        // nextStartedActivity takes the oldest started intent off the queue, so each check reads
        // the activity that the click just before it started.
        assertEquals(MyWishListActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        binding.checkoutButton.performClick()
        val checkout = shadowOf(main).nextStartedActivity
        assertEquals(CheckoutActivity::class.java.name, checkout.component!!.className)
        // The default of true makes the check fail if the checkout intent carries no such extra.
        assertFalse(checkout.getBooleanExtra("isVirtualCart", true))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun editingALineFromTheCartKeepsItsOptionsAndChargesTheTierPrice() {
        logIn()
        // Phone X1 in the cart: two pieces with colour, storage, engraving, date and design file, as the product page sends them
        val options = """{"super_attribute":{"93":"1","94":"256"},"options":{"5":"For Omar","6":"12/24/26","7":"design.png"},"files":{"7":{"name":"design.png","content":"AQID"}}}"""
        // Seeds the server's cart directly with a configurable phone; the params JSON is
        // URL-encoded because it holds braces, quotes and slashes.
        post("addToCart", "customerToken=token-mona-1&productId=101&qty=2&params=" + java.net.URLEncoder.encode(options, "UTF-8"))
        val (main, cart) = openCart()
        // A condition that is never true, with its result ignored, only lets queued work and
        // layout run before the views are measured.
        run.runUntil(2) { false }
        val total = cart.contentViewBinding.cartTotalText // the footer's total, whole and on one line
        // With NATIVE graphics text is really measured: a single line at least as wide as the
        // measured text means the total is neither wrapped nor cut.
        assertTrue(total.lineCount == 1 && total.width >= total.paint.measureText(total.text.toString()))
        // Found by product id so the test does not depend on where the seeded line lands among the
        // others.
        val x1 = cartRows(cart).indexOfFirst { it.productId == "101" }
        // The subtotal is the tier price times the quantity: 2 x 14,500 = 29,000.
        assertEquals("EGP 29,000.00", row(cart, x1).subTotalText.text.toString()) // "Buy 2 for EGP 14,500.00 each"
        val table = row(cart, x1).table // the line's chosen options, one row each
        assertTrue(table.isShown && table.height > 0)
        // Each table row is a ViewGroup holding the label in its first child and the value in its
        // second; the custom options come before colour and storage.
        assertEquals("Engraving: For Omar, Delivery date: 12/24/26, Your design: design.png, Color: Black, Storage: 256 GB",
            (0 until table.childCount).map { table.getChildAt(it) as android.view.ViewGroup }
                .joinToString { (it.getChildAt(0) as TextView).text.toString() + " " + (it.getChildAt(1) as TextView).text })
        val edit = row(cart, x1).detailsButton
        assertTrue(edit.isShown && edit.width > 0 && edit.height > 0)
        edit.performClick()
        // The edit button opens the product page for this very line, which must load before its
        // quantity is read.
        val page = run.follow(main) as com.lanlalia.lanlalia.activities.ProductDetailsActivity
        assertTrue(run.runUntil { page.mContentViewBinding.data != null })
        // The page starts from the line's quantity, not from one.
        assertEquals("2", page.getQuantity())
        // Four increments: 2 + 4 = 6, which passes the from-5 tier.
        repeat(4) { page.findViewById<View>(R.id.increment_qty_iv)!!.performClick() }
        page.mContentViewBinding.addToCartButton.performClick() // "update cart"
        // The page finishes only after the update, so the server is read after that.
        assertTrue(run.runUntil { page.isFinishing })
        // Read from the server, not the sheet, to show the update reached it; single fails if the
        // product was added as a second line instead of updated.
        val line = com.google.gson.JsonParser.parseString(post("getCartDetails", "customerToken=token-mona-1")).asJsonObject
            .getAsJsonArray("items").map { it.asJsonObject }.single { it["productId"].asString == "101" }
        assertEquals("6", line["qty"].asString)
        assertEquals("EGP 84,000.00", line["subTotal"].asString) // from 5 pieces on, 14,000 each
        // The options come through the update unchanged; each value is the first of its value
        // array.
        assertEquals(listOf("Engraving: For Omar", "Delivery date: 12/24/26", "Your design: design.png", "Color: Black", "Storage: 256 GB"),
            line.getAsJsonArray("option").map { it.asJsonObject["label"].asString + ": " + it.asJsonObject.getAsJsonArray("value")[0].asString })
    }

    @Test
    fun cartSheetOpensFromMainActivityWithEmailExtra() {
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("email", true)
        run.launch() // the splash stores the store and currency first
        // The email extra makes the main window open the cart sheet by itself, with no menu tap.
        val main = run.launch(intent) as MainActivity
        val cart = cartOf(main)
        assertEquals(0, cart.contentViewBinding.cart!!.items.size) // a guest without a quote has an empty cart
        // An empty cart hides the whole items container, not just the list.
        assertEquals(View.GONE, cart.contentViewBinding.itemsContainer.visibility)
    }

    @Test
    fun quantityButtonsUpdateTheServersCart() {
        logIn()
        val (_, cart) = openCart()
        // The current cart object is kept so that reloaded can wait for a different one.
        val before = cart.contentViewBinding.cart
        // The increment is sent at once: row 0 goes from 1 to 2 phones, 2 x 6,300 + 900 = 13,500.
        run.tap(row(cart, 0).incrementButton)
        reloaded(cart, before)
        assertEquals("2", cart.contentViewBinding.cart!!.items[0].qty)
        assertEquals("EGP 13,500.00", total(cart))
        // a quantity typed without the update is held back from checkout
        (cart.contentViewBinding.cartItemsRv.adapter as CartItemsAdapter).items[1].setQty("3")
        cart.contentViewBinding.checkoutButton.performClick()
        // Checkout is refused with a toast while a typed change is still pending.
        assertEquals(cart.getString(R.string.error_update_cart_to_proceed), ShadowToast.getTextOfLatestToast())
        val typed = cart.contentViewBinding.cart
        cart.contentViewBinding.updateCartText.performClick()
        reloaded(cart, typed)
        // The typed 3 chargers are now charged: 12,600 + 3 x 450 = 13,950.
        assertEquals("EGP 13,950.00", total(cart))
    }

    @Test
    fun removeAndMoveToWishListChangeTheServersCart() {
        logIn()
        val (_, cart) = openCart()
        var before = cart.contentViewBinding.cart
        // Remove asks for confirmation; nothing is sent until the positive button is pressed.
        row(cart, 0).removeLayout.performClick()
        confirmDialog()
        reloaded(cart, before)
        assertEquals(listOf("Fast Charger 30W"), cart.contentViewBinding.cart!!.items.map { it.name })
        before = cart.contentViewBinding.cart
        // After the phone's removal the charger is row 0.
        row(cart, 0).wishlistLayout.performClick()
        confirmDialog()
        reloaded(cart, before)
        assertEquals(0, cart.contentViewBinding.cart!!.items.size)
        // the charger's line of 2 is in the wish list with its quantity
        val wished = com.google.gson.JsonParser.parseString(post("getWishList", "customerToken=token-mona-1"))
            .asJsonObject.getAsJsonArray("wishList").map { it.asJsonObject }
        // The wish list may hold other products, so the charger's entry is picked by product id.
        assertEquals("2", wished.first { it["productId"].asString == "103" }["qty"].asString)
    }

    @Test
    fun couponAppliesAndComesOff() {
        logIn()
        val (_, cart) = openCart()
        val input = cart.contentViewBinding.couponCodeInput
        // The server refuses this code; the toast is polled for because the answer comes back
        // asynchronously.
        input.setText("NOPE")
        cart.contentViewBinding.applyCouponText.performClick()
        assertTrue(run.runUntil { ShadowToast.getTextOfLatestToast()?.contains("not valid") == true })
        // A refused coupon leaves the total as it was.
        assertEquals("EGP 7,200.00", total(cart))
        var before = cart.contentViewBinding.cart
        input.setText("SAVE10")
        cart.contentViewBinding.applyCouponText.performClick()
        reloaded(cart, before)
        // A tenth off: 7,200 - 720 = 6,480.
        assertEquals("EGP 6,480.00", total(cart))
        assertEquals("SAVE10", cart.contentViewBinding.cart!!.couponCode)
        // With a coupon applied the remove button is visible.
        assertEquals(View.VISIBLE, cart.contentViewBinding.removeCouponButton.visibility)
        before = cart.contentViewBinding.cart
        cart.contentViewBinding.removeCouponButton.performClick()
        reloaded(cart, before)
        // Taking the coupon off restores the undiscounted 7,200.
        assertEquals("EGP 7,200.00", total(cart))
    }

    @Test
    fun abandonedCartRemindsAndOpensTheCart() {
        logIn()
        val (main, _) = openCart() // the cart's 3 pieces are counted
        // The alarm is armed by the application class when it is told the app went to the
        // background.
        val app = RuntimeEnvironment.getApplication() as com.lanlalia.lanlalia.helpers.MobikulApplication
        val alarms = shadowOf(app.getSystemService(android.app.AlarmManager::class.java))
        app.onAppBackgrounded()
        // The alarm just armed; !! fails the test if none was.
        val alarm = alarms.nextScheduledAlarm!!
        // More than 23 hours ahead, measured against the wall clock when the assertion runs.
        assertTrue(alarm.triggerAtTime - System.currentTimeMillis() > 23 * 3600 * 1000L)
        // the alarm fires: the receiver posts the reminder, which opens the cart
        val broadcast = shadowOf(alarm.operation).savedIntent
        // The receiver is called directly with the alarm's saved intent, as the system would
        // deliver it.
        com.lanlalia.lanlalia.broadcast_receivers.AbandonedCartAlarmReceiver().onReceive(app, broadcast)
        // single fails unless the receiver posted exactly one notification.
        val notification = shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).allNotifications.single()
        val open = shadowOf(notification.contentIntent).savedIntent
        assertTrue(open.getBooleanExtra("email", false))
        // Opening the notification's intent brings up the cart sheet, still holding both lines.
        val reopened = run.launch(open) as MainActivity
        assertEquals(2, cartOf(reopened).contentViewBinding.cart!!.items.size)
        // back in the foreground the reminder is called off; an empty cart arms none
        app.onAppForegrounded()
        // Coming back to the foreground cancels the pending alarm.
        assertEquals(null, alarms.nextScheduledAlarm)
        // A stored count of 0 is what the app takes as an empty cart.
        main.getSharedPreferences("customerPreference", Context.MODE_PRIVATE).edit().putInt("cartCount", 0).apply()
        app.onAppBackgrounded()
        assertEquals(null, alarms.nextScheduledAlarm)
    }

    @Test
    fun emptyCartEmptiesTheServersCart() {
        logIn()
        val (main, cart) = openCart()
        val before = cart.contentViewBinding.cart
        cart.contentViewBinding.clearCartButton.performClick()
        confirmDialog()
        reloaded(cart, before)
        assertEquals(0, cart.contentViewBinding.cart!!.items.size)
        // Reset to 0; the -1 default tells a missing key apart from a real zero.
        assertEquals(0, main.getSharedPreferences("customerPreference", Context.MODE_PRIVATE).getInt("cartCount", -1))
        assertEquals(View.GONE, cart.contentViewBinding.itemsContainer.visibility)
    }
    /** The quantity popup (qty_popup_menu) that a row's quantity opened last. */
    private fun popup(): QtyDialogBinding {
        shadowOf(android.os.Looper.getMainLooper()).idle() // the popup's views are bound on the next frame
        // latestPopupWindow is the last popup shown anywhere in the app, so popup must follow the
        // tap that opened it.
        val window = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!
        return androidx.databinding.DataBindingUtil.getBinding(window.contentView)!!
    }

    /**
     * The adapter's row models, which hold quantities picked or typed but not yet sent.
     */
    private fun cartRows(cart: EmailFragment) = (cart.contentViewBinding.cartItemsRv.adapter as CartItemsAdapter).items

    @Test
    fun quantityPopupAndTypedQuantityUpdateTheServersCart() {
        logIn()
        val (main, cart) = openCart()
        // Row 1 is the charger line; the pick of five changes only its row model until update is
        // pressed.
        row(cart, 1).qtyContainer.performClick()
        popup().fiveText.performClick()
        assertEquals("5", cartRows(cart)[1].qty)
        var before = cart.contentViewBinding.cart
        cart.contentViewBinding.updateCartText.performClick()
        reloaded(cart, before)
        assertEquals("EGP 8,550.00", total(cart)) // 6,300 + 5 x 450
        // "more" opens the free-entry dialog: a blank quantity keeps it open with an error
        row(cart, 0).qtyContainer.performClick()
        popup().qtyRoot.performClick()
        // The free-entry dialog belongs to the main window, in its mCustomDialog, not to the
        // sheet.
        val dialog = main.mCustomDialog!!
        val field = dialog.findViewById<TextInputLayout>(R.id.qty_til)!!
        // Saving with the field blank sets the error to the two strings joined by a space.
        dialog.findViewById<View>(R.id.save_btn)!!.performClick()
        assertEquals(main.getString(R.string.enter_a_valid) + " " + main.getString(R.string.quantity), field.error.toString())
        assertTrue(dialog.isShowing)
        field.editText!!.setText("3")
        // Focus is put in the field before saving, as it would be for someone typing.
        field.editText!!.requestFocus()
        dialog.findViewById<View>(R.id.save_btn)!!.performClick()
        // A valid quantity closes the dialog and changes only the row model; the update button
        // below sends it.
        assertFalse(dialog.isShowing)
        assertEquals("3", cartRows(cart)[0].qty)
        before = cart.contentViewBinding.cart
        cart.contentViewBinding.updateCartText.performClick()
        reloaded(cart, before)
        assertEquals("EGP 21,150.00", total(cart)) // 3 x 6,300 + 5 x 450
    }

    @Test
    fun wishListRowsQuantityPopupSetsWhatGoesToTheCart() {
        logIn()
        val (main, cart) = openCart()
        cart.contentViewBinding.wishListButton.performClick()
        // The wish list opens as its own window on top of the main one.
        val wishList = run.follow(main) as MyWishListActivity
        // Waits until the view model has a non-empty list from the server, so row 0 exists.
        assertTrue(run.runUntil { wishList.mContentViewBinding.mViewModel?.wishList?.isNotEmpty() == true })
        val list = wishList.mContentViewBinding.recyclerView
        // measure(0, 0) is an UNSPECIFIED spec both ways; the layout then gives a 1080 x 10000
        // area, enough for row 0 to be bound.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 10000)
        val row: WishListItemBinding = androidx.databinding.DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(0)!!.itemView)!!
        row.quantityLayout.performClick()
        // Two is set on the row's own item before the move.
        popup().twoText.performClick()
        assertEquals("2", (list.adapter as WishListAdapter).items[0].qty)
        // Move to cart sends the row's picked quantity rather than one.
        row.moveToCartText.performClick()
        // the cart of data.json held three pieces; two earbuds make five
        assertTrue(run.runUntil { wishList.getSharedPreferences("customerPreference", Context.MODE_PRIVATE).getInt("cartCount", 0) == 5 })
    }

    /**
     * Swaps the connectivity manager's active network for a Wi-Fi one that is connected or not.
     */
    private fun network(connected: Boolean) {
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val state = if (connected) NetworkInfo.State.CONNECTED else NetworkInfo.State.DISCONNECTED
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            if (connected) NetworkInfo.DetailedState.CONNECTED else NetworkInfo.DetailedState.DISCONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, state))
        // the network's return reaches the callbacks the app registered (NetworkMonitor's)
        if (connected) for (callback in shadowOf(manager).networkCallbacks) callback.onAvailable(manager.activeNetwork!!)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun productsAGuestAddedOfflineGoIntoOneCartWhenTheNetworkIsBack() {
        // No logIn here: a guest, whose cart is found afterwards by the quote id the app stores.
        val main = run.follow(run.launch()) as MainActivity
        // Opens product 201, then 203, each on its own page stacked on the main window, waiting
        // for each to load.
        val pages = listOf("201", "203").map { id ->
            app.callbacks.ProductActionHandler(main, arrayListOf()).onProductClick(id, "", "", "")
            (run.follow(main) as ProductDetailsActivity).also { page -> assertTrue(run.runUntil { page.mContentViewBinding.data != null }) }
        }
        // The port is kept so the server can come back at the address the app already uses.
        val port = java.net.URI(server.baseUrl()).port
        // With the server down and no network, add to cart falls back to the local store and says
        // so with a toast.
        server.stop()
        network(false)
        for (page in pages.reversed()) { // the headphones' page on top, then Back to the earbuds'
            // Cleared so that the wait sees this page's toast rather than the previous page's.
            ShadowToast.reset()
            run.tap(page.mContentViewBinding.addToCartButton)
            assertTrue(run.runUntil { ShadowToast.getTextOfLatestToast() == page.getString(R.string.cart_saved_offline) })
            // Back closes this page and uncovers the earlier one.
            page.onBackPressed()
        }
        // Both products are kept as rows of the local database; use closes the cursor after
        // counting.
        assertEquals(2, BaseActivity.getDbHelper().getCartItems().use { it.count })
        server = ShopServer.start(port)
        // Reporting the network back is what starts the replay.
        network(true)
        // the kept rows are replayed one after the other into the guest's one new cart, and dropped
        assertTrue(run.runUntil { BaseActivity.getDbHelper().getCartItems().use { it.count } == 0 })
        // The quote id the app stored for the guest's new cart during the replay.
        val quoteId = main.getSharedPreferences("customerPreference", Context.MODE_PRIVATE).getInt("quoteId", 0)
        val items = com.google.gson.JsonParser.parseString(post("getCartDetails", "quoteId=$quoteId")).asJsonObject.getAsJsonArray("items")
        // Lines follow the replay order: 203 was added first offline because its page was on top.
        assertEquals(listOf("203", "201"), items.map { it.asJsonObject["productId"].asString })
        // Two pieces in all, one of each product.
        assertEquals(2, main.getSharedPreferences("customerPreference", Context.MODE_PRIVATE).getInt("cartCount", 0))
    }
}
