/*
 * Abstract holder for a summary layout's title text and two variables, summary and price.
 * Subclasses implement their abstract setters. Both fields are public and mutable, and there are
 * no getters here.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.callbacks.HomeNavigationFragment;
import app.model2.Banner;

public abstract class SummaryBinding extends ViewDataBinding {

   public final androidx.appcompat.widget.AppCompatTextView titleText;

    public Banner summary;

    public HomeNavigationFragment price;

    public SummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

    public abstract void setSummary(Banner summary);

    public abstract void setPrice(HomeNavigationFragment price);
}
