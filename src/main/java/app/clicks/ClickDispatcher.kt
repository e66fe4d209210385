/*
 * Routes clicks from many screens through one View.OnClickListener. Each public constructor stores
 * a fixed kind code together with the object it was built for, and onClick switches on that code,
 * casts the stored target back to its type and runs the matching action. The primary constructor
 * is private, so kind is always between 0 and 16. Most actions close a screen or dialog. Others
 * clear date fields, toggle a filter row, run an age check, pick a shipping method, reset filters,
 * send a loyalty sign-up request or return card details as an activity result.
 */
package app.clicks

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.Toast
import app.adapter.FilterAdapter.FilterViewHolder
import app.callbacks.HomeViewModel
import app.callbacks.LoyaltyJoinObserver
import app.dialog.click.ContentDialogFragment
import app.gift.AccountBody
import app.gift.ActionItem
import app.gift.ActionList
import app.gift.CreateProfileAndAddGiftRequest
import app.gift.CreateProfileRequestBody
import app.gift.PointsInfo
import app.gift.PointsType
import app.gift.RequestMessage
import app.gift.RequestPayload
import app.gift.ServiceItem
import app.gift.ServiceList
import app.gift.Subscriber
import app.observer.ApiClient
import app.observer.AuthRetryInterceptor
import app.observer.HeaderInterceptor
import app.ui.fragments.FilterBottomSheetFragment
import app.ui.fragments.IqosDialogFragment
import app.ui.fragments.ShippingInfoFragment
import app.ui.fragments.TradeInBottomSheetFragment
import com.lanlalia.lanlalia.activities.BaseActivity
import com.lanlalia.lanlalia.activities.BlackFridayOffersWebView
import com.lanlalia.lanlalia.activities.CompareProductsActivity
import com.lanlalia.lanlalia.activities.FahemActivity
import com.lanlalia.lanlalia.activities.JoinLoyaltyActivity
import com.lanlalia.lanlalia.activities.MainLoyaltyActivity
import com.lanlalia.lanlalia.activities.QRCodeActivity
import com.lanlalia.lanlalia.network.ApiEtisalat
import com.lanlalia.lanlalia.paymentsdk.CollectCardInfoActivity
import com.twobegypt.android.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.joda.time.LocalDate
import org.joda.time.Years
import org.json.JSONArray
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ClickDispatcher private constructor(
    @JvmField val kind: Int,
    @JvmField val target: Any
) : View.OnClickListener {

    constructor(dialog: CancelableDialog) : this(0, dialog)

    constructor(fragment: ContentDialogFragment) : this(1, fragment)

    constructor(dateLinearLayout: LinearLayout) : this(2, dateLinearLayout)

    constructor(activity: BlackFridayOffersWebView) : this(3, activity)

    constructor(activity: FahemActivity) : this(4, activity)

    constructor(activity: JoinLoyaltyActivity) : this(5, activity)

    constructor(activity: MainLoyaltyActivity) : this(6, activity)

    constructor(activity: QRCodeActivity) : this(7, activity)

    constructor(holder: FilterViewHolder) : this(8, holder)

    constructor(fragment: IqosDialogFragment) : this(9, fragment)

    constructor(fragment: ShippingInfoFragment) : this(10, fragment)

    constructor(fragment: TradeInBottomSheetFragment) : this(11, fragment)

    constructor(fragment: FilterBottomSheetFragment) : this(12, fragment)

    constructor(dialog: Dialog) : this(13, dialog)

    constructor(viewModel: HomeViewModel) : this(14, viewModel)

    /**
     * The target must be a BaseActivity, because branch 15 casts it to one. Kotlin overload
     * resolution prefers the most specific parameter type, so an activity that also matches a
     * narrower constructor gets that constructor's kind rather than 15.
     */
    constructor(context: Context) : this(15, context)

    constructor(activity: CollectCardInfoActivity) : this(16, activity)

    /**
     * The cast in each branch matches the type its constructor accepted, so it holds as long as
     * kind and target are only set through those constructors.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> { val dialog = target as CancelableDialog
                   dialog.cancel()
            }
            1 -> { val fragment = target as ContentDialogFragment
                   fragment.close()
            }
            // Both EditTexts are found by tag inside the layout; if either tag is missing, the
            // cast of null to EditText throws.
            2 -> { val dateLinearLayout = target as LinearLayout
                   (dateLinearLayout.findViewWithTag<View>("dateFrom") as EditText).setText("")
                   (dateLinearLayout.findViewWithTag<View>("dateTo") as EditText).setText("")
            }
            3 -> { val activity = target as BlackFridayOffersWebView
                   activity.finish()
            }
            4 -> { val activity = target as FahemActivity
                   activity.submitInvoice(view)
            }
            5 -> { val joinActivity = target as JoinLoyaltyActivity
                   // The handler is read before the request is built, and requireNotNull throws if
                   // it is null, so the loading flag is never set without a handler to clear it.
                   val handler = joinActivity.handler
                   // A missing customerName falls back to the supplied default, so the !! does not
                   // throw when the key is absent.
                   val customerName = joinActivity.getSharedPreferences("customerPreference", Context.MODE_PRIVATE)
                       .getString("customerName", "")!!
                   // toLong throws NumberFormatException if the stored mobile number is not all
                   // digits. This happens before any loading state is shown.
                   val mobileNumber = joinActivity.mobileNumber.toLong()

                   requireNotNull(handler).activity.binding.loading = true
                   val requestBody = CreateProfileRequestBody(RequestMessage(RequestPayload(
                               CreateProfileAndAddGiftRequest(
                                                   AccountBody("40".toInt(), ServiceList(arrayListOf(ServiceItem(ActionList(arrayListOf(ActionItem("42".toInt()))), "41".toInt())))),
                                                   PointsInfo(0, 1, PointsType("10".toInt()), 5),
                                                   Subscriber(customerName, "", mobileNumber),
                                                   "2B_STORE", "aaaa"))))
                   // The profile request runs on an IO thread and its result reaches
                   // LoyaltyJoinObserver on the main thread. That observer also receives the
                   // parsed mobile number.
                   ApiClient.RetrofitProvider.getLoyaltyRetrofit().create(ApiEtisalat::class.java)
                       .createProfile(requestBody)
                       .observeOn(AndroidSchedulers.mainThread())
                       .subscribeOn(Schedulers.io())
                       .subscribe(LoyaltyJoinObserver(handler, mobileNumber))
            }
            6 -> { val activity = target as MainLoyaltyActivity
                   activity.finish()
            }
            7 -> { val activity = target as QRCodeActivity
                   activity.finish()
            }
            8 -> { val holder = target as FilterViewHolder
                   // Flips the row's selected flag; the !! throws if the binding or its flag is
                   // still null.
                   holder.binding!!.selected = !holder.binding!!.selected!!
            }
            9 -> { val fragment = target as IqosDialogFragment
                   // Whole years between the selected birth month and the current month
                   val age = Years.yearsBetween(
                       LocalDate(fragment.selectedYear!!, fragment.selectedMonth!!, 1),
                       LocalDate(fragment.currentYear!!, fragment.currentMonth!! + 1, 1)).years
                   // Joda's LocalDate needs months 1 to 12, so selectedMonth must be 1 to 12 and
                   // currentMonth 0 to 11 because 1 is added. Example: year 2006, month 7 against
                   // current 2024, month 5 compares 2006-07-01 to 2024-06-01, which gives 17 whole
                   // years, so the confirm group replaces the check group and nothing is stored.
                   if(age < 18) {
                       fragment.fragmentIqosDialogBinding.checkGroup.visibility = View.GONE
                       fragment.fragmentIqosDialogBinding.confirmGroup.visibility = View.VISIBLE
                   }
                   else {
                       // The age is stored as a string before any radio check, so it is saved even
                       // if the user is then told to choose yes or no.
                       fragment.requireContext().getSharedPreferences("configurationPreference", Context.MODE_PRIVATE).edit()
                           .putString("age", age.toString()).apply()
                       if(fragment.fragmentIqosDialogBinding.validateAgeGroup.visibility == View.VISIBLE) {
                           // A checkedRadioButtonId of -1 means no button in the group is checked.
                           if(fragment.fragmentIqosDialogBinding.radioGroup.checkedRadioButtonId == -1) {
                               val context = fragment.requireContext()
                               val activity = context as BaseActivity
                               // Cancelling the previous toast stops repeated clicks from queuing
                               // messages. The context must be a BaseActivity for the cast to
                               // succeed.
                               activity.mToast?.cancel()
                               activity.mToast = Toast.makeText(context, "please Check yes or no", Toast.LENGTH_LONG)
                               activity.mToast!!.show()
                           }
                           else {
                               // Yes stores check "1" and No stores "0". Either way the view model
                               // is updated and the dialog dismissed.
                               if(fragment.fragmentIqosDialogBinding.radioYes.isChecked) {
                                   fragment.requireContext().run {
                                       getSharedPreferences("configurationPreference", Context.MODE_PRIVATE).edit().putString("check", "1").apply()
                                       fragment.fragmentIqosDialogBinding.viewModel?.update(false, false, false)
                                       fragment.dialog?.dismiss()
                                   }
                               }
                               if(fragment.fragmentIqosDialogBinding.radioNo.isChecked) {
                                   fragment.requireContext().run {
                                       getSharedPreferences("configurationPreference", Context.MODE_PRIVATE).edit().putString("check", "0").apply()
                                       fragment.fragmentIqosDialogBinding.viewModel?.update(false, false, false)
                                       fragment.dialog?.dismiss()
                                   }
                               }
                           }
                       }
                       else {
                           // When the validation group is hidden, no answer is asked for and check
                           // is stored as "1".
                           fragment.requireContext().run {
                               getSharedPreferences("configurationPreference", Context.MODE_PRIVATE).edit().putString("check", "1").apply()
                               fragment.fragmentIqosDialogBinding.viewModel?.update(false, false, false)
                               fragment.dialog?.dismiss()
                           }
                       }
                   }
            }
            10 -> { val fragment = target as ShippingInfoFragment
                   // Exactly the row whose tag equals the clicked view's tag gets its radio button
                   // checked, and every other row is unchecked. This keeps one method selected
                   // across rows that are not in a shared RadioGroup.
                   fragment.shippingViews.forEach {
                           if(it.tag == view.tag) {
                               it.findViewById<RadioButton>(R.id.shipping_method_rb)!!
                                   .isChecked = true
                               fragment.mContentViewBinding.categoryModel!!.run {
                                   // The tag text becomes the model's selected shipping method;
                                   // only the matching row writes it.
                                   this.selectedShippingMethod = view.tag.toString()
                               }
                           }
                           else
                               it.findViewById<RadioButton>(R.id.shipping_method_rb)!!
                                   .isChecked = false
                       }
                   // Both flags are recomputed on every click, so choosing any other tag resets
                   // them to false.
                   fragment.mContentViewBinding.setIsEmpty(view.tag.toString() == "mageworxpickup_mageworxpickup")
                   fragment.mContentViewBinding.setIsLoading(view.tag.toString() == "tablerate_bestway")
            }
            11 -> { val fragment = target as TradeInBottomSheetFragment
                   // Only a checked select-all box triggers the callback; otherwise the click does
                   // nothing.
                   if(fragment.contentViewBinding.selectAllCheckBox.isChecked)
                       fragment.resultCallback?.invoke(true)
            }
            12 -> { val fragment = target as FilterBottomSheetFragment
                   fragment.contentViewBinding.llc.visibility = View.GONE
                   fragment.contentViewBinding.titleText.visibility = View.GONE
                   // Fresh empty collections replace the old ones, and the seller map is cleared
                   // in place. The callback therefore receives an empty filter array and an empty
                   // map.
                   fragment.layeredFilters = ArrayList()
                   fragment.filterInputJson = JSONArray()
                   fragment.sellerAttributesIdOptionCodeMap.clear()
                   // The callback is called before dismiss, so the listener sees the reset filters
                   // while the sheet is still attached. The !! throws if no callback was set.
                   fragment.callback!!.onFilterApplied(fragment.filterInputJson, fragment.sellerAttributesIdOptionCodeMap)
                   fragment.dismiss()
            }
            13 -> { val dialog = target as Dialog
                   dialog.dismiss()
            }
            14 -> { val viewModel = target as HomeViewModel
                // The view model's activity is used as the launch context for the compare screen.
                viewModel.activity.startActivity(Intent(viewModel.activity, CompareProductsActivity::class.java))
            }
            15 -> { val activity = target as BaseActivity
                // The custom dialog is dismissed only when it exists and is showing.
                if (activity.mCustomDialog != null && activity.mCustomDialog?.isShowing!!)
                    activity.mCustomDialog?.dismiss()
            }
            else -> { val activity = target as CollectCardInfoActivity
                val cardName = activity.mContentViewBinding.nameInput.text!!.toString()

                val cardNumber = activity.creditCard.cardNumber

                val intent = Intent()
                intent.putExtra(CollectCardInfoActivity.cardNameExtra, cardName)
                intent.putExtra(CollectCardInfoActivity.cardNumberExtra, activity.creditCard.cardNumber)
                // Expiry month and year are passed as strings, so the receiver must read them with
                // getStringExtra.
                intent.putExtra(CollectCardInfoActivity.cardExpiryMonthExtra, activity.creditCard.expiryMonth.toString())
                intent.putExtra(CollectCardInfoActivity.cardExpiryYearExtra, activity.creditCard.expiryYear.toString())
                intent.putExtra(CollectCardInfoActivity.cardCvcExtra, activity.creditCard.cvv)
                // RESULT_OK together with these extras is what the launching screen receives once
                // this activity finishes.
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
        }
    }
}
