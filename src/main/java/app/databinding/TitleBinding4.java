/*
 * Abstract binding that keeps one TextView as titleView and declares setTitle; getTitle only
 * returns mTitle, which stays null until a subclass stores a title.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding4 extends ViewDataBinding {
    public TitleBinding4(Object _bindingComponent, View _root, int _localFieldCount, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = textView;
    }

    public abstract void setTitle(String title);

    public final TextView titleView;

    public String mTitle;

    public String getTitle() {
        return mTitle;
    }
}
