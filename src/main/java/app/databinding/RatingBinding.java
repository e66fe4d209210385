/*
 * Shows one rating as a code label, a rating bar and a formatted stars text. The rating item is
 * not observed, so only setStatusItem (bit 0x1) or full setup (bit 0x2) schedules a rebind.
 * executeBindings consumes those bits under the lock.
 */
package app.databinding;

import android.view.View;
import android.widget.TableLayout;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.twobegypt.android.R;

import app.checkout.Rating;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class RatingBinding extends StatusBinding {

    public final AppCompatTextView ratingCode;

    public final AppCompatRatingBar ratingBar;

    public final AppCompatTextView ratingText;

    public long mDirtyFlags = -1L;

    public RatingBinding(final DataBindingComponent bindingComponent, final View root) {

        // Four slots: the root table and three views, all found by layout tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));

    }

    private RatingBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {

        // Zero local fields, since nothing here is registered for change notifications.
        super(bindingComponent, root, 0);

        ((TableLayout) bindings[0]).setTag(null);

        this.ratingCode = (AppCompatTextView) bindings[1];

        this.ratingCode.setTag(null);

        this.ratingBar = (AppCompatRatingBar) bindings[2];

        this.ratingBar.setTag(null);

        this.ratingText = (AppCompatTextView) bindings[3];

        this.ratingText.setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();

    }

    @Override

    public void invalidateAll() {

        synchronized (this) {

            mDirtyFlags = 0x2L;

        }

        requestRebind();

    }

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

    public void setStatusItem(final Rating StatusItem) {

        this.mStatusItem = StatusItem;

        synchronized (this) {

            mDirtyFlags |= 0x1L;

        }

        notifyPropertyChanged(18);

        super.requestRebind();

    }

    @Override

    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {

        // There are no observed fields, so every notification returns false.
        switch (localFieldId) {

            default:

                return false;

        }

    }

    @Override

    public void executeBindings() {

        long dirtyFlags = 0;

        synchronized (this) {

            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;

        }

        float rating = 0.0f;

        final Rating statusItem = mStatusItem;

        String ratingCode = null;

        String ratingText1 = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null item leaves the rating at 0.0 and the code null, so the bar empties and the
            // stars text is still formatted, with 0.0.
            if (statusItem != null) {

                rating = statusItem.getRatingValue();

                ratingCode = statusItem.getRatingCode();

            }

            // The float goes straight into the format arguments. A rating of 4.5 shows 4.5 on the
            // bar and is passed as 4.5 to the x_stars text.
            ratingText1 = this.ratingText.getResources().getString(R.string.x_stars, rating);

        }

        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.ratingCode, ratingCode);

            RatingBarBindingAdapter.setRating(this.ratingBar, rating);

            TextViewBindingAdapter.setText(this.ratingText, ratingText1);

        }

    }

}
