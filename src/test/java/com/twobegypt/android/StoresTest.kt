/*
 * Drives the app under Robolectric against a ShopServer started fresh for each test, reaching
 * notifications, stores, CMS and web pages, support chat, social links and the contact form
 * through the bottom navigation and the guest menu of the account tab, as a user would. No
 * customer is logged in here, so the account tab shows the guest menu. The helpers build on each
 * other: startToMain opens MainActivity, notificationsTab and guestMenu select a tab and wait for
 * its fragment, and openStores uses both. The tests read results from Robolectric shadows, which
 * record started intents, dialogs, toasts and WebView loads rather than carrying them out.
 */
package com.twobegypt.android

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.NotificationListFragment
import app.databinding.NotificationItemBinding
import app.databinding.WebContentBinding
import com.lanlalia.lanlalia.activities.CatalogActivity
import com.lanlalia.lanlalia.activities.CmsPageActivity
import com.lanlalia.lanlalia.activities.MainActivity
import com.lanlalia.lanlalia.activities.OtherNotificationActivity
import com.lanlalia.lanlalia.activities.ProductDetailsActivity
import com.lanlalia.lanlalia.activities.StoresActivity
import com.lanlalia.lanlalia.activities.ContactUsActivity
import org.robolectric.shadows.ShadowToast
import app.dashboard.BeforeLoginFragment
import app.databinding.NavigationDrawerBinding
import app.databinding.PlaceDetailBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import shopserver.ShopServer

/** Notifications, stores, contact form, web and CMS pages, support chat, social links. */
@RunWith(RobolectricTestRunner::class)
class StoresTest {
    /**
     * Each test gets a new server, started in setUp and stopped in tearDown, so one test stopping
     * it or changing its data never reaches another.
     */
    private lateinit var server: ShopServer
    private lateinit var run: AppRun

