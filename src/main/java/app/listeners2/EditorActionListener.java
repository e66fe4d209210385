/*
 * Keyboard editor-action handler shared by three kinds of target. Each constructor stores its
 * argument as an Object and fixes a type code, which onEditorAction later uses to cast the target
 * back. Type 0 calls FahemActivity.submitInvoice only for action id 3, while types 1 and 2 run a
 * search on any editor action. The returned flag tells the TextView whether the event was
 * consumed.
 */
package app.listeners2;

import android.view.KeyEvent;
import android.widget.TextView;

import app.search.SearchLayout;

import com.lanlalia.lanlalia.activities.FahemActivity;
import com.lanlalia.lanlalia.customviews.MaterialSearchView;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final int type;
    /**
     * Holds a FahemActivity, SearchLayout or MaterialSearchView matching type. The casts in
     * onEditorAction depend on this pairing, which only the constructors set.
     */
    public final Object target;

    public EditorActionListener(SearchLayout searchLayout) {
        this.type = 1;
        this.target = searchLayout;
    }

    public EditorActionListener(FahemActivity fahemActivity) {
        this.type = 0;
        this.target = fahemActivity;
    }

    public EditorActionListener(MaterialSearchView materialSearchView) {
        this.type = 2;
        this.target = materialSearchView;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        int type = this.type;
        Object target = this.target;
        // Starts true, so the SearchLayout and MaterialSearchView branches always report the
        // action as handled. Only the FahemActivity branch can clear it.
        boolean handled = true;
        switch (type) {
            case 0:
                FahemActivity fahemActivity = (FahemActivity) target;
                int defaultFlag = FahemActivity.DEFAULT_FLAG;
                // 3 is the search IME action
                if (actionId != 3) {
                    handled = false;
                    break;
                } else {
                    fahemActivity.submitInvoice(textView);
                }
                break;
            case 1:
                SearchLayout searchLayout = (SearchLayout) target;
                int defaultFlags = SearchLayout.DEFAULT_FLAGS;
                searchLayout.submitSearch();
                break;
            default:
                MaterialSearchView materialSearchView = (MaterialSearchView) target;
                int defaultFlags2 = MaterialSearchView.DEFAULT_FLAGS;
                materialSearchView.performSearch();
                break;
        }
        return handled;
    }
}
