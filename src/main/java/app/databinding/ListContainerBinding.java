/*
 * Abstract binding base for a list screen. It keeps a LinearLayoutCompat container and a
 * RecyclerView, and holds a CameraSearchChoiceListener in mItems. getItems returns that value, and
 * the abstract setItems, implemented by each subclass, sets it.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import user.CameraSearchChoiceListener;

public abstract class ListContainerBinding extends ViewDataBinding {

    public final LinearLayoutCompat container;
    public final RecyclerView recyclerView;

    public CameraSearchChoiceListener mItems;

    public ListContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayoutCompat container, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
    }

    public abstract void setItems(CameraSearchChoiceListener Items);

    public CameraSearchChoiceListener getItems() {
        return mItems;
    }
}
