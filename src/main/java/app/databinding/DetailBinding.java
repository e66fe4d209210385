/*
 * Base for a layout that shows a titled item and works with a detail presenter. The two getters
 * return mPresenter and mDetail, which hold whatever subclass setters last stored and are null
 * before that.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model2.TitledItem;
import app.presenters.DetailPresenter;

public abstract class DetailBinding extends ViewDataBinding {

    public DetailPresenter mPresenter;
    public TitledItem mDetail;

    public DetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);

    }
    public abstract void setDetail(TitledItem detail);

    public abstract void setPresenter(DetailPresenter presenter);

    public DetailPresenter getPresenter() {
        return mPresenter;
    }

    public TitledItem getDetail() {
        return mDetail;
    }
}
