/*
 * Abstract binding that holds one RecyclerView, fixed at construction, and an ItemListModel2
 * variable in the public item field, which subclasses set through setItem.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.checkout.ItemListModel2;

public abstract class RecyclerBinding3 extends ViewDataBinding {

    public ItemListModel2 item;
    public final RecyclerView recyclerView;


    public RecyclerBinding3(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }


    public abstract void setItem(ItemListModel2 Variable);

}
