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

/** Area 12: notifications, stores, contact form, web and CMS pages, support chat, social links. */
@RunWith(RobolectricTestRunner::class)
class StoresTest {
    private lateinit var server: ShopServer
    private lateinit var run: AppRun

    @Before
    fun setUp() {
        server = ShopServer.start(0)
        run = AppRun(server)
    }

    @After
    fun tearDown() = server.stop()

    private fun startToMain(): MainActivity = run.follow(run.launch()) as MainActivity

    /** The rows of a list as the screen binds them (laid out or not). */
    private fun rows(list: RecyclerView): List<ViewDataBinding> {
        val adapter = list.adapter!!
        return (0 until adapter.itemCount).map { position ->
            val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
            @Suppress("UNCHECKED_CAST")
            (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(holder, position)
            androidx.databinding.DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)!!
        }
    }

    private fun notificationsTab(main: MainActivity): NotificationListFragment {
        main.mContentViewBinding.bottomNav.selectedItemId = R.id.navigation_notification
        lateinit var fragment: NotificationListFragment
        assertTrue(run.runUntil {
            val found = main.supportFragmentManager.fragments.filterIsInstance<NotificationListFragment>().firstOrNull()
            if (found != null) fragment = found
            found?.mContentViewBinding?.recyclerList?.adapter != null
        })
        return fragment
    }

    @Test
    fun notificationTapsOpenTheirTargetsByType() {
        val main = startToMain()
        val rows = rows(notificationsTab(main).mContentViewBinding.recyclerList).map { it as NotificationItemBinding }
        assertEquals(4, rows.size)
        val opened = rows.map { row ->
            row.container.performClick()
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity!!
        }
        assertEquals(CatalogActivity::class.java.name, opened[0].component!!.className)
        assertEquals("category", opened[0].getStringExtra("catalogType"))
        assertEquals("115", opened[0].getStringExtra("catalogId"))
        assertEquals(ProductDetailsActivity::class.java.name, opened[1].component!!.className)
        assertEquals("101", opened[1].getStringExtra("productId"))
        assertEquals("customCollection", opened[2].getStringExtra("catalogType"))
        assertEquals(OtherNotificationActivity::class.java.name, opened[3].component!!.className)

        // the "others" notification shows its own title and content, fetched by its id
        val other = run.launch(opened[3]) as OtherNotificationActivity
        val binding = other.mContentViewBinding as WebContentBinding
        assertTrue(run.runUntil { binding.mItem != null })
        assertEquals("New opening hours", binding.mboundView2.text.toString())
        assertEquals(View.VISIBLE, binding.mboundView1.visibility)
        assertTrue(shadowOf(binding.webView).lastLoadDataWithBaseURL.data.contains("10am to 11pm"))
    }

    @Test
    fun unknownNotificationShowsTheServersMessageAndCloses() {
        val other = run.launch(Intent(RuntimeEnvironment.getApplication(), OtherNotificationActivity::class.java)
            .putExtra("notificationId", "99"))
        assertTrue(run.runUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals("This notification does not exist.", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(run.runUntil(3) { other.isFinishing })
    }

    @Test
    fun cmsPageShowsTheServersContentInTheStoresLanguage() {
        val page = run.launch(Intent(RuntimeEnvironment.getApplication(), CmsPageActivity::class.java)
            .putExtra("cmsPageId", "1").putExtra("cmsPageTitle", "About us")) as CmsPageActivity
        assertEquals("About us", page.title.toString())
        assertTrue(run.runUntil { page.mContentViewBinding.mViewModel != null })
        assertTrue(shadowOf(page.mContentViewBinding.webView).lastLoadDataWithBaseURL.data.contains("since 2010"))
    }
}
