/*
 * Binds a tracking model's title and number into two text views. Setting the view model or
 * invalidating marks a dirty bit and requests a rebind; executeBindings then takes and clears the
 * flags under the lock and copies both strings when either bit is set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.checkout.TrackingInfo;
import com.twobegypt.android.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class NumberedTitleBinding extends ViewModelBinding {

    public final AppCompatTextView titleLabel;
    public final AppCompatTextView numberLabel;
    public long dirtyFlags;

    @Override
    public void executeBindings() {
        long j2;
        String str;
        String str2;
        synchronized (this) {
            j2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TrackingInfo trackingInfo = this.mViewModel;
        // Mask 3 covers bit 1 (setViewModel) and bit 2 (invalidateAll). After construction the
        // flags are 2, so 2 & 3 is non-zero; with no model yet, both labels get null text.
        if ((j2 & 3) == 0 || trackingInfo == null) {
            str2 = null;
            str = null;
        } else {
            str2 = trackingInfo.getTitle();
            str = trackingInfo.getNumber();
        }
        if ((j2 & 3) != 0) {
            TextViewBindingAdapter.setText(this.titleLabel, str2);
            TextViewBindingAdapter.setText(this.numberLabel, str);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 replaces any earlier value, including the -1 the constructor starts
            // with.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    public NumberedTitleBinding(DataBindingComponent bindingComponent, View view) {
        // Three slots: 0 is the root LinearLayout, 1 the title label and 2 the number label; no id
        // map is passed.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private NumberedTitleBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0);
        this.dirtyFlags = -1;
        ((LinearLayout) objects[0]).setTag(null);
        this.titleLabel = (AppCompatTextView) objects[1];
        this.titleLabel.setTag(null);
        this.numberLabel = (AppCompatTextView) objects[2];
        this.numberLabel.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setViewModel(TrackingInfo viewModel) {
        // Sets only bit 1; the labels change on the next executeBindings, not in this call.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
