/*
 * Routes clicks from several adapters, a filter bottom sheet and an OTP dialog helper through one
 * listener class. Each constructor stores the object to act on in target, a second object in
 * argument, and a case number in id. onClick casts both back by that number: case 0 toggles a gift
 * history item, case 1 expands a store row, cases 2 and 3 reapply filter selections, and every
 * other id handles the OTP dialog. The casts are only valid because each constructor pairs id with
 * matching types, so a new case needs both a constructor and a branch.
 */
package app.adapter

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import app.callbacks.OtpDialogHelper
import app.gift.model.PointsItem
import app.ui.fragments.FilterBottomSheetFragment
import com.lanlalia.lanlalia.activities.BaseActivity
import com.lanlalia.lanlalia.activities.MainActivity
import com.lanlalia.lanlalia.activities.SplashScreenActivity

class ActionClickListener : View.OnClickListener {

    /**
     * target and argument are typed Any? so one class can serve all five pairings; their real
     * types are fixed by whichever constructor set id.
     */
    private var target: Any? = null
    private var argument: Any? = null
    /**
     * Every constructor overwrites this -1 start value before a click can reach onClick.
     */
    private var id = -1


    constructor(adapter: NavDrawerStoresAdapter, holder: NavDrawerStoresAdapter.NavDrawerStoresViewHolder) {
        id = 1
        target = adapter
        argument = holder
    }

    /**
     * The item may be null; case 0 then has nothing to toggle but still refreshes the adapter.
     */
    constructor(item: PointsItem?, adapter: GiftHistoryAdapter) {
        id = 0
        target = item
        argument = adapter
    }

    constructor(fragment: FilterBottomSheetFragment, optionMap: HashMap<String, String>) {
        id = 2
        target = fragment
        argument = optionMap
    }

    constructor(fragment: FilterBottomSheetFragment, pair: Map.Entry<String, String>) {
        id = 3
        target = fragment
        argument = pair
    }

    constructor(helper: OtpDialogHelper, dialog: Dialog) {
        id = 4
        target = helper
        argument = dialog
    }


    override fun onClick(v: View) {
        when (id) {

            0 -> {
                  val item = target as PointsItem?
                  val adapter = argument as GiftHistoryAdapter
                 // Flips opened, true to false and false to true, then rebinds every row so the
                 // item is redrawn in its new state.
                 if(item != null && item.opened)
                      item.opened =false
                 else item?.opened = true
                 adapter.notifyDataSetChanged()
            }

            1 -> {
                 val adapter = target as NavDrawerStoresAdapter
                 val holder = argument as NavDrawerStoresAdapter.NavDrawerStoresViewHolder
                 // adapterPosition is read at click time rather than when the listener was built,
                 // so it reflects the row's current index; it can be RecyclerView.NO_POSITION if
                 // the row is no longer bound.
                 adapter.expandedPosition = holder.adapterPosition
                 adapter.notifyDataSetChanged()
               }

            2 -> {
                val fragment = target as FilterBottomSheetFragment
                val optionMap = argument as HashMap<String, String>
                fragment.applySelection(optionMap)

            }
            3 -> {
                val fragment = target as FilterBottomSheetFragment
                // remove on the entry set matches by key and value, so the entry is dropped from
                // the fragment's own map, and that smaller map is passed to applySelection.
                val pair = argument as MutableMap.MutableEntry<String, String>
                print("Before Removing")
                print(fragment.sellerAttributesIdOptionCodeMap)
                fragment.sellerAttributesIdOptionCodeMap.entries.remove(pair)
                print(fragment.sellerAttributesIdOptionCodeMap)
               fragment.applySelection(fragment.sellerAttributesIdOptionCodeMap)



            }

            else -> {
                val f = target as OtpDialogHelper
                val otp_dialog = argument as Dialog
                // When the fragment is hosted by MainActivity, the app is sent back to the splash
                // screen and the current activity finishes; any other host gets a result and both
                // the fragment and the dialog are closed.
                if (f.mFragmentContext.requireActivity() is MainActivity) {
                    val intent = Intent(f.mFragmentContext.requireContext(), SplashScreenActivity::class.java)
                    intent.flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    f.mFragmentContext.requireContext().startActivity(intent)
                    (f.mFragmentContext.requireContext() as BaseActivity).finish()
                } else {

                    // The empty Intent carries only the RESULT_OK code back to whichever caller
                    // started this activity for a result.
                    f.mFragmentContext.requireActivity().setResult(Activity.RESULT_OK, Intent())
                    f.mFragmentContext.dismiss()
                    otp_dialog.dismiss()
                }

            }
        }
    }
}
