/*
 * Abstract binding base for a banner item row. It holds the container view and the bannerItem and
 * owner variables and offers getters for them. Subclasses implement the setters and so decide how
 * a change leads to a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import app.model2.CodeLabel;
import handlers.ActionHandler;

public abstract class BannerItemBinding extends ViewDataBinding {

    public final LinearLayoutCompat container;

    public CodeLabel bannerItem;
    public ActionHandler owner;

    public BannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayoutCompat container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    public abstract void setBannerItem(CodeLabel BannerItem);

    public abstract void setOwner(ActionHandler Owner);

    public CodeLabel getBannerItem() {
        return bannerItem;
    }

    public ActionHandler getOwner() {
        return owner;
    }

}
