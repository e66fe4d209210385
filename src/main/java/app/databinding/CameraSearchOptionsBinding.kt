/*
 * Binds a two-option card in a camera search choice dialog, where each text button opens
 * CameraSearchActivity for a result with a "selectedModel" extra naming the mode and then
 * dismisses the dialog. Views come from a mapped array at construction, click listeners are
 * attached in executeBindings, and clicks arrive in _internalCallbackOnClick with the id each
 * listener was created with.
 */
package app.databinding

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.lanlalia.mlkit.activities.CameraSearchActivity
import com.twobegypt.android.R
import com.twobegypt.android.generated.callback.OnClickListener
import app.ui.fragments.CameraSearchChoiceDialog
import user.CameraSearchChoiceListener

class CameraSearchOptionsBinding private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) :
    SimpleItemBinding(component, view, 0), OnClickListener.Listener {

    /**
     * Maps 3 views from the layout into the array that the private constructor reads by index.
     */
    constructor(component: DataBindingComponent?, view: View) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, null))

    /**
     * Starts with every bit set until init replaces it through invalidateAll; bit 2 is the only
     * one that makes executeBindings attach the listeners.
     */
    var dirtyFlags: Long = -1
    val textDetectionButton: AppCompatTextView
    val productDetectionButton: AppCompatTextView

    /**
     * The number given to each listener selects its case in _internalCallbackOnClick: 1 for text
     * detection, 2 for product detection.
     */
    val mCallback1: View.OnClickListener = OnClickListener(this, 1)
    val mCallback2: View.OnClickListener = OnClickListener(this, 2)

    override fun setData(data: CameraSearchChoiceListener?) {
        this.data = data
        synchronized(this) { dirtyFlags = dirtyFlags or 1 }
        notifyPropertyChanged(24)
        requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Reads and clears the flags under the setters' lock, so a change made after the snapshot
        // sets a new bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        if (dirtyFlags and 2L != 0L) {
            textDetectionButton.setOnClickListener(mCallback1)
            productDetectionButton.setOnClickListener(mCallback2)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return dirtyFlags != 0L }
    }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 2 }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun _internalCallbackOnClick(viewType: Int, view: View) {
        when (viewType) {

            1 -> {
                val data = data
                // With no data the click does nothing; otherwise the dialog's context is cast to
                // AppCompatActivity to start the search with request code 1006, and the dialog is
                // dismissed after the launch.
                if (data != null) {
                    ((data.dialog as CameraSearchChoiceDialog).context as AppCompatActivity).startActivityForResult(
                        Intent((data.dialog as CameraSearchChoiceDialog).context, CameraSearchActivity::class.java)
                            .putExtra("selectedModel", "Text Detection"), 1006
                    )
                    (data.dialog as CameraSearchChoiceDialog).dismiss()
                }
            }
            2 -> {
                val data = data
                if (data != null) {
                    ((data.dialog as CameraSearchChoiceDialog).context as AppCompatActivity).startActivityForResult(
                        Intent((data.dialog as CameraSearchChoiceDialog).context, CameraSearchActivity::class.java)
                            .putExtra("selectedModel", "Product Detection"), 1006
                    )
                    (data.dialog as CameraSearchChoiceDialog).dismiss()
                }
            }
        }
    }

    /**
     * Runs after the callback properties above, since Kotlin initializes in textual order, so the
     * listeners exist when invalidateAll schedules the first bind.
     */
    init {
        val cardView = os[0] as CardView
        cardView.setTag(null)
        textDetectionButton = os[1] as AppCompatTextView
        textDetectionButton.setTag(null)
        productDetectionButton = os[2] as AppCompatTextView
        productDetectionButton.setTag(null)
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }
}
