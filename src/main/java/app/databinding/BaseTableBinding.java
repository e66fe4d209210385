/*
 * Abstract data binding for a cart table layout: final fields hold the root, header, table,
 * labels, footer and item list views, while count, item, handler and showThreshold are bound
 * variables that subclasses set through the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TableLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.CartPresenter;
import app.form.CartItem;

public abstract class BaseTableBinding extends ViewDataBinding {
    /**
     * Boxed and not set by the constructor, so it starts as null; showThreshold, being a
     * primitive, starts as false instead.
     */
    public Integer count;
    public final AppCompatTextView emptyLabel;
    public CartItem item;
    public final RecyclerView list;
    public final AppCompatTextView subtitleLabel;
    public CartPresenter handler;
    public final TableLayout table;
    public final LinearLayoutCompat footerLayout;
    public final LinearLayoutCompat headerLayout;
    public final AppCompatTextView titleLabel;
    public final LinearLayoutCompat rootLayout;
    public boolean showThreshold;

    public abstract void setCount(Integer count);

    public abstract void setHandler(CartPresenter handler);

    public abstract void setItem(CartItem item);

    public abstract void setShowThreshold(boolean showThreshold);

    /**
     * The views arrive in a different order from the field declarations, so a caller must follow
     * this parameter order, not the field order; the int goes to ViewDataBinding as its count of
     * observed local fields.
     */
    public BaseTableBinding(Object obj, View view, int i, LinearLayoutCompat rootLayout, LinearLayoutCompat headerLayout, TableLayout table, AppCompatTextView titleLabel, AppCompatTextView subtitleLabel, LinearLayoutCompat footerLayout, RecyclerView list, AppCompatTextView emptyLabel) {
        super(obj, view, i);
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.table = table;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.footerLayout = footerLayout;
        this.list = list;
        this.emptyLabel = emptyLabel;
    }
}
