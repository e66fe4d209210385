/*
 * Abstract binding base for a layout with a Lottie animation view inside a RelativeLayout.
 * Subclasses receive a nullable Boolean through setVisible, and getVisible returns whatever is
 * held in mVisible, or null when nothing was stored.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieLayoutBinding extends ViewDataBinding {

    public final RelativeLayout container;
    public final LottieAnimationView animationView;
    public Boolean mVisible;

    public LottieLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout container, LottieAnimationView animationView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.animationView = animationView;
    }

    public abstract void setVisible(Boolean visible);

    public Boolean getVisible() {
        return mVisible;
    }
}
