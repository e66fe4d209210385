package app.databinding;

import android.view.View;
import android.widget.TableLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Binding whose only view reference is a TableLayout.
 */
public abstract class TableBinding extends ViewDataBinding {

    public final TableLayout table;

    public TableBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TableLayout table) {
        super(_bindingComponent, _root, _localFieldCount);
        this.table = table;
    }

}
