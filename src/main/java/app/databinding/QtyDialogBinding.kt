/*
 * Wires a quantity picker. Five text views each set a fixed quantity on the bound PopupData, and
 * the root layout closes the popup and opens a dialog for typing a quantity. The PopupData is read
 * only inside the click handler, so setValue changes nothing on screen. executeBindings attaches
 * the six listeners on the full pass that invalidateAll starts from the constructor. Each tap uses
 * whatever PopupData is set at that moment and does nothing while it is null.
 */
package app.databinding

import android.content.Context
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import app.adapter.DispatchClickListener
import com.twobegypt.android.generated.callback.OnClickListener
import app.clicks.ClickDispatcher
import app.cart.PopupData
import com.google.android.material.textfield.TextInputLayout
import com.lanlalia.lanlalia.activities.BaseActivity
import com.twobegypt.android.R

class QtyDialogBinding private constructor(
    p0: DataBindingComponent?,
    p1: View,
    p2: Array<Any?>
) : SingleValueBinding(
    p0,
    p1,
    0
), OnClickListener.Listener {

    val oneText: TextView
    val twoText: TextView
    val threeText: TextView
    val fourText: TextView
    val fiveText: TextView
    val qtyRoot: RelativeLayout
    /**
     * Listener ids: mCallback11 is 1, mCallback7 is 2, mCallback9 is 3, mCallback10 is 4,
     * mCallback8 is 5 and mCallback6 is 6. executeBindings attaches them in that order to the five
     * text views and then the root layout.
     */
    val mCallback6: View.OnClickListener
    val mCallback10: View.OnClickListener
    val mCallback8: View.OnClickListener
    val mCallback7: View.OnClickListener
    val mCallback9: View.OnClickListener
    val mCallback11: View.OnClickListener
    /**
     * Bits: 1 means the PopupData was set and 2 means a full rebind. The starting value of -1
     * keeps both set until invalidateAll.
     */
    var mDirtyFlags: Long = -1

    init {
        (p2[0] as LinearLayout).setTag(null)
        oneText = p2[1] as TextView
        oneText.setTag(null)
        twoText = p2[2] as TextView
        twoText.setTag(null)
        threeText = p2[3] as TextView
        threeText.setTag(null)
        fourText = p2[4] as TextView
        fourText.setTag(null)
        fiveText = p2[5] as TextView
        fiveText.setTag(null)
        qtyRoot = p2[6] as RelativeLayout
        qtyRoot.setTag(null)
        p1.setTag(R.id.dataBinding, this)
        mCallback6 = OnClickListener(this, 6)
        mCallback10 = OnClickListener(this, 4)
        mCallback8 = OnClickListener(this, 5)
        mCallback7 = OnClickListener(this, 2)
        mCallback9 = OnClickListener(this, 3)
        mCallback11 = OnClickListener(this, 1)
        invalidateAll()
    }

    /**
     * mapBindings fills seven slots from the layout, with no id lookup table.
     */
    constructor(p0: DataBindingComponent?, p1: View) : this(
        p0,
        p1,
        mapBindings(p0, p1, 7, null, null)
    )

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }

        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { if (mDirtyFlags != 0L) return true }
        return false
    }

    override fun setValue(PopupData: PopupData?) {
        this.value = PopupData
        synchronized(this) {
            // Bit 1 is never tested by executeBindings, so it only keeps hasPendingBindings true
            // until the next pass clears it.
            mDirtyFlags = mDirtyFlags or 0x1
        }
        notifyPropertyChanged(24)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Ids 1 to 5 pass the matching number string to setQuantity, read through that text view's own
     * resources.
     */
    override fun _internalCallbackOnClick(clickId: Int, v: View?) {
    when (clickId) {
        1->  {
            val value = value
            if (value != null) {
                value.setQuantity(oneText.getResources().getString(R.string.one))
            }
        }
        2->  {
            val value = value
            if (value != null) {
                value.setQuantity(twoText.getResources().getString(R.string.two))
            }
        }
        3->  {
            val value = value
            if (value != null) {
                value.setQuantity(threeText.getResources().getString(R.string.three))
            }
        }
        4->  {
            val value = value
            if (value != null) {
                value.setQuantity(fourText.getResources().getString(R.string.four))
            }
        }
        5->  {
            val value = value
            if (value != null) {
                value.setQuantity(fiveText.getResources().getString(R.string.five))
            }
        }
        // Id 6 requires popupWindow to be a non-null PopupWindow and a non-null context to be a
        // BaseActivity; otherwise the casts throw.
        6->  {
            val value = value
            if (value != null) {
                (value.popupWindow as PopupWindow).dismiss()
                val valueContext = value.context as Context?
                val valueIndex = value.position
                if (valueContext != null) {
                    val base = (valueContext) as BaseActivity
                    // Any dialog the activity is already showing is dismissed before a new one
                    // replaces it.
                    if (base.mCustomDialog != null) {
                        if (base.mCustomDialog!!.isShowing) {
                            base.mCustomDialog?.dismiss()
                        }
                    }
                    val builder = AlertDialog.Builder(valueContext, R.style.AlertDialogTheme)
                    builder.setTitle(base.getString(R.string.enter_quantity))
                    val view = base.getLayoutInflater().inflate(R.layout.dialog_enter_qty, null)
                    builder.setView(view)
                    // Not cancelable, so back presses and outside taps don't close the dialog.
                    builder.setCancelable(false)
                    base.mCustomDialog = builder.create()
                    base.mCustomDialog?.show()
                    // Keeps the soft keyboard open for typing the quantity.
                    base.mCustomDialog?.getWindow()!!
                        .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
                    // These lookups run after show(), once the dialog's content is installed. The
                    // casts require the inflated layout to hold these ids with these view types.
                    val viewFindViewById =
                        base.mCustomDialog!!.findViewById<View>(R.id.qty_til) as TextInputLayout
                    val viewFindViewById1 =
                        base.mCustomDialog!!.findViewById<View>(R.id.save_btn) as AppCompatTextView
                    viewFindViewById1.setOnClickListener(
                        DispatchClickListener(viewFindViewById, valueContext, valueIndex)
                    )
                    val viewFindViewById2 =
                        base.mCustomDialog!!.findViewById<View>(R.id.cancel_btn) as AppCompatTextView
                    viewFindViewById2.setOnClickListener(ClickDispatcher(valueContext))
                }
            }
        }
        }
    }

    override fun executeBindings() {
        var mDirtyFlags: Long
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        // Only the full pass (bit 2) attaches listeners. Because they read value at tap time,
        // setValue needs no reattaching.
        if (mDirtyFlags and 0x2L != 0L) {
            this.oneText.setOnClickListener(mCallback11)
            this.twoText.setOnClickListener(mCallback7)
            this.threeText.setOnClickListener(mCallback9)
            this.fourText.setOnClickListener(mCallback10)
            this.fiveText.setOnClickListener(mCallback8)
            this.qtyRoot.setOnClickListener(mCallback6)
        }
    }
}
