/*
 * Binds a card that shows one Address2 value as HTML text with a direction-dependent arrow, plus
 * two side containers; the model sits in the inherited image field. A full rebind (bit 4) picks
 * the arrow drawable for the current language and attaches three click listeners. Either that bit
 * or bit 2 sets the text from the model's value. The listeners report source ids that
 * onClickCallback switches on.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.checkout.Address2;
import com.twobegypt.android.R;
import listeners.ClickHandler;
import view.TextBindingAdapter;

public class ProfileTextBinding extends SingleImageBinding implements ClickHandler.Listener {


    public final AppCompatTextView textView;
    public final RelativeLayout leftContainer;
    public final RelativeLayout rightContainer;

    /**
     * Source id 2, attached to leftContainer.
     */
    public final View.OnClickListener firstClickListener;

    /**
     * Source id 1, attached to textView.
     */
    public final View.OnClickListener secondClickListener;

    /**
     * Source id 3, attached to rightContainer.
     */
    public final View.OnClickListener thirdClickListener;

    /**
     * All bits are set until the constructor's invalidateAll replaces them with bit 4.
     */
    public long dirtyFlags = -1L;

    public ProfileTextBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots, all found by binding tag: 0 is the card, 1 the text view, and 2 and 3 the
        // left and right containers.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    // The views are looked up once and handed over as an array.
    private ProfileTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first 0 is the local field count: nothing is observed, so onFieldChange always
        // returns false.
        super(bindingComponent, root, 0, 0);
        ((CardView) bindings[0]).setTag(null);
        this.textView = (AppCompatTextView) bindings[1];
        this.textView.setTag(null);
        this.leftContainer = (RelativeLayout) bindings[2];
        this.leftContainer.setTag(null);
        this.rightContainer = (RelativeLayout) bindings[3];
        this.rightContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.firstClickListener = new ClickHandler(this, 2);
        this.secondClickListener = new ClickHandler(this, 1);
        this.thirdClickListener = new ClickHandler(this, 3);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            // The flags are copied and cleared under the lock so bits raised mid-pass survive for
            // the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }


        String dataModelResponseValue = null;

        Address2 dataModel = (Address2) this.image;


        // The branch bits 8/16 and 32/64 go only into the local copy, recording which language
        // branch applies.
        if ((dirtyFlags & 4L) != 0) {
            if ((dirtyFlags & 4L) != 0) {
                if (LanguageChecks.isCurrentLanguage(getRoot(), "ar")) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
            if ((dirtyFlags & 4L) != 0) {
                // Both "ar" and "ar-EG" count here; the check above accepts only "ar".
                if (LanguageChecks.isCurrentLanguage(getRoot(), "ar") || LanguageChecks.isCurrentLanguage(getRoot(), "ar-EG")) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }
        }
        // Mask 6 pairs bit 2 with the full-rebind bit; a null model leaves the value null.
        if ((dirtyFlags & 6L) != 0) {

            if (dataModel != null) {
                dataModelResponseValue = dataModel.getValue();
            }
        }
        if ((dirtyFlags & 4L) != 0) {
            Drawable textViewRightDrawable;
            // Example: under "ar-EG" the left-arrow drawable is set, and under any other language
            // the right-arrow one.
            if (LanguageChecks.isCurrentLanguage(getRoot(), "ar") || LanguageChecks.isCurrentLanguage(getRoot(), "ar-EG")) {
                textViewRightDrawable = AppCompatResources.getDrawable(this.textView.getContext(), R.drawable.ic_left_arrow_grey_wrapper);
            } else {
                textViewRightDrawable = AppCompatResources.getDrawable(this.textView.getContext(), R.drawable.ic_right_arrow_grey_wrapper);
            }

            TextBindingAdapter.setDrawable(this.textView, textViewRightDrawable);
            this.textView.setOnClickListener(secondClickListener);

            this.leftContainer.setOnClickListener(firstClickListener);

            this.rightContainer.setOnClickListener(thirdClickListener);

        }
        if ((dirtyFlags & 6L) != 0) {
            TextView view = this.textView;
            // A null value skips setText entirely, leaving whatever text the view already had.
            if (dataModelResponseValue != null) {
                // The two-argument Html.fromHtml exists from API 24, where flag 0 is the legacy
                // mode; older devices use the single-argument form.
                if (Build.VERSION.SDK_INT >= 24) {
                    view.setText(Html.fromHtml(dataModelResponseValue, 0));
                } else {
                    view.setText(Html.fromHtml(dataModelResponseValue));
                }
            }
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with bit 4; both masks that executeBindings tests include it,
            // so no pending update is skipped.
            this.dirtyFlags = 4L;
        }

        requestRebind();

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public final void onClickCallback(int sourceId, View callbackArg_0) {
        switch (sourceId) {

            case 1: {
                Address2 dataModel = (Address2) this.image;
                break;
            }
            case 2: {
                Address2 dataModel = (Address2) this.image;
                break;
            }
            case 3: {
                Address2 dataModel = (Address2) this.image;
                break;
            }
        }
    }
}
