/*
 * Turns account-menu taps into navigation from DashboardFragment. onMenuItemSelected maps a
 * numeric code to an activity, a bottom sheet, the support chat or the logout confirmation.
 * openSocialLink maps an id to a web page that the system opens. requestImagePermissions and
 * restartApp finish flows begun elsewhere, and every method needs the fragment to be attached
 * because each calls requireContext or requireActivity.
 */
package app.callbacks

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.content.ContextCompat
import app.dashboard.DashboardFragment
import app.dialog.click.DialogClickListener
import app.helpers.DialogHelper
import app.listeners2.DialogDismissListener
import app.ui.fragments.LanguageBottomSheetFragment
import app.ui.fragments.SettingsBottomSheetFragment
import com.lanlalia.lanlalia.activities.AccountInfoActivity
import com.lanlalia.lanlalia.activities.AddressBookActivity
import com.lanlalia.lanlalia.activities.ContactUsActivity
import com.lanlalia.lanlalia.activities.FahemActivity
import com.lanlalia.lanlalia.activities.VerifyPhoneNumberActivity
import com.lanlalia.lanlalia.activities.MyOrdersActivity
import com.lanlalia.lanlalia.activities.MyWishListActivity
import com.lanlalia.lanlalia.activities.MyReviewListActivity
import com.lanlalia.lanlalia.activities.SplashScreenActivity
import com.lanlalia.lanlalia.activities.StoresActivity
import com.twobegypt.android.R
import zendesk.chat.ChatConfiguration
import zendesk.chat.ChatEngine
import zendesk.chat.PreChatFormFieldStatus
import zendesk.messaging.MessagingActivity

/**
 * Handles the rows and buttons of the account menu (DashboardFragment): each one sends a code to
 * [onMenuItemSelected], the social icons an id to [openSocialLink].
 */
class MenuActionHandler(val fragment: DashboardFragment) {

    /**
     * 101 my orders, 102 wish list, 103 address book, 104 account information, 106 language,
     * 107 settings, 108 support chat, 109 contact us, 110 my reviews, 112 loyalty, 115 stores,
     * 116 shipment tracking, 202 log out (after a confirmation, see DialogClickListener kind 9).
     * Codes of screens that are not in the app yet do nothing.
     */
    fun onMenuItemSelected(code: Int) {
        // requireContext throws if the fragment is detached, so this must only run while the menu
        // is shown.
        val context = fragment.requireContext()
        // Codes that are not listed, such as 105 or 111, match no branch and do nothing.
        when (code) {
            101 -> fragment.startActivity(Intent(context, MyOrdersActivity::class.java))
            102 -> fragment.startActivity(Intent(context, MyWishListActivity::class.java))
            103 -> fragment.startActivity(Intent(context, AddressBookActivity::class.java))
            // Started for a result with request code 1001, so DashboardFragment's onActivityResult
            // is called when account information closes.
            104 -> fragment.startActivityForResult(Intent(context, AccountInfoActivity::class.java), 1001)
            // The sheets go on the child fragment manager, so they belong to the dashboard
            // fragment and are removed with it.
            106 -> LanguageBottomSheetFragment().show(fragment.childFragmentManager, LanguageBottomSheetFragment::class.java.simpleName)
            107 -> SettingsBottomSheetFragment().show(fragment.childFragmentManager, SettingsBottomSheetFragment::class.java.simpleName)
            // the support chat, as the guest menu opens it (AccountViewModel 108)
            108 -> MessagingActivity.builder().withEngines(ChatEngine.engine())
                .withBotLabelString(fragment.getString(R.string.support))
                .show(context, ChatConfiguration.builder().withPreChatFormEnabled(true)
                    .withNameFieldStatus(PreChatFormFieldStatus.REQUIRED).withEmailFieldStatus(PreChatFormFieldStatus.REQUIRED)
                    .withPhoneFieldStatus(PreChatFormFieldStatus.OPTIONAL).build())
            109 -> fragment.startActivity(Intent(context, ContactUsActivity::class.java))
            110 -> fragment.startActivity(Intent(context, MyReviewListActivity::class.java))
            115 -> fragment.startActivity(Intent(context, StoresActivity::class.java))
            // 112 (loyalty): the number is verified first, then OtpSubscriber opens MainLoyaltyActivity or JoinLoyaltyActivity
            112 -> fragment.startActivity(Intent(context, VerifyPhoneNumberActivity::class.java))
            116 -> fragment.startActivity(Intent(context, FahemActivity::class.java))
            // The logout itself waits for the confirm button, which is handled by the
            // DialogClickListener built with this handler.
            202 -> DialogHelper.showDialog(
                fragment.requireActivity(),
                fragment.getString(R.string.logout),
                fragment.getString(R.string.logout_confirm_message),
                true,
                fragment.getString(R.string.yes),
                DialogClickListener(this),
                fragment.getString(R.string.cancel),
                DialogDismissListener.DISMISS_10
            )
        }
    }

    /** Ids 1 to 4 open the store's social pages; any other id its web site. */
    fun openSocialLink(id: Int) {
        // Id 0, id 5 or any other unlisted value falls through to the web site.
        val url = when (id) {
            1 -> "https://www.facebook.com/examplestore/"
            2 -> "https://twitter.com/ExampleStore"
            3 -> "https://www.linkedin.com/company/example-store/about/"
            4 -> "https://www.instagram.com/examplestore/"
            else -> "http://www.example.com"
        }
        // ACTION_VIEW leaves the choice of app to the system. If no app can open the link,
        // startActivity throws.
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * Opens the image picker for the profile picture (result 200, then the cropper). Without the
     * storage permission it is requested first; DashboardFragment calls this again when it is
     * granted (request 1004).
     */
    fun requestImagePermissions() {
        val context = fragment.requireContext()
        // Only READ_EXTERNAL_STORAGE is checked. If it is refused, the picker stays closed until
        // this method is called again.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            fragment.requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 1004)
            return
        }
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        fragment.startActivityForResult(intent, 200)
    }

    /**
     * After logging out (the customer preferences are already cleared): the app starts again from
     * the splash screen, as a guest, on a fresh task.
     */
    fun restartApp() {
        val intent = Intent(fragment.requireContext(), SplashScreenActivity::class.java)
        // CLEAR_TASK together with NEW_TASK removes every activity of the task, so back cannot
        // return to screens of the logged-out session.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        fragment.startActivity(intent)
        // Finishing here also ends the current activity at once.
        fragment.requireActivity().finish()
    }
}
