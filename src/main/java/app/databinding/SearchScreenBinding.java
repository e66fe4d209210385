/*
 * Abstract holder for a search screen's views and two variables, the page state and the callbacks.
 * Subclasses implement the abstract setters, and the getters return the m-prefixed fields. Two
 * views are exposed under two names each, so code using either naming reaches the same objects.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.search2.SearchResult;
import tabs.AccountViewModel;

public abstract class SearchScreenBinding extends ViewDataBinding {

   /**
    * The view fields are final and fixed at construction, unlike the two public variable fields
    * below.
    */
   public final androidx.appcompat.widget.AppCompatImageButton backButton;

    public final androidx.appcompat.widget.AppCompatImageButton clearButton;

    public final androidx.appcompat.widget.AppCompatImageButton searchButton;

    public final androidx.appcompat.widget.AppCompatImageButton filterButton;

    public final androidx.appcompat.widget.AppCompatEditText searchInput;

    /** The search field (et_search) under its id's name, as the search layout's code reads it. */
    public final androidx.appcompat.widget.AppCompatEditText etSearch;

    public final android.widget.ProgressBar progressBar;

    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

    public final androidx.appcompat.widget.LinearLayoutCompat contentLayout;

    /** The search bar (search_bar), as the search layout's code names it. */
    public final androidx.appcompat.widget.LinearLayoutCompat searchBar;

    public final androidx.core.widget.NestedScrollView scrollView;

    public final androidx.recyclerview.widget.RecyclerView resultList;

    public final android.widget.TextView emptyText;

    public final androidx.appcompat.widget.AppCompatTextView titleText;

    /**
     * This field is public and not final, so subclass setters or direct writes can assign it; the
     * getter returns whatever was stored last.
     */
    public SearchResult mPageState;

    public AccountViewModel mCallbacks;

    /**
     * The views arrive already found. etSearch is assigned the very object passed as searchInput,
     * and searchBar the one passed as contentLayout, so a change made through one name shows
     * through the other.
     */
    public SearchScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageButton backButton, androidx.appcompat.widget.AppCompatImageButton clearButton, androidx.appcompat.widget.AppCompatImageButton searchButton, androidx.appcompat.widget.AppCompatImageButton filterButton, androidx.appcompat.widget.AppCompatEditText searchInput, View appbarLayout, android.widget.ProgressBar progressBar, androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout, androidx.appcompat.widget.LinearLayoutCompat contentLayout, androidx.core.widget.NestedScrollView scrollView, androidx.recyclerview.widget.RecyclerView resultList, android.widget.TextView emptyText, androidx.appcompat.widget.AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.clearButton = clearButton;
        this.searchButton = searchButton;
        this.filterButton = filterButton;
        this.searchInput = searchInput;
        this.etSearch = searchInput;
        this.progressBar = progressBar;
        this.coordinatorLayout = coordinatorLayout;
        this.contentLayout = contentLayout;
        this.searchBar = contentLayout;
        this.scrollView = scrollView;
        this.resultList = resultList;
        this.emptyText = emptyText;
        this.titleText = titleText;
    }

    public abstract void setPageState(SearchResult pageState);

    public abstract void setCallbacks(AccountViewModel callbacks);

    public SearchResult getPageState() {
        return mPageState;
    }

    public AccountViewModel getCallbacks() {
        return mCallbacks;
    }
}
