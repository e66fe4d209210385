/*
 * Binds one website row: the name text, plus a check icon shown only when the row's id matches the
 * website id stored in preferences. The model sits in the inherited listView field as a
 * WebsiteData. A change to it sets bit 1 through onFieldChange, while invalidateAll sets bit 4.
 * executeBindings reads and clears those bits and updates only the views they cover; the click
 * listener is attached only on the full pass.
 */
package app.databinding;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model2.WebsiteData;
import com.twobegypt.android.R;
import listeners.ClickHandler;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class NameItemBinding extends ContainerBinding implements ClickHandler.Listener {


    public final AppCompatTextView nameText;
    public final AppCompatImageView checkIcon;

    /**
     * Created with source id 1, which is the id handleClick switches on.
     */
    public final View.OnClickListener clickListener;

    /**
     * All bits are set until the constructor's invalidateAll replaces them with bit 4.
     */
    public long dirtyFlags = -1L;

    public NameItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots, all found by binding tag with no id map: 0 is the container, 1 the name
        // text and 2 the check icon.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    // The views are looked up once and handed over as an array.
    private NameItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (LinearLayoutCompat) bindings[0]);
        ((LinearLayoutCompat) this.container).setTag(null);
        this.nameText = (AppCompatTextView) bindings[1];
        this.nameText.setTag(null);
        this.checkIcon = (AppCompatImageView) bindings[2];
        this.checkIcon.setTag(null);
        root.setTag(R.id.dataBinding, this);

        this.clickListener = new ClickHandler(this, 1);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being updated sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int dataModelVisibility = 0;
        boolean dataModelIsSelected = false;
        String dataModelGetName = null;


        WebsiteData dataModel = (WebsiteData) this.listView;


        // Mask 5 covers a model change (bit 1) and a full rebind (bit 4).
        if ((dirtyFlags & 5L) != 0) {
            if (dataModel != null) {
                dataModelGetName = dataModel.getName();

                String webSiteId = dataModel.getId();
                // The check mark shows the website stored in the configuration preferences.
                if (webSiteId != null) {
                    Context context = getRoot().getContext();
                    SharedPreferences configPreferences = context.getSharedPreferences("configurationPreference", 0);
                    dataModelIsSelected = webSiteId.equals(configPreferences.getString("websiteId", "1"));
                }
            }
            if ((dirtyFlags & 5L) != 0) {
                if (dataModelIsSelected) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
            // 0 is View.VISIBLE and 8 is View.GONE.
            dataModelVisibility = dataModelIsSelected ? 0 : 8;
        }


        // Only the full-rebind bit attaches the listener; a model change alone leaves it as it is.
        if ((dirtyFlags & 4L) != 0) {

            ((LinearLayoutCompat) this.container).setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 5L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, dataModelGetName);
            this.checkIcon.setVisibility(dataModelVisibility);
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
            this.dirtyFlags = 4L;
        }

        requestRebind();

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDataModel((WebsiteData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDataModel(WebsiteData dataModel, int fieldId) {
        // Field id 0 stands for a change to the whole object; returning true tells the base class
        // that a rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags = (dirtyFlags | 0x1L);
            }
            return true;
        }
        return false;
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {


        WebsiteData dataModel = (WebsiteData) this.listView;
        switch (sourceId) {
            case 1: {
                break;
            }
        }
    }
}
