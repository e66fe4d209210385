/*
 * Robolectric tests that drive the app's order screens end to end against a local shop server and
 * a separate after-sale tracking server, both started fresh for each test in setUp and stopped in
 * tearDown. Private helpers build on each other: logInAsMona writes the login preferences,
 * myOrders launches the app and follows it to the order list, openOrder goes on from a list row to
 * the order details, and shipmentRow and invoiceSheet go deeper still. Assertions read the screens
 * through bindings and Robolectric shadows, and read the shop server's private state by reflection
 * to check the cart. Offline cases stop the server and clear the active network mid-test, so every
 * server-side check has to come before that point.
 */
package com.twobegypt.android

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.adapter.MyOrdersAdapter
import app.dashboard.DashboardFragment
import app.databinding.DualListBinding
import app.databinding.StateHandlerBinding
import app.ui.fragments.EmailFragment
import app.ui.fragments.InvoicesFragment
import app.ui.fragments.OrderFragment
import app.ui.fragments.OrderItemListBottomSheet
import app.ui.fragments.ProductDetailsFragment
import app.ui.fragments.RefundsFragment
import app.ui.fragments.ReorderFragment
import app.ui.fragments.ShipmentsFragment
import app.ui.fragments.TrackingDialogFragment
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lanlalia.lanlalia.activities.MainActivity
import com.lanlalia.lanlalia.activities.MyOrdersActivity
import com.lanlalia.lanlalia.activities.OrderDetailsActivity
import org.junit.After
import org.junit.Assert.assertEquals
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
import shopserver.FahemServer
import shopserver.ShopServer

