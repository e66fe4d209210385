/*
 * Abstract data binding that holds one RecyclerView from its layout and declares no bound
 * variables; subclasses supply the view through the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public BaseListBinding(Object obj, View view, int i, RecyclerView recyclerView) {
        super(obj, view, i);
        this.recyclerView = recyclerView;
    }
}
