/*
 * Handles focus changes for three kinds of target, chosen by a type code that the private
 * constructor stores: 0 for AddEditAddressActivity, 1 for SearchLayout, 2 for MaterialSearchView.
 * On the address screen, leaving a field that holds a valid email enables saving and starts
 * checkCustomerByEmail. That call runs on the io scheduler, and its result reaches
 * CheckCustomerEmailSubscriber on the main thread. For both search targets, gaining focus shows
 * the keyboard on their etSearch field.
 */
package app.listeners2

import android.content.Context
import android.util.Patterns
import android.view.View
import app.helpers.UiUtils
import app.observer.ApiClient
import app.search.SearchLayout
import com.google.android.material.textfield.TextInputEditText
import com.lanlalia.lanlalia.activities.AddEditAddressActivity
import com.lanlalia.lanlalia.customviews.MaterialSearchView
import com.lanlalia.lanlalia.network.ApiDetails

/**
 * type is set only by the public constructors, so the cast of target in onFocusChange always
 * matches the type it was created with.
 */
class FocusChangeListener private constructor(private val type:Int,private val target: Any):View.OnFocusChangeListener {
    constructor(obj:SearchLayout):this(1,obj)
    constructor(obj:AddEditAddressActivity):this(0,obj)
    constructor(obj:MaterialSearchView):this(2,obj)

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when(type){
            0->{
               val mActivity = target as AddEditAddressActivity
                // Work happens only when the field loses focus, so the email is checked once the
                // user leaves the field.
                if (!hasFocus) {

                    // The focused view must be a TextInputEditText with non-null text, or the cast
                    // or the !! throws.
                    val text_input_edit_text = view as TextInputEditText
                    val emailField: String = text_input_edit_text.text!!.toString().trim { it <= ' ' }
                    if (emailField.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(text_input_edit_text.text!!.toString()
                            .trim { it <= ' ' }).matches()
                    ) {
                        mActivity.mContentViewBinding.setSaveEnabled(true)
                        val email = text_input_edit_text.text!!.toString()
                        val api = ApiClient.RetrofitProvider.mainRetrofit!!.create(ApiDetails::class.java)
                        // The store id is read from configurationPreference and defaults to "1"
                        // when it is not set.
                        api.checkCustomerByEmail(
                            mActivity.getSharedPreferences(
                                "configurationPreference",
                                Context.MODE_PRIVATE
                            ).getString("storeId", "1")!!, email
                        )
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(CheckCustomerEmailSubscriber(mActivity))

                    }

                }
            }
            1->{
                val mSearchLayout = target as SearchLayout
                if (hasFocus) {
                    UiUtils.showKeyboard(mSearchLayout.mBinding.etSearch)
                }
            }
            else ->{
                val mSearchLayout = target as MaterialSearchView
                if (hasFocus) {
                    UiUtils.showKeyboard(mSearchLayout.mBinding.etSearch)
                }
            }
        }
    }
}
