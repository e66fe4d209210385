/*
 * Exposes one image and two recycler views as fields. The constructor also receives a third list,
 * a bottom list and a second image but stores none of them, passing only the component, root and
 * field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListScreenBinding2 extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imageView5;
    @NonNull
    public final RecyclerView topList;
    @NonNull
    public final RecyclerView topList2;

    public ListScreenBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView imageView5, RecyclerView topList, RecyclerView topList2, RecyclerView topList3, RecyclerView bottomList, AppCompatImageView imageView6) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView5 = imageView5;
        this.topList = topList;
        this.topList2 = topList2;
    }
}