    @Before
    fun setUp() {
        server = ShopServer.start(0)
        run = AppRun(server)
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Launches the app and follows the first screen it opens; the cast makes a test fail at once
     * if that screen is not MainActivity.
     */
    private fun startToMain(): MainActivity = run.follow(run.launch()) as MainActivity

    /** The rows of a list as the screen binds them (laid out or not). */
    private fun rows(list: RecyclerView): List<ViewDataBinding> {
        // Fails if the list has no adapter yet, so callers wait for one first.
        val adapter = list.adapter!!
        // Creates and binds a fresh holder for every position, including rows never laid out on
        // screen; an empty adapter gives an empty list.
        return (0 until adapter.itemCount).map { position ->
            val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
            // The adapter is typed Adapter<*>, whose bindViewHolder cannot take a plain ViewHolder
            // without this cast.
            @Suppress("UNCHECKED_CAST")
            (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(holder, position)
            // Row views are data-bound layouts; the !! fails if a row's view carries no binding.
            androidx.databinding.DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)!!
        }
    }

    private fun notificationsTab(main: MainActivity): NotificationListFragment {
        // Setting the selected id runs the same selection listener as a tap on the item.
        main.mContentViewBinding.bottomNav.selectedItemId = R.id.navigation_notification
        // lateinit because it is assigned inside the lambda; it is only read after runUntil
        // returned true, and a failed wait stops at the assertion before the read.
        lateinit var fragment: NotificationListFragment
        assertTrue(run.runUntil {
            val found = main.supportFragmentManager.fragments.filterIsInstance<NotificationListFragment>().firstOrNull()
            if (found != null) fragment = found
            // The fragment alone is not enough: rows() and findViewHolderForAdapterPosition need
            // the adapter, so the wait lasts until one is set.
            found?.mContentViewBinding?.recyclerList?.adapter != null
        })
        return fragment
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun notificationTapsOpenTheirTargetsByType() {
        val main = startToMain()
        val list = notificationsTab(main).mContentViewBinding.recyclerList
        // The condition never holds, so the call runs until its limit of 1 and its result is
        // ignored; it lets pending work finish before the screenshot.
        run.runUntil(1) { false }
        // The NATIVE graphics mode and the fixed 360x640dp xhdpi qualifiers give the screen a real
        // size, so rows are laid out and drawn.
        run.screenshot(main, "notifications")
        // Row 0 is taken from the list as laid out on screen, unlike the bound copies from rows()
        // used below.
        run.tap(androidx.databinding.DataBindingUtil.getBinding<NotificationItemBinding>(list.findViewHolderForAdapterPosition(0)!!.itemView)!!.container)
        // nextStartedActivity takes the intent off the recorded queue, so the clicks below see
        // only their own starts.
        assertEquals(CatalogActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity!!.component!!.className)
        // The cast fails if any row uses a layout other than the notification item.
        val rows = rows(list).map { it as NotificationItemBinding }
        assertEquals(4, rows.size)
        // the row shows the text, not its HTML
        assertEquals("Our stores now open from 10am to 11pm.", rows[3].titleText.text.toString())
        // Each click must start exactly one activity; the !! fails if a row starts none, and the
        // order keeps opened[i] belonging to rows[i].
        val opened = rows.map { row ->
            row.container.performClick()
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity!!
        }
        // Row by row: a category opens the catalog with its type and id, a product opens its
        // detail page with the product id, a custom collection opens the catalog with its own
        // type, and the last row opens its own screen.
        assertEquals(CatalogActivity::class.java.name, opened[0].component!!.className)
        assertEquals("category", opened[0].getStringExtra("catalogType"))
        assertEquals("115", opened[0].getStringExtra("catalogId"))
        assertEquals(ProductDetailsActivity::class.java.name, opened[1].component!!.className)
        assertEquals("101", opened[1].getStringExtra("productId"))
        assertEquals("customCollection", opened[2].getStringExtra("catalogType"))
        assertEquals(OtherNotificationActivity::class.java.name, opened[3].component!!.className)

        // the "others" notification shows its own title and content, fetched by its id
        val other = run.launch(opened[3]) as OtherNotificationActivity
        // The screen is started with the very intent row 3 produced, so it reads the extras the
        // app itself put there.
        val binding = other.mContentViewBinding as WebContentBinding
        // mItem is set only once the fetched notification arrived; the views are read after that.
        assertTrue(run.runUntil { binding.mItem != null })
        assertEquals("New opening hours", binding.mboundView2.text.toString())
        assertEquals(View.VISIBLE, binding.mboundView1.visibility)
        // The content goes through loadDataWithBaseURL, so the shadow's last data holds the HTML
        // body, not a URL.
        assertTrue(shadowOf(binding.webView).lastLoadDataWithBaseURL.data.contains("10am to 11pm"))
    }

    @Test
    fun unknownNotificationShowsTheServersMessageAndCloses() {
        val other = run.launch(Intent(RuntimeEnvironment.getApplication(), OtherNotificationActivity::class.java)
            .putExtra("notificationId", "99"))
        // The dialog appears only after the server has answered, hence the wait.
        assertTrue(run.runUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // The message is the server's own text, shown as it came.
        assertEquals("This notification does not exist.", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // Pressing the positive button must finish the screen within the limit of 3.
        assertTrue(run.runUntil(3) { other.isFinishing })
    }

    @Test
    fun cmsPageShowsTheServersContentInTheStoresLanguage() {
        val page = run.launch(Intent(RuntimeEnvironment.getApplication(), CmsPageActivity::class.java)
            .putExtra("cmsPageId", "1").putExtra("cmsPageTitle", "About us")) as CmsPageActivity
        // Read without waiting: the title comes from the cmsPageTitle extra, before anything is
        // loaded.
        assertEquals("About us", page.title.toString())
        assertTrue(run.runUntil { page.mContentViewBinding.mViewModel != null })
        // The page body arrives with the view model and is loaded as HTML data into the WebView.
        assertTrue(shadowOf(page.mContentViewBinding.webView).lastLoadDataWithBaseURL.data.contains("since 2010"))
    }

    /** The guest menu of the account tab, as the bottom navigation shows it. */
    private fun guestMenu(main: MainActivity): NavigationDrawerBinding {
        main.mContentViewBinding.bottomNav.selectedItemId = R.id.navigation_account
        // A nullable var rather than lateinit, since the lambda may assign null on every poll
        // until the fragment exists.
        var menu: BeforeLoginFragment? = null
        assertTrue(run.runUntil {
            menu = main.supportFragmentManager.fragments.filterIsInstance<BeforeLoginFragment>().firstOrNull()
            // Waits until the fragment's view exists and its binding has its tabs, so the menu
            // rows below can be clicked.
            menu?.view != null && menu!!.mContentViewBinding.tabs != null
        })
        // The cast fails if the guest menu is inflated from another layout.
        return menu!!.mContentViewBinding as NavigationDrawerBinding
    }

    private fun openStores(): StoresActivity {
        val main = startToMain()
        // The guest menu's terms row opens the stores screen, as the cast in follow confirms.
        guestMenu(main).termsLayout.performClick()
        return run.follow(main) as StoresActivity
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun storesListTheActiveStoresAndNavigateToOne() {
        val stores = openStores()
        val list = stores.mContentViewBinding.recyclerView
        // A holder at position 0 exists only once the stores have arrived and the list has been
        // laid out at the configured size.
        assertTrue(run.runUntil { list.findViewHolderForAdapterPosition(0) != null })
        val rows = rows(list).map { it as PlaceDetailBinding }
        // Store names are shown in priceView; the list must hold exactly these two, in this order.
        assertEquals(listOf("Cairo Festival City", "Alexandria San Stefano"), rows.map { it.priceView.text.toString() })
        // the first store's navigation button opens the maps app's navigation to it
        run.tap(androidx.databinding.DataBindingUtil.getBinding<PlaceDetailBinding>(list.findViewHolderForAdapterPosition(0)!!.itemView)!!.imageView2)
        val navigation = shadowOf(stores).nextStartedActivity
        // The navigation URI carries the first store's latitude and longitude.
        assertEquals("google.navigation:q=30.0287,31.4080", navigation.data.toString())
        assertEquals("com.google.android.apps.maps", navigation.`package`)

        // the next visit shows the cached list at once; the server's "not modified" keeps it
        stores.finish()
        // Opens the whole app again and returns to the stores screen by the same menu row.
        val again = openStores()
        // Read without waiting: two rows are already there from the cached list before any answer.
        assertEquals(2, again.mContentViewBinding.recyclerView.adapter!!.itemCount)
        // Gives the refresh request time to be answered before checking that no error dialog came
        // up.
        run.runUntil(3) { false }
        // The comparison with true also passes when no dialog was ever shown.
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing != true)
    }

    @Test
    fun storesWithoutServerOrCacheShowTheErrorDialog() {
        val main = startToMain()
        // Stopped after MainActivity is open, so only the stores request fails, and nothing has
        // been cached in this test.
        server.stop()
        guestMenu(main).termsLayout.performClick()
        val stores = run.follow(main) as StoresActivity
        assertTrue(run.runUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // The positive button is labelled with try_again.
        assertEquals(stores.getString(R.string.try_again), dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).text.toString())
        // With no data and no cache, the list never gets an adapter.
        assertEquals(null, stores.mContentViewBinding.recyclerView.adapter)
    }

    @Test
    fun guestMenuOpensWebPagesChatAndSocialLinks() {
        val main = startToMain()
        val menu = guestMenu(main)
        // corporate solutions / terms: the page of the store's language
        menu.catalogLayout.performClick()
        // The !! fails if the row started no activity.
        val corporate = run.follow(main)!!
        // The address includes the store's language, en here.
        assertEquals("https://shop.example/en/terms-and-conditions",
            shadowOf(corporate.findViewById<WebView>(R.id.privacy_webview)).lastLoadedUrl)
        // privacy policy: its own address
        menu.homeLayout.performClick()
        val privacy = run.follow(main)!!
        assertEquals("https://store.example/en/app-policy", shadowOf(privacy.findViewById<WebView>(R.id.privacy_webview)).lastLoadedUrl)
        // support chat: the messaging screen with the pre-chat form (name and e-mail required)
        menu.supportLayout.performClick()
        // Read without waiting: the messaging screen is recorded as soon as the row is clicked.
        val chat = zendesk.messaging.MessagingActivity.lastShown()!!
        assertEquals(main.getString(R.string.support), chat.botLabel)
        // The first configuration must be the chat configuration; the cast fails otherwise.
        val form = chat.configurations[0] as zendesk.chat.ChatConfiguration
        assertTrue(form.isPreChatFormEnabled)
        assertEquals(zendesk.chat.PreChatFormFieldStatus.REQUIRED, form.nameFieldStatus)
        // The name is required and the phone optional.
        assertEquals(zendesk.chat.PreChatFormFieldStatus.OPTIONAL, form.phoneFieldStatus)
        // social icons open the shop's pages
        menu.facebookIcon.performClick()
        // The social link starts a view intent from MainActivity itself.
        val social = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, social.action)
        assertEquals("https://www.facebook.com/examplestore/", social.dataString)
    }

    @Test
    fun contactFormChecksItsFieldsThenSendsTheMessage() {
        val main = startToMain()
        // The guest menu's signup row opens the contact form, as the cast in follow confirms.
        guestMenu(main).signupLayout.performClick()
        val contact = run.follow(main) as ContactUsActivity
        val form = contact.mContentViewBinding
        // The cast gives access to submitButton through the form's own binding class.
        val submit = (form as app.databinding.ContactUsFormBinding).submitButton
        // empty fields: each required one shows its error and nothing is sent
        form.emailInput.setText("not-an-address")
        // Validation runs at once on click, so the errors are checked without waiting.
        submit.performClick()
        assertNotNull(form.nameLayout.error)
        assertNotNull(form.emailLayout.error)
        assertNotNull(form.messageLayout.error)
        // Lets any request the click might have started run; the screen must still be open
        // afterwards.
        run.runUntil(2) { false }
        assertTrue(!contact.isFinishing)

        form.nameInput.setText("Omar")
        form.emailInput.setText("omar@example.com")
        form.messageInput.setText("Is the X1 in stock in Alexandria?")
        submit.performClick()
        // A field that is now valid has its error cleared.
        assertEquals(null, form.nameLayout.error)
        // Only a successful send finishes the screen, followed by the thanks toast.
        assertTrue(run.runUntil { contact.isFinishing })
        assertEquals("Thanks for contacting us, we will reply as soon as possible.", ShadowToast.getTextOfLatestToast())
    }
}
