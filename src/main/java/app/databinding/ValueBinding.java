/*
 * Abstract binding with no views of its own. It declares setters for a count, a CodeLabel, a
 * CameraSearchChoiceListener and an enabled flag for a subclass to implement. Each getter only
 * returns its m-prefixed field, so a value shows up there only after a subclass setter stores it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.form.CodeLabel;
import user.CameraSearchChoiceListener;

public abstract class ValueBinding extends ViewDataBinding {
    public ValueBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setCount(Integer num);

    public abstract void setCart(CodeLabel cart);

    public abstract void setUser(CameraSearchChoiceListener user);

    public abstract void setEnabled(Boolean bool);

    public Integer mCount;

    public CodeLabel mCart;

    public CameraSearchChoiceListener mUser;

    public Boolean mEnabled;

    public Integer getCount() {
        return mCount;
    }

    public CodeLabel getCart() {
        return mCart;
    }

    public CameraSearchChoiceListener getUser() {
        return mUser;
    }

    public Boolean getEnabled() {
        return mEnabled;
    }
}
