/*
 * Binds one table row from a RowModel: a label, a value rendered from HTML and a background colour
 * chosen by the selected flag. setSelected raises bit 1, setItem raises bit 2 and invalidateAll
 * sets bit 4. executeBindings recolours the row under mask 5 and refreshes the texts under mask 6,
 * each mask including the full-rebind bit.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.RowModel;
import com.twobegypt.android.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class RowBinding extends SelectionBinding {


    public final TableRow row;
    public final AppCompatTextView labelText;
    public final AppCompatTextView valueText;

    /**
     * All bits are set until the constructor's invalidateAll replaces them with bit 4.
     */
    public long dirtyFlags = -1L;

    public RowBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots, all found by binding tag: the row, the label and the value.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    // The views are looked up once and handed over as an array.
    private RowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.row = (TableRow) bindings[0];
        this.row.setTag(null);
        this.labelText = (AppCompatTextView) bindings[1];
        this.labelText.setTag(null);
        this.valueText = (AppCompatTextView) bindings[2];
        this.valueText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a setter called during the pass
        // raises its bit again for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int dataModelOnViewRowColorInt = 0;
        String dataModelLabel = null;
        String dataModelValue = null;


        Boolean dataModel = this.selected;
        RowModel dataModel1 = this.item;


        if ((dirtyFlags & 5L) != 0) {
            // safeUnbox treats null as false: setSelected(null) or false gives the grey_200
            // background, and true gives white. The 8/16 branch bits go only into the local copy.
            if (ViewDataBinding.safeUnbox(dataModel)) {
                dirtyFlags |= 16L;
            } else {
                dirtyFlags |= 8L;
            }
            int dataModelOnViewRowColorInt1 = ViewDataBinding.safeUnbox(dataModel) ? getColorFromResource(this.row, R.color.white) : getColorFromResource(this.row, R.color.grey_200);
            dataModelOnViewRowColorInt = dataModelOnViewRowColorInt1;
        }
        if ((dirtyFlags & 6L) != 0) {


            // A null item leaves the label and value null; the label is still passed to setText,
            // while a null value skips the update below and keeps the old text.
            if (dataModel1 != null) {
                dataModelLabel = dataModel1.getLabel();

                dataModelValue = dataModel1.getValue();
            }
        }


        if ((dirtyFlags & 5L) != 0) {

            this.row.setBackground(new ColorDrawable(dataModelOnViewRowColorInt));
        }
        if ((dirtyFlags & 6L) != 0) {

            TextViewBindingAdapter.setText(this.labelText, dataModelLabel);
            TextView view = this.valueText;
            if (dataModelValue != null) {
                // From API 24, Html.fromHtml takes a flags argument, here 0; below that, the
                // single-argument overload is used.
                if (Build.VERSION.SDK_INT >= 24) {
                    view.setText(Html.fromHtml(dataModelValue, 0));
                } else {
                    view.setText(Html.fromHtml(dataModelValue));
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
            // Overwrites the flags with bit 4; both masks include it, so pending setter bits are
            // covered by the full pass.
            this.dirtyFlags = 4L;
        }

        requestRebind();

    }

    @Override
    public void setItem(RowModel item) {
        // The field is stored before the bit is raised, so the pass this schedules reads the new
        // item.
        this.item = item;
        synchronized (this) {
            this.dirtyFlags = (dirtyFlags | 0x2L);
        }
        // Notifies observers of this binding with property id 18; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setSelected(Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            this.dirtyFlags = (dirtyFlags | 0x1L);
        }
        // Same pattern as setItem, with bit 1 and property id 22.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is no observed field to react to.
        return false;
    }

}
