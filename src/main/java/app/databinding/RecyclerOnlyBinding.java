/*
 * Abstract binding that keeps only a RecyclerView reference and declares no bindable values,
 * leaving all binding logic to a concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerOnlyBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerOnlyBinding(
            Object obj,
            View view,
            int i,
            RecyclerView recyclerView) {
        super(obj, view, i);

        this.recyclerView = recyclerView;
    }
}
