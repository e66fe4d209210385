package user

import android.app.Activity
import android.content.Intent
import app.ui.fragments.LanguageBottomSheetFragment
import com.lanlalia.lanlalia.activities.CatalogActivity
import com.lanlalia.lanlalia.activities.DashboardActivity
import com.lanlalia.lanlalia.activities.MainActivity

/**
 * Click handler bound into several layouts, one constructor per owner; [kind] tells which owner
 * [target] is: 0 the main screen (featured categories), 1 the language sheet, 2 the dashboard
 * (profile header).
 */
class CameraSearchChoiceListener private constructor(private val kind: Int, private val target: Any) {

    constructor(activity: MainActivity) : this(0, activity)

    constructor(fragment: LanguageBottomSheetFragment) : this(1, fragment)

    constructor(activity: DashboardActivity) : this(2, activity)

    /** The activity of the owner. */
    val activity: Activity
        get() = when (kind) {
            1 -> (target as LanguageBottomSheetFragment).requireActivity()
            else -> target as Activity
        }

    /** A featured category was tapped: its products open in the catalog. */
    fun onCategoryClicked(categoryName: String, categoryId: String) {
        val intent = Intent(activity, CatalogActivity::class.java)
        intent.putExtra("catalogType", "category")
        intent.putExtra("catalogTitle", categoryName)
        intent.putExtra("catalogId", categoryId)
        activity.startActivity(intent)
    }

    /** The close button of the language sheet. */
    fun press() {
        (target as LanguageBottomSheetFragment).dismiss()
    }

    /** A close button: a sheet is dismissed, a screen finished. */
    fun onCloseClick() {
        when (kind) {
            1 -> (target as LanguageBottomSheetFragment).dismiss()
            else -> activity.finish()
        }
    }

    /**
     * The profile header asks for a new picture (DashboardActivity.pendingChoice tells profile or
     * banner): the image picker opens, its result comes back with request code 200.
     */
    fun showChoiceDialog() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        activity.startActivityForResult(intent, 200)
    }
}
