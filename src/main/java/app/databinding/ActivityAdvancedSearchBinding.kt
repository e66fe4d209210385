/*
 * Binds the advanced-search screen: it shows a progress bar while loading, shows the form and
 * submit button only once a field list holder is set, and turns a submit click into a search
 * request. Setters record which inputs changed as bits in mDirtyFlags and request a rebind.
 * executeBindings then applies only the view updates those bits call for. On click, the handler's
 * searchParams is rebuilt from the form views, which are found by their position tags, and the
 * search runs only if at least one filter counts as a selection; otherwise a dialog is shown.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

import com.google.android.material.button.MaterialButton
import com.jaygoo.widget.RangeSeekBar
import com.lanlalia.lanlalia.activities.AdvancedSearchActivity
import com.twobegypt.android.R

import app.helpers.DialogHelper
import com.twobegypt.android.generated.callback.OnClickListener
import app.form.FieldListHolder
import search.AdvancedSearchHandler

import kotlin.math.max
import kotlin.math.min

import org.json.JSONObject

/**
 * The superclass receives the form container from binding slot 4, the scroll view from slot 1 and
 * the submit button from slot 2; slot 0 is the root layout and slot 3 the progress bar.
 */
class ActivityAdvancedSearchBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : CheckoutFormBinding(bindingComponent, root, 1, bindings[4] as LinearLayoutCompat, bindings[1] as NestedScrollView, bindings[2] as MaterialButton), OnClickListener.Listener {
    /**
     * Dirty bits: 1 means the address holder changed, 2 means loading changed, 4 means the view
     * model changed and 8 means a full rebind; -1 marks every bit until invalidateAll replaces it
     * with 8.
     */
    var mDirtyFlags: Long = -1
    val mProgressBar: ProgressBar
    /**
     * Routes submit clicks to _internalCallbackOnClick with source id 1.
     */
    val mSearchClickListener: View.OnClickListener?

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, null, FIELD_INDEXES)
    )

    /**
     * Each view found by mapBindings has its layout tag cleared once it has been picked up.
     */
    init {
        (bindings[0] as RelativeLayout).tag = null
        mProgressBar = bindings[3] as ProgressBar
        mProgressBar.tag = null
        scrollView.tag = null
        submitButton.tag = null
        // Stores this binding on the root view so it can be looked up from that view later.
        root.setTag(R.id.dataBinding, this)
        mSearchClickListener = OnClickListener(this, 1)
        // Called last so that the first executeBindings pass sees bit 8 and sets every view.
        invalidateAll()
    }

    /**
     * Only one listener is registered, so sourceId is not checked; a click does nothing when no
     * view model is set.
     */
    override fun _internalCallbackOnClick(sourceId: Int, view: View) {
        val advancedSearchHandler = mViewModel
        if (advancedSearchHandler != null) {
            // Rebuilt from scratch on every click, so values from an earlier search never carry
            // over.
            advancedSearchHandler.searchParams = JSONObject()
            val advanceSearchModel =
                (advancedSearchHandler.activity as AdvancedSearchActivity).getBinding()
            // index counts every entry in the field list, skipped types included, so it matches
            // the "inputType/<index>" view tags and the JSON keys; post becomes 1 once any filter
            // counts as selected.
            var index = 0
            var post = 0
            // Throws if the activity's binding has no address holder; field types outside the
            // listed cases add nothing but still advance index.
            for (searchFilter in advanceSearchModel.address!!.fieldList) {
                val nextIndex = index + 1
                when (searchFilter.inputType) {
                    "string" -> {
                        val obj = JSONObject()
                        val fieldView =
                            (advancedSearchHandler.activity as AdvancedSearchActivity).getBinding().formLayout
                                .findViewWithTag<View>("inputType/$index")
                        val editText = fieldView as EditText
                        // Blank text, meaning only characters up to the space character, leaves
                        // post unchanged, but the field is still sent with its untrimmed text.
                        if (editText.text.toString().trim { it <= ' ' } != "") {
                            post = 1
                        }
                        obj.put("code", searchFilter.attributeCode)
                        obj.put("value", editText.text.toString())
                        obj.put("inputType", "string")
                        (advancedSearchHandler.searchParams as JSONObject).put(index.toString(), obj)
                    }
                    "select" -> {
                        val selectObject = JSONObject()
                        val valuesObject = JSONObject()
                        val size = searchFilter.options.size
                        var optionIndex = 0
                        // Every option is written, checked or not; for example, options "red" and
                        // "blue" with only "blue" checked give {"red":"false","blue":"true"}, and
                        // a repeated option value overwrites the earlier key.
                        while (optionIndex < size) {
                            val checkView = (advancedSearchHandler.activity as AdvancedSearchActivity).getBinding().formLayout
                                .findViewWithTag<View>("inputType/" + index + "/check/" + optionIndex)
                            if ((checkView as CheckBox).isChecked) {
                                valuesObject.put(searchFilter.options[optionIndex].value, "true")
                                post = 1
                            } else {
                                valuesObject.put(searchFilter.options[optionIndex].value, "false")
                            }
                            optionIndex += 1
                        }
                        selectObject.put("code", searchFilter.attributeCode)
                        selectObject.put("inputType", "select")
                        selectObject.put("value", valuesObject)
                        (advancedSearchHandler.searchParams as JSONObject).put(index.toString(), selectObject)
                    }
                    "price" -> {
                        val rangeView =
                            (advancedSearchHandler.activity as AdvancedSearchActivity).getBinding().formLayout
                                .findViewWithTag<View>("inputType/$index")
                        val currentRangeSeekBar = rangeView as RangeSeekBar
                        val leftValue = currentRangeSeekBar.leftSeekBar.progress
                        val rightValue = currentRangeSeekBar.rightSeekBar.progress
                        // Ordering the two thumbs keeps from no greater than to: left 80 and right
                        // 20 give from 20 and to 80.
                        val minValue = min(leftValue, rightValue)
                        val maxValue = max(leftValue, rightValue)
                        val priceObject = JSONObject()
                        priceObject.put("code", searchFilter.attributeCode)
                        priceObject.put("inputType", "price")
                        val rangeObject = JSONObject()
                        rangeObject.put("from", minValue)
                        rangeObject.put("to", maxValue)
                        priceObject.put("value", rangeObject)
                        (advancedSearchHandler.searchParams as JSONObject).put(index.toString(), priceObject)
                        // A price range always counts as a selection
                        post = 1
                    }
                    "date" -> {
                        val dateView =
                            (advancedSearchHandler.activity as AdvancedSearchActivity).getBinding().formLayout
                                .findViewWithTag<View>("inputType/" + index)
                        val linearLayout = dateView as LinearLayout
                        // The dateFrom and dateTo inputs are looked up inside the date row for
                        // this index, and their values are sent trimmed.
                        val dateFromView = linearLayout.findViewWithTag<View>("dateFrom")
                        val dateFromText = dateFromView as EditText
                        val dateToView = linearLayout.findViewWithTag<View>("dateTo")
                        val dateToText = dateToView as EditText
                        // A date filter counts as a selection only when both ends are filled in
                        if (dateFromText.text.toString().trim { it <= ' ' } != "" && dateToText.text.toString().trim { it <= ' ' } != "") {
                            post = 1
                        }
                        val dateObject = JSONObject()
                        dateObject.put("code", searchFilter.attributeCode)
                        dateObject.put("inputType", "date")
                        val rangeObject = JSONObject()
                        rangeObject.put("from", dateFromText.text.toString().trim { it <= ' ' })
                        rangeObject.put("to", dateToText.text.toString().trim { it <= ' ' })
                        dateObject.put("value", rangeObject)
                        (advancedSearchHandler.searchParams as JSONObject).put(index.toString(), dateObject)
                    }
                    "" -> {}
                    "button" -> {}
                }
                index = nextIndex
            }
            // Any single counted filter is enough to search; for example, one blank string field
            // with no other filters keeps post at 0 and shows the dialog instead.
            if (post != 0) {
                advancedSearchHandler.search()
                return
            }
            val searchActivity = advancedSearchHandler.activity as AdvancedSearchActivity
            val title = searchActivity.getString(R.string.advance_search_nothing_selected)
            val message = (advancedSearchHandler.activity as AdvancedSearchActivity).getString(R.string.advance_search_please_select_one_option_message)
            val okText = (advancedSearchHandler.activity as AdvancedSearchActivity).getString(R.string.ok)
            DialogHelper.showDialog(searchActivity, title, message, true, okText, null, null, null)
        }
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // marks bits for the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val bool = isLoading
        val fieldListHolder = address
        var progressVisibility = 0
        var contentVisibility = 0
        // Mask 10 is bits 8 and 2: a full rebind or a change to loading.
        if ((dirtyFlags and 10L) != 0L) {
            // A null loading value unboxes to false, which hides the progress bar.
            val showProgress = ViewDataBinding.safeUnbox(bool)
            dirtyFlags = if (showProgress) dirtyFlags or 128L else dirtyFlags or 64L
            // 0 is View.VISIBLE and 8 is View.GONE.
            progressVisibility = if (showProgress) 0 else 8
        }
        // Mask 9 is bits 8 and 1: a full rebind or a new or changed address holder. Without a
        // holder, the scroll view and submit button are hidden.
        if ((dirtyFlags and 9L) != 0L) {
            val hasFields = fieldListHolder != null
            dirtyFlags = if (hasFields) dirtyFlags or 32L else dirtyFlags or 16L
            contentVisibility = if (hasFields) 0 else 8
        }
        if ((dirtyFlags and 10L) != 0L) {
            mProgressBar.setVisibility(progressVisibility)
        }
        if ((dirtyFlags and 9L) != 0L) {
            scrollView.setVisibility(contentVisibility)
            submitButton.setVisibility(contentVisibility)
        }
        // Bit 8 is only set on a full rebind, so the listener is attached once
        if ((dirtyFlags and 8L) != 0L) {
            submitButton.setOnClickListener(mSearchClickListener)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return mDirtyFlags != 0L }
    }

    override fun invalidateAll() {
        // Replaces rather than adds bits, because bit 8 on its own already selects every update in
        // executeBindings.
        synchronized(this) { mDirtyFlags = 8 }
        requestRebind()
    }

    /**
     * Only registration slot 0, the address holder, is observed, and only its change id 0 marks
     * the address dirty; every other notification is reported as not handled.
     */
    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            return false
        }
        obj as FieldListHolder?
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 1 }
            return true
        }
        return false
    }

    override fun setAddress(fieldListHolder: FieldListHolder?) {
        // Observes the new holder in slot 0, which makes its change events reach onFieldChange.
        updateRegistration(0, fieldListHolder)
        address = fieldListHolder
        synchronized(this) { mDirtyFlags = mDirtyFlags or 1 }
        notifyPropertyChanged(18)
        requestRebind()
    }

    override fun setViewModel(advancedSearchHandler: AdvancedSearchHandler?) {
        mViewModel = advancedSearchHandler
        // Bit 4 is not tested in executeBindings, because the handler is only read when the submit
        // button is clicked.
        synchronized(this) { mDirtyFlags = mDirtyFlags or 4 }
        notifyPropertyChanged(24)
        requestRebind()
    }

    override fun setLoading(bool: Boolean?) {
        isLoading = bool
        synchronized(this) { mDirtyFlags = mDirtyFlags or 2 }
        notifyPropertyChanged(38)
        requestRebind()
    }

    companion object {
        /**
         * Maps the form container's id to binding slot 4, which mapBindings fills when it finds
         * that view.
         */
        val FIELD_INDEXES: SparseIntArray

        init {
            FIELD_INDEXES = SparseIntArray()
            FIELD_INDEXES.put(R.id.advance_search_field_container, 4)
        }
    }
}
