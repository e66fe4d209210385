/*
 * Abstract base binding for a panel layout: it holds the container and content layout views, plus
 * the item and visible variables that subclasses bind. The constructor only forwards the binding
 * component, root and observed-field count to ViewDataBinding and stores both views.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import tabs.AccountViewModel;

public abstract class PanelBinding extends ViewDataBinding {
    // views
    @NonNull
    public final LinearLayoutCompat container;
    @NonNull
    public final RelativeLayout contentLayout;
    // variables
    @Nullable
    public AccountViewModel item;
    @Nullable
    public Boolean visible;

    public PanelBinding(java.lang.Object bindingComponent, View root, int localFieldCount, LinearLayoutCompat container, RelativeLayout contentLayout) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.contentLayout = contentLayout;
    }

    public abstract void setItem(@Nullable AccountViewModel item);
    public abstract void setVisible(@Nullable Boolean visible);
}
