/*
 * Abstract binding for a layout that pairs a Lottie animation view with a button. It exposes both
 * views and four variables: a title, a subtitle, a visibility flag and an EmptyStateFragment item.
 * Subclasses implement the setters that fill the m-prefixed fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.fragments.EmptyStateFragment;

public abstract class LottieButtonBinding extends ViewDataBinding {


    public final LottieAnimationView animation;
    public final AppCompatButton button;
    public String mTitle;
    /**
     * The item is the empty-state fragment that shows the layout; clicks do nothing without it.
     */
    public EmptyStateFragment mItem;
    /**
     * A boxed Boolean, so it is null until setVisible is called.
     */
    public Boolean mVisible;
    public String mSubtitle;

    public LottieButtonBinding(Object bindingComponent, View root, int localFieldCount, LottieAnimationView animation, AppCompatButton button) {
        super(bindingComponent, root, localFieldCount);
        this.animation = animation;
        this.button = button;
    }

    public abstract void setTitle(String title);

    public abstract void setItem(EmptyStateFragment item);

    public abstract void setVisible(Boolean visible);

    public abstract void setSubtitle(String subtitle);

}
