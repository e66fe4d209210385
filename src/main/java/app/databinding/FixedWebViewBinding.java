/*
 * Abstract binding that only holds the layout's LollipopFixedWebView, which a subclass passes in;
 * it declares no variables and no binding steps.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lanlalia.lanlalia.customviews.LollipopFixedWebView;

public abstract class FixedWebViewBinding extends ViewDataBinding {
    @NonNull
    public final LollipopFixedWebView webView;

    public FixedWebViewBinding(Object bindingComponent, View root, int localFieldCount,
                               LollipopFixedWebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
    }

}
