/*
 * Every entry point ends in showToast, which makes the toast, records it on the activity when
 * there is one, and shows it.
 */
package app.utils

import android.content.Context
import android.widget.Toast
import com.lanlalia.lanlalia.activities.BaseActivity

/**
 * Shows a toast and keeps it on the activity (mToast), so the next message can cancel it.
 */
object ToastUtils {
    @JvmStatic
    @JvmOverloads
    fun showToast(context: Context, message: String, duration: Int = Toast.LENGTH_SHORT, activity: BaseActivity? = context as? BaseActivity) {
        val toast = Toast.makeText(context, message, duration)
        activity?.mToast = toast
        toast.show()
    }

    @JvmStatic
    @JvmOverloads
    fun show(context: Context, message: String, duration: Int = Toast.LENGTH_SHORT, activity: BaseActivity? = context as? BaseActivity) =
        showToast(context, message, duration, activity)

    @JvmStatic
    fun setToast(context: Context, message: String) = showToast(context, message)
}
