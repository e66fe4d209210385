/*
 * Abstract base for bindings that expose a title text view and a RecyclerView; subclasses pass
 * both views from their own view mapping, together with the count of observed local fields that
 * goes straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBindingBase extends ViewDataBinding {
    public static final int DEFAULT_MODE = 0;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final RecyclerView listView;

    public ListBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView titleText
        , RecyclerView listView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.listView = listView;
    }
}
