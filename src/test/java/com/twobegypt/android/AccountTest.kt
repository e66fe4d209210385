/*
 * Drives the app's account flows end to end under Robolectric, against a ShopServer started fresh
 * for each test. The flows are the guest menu, password and fingerprint login, sign-up and profile
 * edits confirmed with a sent code, password reset, account deletion and the loyalty phone check.
 * Tests open the app through AppRun, reach the account tab of MainActivity and work its real views
 * and bindings. They then check the toasts, dialogs and started activities against the
 * customerPreference store. The server's private state is read by reflection to fetch the codes
 * and links it sent and to check stored customers. Fingerprint tests install an in-memory
 * AndroidKeyStore provider, which a second @After method removes.
 */
package com.twobegypt.android

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.dashboard.BeforeLoginFragment
import app.dashboard.DashboardFragment
import app.databinding.AccountFragmentBinding
import app.databinding.NavigationDrawerBinding
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import app.dashboard.OtpDialogFragment
import app.databinding.SignUpFormBinding
import com.lanlalia.lanlalia.fragments.nav_bar_fragment.SignUpBottomSheetFragment
import org.robolectric.shadows.ShadowDialog
import android.os.Looper
import java.time.Duration
import app.databinding.LoginBinding
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lanlalia.lanlalia.activities.MainActivity
import com.lanlalia.lanlalia.activities.SplashScreenActivity
import com.lanlalia.lanlalia.fragments.nav_bar_fragment.LoginBottomSheetFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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

