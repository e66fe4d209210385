/*
 * Abstract binding that holds the layout's WebView and a NoticeBlock item; subclasses implement
 * setItem.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.storelocator.NoticeBlock;

public abstract class WebViewBinding extends ViewDataBinding {
    @NonNull
    public final WebView webView;
    /**
     * Public, so it is null until setItem or a direct write assigns it.
     */
    public NoticeBlock mItem;

    public WebViewBinding(Object bindingComponent, View root, int localFieldCount,
                          WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
    }

    public abstract void setItem(@Nullable NoticeBlock Item);
}
