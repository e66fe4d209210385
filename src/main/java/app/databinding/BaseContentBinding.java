/*
 * Holds the icon, label and container views of a content layout for a data binding, with no bound
 * variables of its own; concrete bindings pass the inflated views in through one of the two
 * constructors.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseContentBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView label;
    public final ConstraintLayout container;

    public BaseContentBinding(Object obj, View view, int i, ImageView imageView, TextView textView, ConstraintLayout constraintLayout, LinearLayout linearLayout) {
        super(obj, view, i);
        this.icon = imageView;
        this.label = textView;
        this.container = constraintLayout;
    }

    /**
     * Gives the same result as the constructor above; only the argument order differs, so a caller
     * picks whichever matches the order its views arrive in.
     */
    public BaseContentBinding(Object obj, View view, int i, ImageView imageView, LinearLayout linearLayout, TextView textView, ConstraintLayout constraintLayout) {
        super(obj, view, i);
        this.icon = imageView;
        this.label = textView;
        this.container = constraintLayout;
    }
}
