/*
 * Binds a payment progress layout: five step labels, each with a progress bar, a success icon and
 * an error icon, plus a confirm group, a result group and a done button. Thirty-one views are
 * mapped by id into slots 3 to 33, and slots 0 to 2 hold the root, a button and a text view. All
 * 34 slots are handed to the parent in its own parameter order. Only two texts are bound, and only
 * on a full refresh, when executeBindings loads two formatted resource strings into the title and
 * the retry button.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.twobegypt.android.R;

public class ProcessPaymentBinding extends ErrorStateBinding  {

    /**
     * Each id gets a fixed slot from 3 to 33 in the bindings array; the value 34 passed to
     * mapBindings must stay one more than the highest slot.
     */
    public static final SparseIntArray VIEW_ID_INDEX = new SparseIntArray();
    static {
        VIEW_ID_INDEX.put(R.id.guideline_start, 3);
        VIEW_ID_INDEX.put(R.id.guideline_end, 4);
        VIEW_ID_INDEX.put(R.id.guideline_icons, 5);
        VIEW_ID_INDEX.put(R.id.steps_label, 6);
        VIEW_ID_INDEX.put(R.id.create_session_label, 7);
        VIEW_ID_INDEX.put(R.id.collect_card_info_label, 8);
        VIEW_ID_INDEX.put(R.id.update_session_label, 9);
        VIEW_ID_INDEX.put(R.id.check_3ds_label, 10);
        VIEW_ID_INDEX.put(R.id.process_payment_label, 11);
        VIEW_ID_INDEX.put(R.id.create_session_progress, 12);
        VIEW_ID_INDEX.put(R.id.create_session_success, 13);
        VIEW_ID_INDEX.put(R.id.create_session_error, 14);
        VIEW_ID_INDEX.put(R.id.collect_card_info_progress, 15);
        VIEW_ID_INDEX.put(R.id.collect_card_info_success, 16);
        VIEW_ID_INDEX.put(R.id.collect_card_info_error, 17);
        VIEW_ID_INDEX.put(R.id.update_session_progress, 18);
        VIEW_ID_INDEX.put(R.id.update_session_success, 19);
        VIEW_ID_INDEX.put(R.id.update_session_error, 20);
        VIEW_ID_INDEX.put(R.id.check_3ds_progress, 21);
        VIEW_ID_INDEX.put(R.id.check_3ds_success, 22);
        VIEW_ID_INDEX.put(R.id.check_3ds_error, 23);
        VIEW_ID_INDEX.put(R.id.process_payment_progress, 24);
        VIEW_ID_INDEX.put(R.id.process_payment_success, 25);
        VIEW_ID_INDEX.put(R.id.process_payment_error, 26);
        VIEW_ID_INDEX.put(R.id.group_confirm, 27);
        VIEW_ID_INDEX.put(R.id.confirm_label, 28);
        VIEW_ID_INDEX.put(R.id.confirm_card_description, 29);
        VIEW_ID_INDEX.put(R.id.group_result, 30);
        VIEW_ID_INDEX.put(R.id.result_icon, 31);
        VIEW_ID_INDEX.put(R.id.result_text, 32);
        VIEW_ID_INDEX.put(R.id.done_button, 33);
    }

    public ProcessPaymentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, null, VIEW_ID_INDEX));
    }
    private ProcessPaymentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order. Moving a view to another
        // slot means changing both the map entry and its cast here, or the constructor throws
        // ClassCastException or the parent gets the wrong view.
        super(bindingComponent, root, 0
            , (ImageView) bindings[23]
            , (TextView) bindings[10]
            , (ProgressBar) bindings[21]
            , (ImageView) bindings[22]
            , (ImageView) bindings[17]
            , (TextView) bindings[8]
            , (ProgressBar) bindings[15]
            , (ImageView) bindings[16]
            , (TextView) bindings[2]
            , (TextView) bindings[29]
            , (TextView) bindings[28]
            , (ImageView) bindings[14]
            , (TextView) bindings[7]
            , (ProgressBar) bindings[12]
            , (ImageView) bindings[13]
            , (AppCompatButton) bindings[33]
            , (Group) bindings[27]
            , (Group) bindings[30]
            , (Guideline) bindings[4]
            , (Guideline) bindings[5]
            , (Guideline) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[26]
            , (TextView) bindings[11]
            , (ProgressBar) bindings[24]
            , (ImageView) bindings[25]
            , (ImageView) bindings[31]
            , (TextView) bindings[32]
            , (AppCompatButton) bindings[1]
            , (TextView) bindings[6]
            , (ImageView) bindings[20]
            , (TextView) bindings[9]
            , (ProgressBar) bindings[18]
            , (ImageView) bindings[19]
            );
        // Clears the layout tags on the three views whose texts or tags this binding manages, so
        // the tags are free for other use.
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        this.retryButton.setTag(null);

        // Storing this binding on the root under R.id.dataBinding lets the library find it again
        // from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * @return true if the binding has pending updates.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside the 0x7 mask in executeBindings, so a full refresh rewrites both
            // texts; nothing in this class sets 0x1 or 0x2.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(
        int localFieldId,
        Object variable,
        int variableId
    ) { return false; }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears the flags together under the lock, so an invalidateAll arriving
            // during the text updates schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        String cmAppcompatresourcesStringRStringProcessPaymentFor10 = null;
        String cmAppcompatresourcesStringRStringAmountCurrencyXError = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // The retry button gets the process-payment string and the title gets the
            // amount-currency string. Each is read through its own view's resources, with two null
            // values as format arguments.
            cmAppcompatresourcesStringRStringProcessPaymentFor10 = this.retryButton.getResources().getString(R.string.pay_process_payment_for_1, null, null);
            cmAppcompatresourcesStringRStringAmountCurrencyXError = this.titleText.getResources().getString(R.string.amount_currency_x, null, null);
        }
        // Same mask as the lookup, so setText never receives the null initial values left by a
        // skipped lookup.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, cmAppcompatresourcesStringRStringAmountCurrencyXError);
            TextViewBindingAdapter.setText(this.retryButton, cmAppcompatresourcesStringRStringProcessPaymentFor10);
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces them with 0x4.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
