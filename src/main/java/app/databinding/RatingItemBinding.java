/*
 * Binds one rating row both ways: the item's name and rating go into the text view and rating bar,
 * and a rating change on the bar is written back to the item through an inverse listener.
 * setRatingItem sets bit 0x1 and invalidateAll sets 0x2. executeBindings refreshes text and rating
 * when either bit is set and attaches the bar listener only on the full rebind. On that first pass
 * the rating is set before the listener is attached, so the starting value is not written back to
 * the item.
 */
package app.databinding;

import android.view.View;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.RatingItem;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.twobegypt.android.R;

public class RatingItemBinding extends RatingBinding3  {

    // pushes rating changes from the bar back into the bound item
    public InverseBindingListener ratingItemListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // With no item bound the bar's value is read and dropped, so moving the bar changes
            // nothing.
            float rating = RatingItemBinding.this.ratingBar.getRating();
            RatingItem ratingItem = RatingItemBinding.this.ratingItem;
            if (ratingItem != null) {
                ratingItem.setRatingValue(rating);
            }
        }
    };

    public long pendingFlags = -1L;

    public final AppCompatTextView nameText;

    public RatingItemBinding(DataBindingComponent dataBindingComponent, View v) {
        // Three view slots: the root layout, the name text and the rating bar.
        this(dataBindingComponent, v, ViewDataBinding.mapBindings(dataBindingComponent, v, 3, null, null));
    }

    private RatingItemBinding(DataBindingComponent dataBindingComponent, View v, Object[] views) {
        super(dataBindingComponent, v, 0
                , ((AppCompatRatingBar)views[2]));
        ((LinearLayoutCompat)views[0]).setTag(null);
        nameText = ((AppCompatTextView)views[1]);
        nameText.setTag(null);
        ratingBar.setTag(null);
        v.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0L;
        }
        RatingItem ratingItem = this.ratingItem;
        long ratingItemFlags = 0x3L & dirtyFlags;
        String ratingItemName;
        float ratingItemRatingValue;

        // With a null item the name becomes null and the rating 0.
        if (ratingItemFlags != 0L && ratingItem != null) {
            ratingItemName = ratingItem.getName();
            ratingItemRatingValue = ratingItem.getRatingValue();
        } else {
            ratingItemName = null;
            ratingItemRatingValue = 0.0F;
        }
        if (ratingItemFlags != 0L) {
            TextViewBindingAdapter.setText(this.nameText, ratingItemName);
            // RatingBarBindingAdapter.setRating leaves the bar alone when it already shows that
            // value.
            RatingBarBindingAdapter.setRating(this.ratingBar, ratingItemRatingValue);
        }
        if ((dirtyFlags & 0x2L) != 0L) {
            RatingBar bar = this.ratingBar;
            InverseBindingListener listener = ratingItemListener;
            // ratingItemListener is assigned at construction, so this branch runs only if the
            // field is later set to null, and then the bar's listener is removed.
            if (listener == null) {
                bar.setOnRatingBarChangeListener(null);
            } else {
                RatingBarBindingAdapter.setListeners(bar, null, listener);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            pendingFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setRatingItem(RatingItem ratingItem) {
        // No updateRegistration here, so changes made inside the item later do not trigger a
        // rebind; calling setRatingItem again does.
        this.ratingItem = ratingItem;
        synchronized(this) {
            pendingFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
