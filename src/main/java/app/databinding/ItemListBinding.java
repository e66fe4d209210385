/*
 * Abstract view binding holding one RecyclerView and one bound variable, itemModel, whose setter a
 * concrete subclass must supply.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.AddressNavigator;

public abstract class ItemListBinding extends ViewDataBinding {

	public final RecyclerView recyclerView;

	/**
	 * Public and mutable; nothing in this class assigns it.
	 */
	public AddressNavigator itemModel;

	public ItemListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.recyclerView = recyclerView;
	}

	public abstract void setItemModel(final AddressNavigator itemModel);
}
