/*
 * Abstract binding base that holds an OptionItem view state and an AccountViewModel presenter.
 * Subclasses implement the abstract setters for these and for a position.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import cart2.OptionItem;
import tabs.AccountViewModel;

public abstract class PresenterStateBinding extends ViewDataBinding {

    public OptionItem mViewState;
    public AccountViewModel mPresenter;

    public PresenterStateBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewState(OptionItem ViewState);

    public abstract void setPresenter(AccountViewModel Presenter);

    public abstract void setPosition(Integer Position);

}
