/*
 * Abstract binding with two variables, a SearchViewRef selection and a SuggestTag option, and no
 * view fields. Subclasses supply the setters. The getters simply return mSelection and mOption,
 * which stay null until something assigns them.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.callbacks.SearchViewRef;
import app.storelocator.SuggestTag;

public abstract class ItemSelectionBinding2 extends ViewDataBinding {


    public SearchViewRef mSelection;
    public SuggestTag mOption;

    public ItemSelectionBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }


    public abstract void setOption(SuggestTag Variable);


    public abstract void setSelection(SearchViewRef Variable);


    public SearchViewRef getSelection() {
        return mSelection;
    }

    public SuggestTag getOption() {
        return mOption;
    }
}
