/*
 * A click handler bound into many layouts: each constructor stores a kind number with its owner,
 * and each method either casts owner to the type it needs or branches on kind. Kinds 6 and 7 serve
 * the refunds fragment and the order-items sheet, 8 the invoice dialog and 9 the review details
 * screen. The dialog, mFragmentContext, fragment and bottomSheet properties all return owner
 * whatever the kind, and @JvmField exposes owner as a plain field, so callers do the casting. A
 * method reached from an owner of another type fails with ClassCastException.
 */
package user

import android.app.Activity
import android.content.Intent
import app.ui.fragments.CameraSearchChoiceDialog
import app.ui.fragments.CommentBottomSheet
import app.ui.fragments.LanguageBottomSheetFragment
import app.ui.fragments.SortOptionsDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.lanlalia.lanlalia.activities.CatalogActivity
import com.lanlalia.lanlalia.activities.DashboardActivity
import com.lanlalia.lanlalia.activities.MainActivity

/**
 * Click handler bound into several layouts, one constructor per owner; [kind] tells which owner
 * [owner] is: 0 the main screen (featured categories, home carousels), 1 the language sheet, 2 the
 * dashboard (profile header), 3 the catalog's sort sheet (its rows), 4 the camera search choice
 * dialog, 5 the note sheet of a wish-list item.
 */
class CameraSearchChoiceListener private constructor(private val kind: Int, @JvmField val owner: Any) {

    constructor(activity: MainActivity) : this(0, activity)

    constructor(fragment: LanguageBottomSheetFragment) : this(1, fragment)

    constructor(activity: DashboardActivity) : this(2, activity)

    constructor(dialog: SortOptionsDialog) : this(3, dialog)

    constructor(dialog: CameraSearchChoiceDialog) : this(4, dialog)

    constructor(sheet: CommentBottomSheet) : this(5, sheet)

    /** The camera search choice dialog (kind 4). */
    val dialog: Any get() = owner

    /** The owner fragment of a sheet (the wish-list note sheet reads its position and binding). */
    val mFragmentContext: Any
        get() = owner

    /**
     * Kinds 6 to 8 are fragments and 9 is an activity; the activity getter and onCloseClick must
     * place any new kind in the matching branch.
     */
    constructor(fragment: app.ui.fragments.RefundsFragment) : this(6, fragment)

    constructor(sheet: app.ui.fragments.OrderItemListBottomSheet) : this(7, sheet)

    /** The review details screen, whose product row opens the product (ReviewDetailBinding). */
    constructor(activity: com.lanlalia.lanlalia.activities.ReviewDetailsActivity) : this(9, activity)

    constructor(dialog: app.ui.fragments.InvoiceDialogFragment) : this(8, dialog)

    /** The invoice sheet that the handler belongs to. */
    val fragment: Any get() = owner

    /** The invoice sheet's close button. */
    fun close() = (owner as DialogFragment).dismiss()

    /** The order-items sheet that the review rows belong to. */
    val bottomSheet: Any get() = owner

    /** The activity of the owner. */
    val activity: Activity
        get() = when (kind) {
            // Fragment owners reach their activity through requireActivity, which throws
            // IllegalStateException once the fragment is detached. Kinds 0, 2 and 9 are activities
            // and are cast directly.
            1, 3, 4, 5, 6, 7, 8 -> (owner as Fragment).requireActivity()
            else -> owner as Activity
        }

    /** A featured category was tapped: its products open in the catalog. */
    fun onCategoryClicked(categoryName: String, categoryId: String) {
        // Both catalog openings use the same extra keys and differ only in catalogType: category
        // here, customCollection for a carousel's view-all.
        val intent = Intent(activity, CatalogActivity::class.java)
        intent.putExtra("catalogType", "category")
        intent.putExtra("catalogTitle", categoryName)
        intent.putExtra("catalogId", categoryId)
        activity.startActivity(intent)
    }

    /** "View all" of a home product carousel: the section's products open in the catalog. */
    fun onItemSelected(label: String, id: String) {
        val intent = Intent(activity, CatalogActivity::class.java)
        intent.putExtra("catalogType", "customCollection")
        intent.putExtra("catalogTitle", label)
        intent.putExtra("catalogId", id)
        activity.startActivity(intent)
    }

    /** The close button of the language sheet. */
    fun press() {
        (owner as LanguageBottomSheetFragment).dismiss()
    }

    /** A close button: a sheet is dismissed, a screen finished. */
    fun onCloseClick() {
        when (kind) {
            // Sheets and dialogs are dismissed. Every other kind finishes an activity, which for
            // the fragment kinds 6, 7 and 8 is the activity hosting them.
            1, 3, 4, 5 -> (owner as DialogFragment).dismiss()
            else -> activity.finish()
        }
    }

    /** The cancel button of the wish-list note sheet: the note is left as it was. */
    fun onCancel() {
        (owner as DialogFragment).dismiss()
    }

    /**
     * The profile header asks for a new picture (DashboardActivity.pendingChoice tells profile or
     * banner): the image picker opens, its result comes back with request code 200.
     */
    fun showChoiceDialog() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        // The request is started on the activity, so the picked image arrives in that activity's
        // onActivityResult with code 200, not in a fragment owner.
        activity.startActivityForResult(intent, 200)
    }
}
