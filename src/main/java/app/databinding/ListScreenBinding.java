/*
 * Abstract binding for a search screen with back, voice, search and clear buttons, a search field,
 * a progress bar and several lists and panels. It also holds a SuggestResponse view model and a
 * SearchViewHolder list handler, set by subclasses. Nine of the fifteen stored views are kept
 * twice, once under the layout's name and once under a second name, so both fields reach the same
 * view object. The divider passed to the constructor is kept in no field.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.SearchViewHolder;
import app.storelocator.SuggestResponse;

public abstract class ListScreenBinding extends ViewDataBinding {

    public SuggestResponse mViewModel;
    public SearchViewHolder mListHandler;
    public final AppCompatImageButton backButton;
    public final AppCompatImageButton voiceButton;
    public final AppCompatImageButton searchButton;
    public final AppCompatImageButton clearButton;
    public final RecyclerView categoriesList;
    public final AppCompatEditText searchInput;
    /** The search field (et_search) under its id's name, as the search view's code reads it. */
    public final AppCompatEditText etSearch;
    public final ProgressBar progressBar;
    public final CoordinatorLayout coordinatorLayout;
    public final RecyclerView historyList;
    public final RecyclerView productsList;
    public final LinearLayoutCompat emptyLayout;
    public final LinearLayoutCompat contentLayout;
    public final NestedScrollView scrollView;
    public final RecyclerView suggestionsList;
    public final AppCompatTextView titleText;
    /** The same views under the names the search view's code uses (search bar, panels, lists). */
    public final LinearLayoutCompat searchBar;
    public final LinearLayoutCompat filterContainer;
    public final RecyclerView recentList;
    public final AppCompatTextView emptyMessage;
    public final AppCompatImageButton filterButton;
    public final RecyclerView itemsList;
    public final RecyclerView tagList;
    public final RecyclerView productList;

    public ListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageButton backButton, AppCompatImageButton voiceButton, AppCompatImageButton searchButton, AppCompatImageButton clearButton, RecyclerView categoriesList, AppCompatEditText searchInput, View divider, ProgressBar progressBar, CoordinatorLayout coordinatorLayout, RecyclerView historyList, RecyclerView productsList, LinearLayoutCompat emptyLayout, LinearLayoutCompat contentLayout, NestedScrollView scrollView, RecyclerView suggestionsList, AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);

        this.backButton = backButton;
        this.voiceButton = voiceButton;
        this.searchButton = searchButton;
        this.clearButton = clearButton;
        this.categoriesList = categoriesList;
        this.searchInput = searchInput;
        // etSearch and searchInput are the same AppCompatEditText, so listeners or text set
        // through one show through the other.
        this.etSearch = searchInput;
        this.progressBar = progressBar;
        this.coordinatorLayout = coordinatorLayout;
        this.historyList = historyList;
        this.productsList = productsList;
        this.emptyLayout = emptyLayout;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.suggestionsList = suggestionsList;
        this.titleText = titleText;
        // searchBar is contentLayout and filterContainer is emptyLayout, so changing visibility
        // through an alias changes the original panel too.
        this.searchBar = contentLayout;
        this.filterContainer = emptyLayout;
        // The similar names cross over: recentList is productsList, while productList is
        // historyList.
        this.recentList = productsList;
        // emptyMessage is titleText and filterButton is searchButton, so a click listener set on
        // the filter button replaces one set on the search button.
        this.emptyMessage = titleText;
        this.filterButton = searchButton;
        // itemsList is categoriesList and tagList is suggestionsList, so an adapter set under
        // either name is the one both names show.
        this.itemsList = categoriesList;
        this.tagList = suggestionsList;
        this.productList = historyList;
    }


    /**
     * Subclasses implement this and setListHandler. The getters below only return mViewModel and
     * mListHandler, so they give null unless those fields are assigned.
     */
    public abstract void setViewModel(SuggestResponse Variable);


    public abstract void setListHandler(SearchViewHolder Variable);

    public SuggestResponse getViewModel() {
        return mViewModel;
    }

    public SearchViewHolder getListHandler() {
        return mListHandler;
    }
}