/** Account jobs from the app's start: the guest menu, login, sign-up, password reset. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AccountTest {
    /**
     * A new server for every test, started in setUp and stopped in tearDown; serverList reaches
     * into it, and one deletion test stops it early so that the request fails.
     */
    private lateinit var server: ShopServer
    /**
     * Built on the server, so the app under test talks to this test's server; every wait, tap,
     * launch and screenshot below goes through it.
     */
    private lateinit var run: AppRun

    /**
     * JUnit makes a new instance of this class for each test, so server, run and the started field
     * never carry over from one test to the next.
     */
    @Before
    fun setUp() {
        // The tests rely on each fresh server starting with an empty outbox and with the seeded
        // customer whose id is "1", as the refusal tests and the profile tests assert.
        server = ShopServer.start(0)
        run = AppRun(server)
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Every login, logout and deletion check reads this store, under keys such as loggedIn,
     * customerToken, customerName and mobile_number; reads fall back to their default when the app
     * has written nothing.
     */
    private fun customerPreferences(): SharedPreferences =
        RuntimeEnvironment.getApplication().getSharedPreferences("customerPreference", Context.MODE_PRIVATE)

    /**
     * run.launch() with no intent opens the start screen and run.follow steps to the screen that
     * it starts; the assert gives a readable message before the cast, which would otherwise throw
     * ClassCastException.
     */
    private fun startToMain(): MainActivity {
        val main = run.follow(run.launch())
        assertTrue("splash should open the main window, got $main", main is MainActivity)
        return main as MainActivity
    }

    /** The account tab of the main window (the guest menu before login, the dashboard after). */
    private fun accountTab(main: MainActivity): Fragment {
        // Setting selectedItemId acts like a tap on that bottom bar item, which switches the view
        // pager to the account page.
        main.mContentViewBinding.bottomNav.selectedItemId = R.id.navigation_account
        // The condition is always false, so the result is ignored; the call only lets the tab
        // switch and its loading run before the pager is read.
        run.runUntil(3) { false }
        val pager = main.mContentViewBinding.viewPager
        // Asks the adapter for the item of the current page; callers cast it to
        // BeforeLoginFragment or DashboardFragment, depending on the stored login.
        return pager.adapter!!.instantiateItem(pager, pager.currentItem) as Fragment
    }

    /**
     * Waits for a fragment of type T that has a view, then returns the first T in the manager, or
     * null when none was added. Reified T lets the is check and filterIsInstance work on the real
     * type at run time. Callers pass the manager that hosts the sheet or dialog: a fragment's
     * childFragmentManager or an activity's supportFragmentManager.
     */
    private inline fun <reified T : Fragment> shown(manager: FragmentManager): T? {
        run.runUntil(5) { manager.fragments.any { it is T && it.view != null } }
        // The wait's outcome is not checked, so a T whose view never appeared can still come back;
        // callers that need one use !! and fail on null.
        return manager.fragments.filterIsInstance<T>().firstOrNull()
    }

    /** The shop server's state (customers, the outbox of codes and links it sent). */
    private fun serverList(name: String): List<JsonObject> {
        // The server keeps its data in a private field named state; isAccessible opens it, and a
        // renamed field or list method makes every caller fail with NoSuchFieldException or
        // NoSuchMethodException.
        val field = ShopServer::class.java.getDeclaredField("state").apply { isAccessible = true }
        val state = field.get(server)
        val list = state.javaClass.getDeclaredMethod("list", String::class.java).apply { isAccessible = true }
        // getAsJsonObject casts without copying, so an edit to a returned object reaches the
        // server only if list hands back its own objects, as the birth-date test expects.
        return (list.invoke(state, name) as JsonArray).map { it.asJsonObject }
    }

    private fun openLoginSheet(main: MainActivity): LoginBottomSheetFragment {
        // Only a logged-out app shows BeforeLoginFragment on this tab; with a stored login, the
        // cast throws.
        val guestMenu = accountTab(main) as BeforeLoginFragment
        (guestMenu.mContentViewBinding as app.databinding.NavigationDrawerBinding).loginButton.performClick()
        // The sheet is added to the guest menu's child manager, so shown looks there, and it waits
        // because the click may not attach the sheet at once.
        return shown<LoginBottomSheetFragment>(guestMenu.childFragmentManager)!!
    }

    /**
     * Submits through the real button, so the sheet's own field checks run first; empty fields are
     * refused before any request, as the form-check test shows.
     */
    private fun submitLogin(sheet: LoginBottomSheetFragment, username: String, password: String) {
        val form = sheet.mContentViewBinding as LoginBinding
        form.usernameInput.setText(username)
        form.passwordInput.setText(password)
        form.loginButton.performClick()
    }

    @Test
    fun guestLogsInWithEmailAndPasswordAndTheAppRestartsAsCustomer() {
        val main = startToMain()
        val sheet = openLoginSheet(main)
        submitLogin(sheet, "mona@example.com", "Mona2024pass")
        // A successful login restarts the app from the splash screen; the intent is polled because
        // it appears only after the server's answer.
        assertTrue(run.runUntil { shadowOf(main).nextStartedActivity?.component?.className == SplashScreenActivity::class.java.name })
        val prefs = customerPreferences()
        assertTrue(prefs.getBoolean("loggedIn", false))
        // These values come from the server's login answer for the seeded customer; is_verify is
        // stored as the string "false", not as a boolean.
        assertEquals("token-mona-1", prefs.getString("customerToken", ""))
        assertEquals("Mona Hassan", prefs.getString("customerName", ""))
        assertEquals("01012345678", prefs.getString("mobile_number", ""))
        assertEquals("false", prefs.getString("is_verify", ""))
        // a device without a fingerprint reader keeps no credentials for it
        assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("fingerprintPreference", Context.MODE_PRIVATE).getString("fingerUsername", ""))
    }

    @Test
    fun loginWithMobileNumberAndWrongPasswordShowsTheServersMessage() {
        val main = startToMain()
        val sheet = openLoginSheet(main)
        // A mobile number in the username field, with a password that the server refuses.
        submitLogin(sheet, "01012345678", "wrong-password")
        assertTrue(run.runUntil { ShadowToast.getTextOfLatestToast() == "Invalid login or password." })
        assertFalse(customerPreferences().getBoolean("loggedIn", false))
        // trying again with only the password changed sends the number again
        ShadowToast.reset()
        (sheet.mContentViewBinding as LoginBinding).passwordInput.setText("another-wrong-password")
        (sheet.mContentViewBinding as LoginBinding).loginButton.performClick()
        // Without the reset just before, this wait would pass at once on the first toast's text;
        // after the reset, only a new answer from the server can satisfy it.
        assertTrue(run.runUntil { ShadowToast.getTextOfLatestToast() == "Invalid login or password." })
        // the same number with the right password logs in (the model keeps the number as mobile)
        submitLogin(sheet, "01012345678", "Mona2024pass")
        // The same sheet is reused after two refusals, so a failed attempt must leave it ready to
        // submit again.
        assertTrue(run.runUntil { customerPreferences().getBoolean("loggedIn", false) })
    }

    @Test
    fun loginFormChecksItsFieldsBeforeSending() {
        val main = startToMain()
        val sheet = openLoginSheet(main)
        submitLogin(sheet, "", "x")
        // Read at once, with no wait: the required-field toast appears on the click itself, before
        // any request, and names the email label.
        assertEquals(main.getString(R.string.email) + " " + main.getString(R.string.is_required), ShadowToast.getTextOfLatestToast())
        submitLogin(sheet, "mona@example.com", "")
        assertEquals(main.getString(R.string.password) + " " + main.getString(R.string.is_required), ShadowToast.getTextOfLatestToast())
        // Lets any late work run, so the loggedIn check below would catch a request that was sent
        // despite the failed checks.
        run.runUntil(1) { false }
        assertFalse(customerPreferences().getBoolean("loggedIn", false))
    }

    private fun openSignUpSheet(main: MainActivity): SignUpBottomSheetFragment {
        // This cast holds only when logged out, as in openLoginSheet.
        val guestMenu = accountTab(main) as BeforeLoginFragment
        (guestMenu.mContentViewBinding as app.databinding.NavigationDrawerBinding).registerButton.performClick()
        // The sheet attaches to the guest menu's child manager; its form is usable only once
        // getAddressModel() is set, which the next line waits for.
        val sheet = shown<SignUpBottomSheetFragment>(guestMenu.childFragmentManager)!!
        // the form's definition comes from the server (createAccountFormData)
        assertTrue(run.runUntil { sheet.mContentViewBinding.getAddressModel() != null })
        return sheet
    }

    /**
     * The password goes into nameInput, and confirm defaults to that same value, so only a caller
     * passing another confirm hits the mismatch check.
     */
    private fun fillSignUp(sheet: SignUpBottomSheetFragment, email: String, mobile: String, confirm: String = "Secret2024") {
        val form = sheet.mContentViewBinding as SignUpFormBinding
        form.firstNameEditText.setText("Omar")
        form.lastNameEditText.setText("Said")
        form.emailEditText.setText(email)
        form.mobileEditText.setText(mobile)
        form.nameInput.setText("Secret2024")
        form.confirmPasswordEditText.setText(confirm)
        // Ticks the box only when it is unticked: a tap toggles it, so a second call on the same
        // sheet would otherwise untick it and get refused for that instead.
        if (!form.agreeCheckBox.isChecked) run.tap(form.agreeCheckBox)
        // A valid form opens the code dialog in the sheet's child manager instead of creating the
        // account at once.
        run.tap(form.submitButton)
    }

    /**
     * Takes the last outbox entry for that number and purpose, so after a resend it is the newest
     * code; with no match, last throws NoSuchElementException and the test fails there.
     */
    private fun codeSentTo(to: String, purpose: String): String =
        serverList("outbox").last { it.get("to").asString == to && it.get("purpose").asString == purpose }.get("code").asString

    /**
     * Writes the whole code into pinView and confirms; the server's verdict arrives later, so
     * callers wait on errorText or on the preferences.
     */
    private fun enterCode(dialog: OtpDialogFragment, code: String) {
        dialog.mContentViewBinding.pinView.setText(code)
        run.tap(dialog.mContentViewBinding.confirmButton)
    }

    @Test
    fun guestSignsUpWithTheCodeSentToHisMobileAndIsLoggedIn() {
        val main = startToMain()
        val sheet = openSignUpSheet(main)
        // The social buttons are found by their tag, and the button must be on screen, not merely
        // present.
        assertTrue(sheet.requireView().findViewWithTag<View>("MobikulGoogle").isShown) // the social sign-ins are offered
        fillSignUp(sheet, "omar@example.com", "01122334455")
        val otp = shown<OtpDialogFragment>(sheet.childFragmentManager)!!
        // The dialog names only the number's last three digits: for the number entered above, it
        // ends in 455.
        assertTrue(otp.mContentViewBinding.resendView.text.endsWith(" ending in 455"))
        run.screenshot(otp.dialog!!.window!!.decorView, "code-dialog")
        // The code is read from the server's outbox, its record of what it sent, not from the
        // dialog.
        enterCode(otp, codeSentTo("01122334455", "createAccount"))
        assertTrue(run.runUntil { customerPreferences().getBoolean("loggedIn", false) })
        val customer = serverList("customers").single { it.get("email").asString == "omar@example.com" }
        // The token stored on the device must be the one that the server issued to the new
        // customer, found by the email used to sign up.
        assertEquals(customer.get("token").asString, customerPreferences().getString("customerToken", ""))
        assertEquals("Omar Said", customerPreferences().getString("customerName", ""))
        // Sign-up stores the number under the key mobile, while the login test reads
        // mobile_number.
        assertEquals("01122334455", customerPreferences().getString("mobile", ""))
        // the confirmation card's button restarts the app as the new customer
        assertTrue(run.runUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.submit_btn) != null })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.submit_btn)!!.performClick()
        // Checked at once after the click, with no wait.
        assertEquals(SplashScreenActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun wrongAndReplacedCodesAreRefusedAndTheResentCodeWorks() {
        val main = startToMain()
        val sheet = openSignUpSheet(main)
        fillSignUp(sheet, "omar@example.com", "01122334455")
        val otp = shown<OtpDialogFragment>(sheet.childFragmentManager)!!
        // Kept so that the replaced code can be tried again after the resend.
        val first = codeSentTo("01122334455", "createAccount")
        // Always differs from the sent code: if the first code is 1234, the test enters 4321;
        // otherwise it enters 1234.
        enterCode(otp, if (first == "1234") "4321" else "1234")
        assertTrue(run.runUntil { otp.mContentViewBinding.errorText.text == "The code you entered is wrong." })
        // the resend link opens after its countdown; the new code replaces the first one
        assertFalse(otp.mContentViewBinding.titleView.isEnabled)
        // Advances the main looper's clock by 31 seconds without real waiting, past the countdown
        // that keeps titleView disabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertTrue(otp.mContentViewBinding.titleView.isEnabled)
        otp.mContentViewBinding.titleView.performClick()
        // Two entries, the first code and the resent one, which holds only if the outbox was empty
        // before sign-up.
        assertTrue(run.runUntil { serverList("outbox").size == 2 })
        // The first code has now been replaced, so the server answers that it expired rather than
        // that it is wrong.
        enterCode(otp, first)
        assertTrue(run.runUntil { otp.mContentViewBinding.errorText.text == "This code has expired, please ask for a new one." })
        assertFalse(customerPreferences().getBoolean("loggedIn", false))
        // codeSentTo now picks the resent code, since it is the last entry for this number.
        enterCode(otp, codeSentTo("01122334455", "createAccount"))
        assertTrue(run.runUntil { customerPreferences().getBoolean("loggedIn", false) })
    }

    @Test
    fun signUpRefusesATakenEmailAndAnInvalidForm() {
        val main = startToMain()
        val sheet = openSignUpSheet(main)
        // The confirmation differs from the password, so the device refuses before any request and
        // the toast is read at once.
        fillSignUp(sheet, "omar@example.com", "01122334455", confirm = "Other2024")
        assertEquals(main.getString(R.string.password_match_issue), ShadowToast.getTextOfLatestToast())
        // The same sheet with a valid form but the seeded customer's email, which the server
        // refuses as taken.
        fillSignUp(sheet, "mona@example.com", "01122334455")
        assertTrue(run.runUntil { ShadowToast.getTextOfLatestToast() == "There is already an account with this email address." })
        // Lets late work run, so the checks below would see a code dialog or an outbox entry that
        // appeared after the refusal.
        run.runUntil(1) { false }
        assertTrue(sheet.childFragmentManager.fragments.none { it is OtpDialogFragment })
        // An empty outbox shows that no code was sent for the refused sign-up.
        assertTrue(serverList("outbox").isEmpty())
        // the sheet's "Log in" link opens the login sheet instead
        run.tap((sheet.mContentViewBinding as SignUpFormBinding).loginContainer)
        // Looked for in the activity's manager, not in the sheet's own or in the guest menu's.
        assertTrue(shown<LoginBottomSheetFragment>(main.supportFragmentManager) != null)
    }

    /** Mona logged in: the customer preferences as the login sheet (LoginSubmitter) writes them. */
    private fun loginAsMona() {
        // Written before startToMain, so the account tab opens as the dashboard without any login
        // request; the token is the one the server gave the seeded customer, and the later
        // requests depend on it.
        customerPreferences().edit().apply {
            putBoolean("loggedIn", true)
            putInt("quoteId", 0)
            putInt("cartCount", 3)
            putString("customerToken", "token-mona-1")
            putString("customerName", "Mona Hassan")
            putString("customerEmail", "mona@example.com")
            putString("customerImageUrl", "")
            putString("customerImageDominantColor", "")
            putString("customerBannerUrl", "")
            putString("customerBannerDominantColor", "")
            putString("is_verify", "false")
            putString("mobile_number", "01012345678")
            // A default AddressData turned into JSON with Gson, so the cached address is well
            // formed.
            putString("customerCachedNewAddress", com.google.gson.Gson().toJson(app.checkout.AddressData()))
            apply()
        }
    }

    /**
     * Runs the click, lets its work settle and takes the next started intent; nextStartedActivity
     * removes it from the queue, so calls one after another each see their own click's intent, and
     * !! fails when nothing started.
     */
    private fun startedBy(main: MainActivity, click: () -> Unit): Intent {
        click()
        run.runUntil(2) { false }
        // a screen of the app's own opens only if the manifest declares it
        return shadowOf(main).nextStartedActivity!!.also { it.component?.let { c -> main.packageManager.getActivityInfo(c, 0) } }
    }

    @Test
    fun guestMenuRowsOpenTheirSheetsAndScreens() {
        val main = startToMain()
        val guestMenu = accountTab(main) as BeforeLoginFragment
        val menu = guestMenu.mContentViewBinding as NavigationDrawerBinding
        run.screenshot(main, "guest-menu")
        // Each row is matched by class name to the screen that its click starts.
        assertEquals(com.lanlalia.lanlalia.activities.PrivacyActivity::class.java.name,
            startedBy(main) { run.tap(menu.homeLayout) }.component!!.className)
        val terms = startedBy(main) { run.tap(menu.catalogLayout) }
        assertEquals(com.lanlalia.lanlalia.activities.CorporateSolutionsActivity::class.java.name, terms.component!!.className)
        // The terms row passes the English page's address in the page_url_en extra.
        assertEquals("https://shop.example/en/terms-and-conditions", terms.getStringExtra("page_url_en"))
        // The intent is launched for real, so that its toolbar's Up button can be tried.
        val termsPage = run.launch(terms) // its Up goes back
        run.tap(run.upButton(termsPage))
        // Up finishes the page.
        assertTrue(termsPage.isFinishing)
        assertEquals(com.lanlalia.lanlalia.activities.FahemActivity::class.java.name,
            startedBy(main) { run.tap(menu.logoutLayout) }.component!!.className)
        // the CMS pages list below the rows
        val cms = startedBy(main) { run.tap(menu.recyclerView.getChildAt(0)) }
        assertEquals(com.lanlalia.lanlalia.activities.CmsPageActivity::class.java.name, cms.component!!.className)
        // Social icons start an ACTION_VIEW intent on a page address rather than one of the app's
        // screens; its component is null, so the manifest check in startedBy is skipped.
        val facebook = startedBy(main) { run.tap(menu.facebookIcon) }
        assertEquals(Intent.ACTION_VIEW, facebook.action)
        assertEquals("https://www.facebook.com/examplestore/", facebook.dataString)
        // the language toggle stores the other language and restarts the app from the splash screen
        val before = app.helpers.CheckoutUtils.getLanguage(main)
        val restart = startedBy(main) { run.tap(menu.languageText) }
        assertEquals(SplashScreenActivity::class.java.name, restart.component!!.className)
        assertTrue(before != app.helpers.CheckoutUtils.getLanguage(main))
    }

    @Test
    fun dashboardShowsTheCustomerAndEachRowOpensItsScreen() {
        loginAsMona()
        val main = startToMain()
        val dashboard = accountTab(main) as DashboardFragment
        val rows = dashboard.mContentViewBinding as AccountFragmentBinding
        // The labels fill in after the dashboard loads; the wait's result is not asserted, because
        // the equality checks below fail on an empty label anyway.
        run.runUntil(2) { rows.nameLabel.text.isNotEmpty() }
        assertEquals("Mona Hassan", rows.nameLabel.text.toString())
        assertEquals("mona@example.com", rows.emailLabel.text.toString())
        // Pairs each dashboard row with the screen that its click must start.
        val screens = listOf(rows.applyButton to com.lanlalia.lanlalia.activities.MyOrdersActivity::class.java,
            rows.resetButton to com.lanlalia.lanlalia.activities.MyWishListActivity::class.java,
            rows.cardOne to com.lanlalia.lanlalia.activities.AddressBookActivity::class.java,
            rows.profileRow to com.lanlalia.lanlalia.activities.AccountInfoActivity::class.java,
            rows.logoutRow to com.lanlalia.lanlalia.activities.FahemActivity::class.java,
            rows.privacyRow to com.lanlalia.lanlalia.activities.PrivacyActivity::class.java,
            rows.termsRow to com.lanlalia.lanlalia.activities.CorporateSolutionsActivity::class.java)
        run.screenshot(main, "dashboard")
        // startedBy drains each tap's intent, so one row's intent can't be read for the next row.
        for ((row, screen) in screens) {
            assertEquals(screen.name, startedBy(main) { run.tap(row) }.component!!.className)
        }
        // the CMS pages list at the end of the tab
        assertEquals(com.lanlalia.lanlalia.activities.CmsPageActivity::class.java.name,
            startedBy(main) { run.tap(rows.itemList.getChildAt(0)) }.component!!.className)
        run.screenshot(main, "dashboard-end")
        // The last row gives a view intent whose data is a social page address, not a screen of
        // the app.
        assertEquals("https://www.instagram.com/examplestore/", startedBy(main) { run.tap(rows.corporateButton) }.dataString)
    }

    @Test
    fun logoutAfterConfirmationClearsTheCustomerAndRestartsAsGuest() {
        loginAsMona()
        val main = startToMain()
        val rows = (accountTab(main) as DashboardFragment).mContentViewBinding as AccountFragmentBinding
        // Tapping wishlistRow opens a confirm AlertDialog; nothing is cleared until its positive
        // button is pressed.
        run.tap(rows.wishlistRow)
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        var next: Intent? = null
        // The lambda stores the intent in next while it polls, because nextStartedActivity hands
        // each intent back only once, and the check below needs that same intent.
        assertTrue(run.runUntil { next = shadowOf(main).nextStartedActivity; next != null })
        assertEquals(SplashScreenActivity::class.java.name, next!!.component!!.className)
        assertEquals("You are logged out.", ShadowToast.getTextOfLatestToast())
        assertFalse(customerPreferences().getBoolean("loggedIn", false))
        assertEquals("", customerPreferences().getString("customerToken", ""))
    }

    private fun openAccountInfo(): com.lanlalia.lanlalia.activities.AccountInfoActivity {
        loginAsMona()
        val main = startToMain()
        val rows = (accountTab(main) as DashboardFragment).mContentViewBinding as AccountFragmentBinding
        // The started intent is launched for real, and the cast fails if the row started another
        // screen.
        val info = run.launch(startedBy(main) { run.tap(rows.profileRow) }) as com.lanlalia.lanlalia.activities.AccountInfoActivity
        val form = info.mContentViewBinding as app.databinding.ProfileFormBinding
        // The form fills in from the server after launch, so the first name is awaited; by then
        // the mobile is already filled.
        assertTrue(run.runUntil { form.firstNameInput.text.toString() == "Mona" })
        assertEquals("01012345678", form.mobileInput.text.toString())
        return info
    }

    @Test
    fun accountInformationIsSavedWithTheCodeSentToTheMobile() {
        val info = openAccountInfo()
        val form = info.mContentViewBinding as app.databinding.ProfileFormBinding
        form.lastNameInput.setText("Fathy")
        // A new number: the code then goes to that number, under the accountInfo purpose.
        form.mobileInput.setText("01099887766")
        run.tap(form.submitButton)
        // Here the code dialog opens in the activity's own manager, not in a sheet's.
        val otp = shown<OtpDialogFragment>(info.supportFragmentManager)!!
        enterCode(otp, codeSentTo("01099887766", "accountInfo"))
        // The stored name is the first and last names joined by a space: the first name is kept
        // and the last name replaced.
        assertTrue(run.runUntil { customerPreferences().getString("customerName", "") == "Mona Fathy" })
        assertEquals("01099887766", customerPreferences().getString("mobile_number", ""))
        // Id "1" is the seeded customer; the device and the server must both hold the new values.
        val mona = serverList("customers").single { it.get("id").asString == "1" }
        assertEquals("Mona Fathy", mona.get("name").asString)
        assertEquals("01099887766", mona.get("mobile").asString)
    }

    @Test
    fun birthDateStoredInAnotherFormOpensThePickerOnToday() {
        // a date that the website saved in its own form
        serverList("customers").single { it.get("id").asString == "1" }.addProperty("dob", "1990-05-12")
        // Opened after the edit, so the form loads the changed birth date.
        val info = openAccountInfo()
        val form = info.mContentViewBinding as app.databinding.ProfileFormBinding
        // Shown exactly as stored, with no reformatting.
        assertEquals("1990-05-12", form.dobInput.text.toString())
        run.tap(form.dobInput)
        val picker = ShadowDialog.getLatestDialog() as android.app.DatePickerDialog
        assertTrue(picker.isShowing)
        // Only the year is compared, against the current calendar year, because the picker can't
        // start from the stored text.
        assertEquals(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR), picker.datePicker.year)
    }

    @Test
    fun passwordChangeNeedsTheCurrentPassword() {
        val info = openAccountInfo()
        val form = info.mContentViewBinding as app.databinding.ProfileFormBinding
        // The switch is tapped first; the password fields are then filled and submitted with the
        // rest of the form.
        run.tap(form.secondSwitch)
        form.currentPasswordInput.setText("not-my-password")
        form.newPasswordInput.setText("Brand2025new")
        form.confirmNewPasswordInput.setText("Brand2025other")
        run.tap(form.submitButton)
        // The mismatch is caught on the device, before any code is sent, so the toast is read at
        // once.
        assertEquals(info.getString(R.string.password_match_issue), ShadowToast.getTextOfLatestToast())
        form.confirmNewPasswordInput.setText("Brand2025new")
        run.tap(form.submitButton)
        val otp = shown<OtpDialogFragment>(info.supportFragmentManager)!!
        // The mobile is unchanged, so the code goes to the stored number; the wrong current
        // password is refused only after the code is entered.
        enterCode(otp, codeSentTo("01012345678", "accountInfo"))
        assertTrue(run.runUntil { ShadowToast.getTextOfLatestToast() == "The current password is wrong." })
        // The server's password stays as it was.
        assertEquals("Mona2024pass", serverList("customers").single { it.get("id").asString == "1" }.get("password").asString)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY) // the native decoder can't open the cropped file's descriptor on this JDK
    fun newProfilePictureIsPickedCroppedUploadedAndShown() {
        loginAsMona()
        val main = startToMain()
        val dashboard = accountTab(main) as DashboardFragment
        val rows = dashboard.mContentViewBinding as AccountFragmentBinding
        // Granted on the application before the tap that starts picking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE)
        run.tap(rows.sortIcon)
        // The picker is started for a result; its request is taken off the queue so that the test
        // can answer it by hand.
        val pick = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // An 8 by 8 JPEG written to the cache folder serves as the picked picture and is handed
        // back as a file URI.
        val picture = java.io.File(RuntimeEnvironment.getApplication().cacheDir, "me.jpg")
        android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
            .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, java.io.FileOutputStream(picture))
        shadowOf(main).receiveResult(pick.intent, android.app.Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(picture)))
        // the cropper hands the picture back to the main window, which passes it to the dashboard
        val crop = shadowOf(main).nextStartedActivityForResult
        // The cropper is launched on the request's intent, and the result it sets is returned to
        // the main window as the crop's answer.
        val cropper = run.launch(crop.intent)
        shadowOf(main).receiveResult(crop.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
        // Waits until the upload's answer leaves a picture URL in the preferences.
        assertTrue(run.runUntil { customerPreferences().getString("customerImageUrl", "")!!.isNotEmpty() })
        val mona = serverList("customers").single { it.get("id").asString == "1" }
        // the server answers its media under its own address
        assertEquals(mona.get("profileImage").asString.substringAfter("/media/"),
            customerPreferences().getString("customerImageUrl", "")!!.substringAfter("/media/"))
        // The server kept the uploaded bytes.
        assertTrue(mona.get("profileImageData").asString.isNotEmpty())
        // the picture opens large
        run.tap(rows.filterCard)
        // Tapping filterCard opens a FullImageDialog in the dashboard's child manager.
        assertTrue(shown<app.ui.fragments.FullImageDialog>(dashboard.childFragmentManager) != null)
    }

    @Test
    fun forgottenPasswordIsResetThroughTheEmailedLink() {
        startToMain() // an earlier start: the home page is cached under the stored store and currency
        val main = startToMain()
        val sheet = openLoginSheet(main)
        val form = sheet.mContentViewBinding as LoginBinding
        // Typed before the reset dialog opens, which copies it into its own field.
        form.usernameInput.setText("mona@example.com")
        form.subtitle.performClick()
        val dialog = shown<app.ui.fragments.ForgotPasswordDialog>(sheet.childFragmentManager)!!
        val reset = dialog.mContentViewBinding as app.databinding.ForgotPasswordBinding
        assertEquals("mona@example.com", reset.searchInput.text.toString())
        // mboundView2 sends the reset request.
        reset.mboundView2.performClick()
        // The dialog closing, whether it is still being removed or already gone, marks the request
        // as accepted.
        assertTrue(run.runUntil { dialog.isRemoving || !dialog.isAdded })
        assertEquals("We have sent a link to reset your password to mona@example.com.", ShadowToast.getTextOfLatestToast())
        // single fails unless exactly one reset link was sent.
        val link = serverList("outbox").single { it.get("purpose").asString == "resetPassword" }.get("link").asString
        // the link's token and id, as the splash screen hands them to the new-password screen
        val uri = android.net.Uri.parse(link)
        // Opens the new-password screen straight from the link's token and id, without the splash
        // screen; the second attempt below uses it.
        fun newPasswordScreen() = run.launch(Intent(main, com.lanlalia.lanlalia.activities.SetNewPasswordActivity::class.java)
            .putExtra("token", uri.getQueryParameter("token")).putExtra("id", uri.getQueryParameter("id")))
            as com.lanlalia.lanlalia.activities.SetNewPasswordActivity
        // the link opens the app: the splash's home page answer is the one cached at the start (304), and the link's
        // check still opens the new-password page
        val splash = run.launch(Intent(Intent.ACTION_VIEW, uri).setClassName(main, SplashScreenActivity::class.java.name))
        // setClassName aims the link at the splash screen; run.follow steps to the screen that it
        // opens, and the cast fails if that is not the new-password screen.
        val screen = run.follow(splash) as com.lanlalia.lanlalia.activities.SetNewPasswordActivity
        // The token reached the screen as an extra.
        assertEquals(uri.getQueryParameter("token"), screen.intent.getStringExtra("token"))
        run.screenshot(screen, "new-password")
        assertEquals(screen.getString(R.string.activity_set_new_password), screen.supportActionBar!!.title)
        // each field sits in the layout that shows its hint
        assertEquals(screen.getString(R.string.new_password), screen.binding.emailLayout.hint)
        // The new password goes into emailInput and its confirmation into nameInput, each inside
        // its own layout.
        assertEquals(screen.binding.emailInput, screen.binding.emailLayout.editText)
        assertEquals(screen.binding.nameInput, screen.binding.nameLayout.editText)
        screen.binding.emailInput.setText("Fresh2025pass")
        screen.binding.nameInput.setText("Fresh2025pass")
        run.tap(screen.binding.nextButton)
        // The server's password changes first; then the app restarts from the splash screen.
        assertTrue(run.runUntil { serverList("customers").single { it.get("id").asString == "1" }.get("password").asString == "Fresh2025pass" })
        assertTrue(run.runUntil { shadowOf(screen).nextStartedActivity?.component?.className == SplashScreenActivity::class.java.name })
        // the link is used up: a second reset with it is refused
        val again = newPasswordScreen()
        again.binding.emailInput.setText("Other2025pass")
        again.binding.nameInput.setText("Other2025pass")
        again.binding.nextButton.performClick()
        // The refusal appears as an AlertDialog, not a toast.
        assertTrue(run.runUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true })
        assertEquals("Fresh2025pass", serverList("customers").single { it.get("id").asString == "1" }.get("password").asString)
    }

    @Test
    fun resetRequestForAnUnknownOrInvalidEmailIsRefused() {
        val main = startToMain()
        val sheet = openLoginSheet(main)
        (sheet.mContentViewBinding as LoginBinding).subtitle.performClick()
        val dialog = shown<app.ui.fragments.ForgotPasswordDialog>(sheet.childFragmentManager)!!
        val reset = dialog.mContentViewBinding as app.databinding.ForgotPasswordBinding
        // Not an email: the device refuses it, and the toast is read at once.
        reset.searchInput.setText("not-an-email")
        reset.mboundView2.performClick()
        assertEquals(main.getString(R.string.enter_valid_email), ShadowToast.getTextOfLatestToast())
        reset.searchInput.setText("nobody@example.com")
        reset.mboundView2.performClick()
        // A well-formed but unknown email is refused by the server; the dialog stays open and
        // nothing is sent.
        assertTrue(run.runUntil { ShadowToast.getTextOfLatestToast() == "There is no account with this email address." })
        assertTrue(dialog.isAdded)
        assertTrue(serverList("outbox").isEmpty())
    }

    @Test
    fun socialSignInResultSignsUpAndLogsIn() {
        val main = startToMain()
        val sheet = openLoginSheet(main)
        // the sheet's Google button: Google's sign-in screen (Play services) ends cancelled here
        run.tap(sheet.requireView().findViewWithTag("MobikulGoogle"))
        // The sign-in is started for a result; answering RESULT_CANCELED with no data makes the
        // app show signin_error at once.
        val signIn = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).receiveResult(signIn.intent, android.app.Activity.RESULT_CANCELED, null)
        assertEquals(main.getString(R.string.signin_error), ShadowToast.getTextOfLatestToast())
        // what the social login helper hands the sheet after a Google or Facebook sign-in
        sheet.socialLoginResponse(org.json.JSONObject(mapOf("firstName" to "Hala", "lastName" to "Adel", "email" to "hala@example.com")))
        // socialLoginResponse takes a first name, a last name and an email; for an unknown email,
        // the server ends up with a new customer and the device logs in as that customer.
        assertTrue(run.runUntil { customerPreferences().getBoolean("loggedIn", false) })
        val hala = serverList("customers").single { it.get("email").asString == "hala@example.com" }
        assertEquals(hala.get("token").asString, customerPreferences().getString("customerToken", ""))
        assertEquals("Hala Adel", customerPreferences().getString("customerName", ""))
    }

    @Test
    fun loyaltyRowVerifiesTheMobileWithTheSentCodeThenOpensJoinLoyalty() {
        loginAsMona()
        val main = startToMain()
        val rows = (accountTab(main) as DashboardFragment).mContentViewBinding as AccountFragmentBinding
        // cardTwo is clicked directly; the intent it starts is launched and must open
        // VerifyPhoneNumberActivity.
        val verify = run.launch(startedBy(main) { rows.cardTwo.performClick() })
            as com.lanlalia.lanlalia.activities.VerifyPhoneNumberActivity
        assertEquals("01012345678", verify.binding.statusLabel.text.toString())
        // The button's top edge must not lie above the label's bottom edge.
        assertTrue(verify.binding.primaryButton.top >= verify.binding.statusLabel.bottom) // below the number
        run.tap(verify.binding.primaryButton)
        // Polling stores the intent in started, since it can be taken from the queue only once.
        assertTrue(run.runUntil { shadowOf(verify).nextStartedActivity?.let { started = it; true } ?: false })
        val otp = run.launch(started!!) as com.lanlalia.lanlalia.activities.OTPVerificationActivity
        run.screenshot(otp, "otp-verification")
        // the four code boxes side by side
        assertTrue(otp.binding.firstNameField.right <= otp.binding.lastNameField.left && otp.binding.phoneField.right <= otp.binding.emailField.left)
        // Sent when the primary button was tapped, under the verifyPhone purpose.
        val code = codeSentTo("01012345678", "verifyPhone")
        // a wrong code is refused with the server's message
        val wrong = if (code == "0000") "1111" else "0000"
        // Puts one character in each of the four boxes in order, so for 0000 each box gets 0; the
        // code needs at least four characters, or substring throws.
        listOf(otp.binding.firstNameField, otp.binding.lastNameField, otp.binding.phoneField, otp.binding.emailField)
            .forEachIndexed { i, field -> field.setText(wrong.substring(i, i + 1)) }
        run.tap(otp.binding.submitButton)
        // Any non-empty toast counts, and its text is not compared.
        assertTrue(run.runUntil { ShadowToast.getTextOfLatestToast()?.isNotEmpty() == true })
        listOf(otp.binding.firstNameField, otp.binding.lastNameField, otp.binding.phoneField, otp.binding.emailField)
            .forEachIndexed { i, field -> field.setText(code.substring(i, i + 1)) }
        run.tap(otp.binding.submitButton)
        assertTrue(run.runUntil { shadowOf(otp).nextStartedActivity?.let { started = it; true } ?: false })
        assertEquals(com.lanlalia.lanlalia.activities.JoinLoyaltyActivity::class.java.name, started!!.component!!.className)
        // is_verify becomes the string 1, where a login leaves it as false.
        assertEquals("1", customerPreferences().getString("is_verify", ""))
        assertTrue(serverList("customers").single { it.get("id").asString == "1" }.get("isVerified").asBoolean)
    }

    /**
     * A class property rather than a local because the polling lambdas assign it; the new instance
     * JUnit makes for each test keeps it from carrying over.
     */
    private var started: Intent? = null

    /** The device's key store, which the host lacks: the AES keys that the app generates, kept in memory by alias. */
    class DeviceKeyStore : java.security.Provider("AndroidKeyStore", 1.0, "the device's key store") {
        /**
         * A request for a KeyStore of type AndroidKeyStore is served by Store, and a request for
         * an AES KeyGenerator from this provider is served by Generator.
         */
        init {
            put("KeyStore.AndroidKeyStore", Store::class.java.name)
            put("KeyGenerator.AES", Generator::class.java.name)
        }

        /**
         * Key lookup, aliases, contains, size and delete all read the shared keys map; setting
         * entries, loading and storing do nothing and no certificates are kept, so only keys made
         * by Generator are ever found.
         */
        class Store : java.security.KeyStoreSpi() {
            /**
             * Null for an alias that was never generated; the password is ignored.
             */
            override fun engineGetKey(alias: String, password: CharArray?) = keys[alias]
            override fun engineGetCertificateChain(alias: String?) = null
            override fun engineGetCertificate(alias: String?) = null
            override fun engineGetCreationDate(alias: String?) = null
            override fun engineSetKeyEntry(alias: String?, key: java.security.Key?, password: CharArray?, chain: Array<out java.security.cert.Certificate>?) = Unit
            override fun engineSetKeyEntry(alias: String?, key: ByteArray?, chain: Array<out java.security.cert.Certificate>?) = Unit
            override fun engineSetCertificateEntry(alias: String?, cert: java.security.cert.Certificate?) = Unit
            override fun engineDeleteEntry(alias: String?) { keys.remove(alias) }
            override fun engineAliases() = java.util.Collections.enumeration(keys.keys)
            override fun engineContainsAlias(alias: String?) = keys.containsKey(alias)
            override fun engineSize() = keys.size
            override fun engineIsKeyEntry(alias: String?) = keys.containsKey(alias)
            override fun engineIsCertificateEntry(alias: String?) = false
            override fun engineGetCertificateAlias(cert: java.security.cert.Certificate?) = null
            override fun engineStore(stream: java.io.OutputStream?, password: CharArray?) = Unit
            override fun engineLoad(stream: java.io.InputStream?, password: CharArray?) = Unit
        }

        /**
         * Only the init that takes parameters records an alias, and it casts them to
         * KeyGenParameterSpec, so any other spec type throws ClassCastException.
         */
        class Generator : javax.crypto.KeyGeneratorSpi() {
            private var alias = ""
            override fun engineInit(random: java.security.SecureRandom?) = Unit
            override fun engineInit(keysize: Int, random: java.security.SecureRandom?) = Unit
            override fun engineInit(params: java.security.spec.AlgorithmParameterSpec?, random: java.security.SecureRandom?) {
                alias = (params as android.security.keystore.KeyGenParameterSpec).keystoreAlias
            }
            /**
             * Each call makes a fresh 16-byte random AES key and stores it under the alias from
             * the last parameter init, replacing any key already there.
             */
            override fun engineGenerateKey(): javax.crypto.SecretKey =
                javax.crypto.spec.SecretKeySpec(ByteArray(16).also { java.security.SecureRandom().nextBytes(it) }, "AES").also { keys[alias] = it }
        }

        /**
         * One map for the whole process, shared by every Store and Generator instance; this is how
         * Store finds a key that Generator made.
         */
        companion object { val keys = mutableMapOf<String, javax.crypto.SecretKey>() }
    }

    /** A device with a fingerprint reader and one enrolled finger, the app's permission for it and a screen lock. */
    private fun fingerprintDevice(screenLock: Boolean = true): org.robolectric.shadows.ShadowFingerprintManager {
        val app = RuntimeEnvironment.getApplication()
        // Sets the conditions that the next test varies one at a time: the fingerprint feature,
        // the permission and a secure keyguard, unless screenLock is false.
        shadowOf(app.packageManager).setSystemFeature(android.content.pm.PackageManager.FEATURE_FINGERPRINT, true)
        shadowOf(app).grantPermissions(android.Manifest.permission.USE_FINGERPRINT)
        shadowOf(app.getSystemService(android.app.KeyguardManager::class.java)).setIsKeyguardSecure(screenLock)
        // Added only when absent, so repeated calls in one test don't install a second provider.
        if (java.security.Security.getProvider("AndroidKeyStore") == null) java.security.Security.addProvider(DeviceKeyStore())
        return org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowFingerprintManager>(
            app.getSystemService(android.hardware.fingerprint.FingerprintManager::class.java)).apply {
            setIsHardwareDetected(true)
            // Hardware detected and one enrolled finger; the returned shadow lets tests report a
            // match or a failure.
            setDefaultFingerprints(1)
        }
    }

    /**
     * Runs after each test, so the next test starts without the provider unless it calls
     * fingerprintDevice.
     */
    @After
    fun removeDeviceKeyStore() = java.security.Security.removeProvider("AndroidKeyStore")

    @Test
    fun fingerprintLogsInWithTheCredentialsOfTheLastPasswordLogin() {
        val sensor = fingerprintDevice()
        // A password login with the mobile number; on this device, the login keeps the credentials
        // under fingerUsername.
        submitLogin(openLoginSheet(startToMain()), "01012345678", "Mona2024pass")
        assertTrue(run.runUntil { customerPreferences().getBoolean("loggedIn", false) })
        val kept = RuntimeEnvironment.getApplication().getSharedPreferences("fingerprintPreference", Context.MODE_PRIVATE)
        assertEquals("01012345678", kept.getString("fingerUsername", ""))
        // logged out, the login sheet waits for the finger
        customerPreferences().edit().clear().apply()
        // The customer preferences were cleared but the fingerprint preferences remain, so this
        // start is as a guest whose credentials are kept.
        val main = startToMain()
        val sheet = openLoginSheet(main)
        val icon = (sheet.mContentViewBinding as LoginBinding).fingerPrintIv
        // Lets the sheet finish its fingerprint setup before the screenshot and the size check.
        run.runUntil(2) { false }
        run.screenshot(sheet.dialog!!.window!!.decorView, "login-fingerprint")
        // Shown, with a real size, and at least partly inside the visible window.
        assertTrue(icon.isShown && icon.width > 0 && icon.height > 0 && icon.getGlobalVisibleRect(android.graphics.Rect()))
        // Reports a matching finger; the sheet then logs in with the kept credentials.
        sensor.authenticationSucceeds()
        assertTrue(run.runUntil { shadowOf(main).nextStartedActivity?.component?.className == SplashScreenActivity::class.java.name })
        assertEquals("token-mona-1", customerPreferences().getString("customerToken", ""))
    }

    @Test
    fun fingerprintLoginNeedsAScreenLockThePermissionAMatchingFingerAndStillValidCredentials() {
        val sensor = fingerprintDevice(screenLock = false)
        // Kept credentials whose password the server does not accept.
        RuntimeEnvironment.getApplication().getSharedPreferences("fingerprintPreference", Context.MODE_PRIVATE).edit()
            .putString("fingerUsername", "mona@example.com").putString("fingerPassword", "Old2020pass").apply()
        // With no screen lock, the icon is hidden and the label names the missing lock.
        var form = openLoginSheet(startToMain()).mContentViewBinding as LoginBinding
        assertEquals(View.GONE, form.fingerPrintIv.visibility)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.screen_lock_not_enabled), form.label.text.toString())
        // Calling again turns the screen lock on and grants the permission, which the next line
        // takes back.
        fingerprintDevice()
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(android.Manifest.permission.USE_FINGERPRINT)
        form = openLoginSheet(startToMain()).mContentViewBinding as LoginBinding
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.fingerprint_authentication_permission_not_enabled), form.label.text.toString())
        // Grants the permission again, so all three conditions now hold.
        fingerprintDevice()
        form = openLoginSheet(startToMain()).mContentViewBinding as LoginBinding
        assertEquals(View.VISIBLE, form.fingerPrintIv.visibility)
        // A failed match leaves the user logged out.
        sensor.authenticationFails()
        run.runUntil(1) { false }
        assertFalse(customerPreferences().getBoolean("loggedIn", false))
        // a password changed since it was kept: the server's message
        sensor.authenticationSucceeds()
        // The kept password is sent and refused with the server's usual login message.
        assertTrue(run.runUntil { ShadowToast.getTextOfLatestToast() == "Invalid login or password." })
        assertFalse(customerPreferences().getBoolean("loggedIn", false))
    }

    @Test
    fun toolbarSettingsIconOpensTheSettingsSheetOnTheAccountTab() {
        loginAsMona()
        val main = startToMain()
        // On the home tab the toolbar has no settings action.
        assertNull(run.actionItem(main.mContentViewBinding.toolbar, R.id.menu_item_settings)) // the home tab has none
        val dashboard = accountTab(main) as DashboardFragment
        // After switching to the account tab the action exists, and !! fails the test if it does
        // not.
        run.tap(run.actionItem(main.mContentViewBinding.toolbar, R.id.menu_item_settings)!!)
        assertTrue(shown<app.ui.fragments.SettingsBottomSheetFragment>(dashboard.childFragmentManager) != null)
    }

    /**
     * The dashboard's settings row, the settings sheet's delete-account row, then the confirm dialog's delete button.
     * The sheet shows the row on tablets only (its binding), hence the tablet size of the deletion tests.
     */
    private fun confirmAccountDeletion(main: MainActivity, beforeConfirming: () -> Unit = {}) {
        // Needs a logged-in app, since the tab is cast to DashboardFragment.
        val dashboard = accountTab(main) as DashboardFragment
        run.tap((dashboard.mContentViewBinding as AccountFragmentBinding).ordersRow)
        val settings = shown<app.ui.fragments.SettingsBottomSheetFragment>(dashboard.childFragmentManager)!!
        run.screenshot(settings.dialog!!.window!!.decorView, "settings-sheet-tablet")
        // The sheet's versionRow opens the confirm dialog.
        run.tap((settings.mContentViewBinding as app.databinding.FragmentSettingsBottomSheetBinding).versionRow)
        // Runs after the dialog is up but before confirming, so a test can change the server or
        // the token just before the request.
        beforeConfirming()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    @Config(qualifiers = "w600dp-h960dp-xhdpi")
    fun deletingTheAccountFromTheSettingsSheetRemovesItAndRestartsAsGuest() {
        loginAsMona()
        val main = startToMain()
        confirmAccountDeletion(main)
        // generateSequence drains started intents until nextStartedActivity gives null, and any
        // searches them for the splash screen, so other screens started along the way don't hide
        // it.
        assertTrue(run.runUntil { generateSequence { shadowOf(main).nextStartedActivity }.any { it.component?.className == SplashScreenActivity::class.java.name } })
        assertFalse(customerPreferences().getBoolean("loggedIn", false))
        assertEquals("", customerPreferences().getString("customerToken", ""))
        // The server no longer holds the customer.
        assertTrue(serverList("customers").none { it.get("email").asString == "mona@example.com" })
    }

    @Test
    @Config(qualifiers = "w600dp-h960dp-xhdpi")
    fun aDeletionThatFailsToReachTheServerKeepsTheCustomer() {
        loginAsMona()
        val main = startToMain()
        // The server stops before the confirm, so the deletion request can't reach it.
        confirmAccountDeletion(main) { server.stop() }
        // Lets the failed request play out before the checks below.
        run.runUntil(3) { false }
        assertTrue(customerPreferences().getBoolean("loggedIn", false))
        assertTrue(generateSequence { shadowOf(main).nextStartedActivity }.none { it.component?.className == SplashScreenActivity::class.java.name })
        assertFalse(main.isFinishing)
        // the window takes touches again
        assertEquals(0, main.window.attributes.flags and android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    @Test
    @Config(qualifiers = "w600dp-h960dp-xhdpi")
    fun aDeletionThatTheServerRefusesShowsWhyAndKeepsTheCustomer() {
        loginAsMona()
        val main = startToMain()
        // the session ended on the server, say from another device
        confirmAccountDeletion(main) { customerPreferences().edit().putString("customerToken", "ended").commit() }
        // The server answers a token it doesn't know with this message; commit wrote the token
        // before the confirm click sent the request.
        assertTrue(run.runUntil { ShadowToast.getTextOfLatestToast() == "Your session has ended, please log in again." })
        assertTrue(customerPreferences().getBoolean("loggedIn", false))
        assertTrue(generateSequence { shadowOf(main).nextStartedActivity }.none { it.component?.className == SplashScreenActivity::class.java.name })
        assertFalse(main.isFinishing)
    }

    @Test
    fun loginPageOpenedByTheAddressFormsPromptLogsInAndTheFormGoesOnAsTheCustomers() {
        // Opened directly, with no login stored.
        val form = run.launch(Intent(RuntimeEnvironment.getApplication(), com.lanlalia.lanlalia.activities.AddEditAddressActivity::class.java))
            as com.lanlalia.lanlalia.activities.AddEditAddressActivity
        // Waits for the address model to load into the binding.
        assertTrue(run.runUntil { form.mContentViewBinding.address != null })
        val email = form.mContentViewBinding.emailInput
        email.setText("mona@example.com")
        // Calls the focus-lost listener by hand, as leaving the field would; this leads to the
        // AlertDialog awaited next.
        email.onFocusChangeListener.onFocusChange(email, false)
        assertTrue(run.runUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The positive button starts the login page for a result; peek waits without taking the
        // request off the queue, and the next line takes it.
        assertTrue(run.runUntil { shadowOf(form).peekNextStartedActivityForResult() != null })
        val prompt = shadowOf(form).nextStartedActivityForResult
        val page = run.launch(prompt.intent) as com.lanlalia.lanlalia.activities.LoginAndSignUpActivity
        (page.mContentViewBinding as app.databinding.SocialLoginBinding2).loginButton.performClick()
        // The login sheet opens in the page's own manager.
        submitLogin(shown<LoginBottomSheetFragment>(page.supportFragmentManager)!!, "mona@example.com", "Mona2024pass")
        assertTrue(run.runUntil { page.isFinishing })
        // The page ends with RESULT_OK, which is handed back to the form, with no data, as the
        // answer to its request.
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(page).resultCode)
        shadowOf(form).receiveResult(prompt.intent, shadowOf(page).resultCode, null)
        // After that answer, deleteEnabled on the form's binding becomes false.
        assertTrue(run.runUntil { form.mContentViewBinding.deleteEnabled == false })
    }
}
