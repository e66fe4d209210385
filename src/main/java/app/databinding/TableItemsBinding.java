/*
 * Abstract binding that keeps a TableLayout and declares setItems for a subclass to implement; the
 * items field starts as null.
 */
package app.databinding;

import android.view.View;
import android.widget.TableLayout;

import androidx.databinding.ViewDataBinding;

import app.checkout.Items;

public abstract class TableItemsBinding extends ViewDataBinding {
    public TableItemsBinding(Object _bindingComponent, View _root, int _localFieldCount, TableLayout tableLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tableLayout = tableLayout;
    }

    public abstract void setItems(Items items);

    public final TableLayout tableLayout;

    public Items items;
}