/** The order jobs from the account menu of a logged-in customer, against the shop server stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class OrdersTest {
    /**
     * A new server is made for each test; several tests stop it partway through to make the app's
     * requests fail.
     */
    private lateinit var server: ShopServer
    private lateinit var run: AppRun

    @Before
    fun setUp() {
        // Each test calls start with 0; the address actually in use is read back later through
        // baseUrl(), as the download URL check does.
        server = ShopServer.start(0)
        // Every launch, follow, tap, runUntil and screenshot call in this class goes through this
        // helper, built over this test's server.
        run = AppRun(server)
        fahem = FahemServer.start(0)
        // Each test's tracking server has a new URL, so the property is rewritten on every run;
        // the cleared client on the next line then has to be rebuilt from this value rather than
        // keep an earlier test's stopped address.
        System.setProperty("fahem.baseUrl", fahem.baseUrl())
        app.observer.ApiClient.secondaryRetrofit = null // built once per process from the setting
    }

    /**
     * Declared after setUp, but it is assigned there, before any test or helper reads it.
     */
    private lateinit var fahem: FahemServer

    @After
    fun tearDown() {
        // Also runs after tests that have already stopped the shop server themselves.
        server.stop()
        fahem.stop()
    }

    /** Logs Mona in as the login observer (LoginSubmitter) does: the customer preferences. */
    private fun logInAsMona() {
        // The token written here is the same one quoteItems later uses to find this customer's
        // cart in the server state. With apply() the values are in the in-memory preferences at
        // once, so the activity launched next already sees the customer as logged in.
        RuntimeEnvironment.getApplication().getSharedPreferences("customerPreference", Context.MODE_PRIVATE).edit()
            .putBoolean("loggedIn", true).putInt("quoteId", 0).putInt("cartCount", 0)
            .putString("customerToken", "token-mona-1").putString("customerName", "Mona Hassan")
            .putString("customerEmail", "mona@example.com").apply()
    }

    /** Launcher, main window, account tab, "my orders" (menu code 101). */
    private fun myOrders(): MyOrdersActivity {
        logInAsMona()
        // follow takes the activity the launcher started, which the cast expects to be the main
        // window.
        val main = run.follow(run.launch()) as MainActivity
        main.mContentViewBinding.bottomNav.selectedItemId = R.id.navigation_account
        // The condition is never true, so the call only lets queued work run for the span its
        // argument bounds, here so the account tab can settle after the switch.
        run.runUntil(3) { false }
        val pager = main.mContentViewBinding.viewPager
        // Asks the pager's adapter for the fragment at the current page, which is the account
        // dashboard once the account tab is selected.
        val dashboard = pager.adapter!!.instantiateItem(pager, pager.currentItem) as DashboardFragment
        run.tap((dashboard.mContentViewBinding as app.databinding.AccountFragmentBinding).applyButton)
        val orders = run.follow(main) as MyOrdersActivity
        // Rows appear only after the server's order list has been received, so this wait stands
        // for the list having loaded.
        assertTrue(run.runUntil { orders.binding.recyclerView.adapter!!.itemCount > 0 })
        // A further settle, so that row() finds laid-out view holders;
        // findViewHolderForAdapterPosition returns null for positions not laid out yet, and the
        // cast in row() would then throw.
        run.runUntil(1) { false }
        assertEquals(orders.getString(R.string.my_orders), orders.supportActionBar!!.title)
        run.screenshot(orders, "my-orders")
        return orders
    }

    /**
     * Throws if the position has no view holder yet, which turns a layout that is not ready into a
     * test failure rather than a silent skip.
     */
    private fun row(orders: MyOrdersActivity, position: Int) =
        (orders.binding.recyclerView.findViewHolderForAdapterPosition(position) as MyOrdersAdapter.OrderViewHolder).binding!!

    /** "View order" of the row of the order with this number. */
    private fun openOrder(orders: MyOrdersActivity, incrementId: String): OrderDetailsActivity {
        // first throws when no row carries this order number, so asking for an order missing from
        // the list fails here.
        val position = (0 until orders.binding.recyclerView.adapter!!.itemCount).first { row(orders, it).productInfo.incrementId == incrementId }
        // Tapping the row's priceView is what opens the order details.
        run.tap(row(orders, position).priceView)
        val details = run.follow(orders) as OrderDetailsActivity
        // The ReorderFragment being added is taken as the sign that the order's details have
        // loaded.
        assertTrue(run.runUntil { details.supportFragmentManager.findFragmentByTag("ReorderFragment") != null })
        run.runUntil(1) { false }
        assertEquals(details.getString(R.string.order_x, incrementId), details.supportActionBar!!.title)
        run.screenshot(details, "order-details-$incrementId")
        return details
    }

    /**
     * The safe cast returns null both when no dialog has been shown and when the latest dialog is
     * not an AlertDialog; callers compare isShowing to true to cover both.
     */
    private fun latestDialog(): AlertDialog? = ShadowDialog.getLatestDialog() as? AlertDialog

    private fun text(view: View) = (view as android.widget.TextView).text.toString()

    @Suppress("UNCHECKED_CAST")
    private fun quoteItems(token: String): JsonArray {
        // Reflection reads the server's private state field, then its quotes field, as neither is
        // exposed by a public method.
        val stateField = ShopServer::class.java.getDeclaredField("state").apply { isAccessible = true }
        val state = stateField.get(server)
        val quotes = state.javaClass.getDeclaredField("quotes").apply { isAccessible = true }.get(state) as JsonArray
        // first throws if no quote belongs to the token, so this must only be called once the
        // customer has a cart on the server.
        return quotes.map { it.asJsonObject }.first { it.get("customerToken").asString == token }.getAsJsonArray("items")
    }

    /**
     * A product absent from the cart counts as 0, so a before-and-after difference also covers the
     * first add: absent before and quantity 1 after gives a difference of 1.
     */
    private fun qty(items: JsonArray, productId: String) =
        items.map { it.asJsonObject }.firstOrNull { it.get("productId").asString == productId }?.get("qty")?.asInt ?: 0

    @Test
    fun myOrdersListsTheCustomersOwnOrdersNewestFirst() {
        val orders = myOrders()
        // Reads the order bound to each visible row, top to bottom.
        val rows = (0 until orders.binding.recyclerView.adapter!!.itemCount).map { row(orders, it).productInfo }
        assertEquals(listOf("100000012", "100000011"), rows.map { it.incrementId })
        assertEquals("EGP 15,610.00", rows[1].orderTotal)
        // reorder shows only for orders whose products are still sold
        assertEquals(View.VISIBLE, row(orders, 1).titleView.visibility)
    }

    @Test
    fun orderDetailsShowItemsTotalsAndTheTabsTheOrderHas() {
        val details = openOrder(myOrders(), "100000011")
        val items = details.supportFragmentManager.findFragmentByTag("ReorderFragment") as ReorderFragment
        // The primary list holds the order's two products; the secondary list's three rows are
        // checked by count only.
        assertEquals(2, items.binding.primaryList.adapter!!.itemCount)
        assertEquals(3, items.binding.secondaryList.adapter!!.itemCount)
        val binding = details.binding as app.databinding.OrderDetailsBinding
        run.tap(binding.invoicesButton)
        // Settles after the tab tap so the invoices fragment has been added before it is looked up
        // by tag.
        run.runUntil(2) { false }
        val invoices = details.supportFragmentManager.findFragmentByTag("InvoicesFragment") as InvoicesFragment
        assertEquals(1, invoices.mContentViewBinding.recyclerView.adapter!!.itemCount)
        run.screenshot(details, "order-invoices")
        // a section hides the sections card; the toolbar's item shows it again
        run.tap(run.actionItem(binding.toolbar, 0)!!)
        // Each tab is opened only after the toolbar item has brought the sections card back, since
        // an open section hides it.
        run.tap(binding.shipmentButton)
        run.runUntil(2) { false }
        val shipments = details.supportFragmentManager.findFragmentByTag("ShipmentsFragment") as ShipmentsFragment
        assertEquals(1, shipments.mContentViewBinding.productsList.adapter!!.itemCount)
        run.tap(run.actionItem(binding.toolbar, 0)!!)
        run.tap(binding.refundsButton)
        run.runUntil(2) { false }
        val refunds = details.supportFragmentManager.findFragmentByTag("RefundsFragment") as RefundsFragment
        assertEquals(1, refunds.mContentViewBinding.recyclerView.adapter!!.itemCount)
    }

    @Test
    fun invoiceRowReusedForAnItemWithoutOptionsShowsNoOptionLines() {
        // The adapter gets a themed context, built here rather than taken from an activity.
        val context = android.view.ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val withOptions = app.checkout.Items().apply { itemOption.add(app.checkout.LabelValue().apply { label = "Color"; value = arrayListOf("Red") }) }
        val adapter = app.adapter.InvoiceItemsAdapter(context, arrayListOf(withOptions, app.checkout.Items()))
        // A single holder is bound twice below to imitate the RecyclerView reusing a row.
        val holder = adapter.onCreateViewHolder(android.widget.FrameLayout(context), 0)
        // Binding the item with one option line (label and one value) gives one child in the
        // table.
        adapter.onBindViewHolder(holder, 0)
        assertEquals(1, holder.binding!!.tableLayout.childCount)
        // Rebinding the same holder to an item with no options must leave zero children, so the
        // rows from the earlier item cannot stay behind.
        adapter.onBindViewHolder(holder, 1)
        assertEquals(0, holder.binding!!.tableLayout.childCount)
    }

    @Test
    fun orderWithoutInvoicesOrRefundsHidesThoseTabs() {
        // This order has no invoices or refunds on the server, but it does have a shipment.
        val details = openOrder(myOrders(), "100000012")
        val binding = details.binding as app.databinding.OrderDetailsBinding
        assertEquals(View.GONE, binding.invoicesButton.visibility)
        assertEquals(View.GONE, binding.refundsButton.visibility)
        assertEquals(View.VISIBLE, binding.shipmentButton.visibility)
    }

    @Test
    fun upLeavesTheOrderThenTheOrderList() {
        val orders = myOrders()
        val details = openOrder(orders, "100000012")
        run.tap(run.upButton(details))
        // isFinishing is true right after the tap, so the up action finishes the activity rather
        // than starting another one.
        assertTrue(details.isFinishing)
        run.tap(run.upButton(orders))
        assertTrue(orders.isFinishing)
    }

    @Test
    fun orderDetailsSeenOnceOpenOfflineFromTheCache() {
        val orders = myOrders()
        val details = openOrder(orders, "100000011")
        // the order's reorder answers while the order is open: it does not replace the order's offline copy
        val items = details.supportFragmentManager.findFragmentByTag("ReorderFragment") as ReorderFragment
        (items.binding as app.databinding.OrderDetailBinding).orderItemsContainer.performClick()
        // The dialog shows that the reorder answer arrived while the order was open, before the
        // server goes away.
        assertTrue(run.runUntil { latestDialog()?.isShowing == true })
        // The details screen is closed so that the second opening below builds a new one.
        details.finish()
        server.stop()
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the app is treated as offline, and with the server stopped no
        // request could succeed either, so only a stored copy can fill the screen.
        shadowOf(cm).setActiveNetworkInfo(null)
        // Opened again from the same list, which is still on screen; the order number, title and
        // item count have to come from what was saved the first time.
        val again = openOrder(orders, "100000011")
        assertEquals("100000011", again.orderDetails!!.incrementId)
        assertEquals(2, (again.supportFragmentManager.findFragmentByTag("ReorderFragment") as ReorderFragment).binding.primaryList.adapter!!.itemCount)
    }

    @Test
    fun unknownOrderShowsTheServersError() {
        val orders = myOrders()
        // The intent carries an order number the server does not know, and it is launched directly
        // rather than through the list.
        val intent = android.content.Intent(orders, OrderDetailsActivity::class.java).putExtra("incrementId", "999")
        val details = run.launch(intent) as OrderDetailsActivity
        assertTrue(run.runUntil { latestDialog()?.isShowing == true })
        // After the server's error the activity never receives order details.
        assertEquals(null, details.orderDetails)
    }

    @Test
    fun reorderPutsTheOrdersItemsIntoTheCartAndGoesOnToTheCartSheet() {
        val details = openOrder(myOrders(), "100000011")
        // The quantity is read before the tap, so the later check measures only what the reorder
        // adds.
        val before = qty(quoteItems("token-mona-1"), "101")
        val items = details.supportFragmentManager.findFragmentByTag("ReorderFragment") as ReorderFragment
        // Tapping the items container is what starts the reorder from the details screen.
        run.tap((items.binding as app.databinding.OrderDetailBinding).orderItemsContainer)
        assertTrue(run.runUntil { latestDialog()?.isShowing == true })
        assertEquals(before + 1, qty(quoteItems("token-mona-1"), "101"))
        // single throws if the product is on no cart line or on more than one, so this also checks
        // that the reorder did not add a second line.
        val x1 = quoteItems("token-mona-1").map { it.asJsonObject }.single { it["productId"].asString == "101" }
        assertEquals("""{"super_attribute":{"93":"1","94":"128"}}""", x1["options"].toString()) // the colour and storage ordered
        // The message starts with the count of products added: one, since the case was not added.
        assertTrue(latestDialog()!!.findViewById<android.widget.TextView>(android.R.id.message)!!.text.startsWith("1 product(s)"))
        assertEquals(0, qty(quoteItems("token-mona-1"), "104")) // the case is no longer sold
        // the dialog goes on to the cart sheet (the cart area's)
        assertEquals(details.getString(R.string.go_to_cart), latestDialog()!!.getButton(AlertDialog.BUTTON_POSITIVE).text.toString())
    }

    @Test
    fun reorderFromTheListFailsWhenTheServerIsDown() {
        val orders = myOrders()
        server.stop()
        // Row 0's titleView starts the reorder from the list itself, after the server has been
        // stopped.
        row(orders, 0).titleView.performClick()
        assertTrue(run.runUntil { latestDialog()?.isShowing == true })
        // The failure dialog offers to try again.
        assertEquals(orders.getString(R.string.try_again), latestDialog()!!.getButton(AlertDialog.BUTTON_POSITIVE).text.toString())
    }

    /**
     * Opens the shipments tab of an order already on screen and returns the binding of the first
     * shipment row.
     */
    private fun shipmentRow(details: OrderDetailsActivity): StateHandlerBinding {
        run.tap((details.binding as app.databinding.OrderDetailsBinding).shipmentButton)
        run.runUntil(2) { false }
        val shipments = details.supportFragmentManager.findFragmentByTag("ShipmentsFragment") as ShipmentsFragment
        val list = shipments.mContentViewBinding.productsList
        // Waits for the first shipment row to be laid out before reading it.
        run.runUntil { list.findViewHolderForAdapterPosition(0) != null }
        // DataBindingUtil.getBinding returns the binding already attached to the row's view; it is
        // typed generically here, and callers cast it to the row's own binding class.
        return androidx.databinding.DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(0)!!.itemView)!!
    }

    @Test
    fun shipmentDetailsListTheItemsAndTrackingShowsItsNumbers() {
        val details = openOrder(myOrders(), "100000011")
        val row = shipmentRow(details) as app.databinding.ItemOrderShipmentsBinding
        // The row's left container opens the shipment's sheet as a child fragment of the shipments
        // fragment.
        run.tap(row.mLeftContainer)
        val shipments = details.supportFragmentManager.findFragmentByTag("ShipmentsFragment") as ShipmentsFragment
        // The sheet counts as ready only once its list has an adapter, that is, once the
        // shipment's items have arrived.
        assertTrue(run.runUntil { (shipments.childFragmentManager.findFragmentByTag("OrderFragment") as? OrderFragment)?.binding?.recyclerView?.adapter != null })
        val sheet = shipments.childFragmentManager.findFragmentByTag("OrderFragment") as OrderFragment
        assertEquals(2, sheet.binding.recyclerView.adapter!!.itemCount)
        run.screenshot(sheet.dialog!!.window!!.decorView, "shipment-sheet")
        // This view of the sheet opens the tracking dialog, nested one level deeper, under the
        // sheet's own fragment manager.
        run.tap((sheet.binding as app.databinding.OrderItemsBinding2).mboundView5)
        run.runUntil(2) { false }
        val tracking = sheet.childFragmentManager.findFragmentByTag("TrackingDialogFragment") as TrackingDialogFragment
        assertEquals(1, tracking.binding.recyclerView.adapter!!.itemCount)
    }

    @Test
    fun trackingAShipmentWithoutTrackingShowsTheToast() {
        val details = openOrder(myOrders(), "100000012")
        val row = shipmentRow(details) as app.databinding.ItemOrderShipmentsBinding
        // On an order whose shipment has no tracking, the right container only shows a toast.
        run.tap(row.mRightContainer)
        assertTrue(run.runUntil { ShadowToast.getTextOfLatestToast() != null })
        assertEquals(details.getString(R.string.tracking_info_not_found), ShadowToast.getTextOfLatestToast())
        val shipments = details.supportFragmentManager.findFragmentByTag("ShipmentsFragment") as ShipmentsFragment
        // No tracking dialog is added when there is no tracking.
        assertEquals(null, shipments.childFragmentManager.findFragmentByTag("TrackingDialogFragment"))
    }

    @Test
    fun reviewListsTheOrderedItemsAndOpensTheReviewSheet() {
        val orders = myOrders()
        // The subtitle of row 1 opens the list of that order's items in a bottom sheet.
        row(orders, 1).subtitleView.performClick()
        assertTrue(run.runUntil { orders.supportFragmentManager.findFragmentByTag("OrderItemListBottomSheet") != null })
        val sheet = orders.supportFragmentManager.findFragmentByTag("OrderItemListBottomSheet") as OrderItemListBottomSheet
        run.runUntil(1) { false }
        assertEquals(listOf("Phone X1", "Leather Case"), sheet.orderItems.map { it.name })
        val list = sheet.mContentViewBinding.recyclerView
        // Tapping the first item opens its product details; the product id 101 is the same one the
        // reorder test counts in the cart.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(run.runUntil { orders.supportFragmentManager.findFragmentByTag("ProductDetailsFragment") != null })
        assertEquals("101", orders.supportFragmentManager.findFragmentByTag("ProductDetailsFragment")!!.requireArguments().getString("productId"))
    }

    /** After-sale tracking (menu code 116) through the separate tracking service. */
    private fun fahemActivity(): com.lanlalia.lanlalia.activities.FahemActivity {
        // Follows the same steps as myOrders up to the account tab, but taps a different row of
        // the account screen.
        logInAsMona()
        val main = run.follow(run.launch()) as MainActivity
        main.mContentViewBinding.bottomNav.selectedItemId = R.id.navigation_account
        run.runUntil(3) { false }
        val pager = main.mContentViewBinding.viewPager
        val dashboard = pager.adapter!!.instantiateItem(pager, pager.currentItem) as DashboardFragment
        // Tapping this binding's logoutRow is what opens the after-sale tracking activity here.
        run.tap((dashboard.mContentViewBinding as app.databinding.AccountFragmentBinding).logoutRow)
        val fahem = run.follow(main) as com.lanlalia.lanlalia.activities.FahemActivity
        assertEquals(fahem.getString(R.string.aftersale), fahem.supportActionBar!!.title)
        run.screenshot(fahem, "fahem")
        return fahem
    }

    @Test
    fun afterSaleTrackingShowsTheRequestOfTheInvoice() {
        val activity = fahemActivity()
        // The invoice number is sent to the tracking server, not to the shop server.
        activity.mContentViewBinding.inputField.setText("200000011")
        run.tap(activity.mContentViewBinding.submitButton)
        // The comment text is filled only from the tracking server's answer, so a non-empty text
        // means the answer has arrived.
        assertTrue(run.runUntil { activity.mContentViewBinding.lastCommentText.text.isNotEmpty() })
        assertEquals("The device reached the service centre.", activity.mContentViewBinding.lastCommentText.text.toString())
        assertEquals(View.VISIBLE, activity.mContentViewBinding.resultLayout.visibility)
    }

    @Test
    fun afterSaleTrackingOfAnUnknownInvoiceShowsTheServicesDescription() {
        val activity = fahemActivity()
        activity.mContentViewBinding.inputField.setText("123")
        run.tap(activity.mContentViewBinding.submitButton)
        // When no request matches the invoice, the form is hidden and the text sent by the service
        // is shown.
        assertTrue(run.runUntil { activity.mContentViewBinding.formContainer.visibility == View.GONE })
        assertEquals("No after-sale request was found for invoice 123.", activity.mContentViewBinding.messageText.text.toString())
    }

    @Test
    fun afterSaleTrackingWithAnEmptyInvoiceNumberAsksForIt() {
        val activity = fahemActivity()
        // No number is typed; the error is checked right away, with no wait, so it is set during
        // the tap itself and no request is sent.
        run.tap(activity.mContentViewBinding.submitButton)
        assertEquals(activity.getString(R.string.is_required), activity.mContentViewBinding.inputField.error.toString())
    }

    /** Orders and returns, as the host starts it (nothing in the app opens it), for a guest. */
    private fun guestLookup(orderId: String, lastName: String, email: String): com.lanlalia.lanlalia.activities.OrdersAndReturnsActivity {
        // Started directly from the application context, with no login written, so the lookup runs
        // as a guest.
        val activity = run.launch(android.content.Intent(RuntimeEnvironment.getApplication(),
            com.lanlalia.lanlalia.activities.OrdersAndReturnsActivity::class.java)) as com.lanlalia.lanlalia.activities.OrdersAndReturnsActivity
        val form = activity.mContentViewBinding
        form.phoneInput.setText(orderId)
        form.lastNameInput.setText(lastName)
        form.firstNameInput.setText(email)
        assertEquals(activity.getString(R.string.activity_title_orders_and_return), activity.supportActionBar!!.title)
        run.screenshot(activity, "orders-and-returns")
        // Submit is tapped last, so the activity returned has already sent the lookup or been
        // stopped by the form's own checks.
        run.tap((form as app.databinding.OrdersAndReturnsFormBinding).submitButton)
        return activity
    }

    @Test
    fun guestFindsTheirOrderByNumberLastNameAndEmail() {
        val lookup = guestLookup("100000013", "Fathy", "omar@example.com")
        // A lookup that matches goes on to the order details screen.
        val details = run.follow(lookup) as OrderDetailsActivity
        assertTrue(run.runUntil { details.orderDetails != null })
        assertEquals("Pending", details.orderDetails!!.statusLabel)
        assertEquals("Wireless Earbuds", details.orderDetails!!.orderData.items[0].name)
    }

    @Test
    fun guestLookupSendsTheEmailWithoutTheSpaceAKeyboardAddsAfterIt() {
        // The email keeps a trailing space, and the lookup must still find the order.
        val lookup = guestLookup("100000013", "Fathy", "omar@example.com ")
        val details = run.follow(lookup) as OrderDetailsActivity
        assertTrue(run.runUntil { details.orderDetails != null })
    }

    @Test
    fun guestLookupOfAnUnknownOrderShowsTheError() {
        // A wrong last name makes the lookup fail: an error dialog is shown and
        // nextStartedActivity stays null, so no details screen was started.
        val lookup = guestLookup("100000013", "Someone", "omar@example.com")
        assertTrue(run.runUntil { latestDialog()?.isShowing == true })
        assertEquals(null, shadowOf(lookup).nextStartedActivity)
    }

    @Test
    fun guestLookupChecksTheEmailBeforeAsking() {
        // An invalid email is flagged on the form's first-name layout before any request is sent,
        // so no activity is started.
        val lookup = guestLookup("100000013", "Fathy", "not-an-email")
        run.runUntil(1) { false }
        assertNotNull(lookup.mContentViewBinding.firstNameLayout.error)
        assertEquals(null, shadowOf(lookup).nextStartedActivity)
    }

    /** The first invoice of the order opens its sheet (invoices tab, invoice row). */
    private fun invoiceSheet(): Pair<OrderDetailsActivity, app.ui.fragments.InvoiceDialogFragment> {
        // Builds on openOrder with order 100000011, the one that has an invoice.
        val details = openOrder(myOrders(), "100000011")
        run.tap((details.binding as app.databinding.OrderDetailsBinding).invoicesButton)
        run.runUntil(2) { false }
        val invoices = details.supportFragmentManager.findFragmentByTag("InvoicesFragment") as InvoicesFragment
        val list = invoices.mContentViewBinding.recyclerView
        run.runUntil { list.findViewHolderForAdapterPosition(0) != null }
        // The invoice row's content view opens the invoice sheet under the invoices fragment's own
        // fragment manager.
        run.tap(androidx.databinding.DataBindingUtil.getBinding<app.databinding.InvoiceBinding>(list.findViewHolderForAdapterPosition(0)!!.itemView)!!
            .invoiceContent)
        // The sheet counts as ready once its first list has an adapter.
        assertTrue(run.runUntil {
            (invoices.childFragmentManager.findFragmentByTag("InvoiceDialogFragment") as? app.ui.fragments.InvoiceDialogFragment)
                ?.binding?.firstList?.adapter != null })
        val sheet = invoices.childFragmentManager.findFragmentByTag("InvoiceDialogFragment") as app.ui.fragments.InvoiceDialogFragment
        run.runUntil(1) { false }
        run.screenshot(sheet.dialog!!.window!!.decorView, "invoice-sheet")
        return details to sheet
    }

    @Test
    fun invoiceShowsItsLinesAndSavesAsPdf() {
        val (details, sheet) = invoiceSheet()
        assertEquals(2, sheet.binding.firstList.adapter!!.itemCount)
        assertEquals(3, sheet.binding.secondList.adapter!!.itemCount)
        // The permissions are granted before the tap, so saving goes ahead with no request for
        // them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA)
        run.tap((sheet.binding as app.databinding.OrderInvoiceBinding).actionCard)
        // The path is the external storage folder, then the app name with -Invoices, then a file
        // named after the invoice number 200000011, not the order number.
        val pdf = java.io.File(android.os.Environment.getExternalStorageDirectory(),
            details.getString(R.string.app_name) + "-Invoices/order-200000011.pdf")
        assertTrue(pdf.length() > 0)
        // Reads the first four bytes of the saved file, the header a PDF file starts with.
        assertEquals("%PDF", String(pdf.readBytes().copyOf(4)))
        assertEquals(details.getString(R.string.invoice_successfully_saved), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun savingAnInvoiceWithoutStoragePermissionAsksForIt() {
        val (details, sheet) = invoiceSheet()
        (sheet.binding as app.databinding.OrderInvoiceBinding).actionCard.performClick()
        // Without granted permissions the tap asks for them under this request code, and nothing
        // is saved.
        assertEquals(1003, shadowOf(details).lastRequestedPermission.requestCode)
    }

    /** The downloadable products screen as the host starts it (nothing in the app opens it), for Mona. */
    private fun downloads(): com.lanlalia.lanlalia.activities.MyDownloadableProductsActivity {
        logInAsMona()
        // Started directly, after logging in, rather than reached through a menu.
        val activity = run.launch(android.content.Intent(RuntimeEnvironment.getApplication(),
            com.lanlalia.lanlalia.activities.MyDownloadableProductsActivity::class.java)) as com.lanlalia.lanlalia.activities.MyDownloadableProductsActivity
        // Waits for any of the three ways loading can end: rows, an error dialog, or a toast for
        // an empty list.
        run.runUntil { activity.getBinding().reviewsList.adapter!!.itemCount > 0 || latestDialog()?.isShowing == true || ShadowToast.getTextOfLatestToast() != null }
        // Settles so that row holders are laid out before downloadRow reads them.
        run.runUntil(1) { false }
        return activity
    }

    private fun downloadRow(activity: com.lanlalia.lanlalia.activities.MyDownloadableProductsActivity, position: Int) =
        androidx.databinding.DataBindingUtil.getBinding<app.databinding.DownloadItemBinding>(
            activity.getBinding().reviewsList.findViewHolderForAdapterPosition(position)!!.itemView)!!

    /**
     * The shadow records each request the app enqueues with the download manager, so tests can
     * count them and read them back.
     */
    private fun downloadManager() = shadowOf(RuntimeEnvironment.getApplication()
        .getSystemService(Context.DOWNLOAD_SERVICE) as android.app.DownloadManager)

    /**
     * Grants only the storage write permission, the one a download checks for.
     */
    private fun grantStorage() = shadowOf(RuntimeEnvironment.getApplication())
        .grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)

    @Test
    fun downloadableProductIsHandedToTheDownloadManagerAndViewOrderOpensTheOrder() {
        val activity = downloads()
        // Row 1 is the available link; row 0 is the pending one used by a later test.
        assertEquals(2, activity.getBinding().reviewsList.adapter!!.itemCount)
        val row = downloadRow(activity, 1)
        assertEquals("Phone X1 - User manual", text(row.dateText))
        assertEquals("Available", text(row.stateText))
        assertEquals(activity.getString(R.string.remaining_downloads_x_amount, "2"), text(row.remainingDownloadsText))
        grantStorage()
        row.downloadLayout.performClick()
        // A request count of 1 shows that the tap handed exactly one download to the download
        // manager.
        assertTrue(run.runUntil { downloadManager().requestCount == 1 })
        val request = shadowOf(downloadManager().getRequest(0))
        // The download URL is the server's base address followed by the file's path on it.
        assertEquals(server.baseUrl() + "media/download/x1-manual.pdf", request.uri.toString())
        assertEquals("x1-manual.pdf", request.title.toString())
        assertEquals(activity.getString(R.string.download_started), ShadowToast.getTextOfLatestToast())
        // The row's order link opens the details of the order the download belongs to.
        row.orderDetailsLayout.performClick()
        val order = run.follow(activity) as OrderDetailsActivity
        assertEquals("100000011", order.incrementId)
    }

    @Test
    fun downloadOfflineStartsFromTheLinkTheServerGaveBefore() {
        val activity = downloads()
        grantStorage()
        // The first download, done online, gets the link from the server.
        downloadRow(activity, 1).downloadLayout.performClick()
        assertTrue(run.runUntil { downloadManager().requestCount == 1 })
        server.stop()
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Offline, a second tap must still enqueue a request, with the same file name, from the
        // link kept from the first answer.
        shadowOf(cm).setActiveNetworkInfo(null)
        downloadRow(activity, 1).downloadLayout.performClick()
        assertTrue(run.runUntil { downloadManager().requestCount == 2 })
        assertEquals("x1-manual.pdf", shadowOf(downloadManager().getRequest(1)).title.toString())
    }

    @Test
    fun downloadAsksForStorageThenShowsTheServersRefusalOfALinkNotYetInvoiced() {
        val activity = downloads()
        val row = downloadRow(activity, 0)
        // Row 0's link is pending because its order is not yet invoiced.
        assertEquals("Pending", text(row.stateText))
        row.downloadLayout.performClick()
        // The first tap, made without permission, only asks for it.
        assertEquals(1003, shadowOf(activity).lastRequestedPermission.requestCode)
        grantStorage()
        row.downloadLayout.performClick()
        // waits for this answer's dialog: a late answer of an earlier test's screen may show one first
        val message = { latestDialog()?.takeIf { it.isShowing }?.findViewById<android.widget.TextView>(android.R.id.message)?.text.toString() }
        run.runUntil { message() == "This link opens once the order is invoiced." }
        assertEquals("This link opens once the order is invoiced.", message())
        // The refusal means no download was enqueued.
        assertEquals(0, downloadManager().requestCount)
    }

    @Test
    fun noDownloadableProductsShowsTheEmptyMessage() {
        val stateField = ShopServer::class.java.getDeclaredField("state").apply { isAccessible = true }
        // Reaches the server's private data object by the same reflection path that quoteItems
        // uses.
        val data = stateField.get(server).let { it.javaClass.getDeclaredField("data").apply { isAccessible = true }.get(it) } as JsonObject
        // Removing this customer's orders before launch makes the server answer with an empty
        // list, because the screen asks for its list as soon as it starts.
        data.getAsJsonArray("orders").removeAll { it.asJsonObject.get("customerToken").asString == "token-mona-1" }
        val activity = downloads()
        assertEquals(activity.getString(R.string.no_downloadable_products), ShadowToast.getTextOfLatestToast())
        assertEquals(0, activity.getBinding().reviewsList.adapter!!.itemCount)
    }

    @Test
    fun downloadsListFailsWhenTheServerIsDownAndDismissClosesTheScreen() {
        // Stopped before the screen starts, so its first request already fails.
        server.stop()
        val activity = downloads()
        // downloads() has already waited for this dialog, so it is checked with no further wait.
        assertTrue(latestDialog()?.isShowing == true)
        assertEquals(activity.getString(R.string.try_again), latestDialog()!!.getButton(AlertDialog.BUTTON_POSITIVE).text.toString())
        // The negative button dismisses the error and closes the screen, not only the dialog.
        latestDialog()!!.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        assertTrue(run.runUntil { activity.isFinishing })
    }
}
