/*
 * Binds the search bar screen. It shows or hides the suggestion area from a SearchResult, picks a
 * back arrow by language, and wires four toolbar buttons to actions on the SearchLayout reached
 * through an AccountViewModel. setPageState registers the SearchResult as observable slot 0, so a
 * whole-object change from it also sets dirty bit 1 through onFieldChange; setCallbacks sets bit 2
 * and invalidateAll sets bit 4. executeBindings takes the bits under a lock: bits 1 or 4 refresh
 * suggestion visibility, and bit 4 alone reattaches the listeners and the back icon. Taps reach
 * _internalCallbackOnClick with the id given to each OnClickListener, and the callbacks are read
 * at that moment.
 */
package app.databinding

import android.content.Context
import android.content.Intent
import android.speech.RecognizerIntent
import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.twobegypt.android.generated.callback.OnClickListener
import com.lanlalia.lanlalia.activities.BaseActivity
import com.twobegypt.android.BR
import com.twobegypt.android.R
import app.ui.fragments.CameraSearchChoiceDialog
import app.helpers.BindingAdapters
import app.helpers.DeviceUtils
import app.helpers.UiUtils
import app.search.SearchLayout
import app.search2.SearchResult
import suggestions.SearchSuggestion
import utils.ToastUtils
import viewmodel.AccountViewModel

/**
 * SearchBarBinding extends SearchScreenBinding provides binding to the search bar layout
 */
