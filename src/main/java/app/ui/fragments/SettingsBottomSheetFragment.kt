/*
 * Settings bottom sheet that, on every resume, switches stored notification preferences off for
 * any channel the system blocks, binds a fresh NotificationSettings state and titles the sheet
 * with the installed package file's last-modified time. isNotificationEnabled picks its check by
 * API level: channel importance from O, the app-wide switch on N and N_MR1, and the notification
 * app op through reflection before that. onCreateView calls the base class so the sheet-sizing
 * listener is attached before the binding is inflated, and onActivityCreated later sets
 * ProductHolder as the binding's listener.
 */
package app.ui.fragments

import android.app.AppOpsManager
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.callbacks.ProductHolder
import app.databinding.SettingsBinding
import app.model2.NotificationSettings
import com.twobegypt.android.R
import androidx.core.app.NotificationManagerCompat
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import androidx.databinding.DataBindingUtil

class SettingsBottomSheetFragment : BaseBottomSheetFragment() {

    lateinit var mContentViewBinding: SettingsBinding

    fun getBinding() = mContentViewBinding

    private fun isNotificationEnabled(channelId: String): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On O and later an empty channel id counts as disabled.
            if (!TextUtils.isEmpty(channelId)) {
                val notificationManager = requireContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val channel = notificationManager.getNotificationChannel(channelId)
                // A channel that does not exist counts as enabled; only IMPORTANCE_NONE reads as
                // disabled.
                return !(channel != null && channel.importance == NotificationManager.IMPORTANCE_NONE)
            } else {
                false
            }
        } else {
            val context = requireContext()
            val checker = NotificationManagerCompat.from(context)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // This check is app-wide, so every channel id gets the same answer.
                return checker.areNotificationsEnabled()
            }
            // Older releases: read the notification app-op through reflection
            val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager?
            val applicationInfo = context.applicationInfo
            val packageName = context.applicationContext.packageName
            val uid = applicationInfo.uid
            try {
                val appOpsClass = Class.forName(AppOpsManager::class.java.name)
                val checkOpNoThrowMethod = appOpsClass.getMethod(
                    "checkOpNoThrow",
                    Int::class.java,
                    Int::class.java,
                    String::class.java
                )
                val opPostNotificationValue = appOpsClass
                    .getDeclaredField("OP_POST_NOTIFICATION")
                // The field is static, so the object passed to get is ignored.
                val value = opPostNotificationValue.get(Int::class.javaObjectType) as Int
                checkOpNoThrowMethod.invoke(
                    appOps,
                    value,
                    uid,
                    packageName
                ) as Int == AppOpsManager.MODE_ALLOWED
            } catch (e: ClassNotFoundException) {
                // Any reflection failure, including an unexpected runtime error, counts as
                // enabled, so the stored preference is left unchanged.
                true
            } catch (e: NoSuchMethodException) {
                true
            } catch (e: NoSuchFieldException) {
                true
            } catch (e: InvocationTargetException) {
                true
            } catch (e: IllegalAccessException) {
                true
            } catch (e: RuntimeException) {
                true
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mContentViewBinding.listener = ProductHolder(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Called only so the base class attaches its peek-height listener; the view it returns is
        // dropped.
        super.onCreateView(inflater, container, savedInstanceState)

        mContentViewBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_settings_bottom_sheet, container, false
        )
        return mContentViewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Each check can only turn a preference off in the private "settingsPreference" file; an
        // allowed channel never sets it back to true here.
        if (!isNotificationEnabled("offers")) {
            val pref = requireContext().getSharedPreferences(
                "settingsPreference",
                Context.MODE_PRIVATE
            )
            val editor = pref.edit()
            editor.putBoolean("offersNotifications", false).apply()
        }
        if (!isNotificationEnabled("orders")) {
            val pref = requireContext().getSharedPreferences(
                "settingsPreference",
                Context.MODE_PRIVATE
            )
            val editor = pref.edit()
            editor.putBoolean("ordersNotifications", false).apply()
        }
        if (!isNotificationEnabled("abandonedCart")) {
            val pref = requireContext().getSharedPreferences(
                "settingsPreference",
                Context.MODE_PRIVATE
            )
            val editor = pref.edit()
            editor.putBoolean("abandonedCartNotifications", false).apply()
        }
        mContentViewBinding.state = NotificationSettings(this)
        // getApplicationInfo throws NameNotFoundException if the package is not installed.
        val appInfo = requireContext().packageManager.getApplicationInfo("com.twobegypt.android", 0)
        val apkFile = File(appInfo.sourceDir)
        // lastModified gives 0 when the file cannot be read, which formats as the epoch in the
        // device time zone.
        val apkDate = apkFile.lastModified()
        // Locale.US keeps the digits and separators of this pattern the same whatever the device
        // language.
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        mContentViewBinding.title = formatter.format(Date(apkDate))
    }
}
