/*
 * Abstract binding base that keeps a title and a subtitle text view and a ReviewModel slot that
 * subclasses receive through setViewModel; the constructor only stores the two views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.model.ReviewModel;

public abstract class TwoTextBinding extends ViewDataBinding {

    public ReviewModel viewModel;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;

    public TwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView titleView, AppCompatTextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setViewModel(ReviewModel viewModel);

}