class SearchBarBinding private constructor(bindingComponent: DataBindingComponent, root: View,
                                           bindings: Array<Any?>)

    : SearchScreenBinding(bindingComponent, root, 1,
        bindings[1] as AppCompatImageButton,
        bindings[2] as AppCompatImageButton,
        bindings[4] as AppCompatImageButton,
        bindings[3] as AppCompatImageButton,
        bindings[9] as AppCompatEditText,
        bindings[13] as View,
        bindings[10] as ProgressBar,
        bindings[0] as CoordinatorLayout,
        bindings[8] as LinearLayoutCompat,
        bindings[7] as NestedScrollView,
        bindings[12] as RecyclerView,
        bindings[11] as TextView,
        bindings[6] as AppCompatTextView), OnClickListener.Listener {
    // Fields Declaration
    var mDirtyFlags = (-1).toLong()
    /**
     * Root LinearLayoutCompat from binding slot 5; its visibility follows the suggestion count.
     */
    val mboundView0: LinearLayoutCompat

    /**
     * Click Handlers
     */
    val onClearClick: View.OnClickListener = OnClickListener(this, 4)
    /**
     * Each listener carries the id that _internalCallbackOnClick switches on, so a listener's name
     * matters only through its id.
     */
    val onDialogClick: View.OnClickListener = OnClickListener(this, 2)
    val onVoiceClick: View.OnClickListener = OnClickListener(this, 3)
    val onBackClick: View.OnClickListener = OnClickListener(this, 1)

    // Binding Constructor
    constructor(bindingComponent: DataBindingComponent, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, VIEW_IDS))

    /**
     * Slots 0 to 5 hold views with binding expressions and have their tags cleared here; slots 6
     * to 13 are filled through VIEW_IDS. invalidateAll queues the first full bind.
     */
    init {
        backButton.tag = null
        clearButton.tag = null
        searchButton.tag = null
        filterButton.tag = null
        coordinatorLayout.tag = null
        mboundView0 = bindings[5] as LinearLayoutCompat
        mboundView0.tag = null
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun setPageState(state: SearchResult?) {
        // Registers the result as observable slot 0, so its later change notifications reach
        // onFieldChange with index 0.
        updateRegistration(0, state)
        this.pageState = state
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(18)
        super.requestRebind()
    }

    /**
     * The callbacks are read again at tap time, so storing them here is enough for the click
     * handlers to use the new value.
     */
    override fun setCallbacks(callbacks: AccountViewModel?) {
        this.callbacks = callbacks
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(24)
        super.requestRebind()
    }

    /**
     * Reads and clears the bits in one locked step, so changes that arrive during the rebind are
     * kept for the next pass.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val age = this.pageState
        // Starts at 0, which equals View.VISIBLE, and becomes View.GONE only when the suggestion
        // list is empty.
        var androidxDatabindingViewDataBindingSafeUnboxAgeSuggestionsSize0 = 0
        val androidxDatabindingViewDataBindingSafeUnboxAgeSuggestionsSize1 = dirtyFlags and 0b101L
        if (androidxDatabindingViewDataBindingSafeUnboxAgeSuggestionsSize1 != 0L) {
            var suggestions: List<SearchSuggestion?>? = null
            if (age != null) {
                suggestions = age.suggestionResults
            }
            // A null page state or a null list counts as size 0. For example, a null state hides
            // the root, while three suggestions keep it visible.
            val androidxDatabindingViewDataBindingSafeUnboxAgeSuggestionsSize = if (suggestions != null) suggestions.size else 0
            val agebelowAgeSuggestions0: Boolean = if (androidxDatabindingViewDataBindingSafeUnboxAgeSuggestionsSize == 0) true else false
            if (androidxDatabindingViewDataBindingSafeUnboxAgeSuggestionsSize1 != 0L) {
                dirtyFlags = dirtyFlags or (if (agebelowAgeSuggestions0) 0b10000000L else 256L)
            }
            if (agebelowAgeSuggestions0) {
                androidxDatabindingViewDataBindingSafeUnboxAgeSuggestionsSize0 = View.GONE
            }
        }
        val langCond = 0b100L
        val langDirty = dirtyFlags and langCond
        // Only invalidateAll sets bit 4, so the language checks and listener wiring below run on
        // the first bind and on full invalidations, not on page-state updates.
        if (langDirty != 0L) {
            if (langDirty != 0L) {
                dirtyFlags = dirtyFlags or (if (LanguageChecks.isLanguage(locale, "ar")) 0b1000000L else 0b100000L)
            }
            if (dirtyFlags and langCond != 0L) {
                val changing = LanguageChecks.isLanguage(locale, "ar") || LanguageChecks.isLanguage(locale, "ar-EG")
                dirtyFlags = dirtyFlags or (if (changing) 0b10000L else 0b1000L)
            }
        }
        // Both ar and ar-EG choose the right-pointing arrow and every other language gets the left
        // one; the drawable is loaded from the back button's own context.
        if (dirtyFlags and langCond != 0L) {
            backButton.setOnClickListener(onBackClick)
            // Right-to-left languages get the back arrow pointing right
            val context: Context
            val backButtonDrawable: Int
            if (LanguageChecks.isLanguage(locale, "ar") || LanguageChecks.isLanguage(locale, "ar-EG")) {
                context = backButton.context
                backButtonDrawable = R.drawable.ic_back_right
            } else {
                context = backButton.context
                backButtonDrawable = R.drawable.ic_back_left
            }
            BindingAdapters.setImageForPng(backButton, AppCompatResources.getDrawable(context, backButtonDrawable))
            // Buttons map to actions this way: clearButton opens the camera dialog (id 2),
            // searchButton clears the input (id 4) and filterButton starts voice search (id 3).
            clearButton.setOnClickListener(onDialogClick)
            searchButton.setOnClickListener(onClearClick)
            filterButton.setOnClickListener(onVoiceClick)
        }
        // Runs for bit 1 or bit 4 and applies the visibility computed above.
        if (dirtyFlags and 0b101L != 0L) {
            this.mboundView0.visibility = androidxDatabindingViewDataBindingSafeUnboxAgeSuggestionsSize0
        }
    }

    /**
     * Only slot 0, the registered SearchResult, is handled; any other index reports no change.
     */
    public override fun onFieldChange(index: Int, obj: Any?, fieldId: Int): Boolean {
        when (index) {
            0 -> return onChangePageState(obj as SearchResult?, fieldId)
        }
        return false
    }

    /**
     * Only a whole-object notification sets bit 1 and returns true so that a rebind is scheduled;
     * notifications for single fields are ignored and return false.
     */
    private fun onChangePageState(obj: SearchResult?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            return true
        }
        return false
    }

    override fun _internalCallbackOnClick(id: Int, view: View) {
        // 1 - Collapse the search layout and hide the keyboard
        // 2 - Open the camera search choice dialog
        // 3 - Search for a query by voice
        // 4 - Clear the search input
        if (id == 1) {
            // Every branch does nothing when callbacks is null, and casts searchLayout to
            // SearchLayout each time it uses it.
            val callbacks = this.callbacks
            if (callbacks != null) {
                (callbacks.searchLayout as SearchLayout).collapse()
                UiUtils.hideKeyboard(callbacks.searchLayout as SearchLayout)
            }
        } else if (id == 2) {
            val callbacks = this.callbacks
            if (callbacks != null) {
                val cameraSearchChoiceDialog = CameraSearchChoiceDialog()
                // The layout's context must be an AppCompatActivity so the dialog can be shown on
                // its support fragment manager, tagged with the dialog's simple class name.
                val context = (callbacks.searchLayout as SearchLayout).context
                cameraSearchChoiceDialog.show((context as AppCompatActivity).supportFragmentManager, CameraSearchChoiceDialog::class.java.simpleName)
            }
        } else if (id == 3) {
            val callbacks = this.callbacks
            // The voice branch empties the search input before it starts recognition.
            if (callbacks != null) {
                (callbacks.searchLayout as SearchLayout).mBinding.searchInput.setText("")
                val searchLayout: SearchLayout = callbacks.searchLayout as SearchLayout
                // The language model, language and preference extras all receive the device
                // language from DeviceUtils, and only one result is requested. The answer comes
                // back to the activity's onActivityResult with request code 1005.
                try {
                    val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)

                    intent.putExtra(RecognizerIntent.EXTRA_PROMPT, searchLayout.activityContext.getString(R.string.speak_an_item_name))
                    val languageKey = DeviceUtils.getLanguage(searchLayout.activityContext)
                    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, languageKey)
                    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, languageKey)
                    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE, languageKey)
                    intent.putExtra(RecognizerIntent.EXTRA_ONLY_RETURN_LANGUAGE_PREFERENCE, languageKey)
                    intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1)
                    (searchLayout.activityContext as BaseActivity).startActivityForResult(intent, 1005)

                } catch (e: Exception) {
                    // Any exception thrown while building or starting the intent ends here, such
                    // as the one raised when no activity can handle speech recognition.
                    val context = searchLayout.activityContext
                    val errorMessage = searchLayout.context.getString(R.string.voice_recognition_is_not_found)
                    // The activity's current toast is cancelled first so the message replaces it
                    // instead of waiting behind it; an empty message shows nothing.
                    if (errorMessage.isNotEmpty()) {
                        val activity = context as BaseActivity
                        activity.mToast?.cancel()
                        ToastUtils.showToast(context, errorMessage, Toast.LENGTH_LONG, activity)
                    }
                }

            }
        } else if (id == 4) {
            // Clearing only empties the input text; the layout's collapse state and the keyboard
            // are left as they are.
            val callbacks = this.callbacks
            if (callbacks != null) {
                (callbacks.searchLayout as SearchLayout).mBinding.searchInput.setText("")
            }
        }
    }

    /**
     * True whenever any dirty bit is still set.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    /**
     * Sets the bits to exactly 4 instead of adding to them; 4 also matches 0b101, so a full
     * invalidation refreshes visibility as well as the listeners and the icon.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4
        }
        super.requestRebind()
    }

    companion object {
        /**
         * Maps the layout ids of views without binding expressions to binding slots 6 to 13, which
         * mapBindings fills among its 14 slots.
         */
        val VIEW_IDS: SparseIntArray = SparseIntArray().apply {
            put(R.id.toolbar, 6)
            put(R.id.search_layout, 7)
            put(zendesk.chat.R.id.search_bar, 8)
            put(R.id.et_search, 9)
            put(R.id.loader, 10)
            put(R.id.tag_header, 11)
            put(R.id.suggestion_tags_rv, 12)
            put(R.id.keyboard_height_layout, 13)
        }
    }
}
