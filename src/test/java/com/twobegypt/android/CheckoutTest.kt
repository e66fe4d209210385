/*
 * Walks the checkout screens under Robolectric against a ShopServer started fresh for each test.
 * startCheckout logs a customer in through the preferences and opens the checkout;
 * shippingWithNewAddress and toPayment then drive the shipping step into the payment step. The
 * place-order helpers return the activity request the checkout started. What a real screen would
 * hand back (a new address, a gateway page, a card form) is fed in with receiveResult, so each
 * test plays both sides of those exchanges. Outcomes are checked on screen and again through
 * direct posts to the server, whose answers show whether an order was kept, paid or canceled. The
 * last tests open the product page's installment sheet and check its plan arithmetic and its
 * add-to-cart result.
 */
package com.twobegypt.android

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ProductActionHandler
import app.checkout.AddressData
import app.ui.fragments.AddressListFragment
import app.ui.fragments.PaymentInfoFragment
import app.ui.fragments.ShippingInfoFragment
import cart2.OrderModel
import com.google.gson.JsonParser
import com.lanlalia.lanlalia.activities.AddEditAddressActivity
import com.lanlalia.lanlalia.activities.CheckoutActivity
import com.lanlalia.lanlalia.activities.MainActivity
import com.lanlalia.lanlalia.activities.ProductDetailsActivity
import installment.InstallmentCalculationFragment
import com.lanlalia.lanlalia.activities.OrderPlacedActivity
import com.lanlalia.lanlalia.activities.WebPaymentActivity
import org.junit.After
import payment.CreditCard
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
import org.robolectric.shadows.ShadowToast
import shopserver.ShopServer
import java.net.HttpURLConnection
import java.net.URL

