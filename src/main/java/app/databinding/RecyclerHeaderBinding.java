/*
 * Abstract binding for a layout that holds one RecyclerView and a @Bindable loading flag, with a
 * factory that inflates the layout without a parent.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import com.twobegypt.android.R;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerHeaderBinding extends ViewDataBinding {

    public static final int filterHeaderRecyclerView = 0;

    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    public Boolean viewModel;

    public RecyclerHeaderBinding( Object obj,
            View view,
            int i,
            RecyclerView recyclerView) {
        super(obj, view, i);

        this.recyclerView = recyclerView;
    }

    public abstract void setLoading(Boolean loading);

    /**
     * Returns the viewModel field, which stays null until a value is stored in it.
     */
    public Boolean isLoading() { return viewModel; }

    /** The gift history list (fragment_history_loyalty), inflated on its own. */
    public static RecyclerHeaderBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root joins no hierarchy and gets no
        // layout parameters from a parent, so the caller must attach getRoot() itself.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_history_loyalty, null, false);
    }
}
