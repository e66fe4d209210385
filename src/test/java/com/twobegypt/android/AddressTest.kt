/*
 * Robolectric tests that drive a logged-in customer's address screens against a shop server
 * started fresh for each test: the address book reached from the account tab, the add and edit
 * form, and the dashboard's addresses section. Each test opens a screen through helpers that wait
 * for the loaded data, performs clicks, and then checks both the views and the server's own state,
 * read back through post, which calls the server directly as the same customer. The helpers assert
 * as they go, so a broken navigation step fails the test at that step.
 */
package com.twobegypt.android

import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.dashboard.DashboardFragment
import app.ui.fragments.HostFragmentView
import app.databinding.AccountFragmentBinding
import app.databinding.AddressSummaryBinding
import app.databinding.CheckoutSummaryBinding
import app.databinding.ProductCardBinding4
import com.lanlalia.lanlalia.activities.AddEditAddressActivity
import com.lanlalia.lanlalia.activities.AddressBookActivity
import com.lanlalia.lanlalia.activities.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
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

/** The address book, the address form and the dashboard's addresses section of a logged-in customer, against the shop server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AddressTest {
    private lateinit var server: ShopServer
    private lateinit var run: AppRun

    @Before
    fun setUp() {
        // A new server for every test means addresses deleted or saved by one test do not carry
        // over into the next one; tearDown stops it after each test.
        server = ShopServer.start(0)
        run = AppRun(server)
        // The login state is stored before any activity launches, so the app starts as this
        // customer. post sends the same token, so the app and the direct calls work on the same
        // address data. The guest test clears these values.
        prefs().edit().putBoolean("loggedIn", true).putString("customerToken", "token-mona-1")
            .putString("customerName", "Mona Hassan").putString("customerEmail", "mona@example.com").apply()
    }

    @After
    fun tearDown() = server.stop()

    /**
     * The application's private preference file that setUp fills and the guest test clears.
     */
    private fun prefs() = RuntimeEnvironment.getApplication().getSharedPreferences("customerPreference", Context.MODE_PRIVATE)

    /** Opens the address book from the account tab's address-book card. */
    private fun openAddressBook(): AddressBookActivity {
        // The launched activity is followed to the activity it starts; the cast fails the test if
        // that is not MainActivity.
        val main = run.follow(run.launch()) as MainActivity
        main.mContentViewBinding.bottomNav.selectedItemId = R.id.navigation_account
        // The dashboard fragment only appears after the tab switch has been processed, so this
        // polls until it exists.
        assertTrue(run.runUntil { dashboard(main) != null })
        run.tap((dashboard(main)!!.mContentViewBinding as AccountFragmentBinding).cardOne)
        val book = run.follow(main) as AddressBookActivity
        // A non-null mItem is the sign that the book's data has arrived from the server.
        assertTrue(run.runUntil { book.mContentViewBinding.mItem != null })
        assertEquals(book.getString(R.string.address_book), book.supportActionBar!!.title)
        run.screenshot(book, "address-book")
        return book
    }

    private fun dashboard(main: MainActivity) =
        main.supportFragmentManager.fragments.filterIsInstance<DashboardFragment>().firstOrNull()

    private fun binding(book: AddressBookActivity) = book.mContentViewBinding as CheckoutSummaryBinding

    /**
     * A RecyclerView creates no view holders until it is measured and laid out. Measuring with 0
     * (an unspecified spec) and laying out at 1080x4000 forces it to bind its rows, so that
     * findViewHolderForAdapterPosition can return one. Position 0 is the first address other than
     * the default one.
     */
    private fun additionalRow(book: AddressBookActivity, position: Int): ProductCardBinding4 {
        val list = book.mContentViewBinding.itemsRecycler
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        // Both !! fail the test if no row is bound at that position or the row's root view has no
        // data binding.
        return DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position)!!.itemView)!!
    }

    /**
     * The safe cast gives null when there is no dialog or the latest one is not an AlertDialog.
     */
    private fun latestDialog(): AlertDialog? = ShadowDialog.getLatestDialog() as? AlertDialog

    @Test
    fun addressBookShowsTheDefaultAndTheOtherAddresses() {
        val book = openAddressBook()
        // The customer has two addresses. The default one, 12 Tahrir Street, fills the summary
        // views, and the other one, 5 Corniche Road, is row 0 of the list.
        assertEquals(2, book.mContentViewBinding.mItem!!.addressCount)
        assertTrue(binding(book).nameView.text.contains("12 Tahrir Street"))
        assertTrue(binding(book).addressView.text.contains("12 Tahrir Street"))
        assertEquals(View.VISIBLE, book.mContentViewBinding.itemsRecycler.visibility)
        assertTrue(additionalRow(book, 0).contentText.text.contains("5 Corniche Road"))
        // editing an address opens the form with its id and the number of addresses
        additionalRow(book, 0).bannerImage.performClick()
        // Reading nextStartedActivityForResult consumes the recorded start, so the call after the
        // add button sees that button's start and not this one.
        val form = shadowOf(book).nextStartedActivityForResult
        assertEquals(AddEditAddressActivity::class.java.name, form.intent.component!!.className)
        assertEquals("12", form.intent.getStringExtra("addressId"))
        assertEquals(1008, form.requestCode)
        binding(book).addButton.performClick()
        // getStringExtra gives null for a missing extra, so this checks that the add button passes
        // the extra as an empty id.
        assertEquals("", shadowOf(book).nextStartedActivityForResult.intent.getStringExtra("addressId"))
    }

    @Test
    fun removingAnAddressAsksFirstAndReloadsTheBook() {
        val book = openAddressBook()
        // The row's imageView asks for confirmation first. Nothing is removed until the dialog's
        // positive button is clicked.
        additionalRow(book, 0).imageView.performClick()
        latestDialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Both conditions are awaited together, so the later checks run against the reloaded book.
        assertTrue(run.runUntil { book.mContentViewBinding.mItem!!.addressCount == 1 && book.mContentViewBinding.mFlag == false })
        assertEquals(0, book.mContentViewBinding.mItem!!.additionalAddress.size)
        // With no other addresses left, the list is hidden.
        assertEquals(View.GONE, book.mContentViewBinding.itemsRecycler.visibility)
    }

    @Test
    fun removingAnAddressAlreadyGoneReportsTheServersAnswer() {
        val book = openAddressBook()
        // Address 12 is deleted on the server behind the app's back, so the book still lists it
        // when its removal is confirmed.
        post("deleteAddress", "addressId" to "12")
        additionalRow(book, 0).imageView.performClick()
        latestDialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(run.runUntil { book.mContentViewBinding.mFlag == false && org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null })
        // The server's own message is the one shown in the toast.
        assertEquals("This address does not exist.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        // the list is left as it was
        assertEquals(2, book.mContentViewBinding.mItem!!.addressCount)
    }

    /** Starts the form the book started (request 1008) and waits for the shop's form data. */
    private fun openForm(book: AddressBookActivity, start: () -> Unit): AddEditAddressActivity {
        start()
        val form = run.follow(book) as AddEditAddressActivity
        // The form counts as ready once its binding holds an address whose city has been filled
        // from the shop's data.
        assertTrue(run.runUntil { form.mContentViewBinding.address != null && form.mContentViewBinding.address!!.addressData.city.isNotEmpty() })
        assertTrue(form.supportActionBar!!.isShowing && form.supportActionBar!!.title!!.isNotEmpty())
        return form
    }

    /**
     * Only the four text fields are set. Country, state and city keep what the form chose. An
     * empty first name leaves that required field blank.
     */
    private fun fill(form: AddEditAddressActivity, first: String, street: String) {
        val b = form.mContentViewBinding
        b.firstnameInput.setText(first)
        b.lastnameInput.setText("Hassan")
        b.telephoneInput.setText("01001112223")
        b.streetInput.setText(street)
    }

    @Test
    fun aNewAddressIsSavedInTheBook() {
        val book = openAddressBook()
        val form = openForm(book) { run.tap(binding(book).addButton) }
        run.screenshot(form, "add-address")
        // the first country, its first state and city are chosen from the shop's lists
        val data = form.mContentViewBinding.address!!.addressData
        assertEquals("EG", data.countryId)
        assertEquals("Cairo", data.region)
        assertEquals("Cairo", data.city)
        fill(form, "Mona", "9 Nile Street")
        // Choosing the second state must update both region and city. The wait allows for this to
        // happen asynchronously.
        form.mContentViewBinding.stateSpinner.setSelection(1)
        assertTrue(run.runUntil { data.region == "Giza" && data.city == "Giza" })
        run.tap(form.mContentViewBinding.submitButton)
        assertTrue(run.runUntil { form.isFinishing })
        val result = shadowOf(form).resultIntent
        assertEquals("9 Nile Street", result.getParcelableExtra<app.checkout.AddressData>("addressData")!!.street[0])
        // The server is read back directly to prove the save reached it: three addresses,
        // including the new street and the new state.
        val saved = post("getAddressBookData")
        assertTrue(saved, saved.contains("\"addressCount\":3") && saved.contains("9 Nile Street") && saved.contains("Giza"))
        // back in the book, the list is loaded again
        shadowOf(book).receiveResult(shadowOf(book).nextStartedActivityForResult?.intent ?: form.intent, android.app.Activity.RESULT_OK, result)
        // Once the result is delivered, the book reloads and shows the third address.
        assertTrue(run.runUntil { book.mContentViewBinding.mItem!!.addressCount == 3 })
    }

    @Test
    fun anAddressIsEditedInPlace() {
        val book = openAddressBook()
        val form = openForm(book) { additionalRow(book, 0).bannerImage.performClick() }
        val b = form.mContentViewBinding
        assertEquals("5 Corniche Road", b.streetInput.text.toString())
        assertEquals("Alexandria", b.address!!.addressData.region)
        b.streetInput.setText("7 Corniche Road")
        b.submitButton.performClick()
        assertTrue(run.runUntil { form.isFinishing })
        val saved = post("getAddressBookData")
        // The count stays at 2 and the old street is gone, so the edit replaced the address and
        // did not add a new one.
        assertTrue(saved, saved.contains("7 Corniche Road") && !saved.contains("5 Corniche Road") && saved.contains("\"addressCount\":2"))
    }

    @Test
    fun anEmptyRequiredFieldIsNotSent() {
        val book = openAddressBook()
        val form = openForm(book) { binding(book).addButton.performClick() }
        fill(form, "", "9 Nile Street")
        form.mContentViewBinding.submitButton.performClick()
        // The condition never holds, so the call only lets pending work run for its bound, and its
        // result is ignored.
        run.runUntil(2) { false }
        // The expected message joins two string resources with a space, the field's label followed
        // by the required text.
        assertEquals(form.getString(R.string.first_name) + " " + form.getString(R.string.is_required),
            org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertTrue(!form.isFinishing)
        // The server still has two addresses, so nothing was sent.
        assertTrue(post("getAddressBookData").contains("\"addressCount\":2"))
    }

    @Test
    fun aGuestWithARegisteredEmailIsOfferedTheLogin() {
        // Clearing the preferences makes the form open as a guest. It is built directly rather
        // than reached through the book.
        prefs().edit().clear().apply()
        val form = org.robolectric.Robolectric.buildActivity(AddEditAddressActivity::class.java).setup().get()
        assertTrue(run.runUntil { form.mContentViewBinding.address != null })
        val email = form.mContentViewBinding.emailInput
        email.setText("mona@example.com")
        // setText does not move focus, so the focus-loss listener is called by hand to trigger the
        // check on the registered email.
        email.onFocusChangeListener.onFocusChange(email, false)
        assertTrue(run.runUntil { latestDialog()?.isShowing == true })
        latestDialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(run.runUntil { shadowOf(form).peekNextStartedActivityForResult() != null })
        val login = shadowOf(form).nextStartedActivityForResult
        assertEquals(com.lanlalia.lanlalia.activities.LoginAndSignUpActivity::class.java.name, login.intent.component!!.className)
        // The login screen is started for a result with this request code.
        assertEquals(1001, login.requestCode)
    }

    @Test
    fun theGpsButtonFillsTheFormFromTheDevicesLocation() {
        val app = RuntimeEnvironment.getApplication()
        // The location permission is granted before the form exists, so the location button can go
        // straight to locating.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager
        val here = android.location.Location(android.location.LocationManager.GPS_PROVIDER).apply { latitude = 30.0; longitude = 31.2 }
        shadowOf(locationManager).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true)
        val place = android.location.Address(java.util.Locale.US).apply {
            thoroughfare = "Qasr El Nil Street"; subThoroughfare = "20"; locality = "Giza"; adminArea = "Giza"; countryCode = "EG"; postalCode = "12511"
        }
        val book = openAddressBook()
        val form = openForm(book) { binding(book).addButton.performClick() }
        // The shadow geocoder answers with this place for any location, so the coordinates only
        // need to produce a fix.
        shadowOf(form.geocoder).setFromLocation(listOf(place))
        run.tap(form.findViewById<View>(R.id.location_button)!!)
        shadowOf(locationManager).simulateLocation(here) // the GPS's fix that the fused location waits for
        val data = form.mContentViewBinding.address!!.addressData
        // The street is built from subThoroughfare and thoroughfare: "20" and "Qasr El Nil Street"
        // give "20 Qasr El Nil Street". State and city both come out as Giza.
        assertTrue(run.runUntil { data.street[0] == "20 Qasr El Nil Street" && data.region == "Giza" && data.city == "Giza" })
        assertEquals("20 Qasr El Nil Street", form.mContentViewBinding.streetInput.text.toString())
        assertEquals(View.GONE, form.mContentViewBinding.saveButton.visibility) // the book's form, redrawn, has no round button
        // with the GPS off, the settings check's answer opens the system's location settings
        shadowOf(locationManager).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, false)
        run.tap(form.findViewById<View>(R.id.location_button)!!)
        assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(form).nextStartedActivity.action)
    }

    // ---- the dashboard's addresses section

    private fun openSection(): Pair<MainActivity, AddressSummaryBinding> {
        val main = run.follow(run.launch()) as MainActivity
        main.mContentViewBinding.bottomNav.selectedItemId = R.id.navigation_account
        // The lambda reassigns section on every poll, so after the wait it holds the fragment
        // whose view model has loaded the addresses.
        var section: HostFragmentView? = null
        assertTrue(run.runUntil {
            section = dashboard(main)?.childFragmentManager?.fragments?.filterIsInstance<HostFragmentView>()?.firstOrNull()
            section?.viewModel?.customerAddresses != null
        })
        // The cast binds tighter than the infix to, so the pair is the activity and the section's
        // binding.
        return main to section!!.mContentViewBinding as AddressSummaryBinding
    }

    @Test
    fun theDashboardShowsTheDefaultAddressesAndEditsOne() {
        val (main, section) = openSection()
        assertTrue(section.billingText.text.contains("12 Tahrir Street"))
        assertTrue(section.shippingText.text.contains("12 Tahrir Street"))
        section.shippingText.performClick()
        val form = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(AddEditAddressActivity::class.java.name, form.component!!.className)
        // The shipping default is address 11, and the form is also told the customer's address
        // count; 0 would mean the extra was missing.
        assertEquals("11", form.getStringExtra("addressId"))
        assertEquals(2, form.getIntExtra("addressCount", 0))
    }

    @Test
    fun theSectionsButtonOpensTheAddressBookAndReloadsWhenItCloses() {
        val (main, section) = openSection()
        section.addAddressButton.performClick()
        val book = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(AddressBookActivity::class.java.name, book.component!!.className)
        // in the book, the other address becomes the default one
        post("saveAddress", "addressId" to "12", "addressData" to """{"firstname":"Mona","lastname":"Hassan",
            "street":["5 Corniche Road"],"city":"Alexandria","region":"Alexandria","country_id":"EG",
            "telephone":"01007654321","default_billing":true,"default_shipping":true}""")
        // Even a cancelled result with no data must make the section reload, which is shown by the
        // billing text changing.
        shadowOf(main).receiveResult(book, android.app.Activity.RESULT_CANCELED, null)
        assertTrue(run.runUntil { section.billingText.text.contains("5 Corniche Road") })
    }

    /** Calls the shop server as Mona (another device of hers), returns the answer's text. */
    private fun post(endpoint: String, vararg params: Pair<String, String>): String {
        // The form body encodes only the values, so keys must stay URL-safe. The customer token
        // and store id are always appended after the given parameters.
        val body = (params.toList() + ("customerToken" to "token-mona-1") + ("storeId" to "1"))
            .joinToString("&") { it.first + "=" + URLEncoder.encode(it.second, "UTF-8") }
        val connection = URL(server.baseUrl() + endpoint).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        // Writing the body with doOutput set sends the request as a POST, and use closes the
        // stream afterwards.
        connection.outputStream.use { it.write(body.toByteArray()) }
        // HttpURLConnection throws on an error status when inputStream is read, so a rejected call
        // fails the test rather than returning text.
        return connection.inputStream.bufferedReader().readText()
    }
}
