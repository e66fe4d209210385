/*
 * Wraps the generated binding of a layout that holds one RecyclerView, and offers a static
 * shortcut that builds this binding for the loyalty terms layout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import com.twobegypt.android.R;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBaseBinding extends ViewDataBinding {

    public static final int NO_FLAG = 0;

    public final RecyclerView recyclerView;

    public ListBaseBinding(Object dataBindingComponent, View root, int localFieldCount, RecyclerView list) {
        super(dataBindingComponent, root, localFieldCount);
        this.recyclerView = list;
    }

    /** The loyalty terms list (fragment_terms_loyalty), inflated on its own. */
    public static ListBaseBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false inflates the view unattached, and the generic
        // result of DataBindingUtil.inflate is cast to this type.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_terms_loyalty, null, false);
    }

}
