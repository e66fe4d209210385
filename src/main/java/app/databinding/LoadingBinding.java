/*
 * Binds a loading overlay: setVisible records a value and marks a dirty bit, and executeBindings
 * later reads and clears the bits under a lock and applies view visibility. Bit 2 stands for a
 * full rebind, which invalidateAll sets during construction, and bit 1 for a changed visibility
 * value. The progress bar follows the visibility value, while a full rebind also hides the image
 * and shows the Lottie animation.
 */
package app.databinding;

import com.twobegypt.android.R;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.airbnb.lottie.LottieAnimationView;
import androidx.databinding.DataBindingComponent;

public class LoadingBinding extends LottieLayoutBinding {

    public final AppCompatImageView imageView;

    public final ProgressBar progressBar;

    public long dirtyFlags = -1;

    public LoadingBinding(DataBindingComponent dataBindingComponent, View root) {
        // Maps the root's tagged views into four slots: 0 container, 1 image, 2 animation, 3
        // progress bar.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 4, null, null));
    }

    private LoadingBinding(DataBindingComponent dataBindingComponent, View root, Object[] object) {
        super(dataBindingComponent, root, 0, (RelativeLayout) object[0], (LottieAnimationView) object[2]);
        container.setTag(null);
        imageView = (AppCompatImageView) object[1];
        imageView.setTag(null);
        progressBar = (ProgressBar) object[3];
        progressBar.setTag(null);
        animationView.setTag(null);

        // Tagging the root lets DataBindingUtil find this binding again from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void setVisible(Boolean visible) {
        this.mVisible = visible;

        synchronized (this) {
            dirtyFlags |= 1;
        }

        notifyPropertyChanged(38);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        boolean _visible = false;
        int progress_Visibility = 0;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        Boolean visible = this.mVisible;

        // Mask 3 covers the visibility bit and the full-rebind bit, so either one recomputes the
        // progress bar. For example setVisible(true) leaves the flags at 1: the progress bar turns
        // VISIBLE while the image and the animation are left alone.
        long var = dirtyFlags & 3;

        if (var != 0) {
            // A null visibility value unboxes to false, which gives GONE.
            _visible = safeUnbox(visible);

            if (var != 0) {
                dirtyFlags |= _visible ? 8 : 4;
            }

            progress_Visibility = _visible ? View.VISIBLE : View.GONE;
        }

        var = dirtyFlags & 2;

        if (var != 0) {
            if ((dirtyFlags & 2) != 0) {
                dirtyFlags |= 32 | 128;
            }

            imageView.setVisibility(View.GONE);
            animationView.setVisibility(View.VISIBLE);
        }

        var = dirtyFlags & 3;

        if (var != 0) {
            progressBar.setVisibility(progress_Visibility);
        }
    }

}
