/*
 * Declares the views and variables of a search screen with lists, a search field, a submit button
 * and swipe refresh; subclasses implement the two setters, and the getters return the stored
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.model2.HomePageData;
import tabs.AccountViewModel;

public abstract class SearchResultsBinding extends ViewDataBinding {

    public final LinearLayout rootLayout;

    public final EditText searchInput;

    public final RecyclerView resultsList;

    public final NestedScrollView scrollView;

    public final RecyclerView categoriesList;

    public final ConstraintLayout contentLayout;

    public final RecyclerView cartList;

    public final AppCompatButton submitButton;

    public final SwipeRefreshLayout refreshLayout;

    /**
     * Public field written by the subclass setters; the getters below read it.
     */
    public HomePageData mViewModel;

    public AccountViewModel mData;

    public SearchResultsBinding(Object dataBindingComponent, View root, int localFieldCount, LinearLayout totalContainer
            , EditText searchEditText, RecyclerView resultsList, NestedScrollView scrollView, RecyclerView listContainer
            , ConstraintLayout searchContainer, LinearLayout searchIconContainer, ImageView emptySearchView
            , RecyclerView loginView, AppCompatButton skipButton, SwipeRefreshLayout refresh_layout) {
        super(dataBindingComponent, root, localFieldCount);
        // Several views are kept under new names: totalContainer becomes rootLayout, listContainer
        // becomes categoriesList, searchContainer becomes contentLayout, loginView becomes
        // cartList and skipButton becomes submitButton.
        rootLayout = totalContainer;
        this.searchInput = searchEditText;
        this.resultsList = resultsList;
        this.scrollView = scrollView;
        categoriesList = listContainer;
        this.contentLayout = searchContainer;
        cartList = loginView;
        submitButton = skipButton;
        refreshLayout = refresh_layout;
    }

    public abstract void setViewModel(HomePageData viewModel);

    public abstract void setData(AccountViewModel data);

    /**
     * Returns whatever the subclass's setViewModel stored, or null if nothing has been stored.
     */
    public HomePageData getViewModel() {
        return mViewModel;
    }

    /**
     * Returns whatever the subclass's setData stored, or null if nothing has been stored.
     */
    public AccountViewModel getData() {
        return mData;
    }
}
