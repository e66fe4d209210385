/*
 * Abstract binding base for a layout with a WebView, a progress bar, a message text and a
 * background image. It stores them in final fields for subclasses and callers and declares no
 * variables.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class WebViewBindingBase extends ViewDataBinding {
  public final ImageView background;

  public final TextView messageText;

  public final ProgressBar progressBar;

  public final WebView webView;

  public WebViewBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView background, ProgressBar progressBar, RelativeLayout root, TextView messageText,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.progressBar = progressBar;
    this.messageText = messageText;
    this.webView = webView;
  }
}
