/*
 * Abstract binding base that keeps the layout's WebView in a final field and holds a promo-block
 * variable; subclasses implement its setter.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import app.storelocator.PromoBlock;

public abstract class WebViewBinding4 extends ViewDataBinding {
  public PromoBlock mViewModel;

  public final WebView webView;

  public WebViewBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  public abstract void setViewModel(PromoBlock viewModel);
}
