/*
 * Holds three views of a pager layout as public final fields: a pager, a horizontal scroll view
 * and a linear container. Subclasses fill them once through the constructor, and the binding
 * component, root and local field count go straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.lanlalia.lanlalia.customviews.ExtendedViewPager;

public abstract class ExtendedPagerBinding extends ViewDataBinding {

    public final ExtendedViewPager viewPager;
    public final HorizontalScrollView scrollView;
    public final LinearLayoutCompat container;

    public ExtendedPagerBinding(final Object bindingComponent, final View root,
            final int localFieldCount, final ExtendedViewPager viewPager,
            final HorizontalScrollView scrollView, final LinearLayoutCompat container) {
        super(bindingComponent, root, localFieldCount);
        this.viewPager = viewPager;
        this.scrollView = scrollView;
        this.container = container;
    }
}
