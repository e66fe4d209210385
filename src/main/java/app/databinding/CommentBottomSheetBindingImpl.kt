/*
 * Binds a bottom-sheet comment form with one text field and clear and send icons, driven by a text
 * String and a CameraSearchChoiceListener model. Setters mark a bit in mDirtyFlags and request a
 * rebind. executeBindings then snapshots and clears the bits and pushes only the affected values
 * into the views. Typing flows back through usernameListener into setText. Clicks reach
 * _internalCallbackOnClick through two ClickHandler instances, which read the model and text only
 * when the click arrives.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.lanlalia.lanlalia.activities.MyWishListActivity
import com.twobegypt.android.R
import app.checkout.WishList
import app.checkout.WishListItem
import app.helpers.BindingAdapters
import app.helpers.UiUtils
import app.ui.fragments.CommentBottomSheet
import com.twobegypt.android.generated.callback.OnClickListener as ClickHandler
import user.CameraSearchChoiceListener

/**
 * mapBindings fills five slots. Slots 0 to 3 are tagged views, and slot 4, found through
 * viewIdMap, becomes the base class's TextInputLayout.
 */
class CommentBottomSheetBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    views: Array<Any?>
) : TextInputBinding(
    bindingComponent,
    root,
    0,
    views[3] as TextInputEditText?,
    views[4] as TextInputLayout?,
    views[0] as LinearLayoutCompat?
), ClickHandler.Listener {

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap)
    )

    val clearButton: AppCompatImageView
    val sendButton: AppCompatImageView

    val sendClickListener: View.OnClickListener
    val clearClickListener: View.OnClickListener

    // Writes the edited text back into the bound text variable
    var usernameListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val usernameValue: String? = TextViewBindingAdapter.getTextString(inputEditText)
            this@CommentBottomSheetBindingImpl.setText(usernameValue)
        }
    }

    /**
     * Bit 0x1 marks a new model, 0x2 new text and 0x4 a full refresh. init replaces the starting
     * all-ones value with 0x4.
     */
    var mDirtyFlags: Long = -1L

    init {
        clearButton = views[1] as AppCompatImageView
        clearButton.tag = null
        sendButton = views[2] as AppCompatImageView
        sendButton.tag = null
        inputEditText.tag = null
        wishlistCommentBottomSheet.tag = null
        root.setTag(R.id.dataBinding, this)
        // Ids 2 and 1 are the sourceViewId values that _internalCallbackOnClick switches on.
        sendClickListener = ClickHandler(this, 2)
        clearClickListener = ClickHandler(this, 1)
        invalidateAll()
    }

    override fun setText(text: String?) {
        mText = text
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(15)
        requestRebind()
    }

    /**
     * The model bit drives no view in executeBindings; the model matters only when a click
     * arrives.
     */
    override fun setModel(model: CameraSearchChoiceListener?) {
        mModel = model
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(24)
        requestRebind()
    }

    /**
     * Flags are read and reset under the same lock the setters use, so a bit set during this pass
     * waits for the next one.
     */
    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }

        val textValue: String? = mText
        // Mask 0x6 is the text bit or a full refresh. Example: setText("hi") alone leaves flags at
        // 0x2, so only the field text is rewritten and the listeners are not reattached.
        val textDirty = (dirtyFlags and 0x6L) != 0L
        if ((dirtyFlags and 0x4L) != 0L) {
            clearButton.setOnClickListener(clearClickListener)
            sendButton.setOnClickListener(sendClickListener)
            TextViewBindingAdapter.setTextWatcher(inputEditText, null, null, null, usernameListener)
            BindingAdapters.setHeight(wishlistCommentBottomSheet, UiUtils.screenHeight)
        }
        if (textDirty) {
            TextViewBindingAdapter.setText(inputEditText, textValue)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    /**
     * Both branches do nothing when no model is bound.
     */
    override fun _internalCallbackOnClick(sourceViewId: Int, callbackArg0: View?) {
        val model: CameraSearchChoiceListener?
        val textValue: String?
        when (sourceViewId) {
            1 -> {
                model = mModel
                if (model != null) {
                    model.onCancel()
                }
            }

            // Hides the keyboard, stores the text as the description of the wish-list item at the
            // sheet's selectedPosition, then dismisses the sheet. The casts and the !! require the
            // model's context to be a CommentBottomSheet hosted by a MyWishListActivity with
            // wishListData set.
            2 -> {
                model = mModel
                textValue = mText
                if (model != null) {
                    UiUtils.hideKeyboard((model.mFragmentContext as CommentBottomSheet).mContentViewBinding.wishlistCommentBottomSheet)
                    val activity: MyWishListActivity = (model.mFragmentContext as CommentBottomSheet).context as MyWishListActivity
                    val wishList: WishList = activity.contentBinding.wishListData!!
                    val wishListItem: WishListItem = wishList.wishList[(model.mFragmentContext as CommentBottomSheet).selectedPosition]
                    // A blank comment is stored as an empty description
                    wishListItem.description = if (textValue.isNullOrBlank()) "" else textValue
                    (model.mFragmentContext as CommentBottomSheet).dismiss()
                }
            }

        }
    }

    companion object {
        val viewIdMap: SparseIntArray = SparseIntArray().apply {
            // username_til has no binding tag, so it is located by id and placed in slot 4.
            put(R.id.username_til, 0x4)
        }
    }
}
