/*
 * Binds a PromoBlock view model to a screen holding a WebView and a ProgressBar. Setters and
 * field-change callbacks record what changed as bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock and updates the views.
 * While the view model is null the progress bar shows and the web view is hidden; once one is set,
 * its content is wrapped in an HTML page and loaded into the web view.
 */
package app.databinding;

import android.content.Context;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.helpers.LocaleHelper;
import app.storelocator.PromoBlock;

import com.twobegypt.android.R;

public class ActivityCmsPageBinding extends WebViewBinding4 {

    @NonNull
    public final ProgressBar progressBar;
    /**
     * Pending-change bits: 0x1 means the view model was set or one of its properties changed, 0x2
     * means everything is invalid. The constructor's invalidateAll replaces this initial value
     * with 0x2.
     */
    public long mDirtyFlags = -1L;

    public ActivityCmsPageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views from the layout: index 0 is the root RelativeLayout, 1
        // the WebView and 2 the ProgressBar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ActivityCmsPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot is reserved; setViewModel uses it for the view model.
        super(bindingComponent, root, 1, (WebView) bindings[1]);
        this.webView.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        // Storing the binding on the root view lets it be looked up from that view later;
        // invalidateAll then schedules the first pass.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change flagged while this pass
        // runs stays set and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int progressBarViewModelNullAndroidVisibilityViewGoneProgressBarViewModelNullAndroidVisibilityViewVisible = 0;
        int webViewViewModelNullAndroidVisibilityViewVisibleWebViewViewModelNullAndroidVisibilityViewGone = 0;
        java.lang.String viewModelContent = null;
        PromoBlock viewModel = this.mViewModel;
        boolean viewModelNull = false;

        // Mask 0x3 covers both a view-model change and a full invalidate, and either one
        // recomputes every view here.
        if ((dirtyFlags & 0x0000000000000003L) != 0) {

            if (viewModel != null) {
                // read viewModel.content
                viewModelContent = viewModel.getContent();
            }

            if ((dirtyFlags & 0x0000000000000003L) != 0) {
                viewModelNull = (viewModel) == (null);
            }

            // The bits ORed here lie outside the 0x3 mask tested below, so they don't change which
            // views this pass updates.
            if ((dirtyFlags & 0x0000000000000003L) != 0) {
                if (viewModelNull) {
                    dirtyFlags |= 0x8L | 0x20L;
                } else {
                    dirtyFlags |= 0x4L | 0x10L;
                }
                // A null view model is shown as still loading, with the progress bar VISIBLE and
                // the web view GONE; a non-null one flips both.
                if (viewModelNull) {
                    progressBarViewModelNullAndroidVisibilityViewGoneProgressBarViewModelNullAndroidVisibilityViewVisible = View.VISIBLE;
                } else {
                    progressBarViewModelNullAndroidVisibilityViewGoneProgressBarViewModelNullAndroidVisibilityViewVisible = View.GONE;
                }
                if (viewModelNull) {
                    webViewViewModelNullAndroidVisibilityViewVisibleWebViewViewModelNullAndroidVisibilityViewGone = View.GONE;
                } else {
                    webViewViewModelNullAndroidVisibilityViewVisibleWebViewViewModelNullAndroidVisibilityViewGone = View.VISIBLE;
                }
            }
        }
        if ((dirtyFlags & 0x0000000000000003L) != 0) {

            this.webView.setVisibility(webViewViewModelNullAndroidVisibilityViewVisibleWebViewViewModelNullAndroidVisibilityViewGone);
            // With null content the web view keeps whatever page it had, and only its visibility
            // is updated.
            if (viewModelContent != null) {
                // wrap the content in the CMS page template
                this.webView.loadDataWithBaseURL("",
                        "<!DOCTYPE html><html lang=\"en\"><head><style>img{    height: auto;    max-width: 100%;}</style><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\"><meta charset=\"utf-8\"><link rel=\"stylesheet\" type=\"text/css\" href=\"https://shop.example/pub/media/styles.css\" media=\"all\"><link rel=\"stylesheet\" type=\"text/css\" media=\"all\" href=\"https://shop.example/pub/static/version1552020129/_cache/merged/9e5d309101b494f03ad662f3809381e2.min.css\"><link rel=\"stylesheet\" type=\"text/css\" media=\"screen and (min-width: 768px)\" href=\"https://shop.example/pub/static/version1552020129/frontend/Magento/luma/en_US/css/styles-l.min.css\"><script type=\"text/javascript\" src=\"https://shop.example/pub/static/version1552020129/_cache/merged/46c637c347e4d4a95871eb42fdf6692b.min.js\"></script></head><body data-container=\"body\" class=\"cms-privacy-policy-cookie-restriction-mode cms-page-view\" style=\"padding:20px 5px 5px 5px;\"><div class=\"page-wrapper\"><main id=\"maincontent\" class=\"page-main\"><div class=\"columns\"><div class=\"column main\">"
                                + viewModelContent + "</div></div></main></div></body></html>",
                        "text/html", "UTF-8", "");
                // Font size and locale are reapplied after each load of new content, but not when
                // the view model becomes null.
                WebSettings settings = this.webView.getSettings();
                settings.setDefaultFontSize(14);
                Context context = this.webView.getContext();
                LocaleHelper.applyLocale(context);
            }
            this.progressBar.setVisibility(progressBarViewModelNullAndroidVisibilityViewGoneProgressBarViewModelNullAndroidVisibilityViewVisible);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any dirty bit is set, meaning executeBindings still has work to
            // do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs: a full invalidate supersedes any narrower pending bit,
            // because mask 0x3 recomputes everything anyway.
            mDirtyFlags = 0x0000000000000002L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model registered in setViewModel, is observed; other ids
        // return false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((PromoBlock) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(PromoBlock ViewModel, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            // Any other property id returns false and leaves the flags untouched, because content
            // and null state are re-read only on bit 0x1.
            synchronized (this) {
                mDirtyFlags |= 0x0000000000000001L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable PromoBlock viewModel) {
        // Registering slot 0 makes the binding listen to this view model, so its property changes
        // arrive through onFieldChange.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x0000000000000001L;
        }
        notifyPropertyChanged(18);
        // requestRebind schedules executeBindings instead of running it now, so several setter
        // calls in a row are applied in one pass.
        super.requestRebind();
    }
}
