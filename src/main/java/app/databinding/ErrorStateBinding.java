/*
 * Abstract binding base for an error-state layout. It exposes the title text, the root layout and
 * the retry button as public fields for code that shows the error and handles retries.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class ErrorStateBinding extends ViewDataBinding {

    public final TextView titleText;
    public final ConstraintLayout rootLayout;
    public final AppCompatButton retryButton;

    /**
     * The layout's views arrive as one long positional list, and titleText, rootLayout and
     * retryButton become fields. Many parameters share a type, such as TextView, ImageView and
     * ProgressBar, so the compiler cannot catch two swapped arguments and callers must keep the
     * declared order.
     */
    public ErrorStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageView3,
        TextView titleText3,
        ProgressBar loadingBar2,
        ImageView imageView2,
        ImageView imageView,
        TextView descriptionText,
        ProgressBar loadingBar,
        ImageView loadingView,
        TextView titleText,
        TextView subtitleText2,
        TextView descriptionText2,
        ImageView imageView4,
        TextView primaryButton,
        ProgressBar loadingBar3,
        ImageView leadingView,
        AppCompatButton secondaryButton,
        Group contentGroup,
        Group buttonGroup,
        Guideline leftGuideline,
        Guideline rightGuideline,
        Guideline topGuideline,
        ConstraintLayout rootLayout,
        ImageView iconView,
        TextView titleText2,
        ProgressBar loadingBar4,
        ImageView leadingView2,
        ImageView trailingView,
        TextView descriptionText3,
        AppCompatButton retryButton,
        TextView primaryButton2,
        ImageView leadingView3,
        TextView titleText4,
        ProgressBar loadingBar5,
        ImageView leadingView4
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.retryButton = retryButton;
    }

}
