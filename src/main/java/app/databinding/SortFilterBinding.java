/*
 * Abstract data-binding base for a sort or filter row with a title, a radio group, a container and
 * a clear view, all fixed at construction. It keeps a FilterOption, a FilterGroup and a selected
 * flag in public fields; subclasses implement the setters, and the getters return the fields as
 * they stand.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.form.FilterGroup;
import app.form.FilterOption;

public abstract class SortFilterBinding extends androidx.databinding.ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatTextView clearView;

    public final RelativeLayout container;

    public final RadioGroup radioGroup;

    public final AppCompatTextView titleView;

    public FilterOption mFilter;
    public FilterGroup mSortOption;
    public Boolean mSelected;

    public SortFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView titleView, RadioGroup radioGroup, RelativeLayout container, AppCompatTextView clearView) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.titleView = titleView;
        this.radioGroup = radioGroup;
        this.container = container;
        this.clearView = clearView;
    }

    public abstract void setFilter(FilterOption filter);

    public abstract void setSortOption(FilterGroup sortOption);

    public abstract void setSelected(Boolean selected);

    /**
     * Returns null until a value has been stored in mFilter; the same holds for the other two
     * getters and their fields.
     */
    public FilterOption getFilter() {
        return mFilter;
    }

    public FilterGroup getSortOption() {
        return mSortOption;
    }

    public Boolean getSelected() {
        return mSelected;
    }
}
