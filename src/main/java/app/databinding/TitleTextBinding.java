/*
 * Binds a String title to a single TextView found in slot 0 of a one-slot binding map. setTitle
 * stores the value, sets bit 0x1 and requests a rebind, while invalidateAll, called by the
 * constructor, sets only bit 0x2. executeBindings copies and clears the flags under the lock and
 * writes the text when either bit is set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.twobegypt.android.R;

public class TitleTextBinding extends TitleBinding4 {

    public long dirtyFlags = -1;

    public TitleTextBinding(DataBindingComponent bindingComponent, View root) {

        // There are no include or id tables and no observable fields, so the one view is located
        // by its binding tag alone.
        super(bindingComponent, root, 0,
                (TextView) mapBindings(bindingComponent, root, 1, null, null)[0]);

        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTitle(String title) {

        this.mTitle = title;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags = 0;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        String title = this.mTitle;
        if ((flags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }

    }

}