/**
 * Checkout from the cart to a placed order: shipping step, payment step and place order; the product
 * page's installment plans.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutTest {
    /**
     * Stopped by tearDown after every test, so each test starts from the server's initial data.
     */
    private lateinit var server: ShopServer
    private lateinit var run: AppRun

    @Before
    fun setUp() {
        // A new AppRun is built for each new server, so it always points at the current base URL.
        server = ShopServer.start(0)
        run = AppRun(server)
    }

    @After
    fun tearDown() = server.stop()

    /** The customer of data.json (cart: Phone Lite and two chargers), logged in as the login sheet writes it. */
    private fun startCheckout(): CheckoutActivity {
        run.launch() // the splash stores the store and the currency
        // Written after the splash run, so the checkout launched next reads a logged-in customer
        // with a token and quote id 0.
        RuntimeEnvironment.getApplication().getSharedPreferences("customerPreference", Context.MODE_PRIVATE).edit()
            .putBoolean("loggedIn", true).putInt("quoteId", 0).putString("customerToken", "token-mona-1")
            .putString("customerName", "Mona Hassan").putString("customerEmail", "mona@example.com").apply()
        // With isVirtualCart false the first step in the container is the shipping step, which the
        // helpers below cast to.
        val intent = Intent(RuntimeEnvironment.getApplication(), CheckoutActivity::class.java).putExtra("isVirtualCart", false)
        return run.launch(intent) as CheckoutActivity
    }

    /**
     * Seeds or reads server state around the app; an answer that is not a JSON object makes
     * asJsonObject throw and fails the test.
     */
    private fun post(endpoint: String, body: String): com.google.gson.JsonObject {
        val connection = URL(server.baseUrl() + endpoint).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write(body.toByteArray()) }
        return JsonParser.parseString(connection.inputStream.bufferedReader().readText()).asJsonObject
    }

    /** What a user taps is on the screen: shown, with a size. */
    private fun assertShown(view: View) = assertTrue("$view", view.isShown && view.width > 0 && view.height > 0)

    /**
     * Clicks only what someone could reach: a hidden or zero-sized view fails the test instead of
     * being clicked.
     */
    private fun tap(view: View) {
        assertShown(view)
        view.performClick()
    }

    /** The shipping step with a new address added through the address screen (its 1008 result). */
    private fun shippingWithNewAddress(checkout: CheckoutActivity): ShippingInfoFragment {
        // The shipping step is whatever fragment sits in the checkout's container.
        val step = checkout.supportFragmentManager.findFragmentById(R.id.container) as ShippingInfoFragment
        // the customer's addresses (the address book's); the first is chosen and its shipping methods fetched
        assertTrue(run.runUntil { step.mContentViewBinding.sortModel != null })
        // Before anything is added the address book holds addresses 11 and 12, in that order.
        assertEquals(listOf("11", "12"), step.mContentViewBinding.data!!.addressData.map { it.id })
        // The step asks for location once its methods load; the request is answered before any
        // tap.
        denyLocation(checkout)
        val before = step.mContentViewBinding.sortModel
        tap(step.contentViewBinding.titleView) // "add a new address"
        // The address screen is started for a result, so its request is taken off the shadow's
        // queue and answered below instead of being run.
        val request = shadowOf(checkout).nextStartedActivityForResult
        assertEquals(AddEditAddressActivity::class.java.name, request.intent.component!!.className)
        // The address the screen would hand back; formattedAddress joins its lines with <br/>, as
        // the server's addresses do.
        val address = AddressData().apply {
            firstname = "Mona"; lastname = "Hassan"; street = arrayListOf("12 Nile Street"); city = "Cairo"
            telephone = "01001234567"; countryId = "EG"; formattedAddress = "Mona Hassan<br/>12 Nile Street<br/>Cairo"
        }
        // RESULT_OK with the address makes the step take it as the chosen one and fetch its
        // shipping methods again.
        shadowOf(checkout).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("addressData", address))
        // A different sortModel object shows the methods were fetched for the new address.
        assertTrue(run.runUntil { step.mContentViewBinding.sortModel !== before })
        // Answered again in case the fetch for the new address asked for location once more.
        denyLocation(checkout)
        return step
    }

    /** The pick-up stores make the step ask for the location: the system's dialog is answered (denied) as Android would. */
    private fun denyLocation(checkout: CheckoutActivity) {
        // Returns at once when no permission was requested; otherwise every requested permission
        // is answered DENIED under the request's own code.
        val request = shadowOf(checkout).lastRequestedPermission ?: return
        checkout.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { android.content.pm.PackageManager.PERMISSION_DENIED })
        // Lets the work queued by the answer run before the caller goes on.
        run.runUntil(1) { false }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun checkoutStepsShowTheirTitleAndUpInTheActionBar() {
        val checkout = startCheckout()
        val step = checkout.supportFragmentManager.findFragmentById(R.id.container) as ShippingInfoFragment
        // The step is ready once its shipping methods, held in sortModel, have arrived.
        assertTrue(run.runUntil { step.mContentViewBinding.sortModel != null })
        // The action bar shows the current step's title.
        assertEquals(checkout.getString(R.string.shipping), checkout.supportActionBar!!.title)
        run.screenshot(checkout, "checkout")
        // Up on the first step finishes the checkout itself.
        run.tap(run.upButton(checkout))
        assertTrue(checkout.isFinishing)
    }

    /**
     * Each method's row in the container is tagged with its code; first throws if no row carries
     * that tag.
     */
    private fun chooseShipping(step: ShippingInfoFragment, code: String) {
        val container = step.mContentViewBinding.shippingMethodsContainer
        tap((0 until container.childCount).map { container.getChildAt(it) }.first { it.tag == code })
    }

    /** Shipping step with the flat rate chosen, then the payment step loaded. */
    private fun toPayment(checkout: CheckoutActivity): PaymentInfoFragment {
        val step = shippingWithNewAddress(checkout)
        chooseShipping(step, "flatrate_flatrate")
        tap(step.contentViewBinding.addNewAddressButton) // continue
        // The payment step replaces the shipping step in the container; it is ready once
        // filterState is set.
        assertTrue(run.runUntil { (checkout.supportFragmentManager.findFragmentById(R.id.container) as? PaymentInfoFragment)?.mContentViewBinding?.filterState != null })
        return checkout.supportFragmentManager.findFragmentById(R.id.container) as PaymentInfoFragment
    }

    /** Places the order with the payment method; answers the gateway page's request (WebPaymentActivity, 1009). */
    private fun placeOnline(checkout: CheckoutActivity): org.robolectric.shadows.ShadowActivity.IntentForResult {
        val payment = toPayment(checkout)
        // getPaymentMethod is given the method's model, as its row would pass it on a tap.
        payment.getPaymentMethod(payment.mContentViewBinding.filterState!!.paymentMethods.first { it.code == "online" })
        payment.binding.shippingLabel.performClick() // place order
        var request: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        // started activities are the application's: the splash's main window and the system's permission request come first
        assertTrue(run.runUntil { request = shadowOf(checkout).nextStartedActivityForResult; request?.intent?.component?.className == WebPaymentActivity::class.java.name })
        return request!!
    }

    /** The link of the gateway's page (HTML, served by the stand-in) that the customer taps. */
    private fun gatewayLink(request: Intent, id: String) =
        org.jsoup.Jsoup.connect(request.getStringExtra("startPaymentUrl")!!).get().getElementById(id)!!.absUrl("href")

    /**
     * Plays the web view (no page loads here): it follows the page's link to the gateway's callback, then the
     * gateway's redirect to the shop's success or failure page; true when the payment screen took over.
     */
    private fun follow(page: WebPaymentActivity, link: String): Boolean {
        // The web view's client decides each URL without any page being loaded.
        val client = shadowOf(page.binding.webView).webViewClient
        // False for the page's own link means the web view would load it normally.
        assertFalse(client.shouldOverrideUrlLoading(page.binding.webView, link))
        val gateway = URL(link).openConnection() as HttpURLConnection
        // Redirects are not followed, so the gateway's Location header can be handed to the client
        // as the next URL.
        gateway.instanceFollowRedirects = false
        // True when the client takes the URL over instead of loading it, which is how the payment
        // screen ends with a result.
        return client.shouldOverrideUrlLoading(page.binding.webView, gateway.getHeaderField("Location"))
    }

    @Test
    fun onlinePaymentEndsOnTheGatewaysSuccessPage() {
        val checkout = startCheckout()
        val request = placeOnline(checkout)
        // The order number the payment screen was started for, used to ask the server about the
        // same order afterwards.
        val incrementId = request.intent.getStringExtra("incrementId")!!
        // The payment page is served from the server's paymentPage address.
        assertTrue(request.intent.getStringExtra("startPaymentUrl")!!.startsWith(server.baseUrl() + "paymentPage"))
        // The request's intent is launched by hand, as the system would start it.
        val page = run.launch(request.intent) as WebPaymentActivity
        // The pay link goes through the gateway to the shop's success page, which the client takes
        // over.
        assertTrue(follow(page, gatewayLink(request.intent, "pay")))
        assertTrue(page.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        // The payment screen's result goes back to the checkout, which then opens the
        // confirmation.
        shadowOf(checkout).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(page).resultIntent)
        var placed: Intent? = null
        // Polls the started queue, dropping earlier intents, until the confirmation is the one
        // opened.
        assertTrue(run.runUntil { placed = shadowOf(checkout).nextStartedActivity; placed?.component?.className == OrderPlacedActivity::class.java.name })
        // the order is paid: it can no longer be canceled
        assertEquals("This order can no longer be canceled.", post("callbackorder", "incrementId=$incrementId")["message"].asString)
    }

    @Test
    fun cancellingOnThePaymentPageShowsThePaymentCancelled() {
        val checkout = startCheckout()
        val request = placeOnline(checkout)
        val page = run.launch(request.intent) as WebPaymentActivity
        // the page's cancel link: the gateway sends the web view to the shop's failure page with its message
        assertTrue(follow(page, gatewayLink(request.intent, "cancel")))
        // The cancel path ends the page with RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(page).resultCode)
        // Handed back to the checkout, a cancellation shows a dialog rather than the confirmation.
        shadowOf(checkout).receiveResult(request.intent, Activity.RESULT_CANCELED, shadowOf(page).resultIntent)
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The title is found by AppCompat's alertTitle id and the message below by the platform's
        // message id.
        assertEquals(checkout.getString(R.string.payment_cancelled), dialog.findViewById<android.widget.TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        assertEquals("The payment was cancelled on the payment page.", dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        // Up, then "Cancel payment", calls callbackorder: the server cancels the unpaid order
        val again = run.launch(request.intent) as WebPaymentActivity
        run.tap(run.upButton(again))
        // The dialog's positive button is the one that cancels the payment.
        run.tap((org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        assertTrue(run.runUntil { again.isFinishing })
        // The page's result carries the payment-cancelled text under paymentStatus.
        assertEquals(again.getString(R.string.payment_cancelled), shadowOf(again).resultIntent.getStringExtra("paymentStatus"))
        // The server will not cancel the order again, which shows the cancellation reached it.
        assertEquals("This order can no longer be canceled.", post("callbackorder", "incrementId=" + request.intent.getStringExtra("incrementId"))["message"].asString)
    }

    @Test
    fun cartGoesThroughCheckoutToAPlacedOrder() {
        val checkout = startCheckout()
        val step = shippingWithNewAddress(checkout)
        // Methods arrive in groups; flatMap joins the groups' methods in server order.
        val methods = step.mContentViewBinding.sortModel!!.shippingMethods.flatMap { it.method }
        assertEquals(listOf("flatrate_flatrate", "freeshipping_freeshipping", "mageworxpickup_mageworxpickup"), methods.map { it.code })
        assertEquals("", methods[1].error) // free shipping from EGP 5,000: the cart's EGP 7,200 qualifies
        chooseShipping(step, "flatrate_flatrate")
        tap(step.contentViewBinding.addNewAddressButton) // continue
        assertTrue(run.runUntil { (checkout.supportFragmentManager.findFragmentById(R.id.container) as? PaymentInfoFragment)?.mContentViewBinding?.filterState != null })
        val payment = checkout.supportFragmentManager.findFragmentById(R.id.container) as PaymentInfoFragment
        val review = payment.mContentViewBinding.filterState!!
        // Lets the payment step's views bind before the button is checked.
        run.runUntil(1) { false }
        assertShown(payment.binding.shippingLabel) // place order
        assertEquals("EGP 7,250.00", review.cartTotal) // 7,200 + 50 shipping
        assertEquals("Flat Rate", review.shippingMethod)
        assertTrue(review.shippingAddress.contains("12 Nile Street"))
        // cash on delivery: the order is placed at once and the confirmation opens
        payment.getPaymentMethod(review.paymentMethods.first { it.code == "cashondelivery" })
        payment.binding.shippingLabel.performClick() // place order
        var placed: Intent? = null
        assertTrue(run.runUntil { placed = shadowOf(checkout).nextStartedActivity; placed?.component?.className == OrderPlacedActivity::class.java.name })
        // The placed order is passed on as a parcelable OrderModel under saveOrderResponse.
        val order = placed!!.getParcelableExtra<OrderModel>("saveOrderResponse")!!
        assertTrue(order.incrementId.isNotEmpty())
        // The stored count is reset; the -1 default tells a missing key apart from 0.
        assertEquals(0, checkout.getSharedPreferences("customerPreference", Context.MODE_PRIVATE).getInt("cartCount", -1))
        // the server kept the order and emptied the cart
        assertEquals(0, post("getCartDetails", "customerToken=token-mona-1").getAsJsonArray("items").size())
        // The server accepts a status update for the new order's number, so it has kept the order.
        assertTrue(post("updateOrderStatus", "incrementId=${order.incrementId}&status=0")["success"].asBoolean)
    }

    @Test
    fun addressListPicksTheCheckoutAddress() {
        val checkout = startCheckout()
        val step = shippingWithNewAddress(checkout)
        step.contentViewBinding.editAddressButton.performClick() // change: the checkout's address list
        // Lets the address list's fragment be added and its rows bound.
        run.runUntil(2) { false }
        // The list is added beside the step, not in its place, so it is found among all fragments;
        // single fails if there are none or several.
        val list = checkout.supportFragmentManager.fragments.filterIsInstance<AddressListFragment>().single()
        val rows = list.binding.recyclerView
        // Laid out 1000 px wide and as tall as needed, so every row has a holder.
        rows.measure(android.view.View.MeasureSpec.makeMeasureSpec(1000, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.UNSPECIFIED)
        rows.layout(0, 0, 1000, rows.measuredHeight)
        assertEquals(3, rows.adapter!!.itemCount) // the customer's two and the new one
        // Reads the address binding of a laid-out row; !! fails if the position has no holder.
        fun row(position: Int) = androidx.databinding.DataBindingUtil.getBinding<app.databinding.AddressItemBinding>(rows.findViewHolderForAdapterPosition(position)!!.itemView)!!
        assertEquals(android.view.View.VISIBLE, row(2).selectedIcon.visibility) // the address chosen now is marked
        assertEquals(android.view.View.INVISIBLE, row(0).selectedIcon.visibility)
        val before = step.mContentViewBinding.sortModel
        // Choosing a row closes the list and makes the step use that address.
        row(0).addressLayout.performClick()
        assertTrue(run.runUntil { step.mContentViewBinding.sortModel !== before }) // its shipping methods are fetched again
        assertTrue(checkout.supportFragmentManager.fragments.none { it is AddressListFragment })
        // Address 11 is the first of the address book, now the chosen one.
        assertEquals("11", step.mContentViewBinding.data!!.selectedAddressData!!.id)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun paymentRowChoosesTheMethodBesideThePriceRows() {
        val checkout = startCheckout()
        val payment = toPayment(checkout)
        run.runUntil(1) { false }
        run.screenshot(checkout, "checkout_payment")
        val prices = payment.mContentViewBinding.secondaryList // Subtotal, Shipping, Grand Total
        // Position 2 is the grand total row: 7,200 plus 50 flat-rate shipping.
        val total = androidx.databinding.DataBindingUtil.getBinding<app.databinding.ItemTitleValueBinding>(prices.findViewHolderForAdapterPosition(2)!!.itemView)!!
        assertEquals("EGP 7,250.00", total.mboundView2.text.toString())
        val rows = payment.mContentViewBinding.primaryList
        // The row index matches the method's index in the model list, so it picks the
        // cash-on-delivery row.
        val cash = payment.mContentViewBinding.filterState!!.paymentMethods.indexOfFirst { it.code == "cashondelivery" }
        val row = androidx.databinding.DataBindingUtil.getBinding<app.databinding.PaymentOptionBinding>(rows.findViewHolderForAdapterPosition(cash)!!.itemView)!!
        // Tapping the radio button, not calling getPaymentMethod, checks the row's own wiring.
        tap(row.radioButton)
        assertEquals("cashondelivery", payment.mContentViewBinding.filterState!!.selectedPaymentMethod)
        tap(payment.binding.shippingLabel) // place order
        var placed: Intent? = null
        assertTrue(run.runUntil { placed = shadowOf(checkout).nextStartedActivity; placed?.component?.className == OrderPlacedActivity::class.java.name })
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theAddressPickedInTheListIsTheOneTheOrderShipsTo() {
        val checkout = startCheckout()
        val step = checkout.supportFragmentManager.findFragmentById(R.id.container) as ShippingInfoFragment
        assertTrue(run.runUntil { step.mContentViewBinding.sortModel != null })
        // The step's location request is answered before the list is opened.
        denyLocation(checkout)
        tap(step.contentViewBinding.editAddressButton) // change: the address list
        run.runUntil(2) { false }
        val list = checkout.supportFragmentManager.fragments.filterIsInstance<AddressListFragment>().single()
        run.screenshot(checkout, "checkout_address_list")
        val before = step.mContentViewBinding.sortModel
        tap(androidx.databinding.DataBindingUtil.getBinding<app.databinding.AddressItemBinding>(list.binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView)!!.addressLayout) // Alexandria
        assertTrue(run.runUntil { step.mContentViewBinding.sortModel !== before })
        denyLocation(checkout)
        chooseShipping(step, "flatrate_flatrate")
        step.contentViewBinding.addNewAddressButton.performClick() // continue
        assertTrue(run.runUntil { (checkout.supportFragmentManager.findFragmentById(R.id.container) as? PaymentInfoFragment)?.mContentViewBinding?.filterState != null })
        val payment = checkout.supportFragmentManager.findFragmentById(R.id.container) as PaymentInfoFragment
        // The review shows the picked address, lines joined by <br/>.
        assertTrue(payment.mContentViewBinding.filterState!!.shippingAddress.contains("5 Corniche Road<br/>Alexandria"))
        payment.getPaymentMethod(payment.mContentViewBinding.filterState!!.paymentMethods.first { it.code == "cashondelivery" })
        payment.binding.shippingLabel.performClick() // place order
        var placed: Intent? = null
        assertTrue(run.runUntil { placed = shadowOf(checkout).nextStartedActivity; placed?.component?.className == OrderPlacedActivity::class.java.name })
        val incrementId = placed!!.getParcelableExtra<OrderModel>("saveOrderResponse")!!.incrementId
        // Read back from the server with a plain GET; the order's text must name the picked
        // street.
        val order = URL(server.baseUrl() + "getOrderDetails?customerToken=token-mona-1&incrementId=$incrementId").readText()
        assertTrue(order.contains("5 Corniche Road"))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun orderConfirmationOpensTheOrderAndContinuesShopping() {
        val checkout = startCheckout()
        val payment = toPayment(checkout)
        val review = payment.mContentViewBinding.tertiaryList // the order's lines (item_order_product_review, CartItemBinding)
        // Laid out 1000 px wide and as tall as needed so the second line has a holder.
        review.measure(android.view.View.MeasureSpec.makeMeasureSpec(1000, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.UNSPECIFIED)
        review.layout(0, 0, 1000, review.measuredHeight)
        // Position 1 is the charger line, after the phone.
        val line = androidx.databinding.DataBindingUtil.getBinding<app.databinding.CartItemBinding>(review.findViewHolderForAdapterPosition(1)!!.itemView)!!
        assertEquals("Fast Charger 30W", line.productName.text.toString())
        assertEquals("EGP 900.00", line.subTotal.text.toString()) // two at 450
        payment.getPaymentMethod(payment.mContentViewBinding.filterState!!.paymentMethods.first { it.code == "cashondelivery" })
        payment.binding.shippingLabel.performClick()
        var placed: Intent? = null
        assertTrue(run.runUntil { placed = shadowOf(checkout).nextStartedActivity; placed?.component?.className == OrderPlacedActivity::class.java.name })
        // The confirmation is launched with the very intent the checkout built.
        val confirmation = run.launch(placed!!) as OrderPlacedActivity
        val binding = confirmation.contentViewBinding
        val incrementId = placed!!.getParcelableExtra<OrderModel>("saveOrderResponse")!!.incrementId
        // The order number is part of the text that opens the order.
        assertTrue(binding.thirdText.text.toString().contains(incrementId))
        assertEquals(android.view.View.GONE, binding.linkCard.visibility) // customers need no account
        binding.thirdText.performClick() // view the order
        val details = shadowOf(confirmation).nextStartedActivity
        assertEquals(com.lanlalia.lanlalia.activities.OrderDetailsActivity::class.java.name, details.component!!.className)
        // The order details get the order number as incrementId.
        assertEquals(incrementId, details.getStringExtra("incrementId"))
        run.tap(binding.createAccountButton) // continue shopping
        assertEquals(com.lanlalia.lanlalia.activities.MainActivity::class.java.name, shadowOf(confirmation).nextStartedActivity.component!!.className)
        // Continue shopping also finishes the confirmation.
        assertTrue(confirmation.isFinishing)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun guestCreatesAnAccountFromTheConfirmation() {
        run.launch()
        // a guest's order (quote 9 of data.json), placed on the server as the checkout steps do
        val address = """{"firstname":"Sara","lastname":"Adel","street":"3 Tahrir Sq","city":"Cairo","telephone":"0100"}"""
        // These three posts repeat the checkout's calls for the guest's quote: shipping address,
        // review with flat rate, then the order.
        post("getShippingMethods", "quoteId=9&shippingData=" + java.net.URLEncoder.encode(address, "UTF-8"))
        post("getReviewsAndPaymentsData", "quoteId=9&shippingMethod=flatrate_flatrate")
        val answer = post("placeOrder", "quoteId=9&paymentMethod=cashondelivery&customerEmail=sara@example.com")
        // The answer is mapped onto the same OrderModel the checkout passes to the confirmation.
        val order = com.google.gson.Gson().fromJson(answer, OrderModel::class.java)
        // A guest's order offers account creation, unlike the logged-in customer's.
        assertTrue(order.showCreateAccountLink)
        val intent = Intent(RuntimeEnvironment.getApplication(), OrderPlacedActivity::class.java).putExtra("saveOrderResponse", order)
        val confirmation = run.launch(intent) as OrderPlacedActivity
        val binding = confirmation.contentViewBinding
        assertEquals(android.view.View.VISIBLE, binding.linkCard.visibility)
        run.tap(binding.primaryButton) // create an account
        // Waits for the server's answer to reach the message text.
        assertTrue(run.runUntil { binding.messageText.text.toString() == "An account was created for sara@example.com." })
        // Once the account exists the link card is hidden.
        assertEquals(android.view.View.GONE, binding.linkCard.visibility)
        // a second try is refused: the account exists
        assertEquals("There is already an account with this e-mail address.", post("createAccount", "orderId=${order.orderId}")["message"].asString)
    }

    /** Card payment: the card form's result, then the gateway page the card is posted to (1012). */
    private fun payByCard(checkout: CheckoutActivity, number: String): org.robolectric.shadows.ShadowActivity.IntentForResult {
        val payment = toPayment(checkout)
        // tns_hosted is the card method.
        payment.getPaymentMethod(payment.mContentViewBinding.filterState!!.paymentMethods.first { it.code == "tns_hosted" })
        payment.binding.shippingLabel.performClick() // pay: the card form opens first
        var form: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        // The card form is started for a result before any gateway page.
        assertTrue(run.runUntil { form = shadowOf(checkout).nextStartedActivityForResult; form?.intent?.component?.className == com.lanlalia.lanlalia.paymentsdk.CollectCardInfoActivity::class.java.name })
        // The form is launched from the request's intent, as the system would start it.
        val card = run.launch(form!!.intent) as com.lanlalia.lanlalia.paymentsdk.CollectCardInfoActivity
        card.mContentViewBinding.nameInput.setText("Mona Hassan")
        card.bindModel(CreditCard(number, 12, 2030, "123")) // what the card-input view reports
        assertEquals("Pay", card.mContentViewBinding.payButton.text.toString())
        run.tap(card.mContentViewBinding.payButton)
        // Pay ends the form with RESULT_OK and the card fields in its result.
        assertEquals(Activity.RESULT_OK, shadowOf(card).resultCode)
        // Handing that result to the checkout makes it start the card gateway page.
        shadowOf(checkout).receiveResult(form!!.intent, Activity.RESULT_OK, shadowOf(card).resultIntent)
        var gateway: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        assertTrue(run.runUntil { gateway = shadowOf(checkout).nextStartedActivityForResult; gateway?.intent?.component?.className == com.lanlalia.lanlalia.activities.WebPaymentCreditCardActivity::class.java.name })
        // The gateway page posts to the server's checkout/maketransaction address.
        assertEquals(server.baseUrl() + "checkout/maketransaction", gateway!!.intent.getStringExtra("startPaymentUrl"))
        // The card number reaches the gateway page as an extra, read back by the same key the form
        // uses.
        assertEquals(number, gateway!!.intent.getStringExtra(com.lanlalia.lanlalia.paymentsdk.CollectCardInfoActivity.cardNumberExtra))
        return gateway!!
    }

    /** Plays the gateway: the card form's post reaches the stand-in, whose answer sends the web view on. */
    private fun gatewayAnswer(gateway: Intent): String {
        // The gateway page's extras carry the order id and every card field.
        val extras = gateway.extras!!
        // The fields are posted form-encoded, as the page's form would send them; encode throws if
        // an extra is missing.
        val form = listOf("orderId" to extras.getString("orderId"),
            "cardNumber" to extras.getString(com.lanlalia.lanlalia.paymentsdk.CollectCardInfoActivity.cardNumberExtra),
            "expMonth" to extras.getString(com.lanlalia.lanlalia.paymentsdk.CollectCardInfoActivity.cardExpiryMonthExtra),
            "expYear" to extras.getString(com.lanlalia.lanlalia.paymentsdk.CollectCardInfoActivity.cardExpiryYearExtra),
            "cvv" to extras.getString(com.lanlalia.lanlalia.paymentsdk.CollectCardInfoActivity.cardCvcExtra))
            .joinToString("&") { it.first + "=" + java.net.URLEncoder.encode(it.second, "UTF-8") }
        // baseUrl ends in a slash, as endpoints are appended to it directly, so it is trimmed
        // before the redirect path is joined on.
        return server.baseUrl().trimEnd('/') + post("checkout/maketransaction", form)["redirectUrl"].asString
    }

    @Test
    fun cardPaymentPlacesTheOrder() {
        val checkout = startCheckout()
        val gateway = payByCard(checkout, "4111111111111111")
        val page = run.launch(gateway.intent) as com.lanlalia.lanlalia.activities.WebPaymentCreditCardActivity
        // The client takes over the gateway's answer URL, which ends the page with a result.
        assertTrue(shadowOf(page.binding.webView).webViewClient.shouldOverrideUrlLoading(page.binding.webView, gatewayAnswer(gateway.intent)))
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        // The page's success result goes to the checkout, which then opens the confirmation.
        shadowOf(checkout).receiveResult(gateway.intent, Activity.RESULT_OK, shadowOf(page).resultIntent)
        var placed: Intent? = null
        assertTrue(run.runUntil { placed = shadowOf(checkout).nextStartedActivity; placed?.component?.className == OrderPlacedActivity::class.java.name })
    }

    @Test
    fun declinedCardCancelsTheOrder() {
        val checkout = startCheckout()
        val gateway = payByCard(checkout, "4111111111111112") // fails the card number check
        val page = run.launch(gateway.intent) as com.lanlalia.lanlalia.activities.WebPaymentCreditCardActivity
        // The gateway's answer for the refused card.
        val failure = gatewayAnswer(gateway.intent)
        assertTrue(failure.contains("checkout/onepage/failure"))
        // The failure URL is taken over as well, and a dialog is shown.
        assertTrue(shadowOf(page.binding.webView).webViewClient.shouldOverrideUrlLoading(page.binding.webView, failure))
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(dialog.isShowing)
        // the card page closes without paying: the checkout marks the order failed (updateOrderStatus)
        shadowOf(checkout).receiveResult(gateway.intent, Activity.RESULT_CANCELED, null)
        // Polls because the checkout's status update reaches the server asynchronously.
        assertTrue(run.runUntil { post("callbackorder", "incrementId=" + orderOf(gateway.intent))["message"].asString == "This order can no longer be canceled." })
    }

    /** The order's number: the stand-in numbers orders 000000101, 000000102... as their ids 1, 2... */
    private fun orderOf(gateway: Intent) = "000000" + (100 + gateway.getStringExtra("orderId")!!.toInt())

    @Test
    fun walletPaymentAsksForTheMobileNumber() {
        val checkout = startCheckout()
        val payment = toPayment(checkout)
        payment.getPaymentMethod(payment.mContentViewBinding.filterState!!.paymentMethods.first { it.code == "wallet" })
        payment.binding.shippingLabel.performClick() // pay: the wallet's number is asked first
        // The mobile-number dialog is the latest one shown.
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        // The number is typed into the dialog's field and saved.
        dialog.findViewById<android.widget.TextView>(R.id.et_mobile)!!.text = "01001234567"
        dialog.findViewById<android.view.View>(R.id.btn_save)!!.performClick()
        var request: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        assertTrue(run.runUntil { request = shadowOf(checkout).nextStartedActivityForResult; request?.intent?.component?.className == WebPaymentActivity::class.java.name })
        // The payment step keeps the typed number in mobile.
        assertEquals("01001234567", payment.mobile)
        assertTrue(request!!.intent.getStringExtra("startPaymentUrl")!!.contains("paymentPage"))
    }

    @Test
    fun continuingWithoutAShippingMethodIsRefused() {
        val checkout = startCheckout()
        val step = shippingWithNewAddress(checkout)
        // Continue with no shipping method chosen.
        step.contentViewBinding.addNewAddressButton.performClick()
        assertEquals(checkout.getString(R.string.shipping_method_select_error), ShadowToast.getTextOfLatestToast())
        run.runUntil(1) { false }
        // The shipping step stays in the container.
        assertTrue(checkout.supportFragmentManager.findFragmentById(R.id.container) is ShippingInfoFragment)
        // the server refuses a review without a known method as well
        assertEquals("Please choose a shipping method.", post("getReviewsAndPaymentsData", "customerToken=token-mona-1&shippingMethod=")["message"].asString)
    }
    /** Mona (cart of 3 pieces) on the product page, opened from a product card of the main window. */
    private fun openProduct(id: String, name: String): ProductDetailsActivity {
        // The main window is opened before the log-in is written; the product click comes after,
        // so the page reads the logged-in customer.
        val main = run.follow(run.launch()) as MainActivity
        RuntimeEnvironment.getApplication().getSharedPreferences("customerPreference", Context.MODE_PRIVATE).edit()
            .putBoolean("loggedIn", true).putInt("quoteId", 0).putString("customerToken", "token-mona-1").apply()
        // Opens the product page from the main window with the product's id and name and empty
        // remaining arguments.
        ProductActionHandler(main, arrayListOf()).onProductClick(id, name, "", "")
        val page = run.follow(main) as ProductDetailsActivity
        // The page is ready once its product data has loaded.
        assertTrue(run.runUntil { page.mContentViewBinding.data != null })
        return page
    }

    private fun installmentSheet(page: ProductDetailsActivity): InstallmentCalculationFragment {
        page.findViewById<View>(R.id.installment_button)!!.performClick()
        // The sheet is found under its class's simple name as its tag.
        val tag = InstallmentCalculationFragment::class.java.simpleName
        // Waits until the sheet is resumed, so its views are bound.
        assertTrue(run.runUntil { page.supportFragmentManager.findFragmentByTag(tag)?.isResumed == true })
        return page.supportFragmentManager.findFragmentByTag(tag) as InstallmentCalculationFragment
    }

    /** Taps the row of a horizontal list (a provider's logo or a plan). */
    private fun tap(list: RecyclerView, position: Int) {
        // A 20000 px width lays out every item of a horizontal list, so the row at any position
        // has a holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        list.layout(0, 0, 20000, list.measuredHeight)
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        (row.findViewById<View>(R.id.installment_image) ?: row.findViewById(R.id.txt_plan))!!.performClick()
        // Lets the tap's changes reach the sheet's views.
        run.runUntil(1) { false }
    }

    /**
     * The stored piece count; 0 when nothing is stored.
     */
    private fun cartCount() = RuntimeEnvironment.getApplication().getSharedPreferences("customerPreference", Context.MODE_PRIVATE).getInt("cartCount", 0)

    @Test
    fun installmentPlansOfTheProductPageAddItToTheCart() {
        val page = openProduct("102", "Phone Lite") // 6,300
        // closed from its logo, the sheet hands back false: nothing goes into the cart
        var sheet = installmentSheet(page)
        // Tapping the logo closes the sheet.
        sheet.mContentViewBinding.logoImage.performClick()
        assertTrue(run.runUntil { sheet.isAdded == false })
        // Still 3: the phone and two chargers.
        assertEquals(3, cartCount())
        sheet = installmentSheet(page)
        val b = sheet.mContentViewBinding
        // the direct providers, valU's first plan chosen: 6,300 x (1 + 0.02 x 6) / 6 a month, 5% purchase fees
        assertEquals(5, b.itemsRecycler.adapter!!.itemCount)
        // Three plans for the chosen provider.
        assertEquals(3, b.secondaryRecycler.adapter!!.itemCount)
        assertEquals("EGP 1,176.00", b.titleText.text.toString())
        // 5% of 6,300 is 315.
        assertEquals("Purchase fees 315.0", b.footerText.text.toString())
        assertEquals(View.GONE, b.subtitleText.visibility)
        tap(b.secondaryRecycler, 1) // 12 months
        // 12 months at 2% a month: 6,300 x 1.24 = 7,812, over 12 months 651.
        assertEquals("EGP 651.00", b.titleText.text.toString())
        // the bank tab starts with CIB: no interest, 2% cashback
        b.tabLayout.getTabAt(1)!!.select()
        assertEquals(10, b.itemsRecycler.adapter!!.itemCount)
        // No interest: 6,300 / 6 = 1,050.
        assertEquals("EGP 1,050.00", b.titleText.text.toString())
        // 2% of 6,300 is 126.
        assertEquals("Cashback 126.0", b.subtitleText.text.toString())
        tap(b.itemsRecycler, 2) // Mashreq offers no plan for this product
        // A provider with no plan leaves the plans list empty.
        assertEquals(0, b.secondaryRecycler.adapter!!.itemCount)
        tap(b.itemsRecycler, 3) // NBE
        assertEquals(3, b.secondaryRecycler.adapter!!.itemCount)
        // add to cart hands back true: the page puts the product into the server's cart
        b.checkoutButton.performClick()
        // One piece more: 3 + 1 = 4.
        assertTrue(run.runUntil { cartCount() == 4 })
        assertTrue(run.runUntil { sheet.isAdded == false })
    }

    @Test
    fun productsBelowTheInstallmentMinimumOfferNoPlans() {
        val page = openProduct("103", "Fast Charger 30W") // 450, under the 3,000 the plans start at
        // The product comes with no installment data.
        assertEquals(null, page.getViewModel().product!!.allInstallment)
        // Without plans the installment button is hidden.
        assertEquals(View.GONE, page.findViewById<View>(R.id.installment_button)!!.visibility)
    }
}
