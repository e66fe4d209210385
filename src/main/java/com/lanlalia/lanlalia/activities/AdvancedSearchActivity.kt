/*
 * Builds the advanced search form at runtime from a field list sent by the server. loadData
 * requests the fields for the store and shows the loading state while it waits. On success,
 * showForm clears the form layout and adds a label and one input for each field, chosen by the
 * field's inputType. On failure, an alert offers retry or dismissal through
 * AdvancedSearchDialogListener. The AdvancedSearchHandler set as the view model gets this
 * activity. The price slider reports changes through AdvancedSearchRangeListener, which can show
 * the current value through updateSeekBarValue.
 */
package com.lanlalia.lanlalia.activities

import android.os.Bundle
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding.CheckoutFormBinding
import app.dialog.click.ApiServiceFactory
import app.form.FieldListHolder
import app.helpers.CheckoutUtils
import app.helpers.DialogHelper
import app.helpers.ErrorMessages
import app.listeners2.AdvancedSearchDatePickerClickListener
import app.listeners2.AdvancedSearchDateSetListener
import app.listeners2.AdvancedSearchDialogListener
import app.listeners2.AdvancedSearchRangeListener
import app.observer.ResponseObserver
import com.jaygoo.widget.RangeSeekBar
import com.lanlalia.lanlalia.network.ApiDetails
import com.twobegypt.android.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import search.AdvancedSearchHandler
import java.util.Calendar

/**
 * The advanced search form: its fields come from the server (text, check boxes, a price range, date ranges),
 * each tagged "inputType/<index>" as the binding's submit reads them; the submit lists the matches in the catalog.
 */
class AdvancedSearchActivity : BaseActivity() {

    lateinit var mContentViewBinding: CheckoutFormBinding

    fun getBinding() = mContentViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContentViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_advanced_search)
        title = getString(R.string.advanced_search)
        mContentViewBinding.setViewModel(AdvancedSearchHandler(this))
        loadData()
    }

    fun loadData() {
        // Loading stays true until either callback clears it.
        mContentViewBinding.setLoading(true)
        ApiServiceFactory.create(ApiDetails::class.java)
            .getAdvancedSearchFormData(CheckoutUtils.getStoreId(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResponseObserver<FieldListHolder>(this, false) {
                override fun onNext(response: FieldListHolder) {
                    super.onNext(response)
                    mContentViewBinding.setLoading(false)
                    if (response.success) {
                        showForm(response)
                    } else {
                        // A failed response and a network error both offer try-again and dismiss,
                        // but with different listener codes for the retry button.
                        DialogHelper.showAlertDialog(this@AdvancedSearchActivity, getString(R.string.error), response.message, false,
                            getString(R.string.try_again), AdvancedSearchDialogListener(this@AdvancedSearchActivity, 0),
                            getString(R.string.dismiss), AdvancedSearchDialogListener(this@AdvancedSearchActivity, 1))
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mContentViewBinding.setLoading(false)
                    DialogHelper.showAlertDialog(this@AdvancedSearchActivity, getString(R.string.error),
                        ErrorMessages.getErrorMessage(this@AdvancedSearchActivity, e), false,
                        getString(R.string.try_again), AdvancedSearchDialogListener(this@AdvancedSearchActivity, 2),
                        getString(R.string.dismiss), AdvancedSearchDialogListener(this@AdvancedSearchActivity, 1))
                }
            })
    }

    fun showForm(form: FieldListHolder) {
        val container = mContentViewBinding.formLayout
        // Clearing first means a second successful load replaces the fields instead of appending a
        // copy.
        container.removeAllViews()
        // index is the field's position in fieldList; for example the third field's input is
        // tagged "inputType/2", and a check box for its first option "inputType/2/check/0". A
        // field of any other inputType gets only its label.
        form.fieldList.forEachIndexed { index, field ->
            container.addView(TextView(this).apply { text = field.label })
            when (field.inputType) {
                "string" -> container.addView(EditText(this).apply { tag = "inputType/$index"; hint = field.title })
                "select" -> field.options.forEachIndexed { option, value ->
                    container.addView(CheckBox(this).apply { tag = "inputType/$index/check/$option"; text = value.label })
                }
                "price" -> container.addView(RangeSeekBar(this).apply {
                    tag = "inputType/$index"
                    // This slider's range listener gets this activity as its argument.
                    setOnRangeChangedListener(AdvancedSearchRangeListener(this@AdvancedSearchActivity))
                    // the options hold the lowest and the highest price
                    setRange(field.options.first().value.toFloat(), field.options.last().value.toFloat())
                })
                "date" -> container.addView(LinearLayout(this).apply row@{
                    tag = "inputType/$index"
                    // end is 0 for dateFrom and 1 for dateTo; both listeners receive it so they
                    // know which end of the range they fill.
                    listOf("dateFrom", "dateTo").forEachIndexed { end, name ->
                        val date = EditText(this@AdvancedSearchActivity).apply { tag = name; isFocusable = false }
                        // Each date box has its own Calendar, shared by its picker click listener
                        // and its date-set listener.
                        val calendar = Calendar.getInstance()
                        date.setOnClickListener(AdvancedSearchDatePickerClickListener(this@AdvancedSearchActivity,
                            AdvancedSearchDateSetListener(calendar, date, end), calendar, end))
                        addView(date)
                    }
                    addView(android.widget.Button(this@AdvancedSearchActivity).apply {
                        setText(R.string.advance_search_clear_dates)
                        // The label row is needed because inside the Button's apply block this is
                        // the Button; the dispatcher gets the whole date row.
                        setOnClickListener(app.clicks.ClickDispatcher(this@row))
                    })
                })
            }
        }
        // The field list is stored in the binding after the views exist, and
        // executePendingBindings applies it at once.
        mContentViewBinding.setAddress(form)
        mContentViewBinding.executePendingBindings()
    }

    fun updateSeekBarValue(seekBar: RangeSeekBar.SeekBar, value: Float) {
        // The indicator shows the value truncated toward zero, so 149.7 shows as "149".
        seekBar.setIndicatorText(value.toInt().toString())
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
