/*
 * Abstract base for a binding of a toolbar over a list: it keeps four of the views passed to its
 * constructor and declares setters for a listener, a header and three Boolean flags, which
 * subclasses implement. Getters return the matching fields. The shorter-named refreshing and empty
 * accessors forward to the is-prefixed ones, so both names share the same state.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.AddressNavigator;
import app.search2.QueryResult;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ToolbarListBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final AppCompatTextView subtitleText;

    public ToolbarListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBarLayout
        , CoordinatorLayout coordinatorLayout
        , AppCompatTextView headerText
        , RelativeLayout noResultsLayout
        , LinearLayoutCompat progressBarContainer
        , RecyclerView recyclerView
        , AppCompatTextView secondaryHeaderText
        , AppCompatTextView titleText
        , Toolbar toolbar
        , AppCompatTextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.subtitleText = subtitleText;
    }
    //setters
    public abstract void setCatalogListener(@Nullable AddressNavigator CatalogListener);
    public abstract void setHasMoreItems(@Nullable Boolean HasMoreItems);
    public abstract void setHeader(@Nullable QueryResult Header);
    public abstract void setIsRefreshing(@Nullable Boolean IsRefreshing);
    public abstract void setIsEmpty(@Nullable Boolean IsEmpty);
    //variables
    @Nullable
    public AddressNavigator mCatalogListener;
    @Nullable
    public Boolean mHasMoreItems;
    @Nullable
    public QueryResult mHeader;
    @Nullable
    public Boolean mIsRefreshing;
    @Nullable
    public Boolean mIsEmpty;

    public AddressNavigator getCatalogListener() {
        return mCatalogListener;
    }

    public Boolean getHasMoreItems() {
        return mHasMoreItems;
    }

    public QueryResult getHeader() {
        return mHeader;
    }

    public Boolean getIsRefreshing() {
        return mIsRefreshing;
    }

    public Boolean getIsEmpty() {
        return mIsEmpty;
    }

    /** The refreshing flag under the name the search screen uses. */
    public Boolean getRefreshing() {
        // Returns the same field as getIsRefreshing.
        return mIsRefreshing;
    }

    public void setRefreshing(@Nullable Boolean refreshing) {
        // Delegates to the abstract setter, so whatever the subclass does in setIsRefreshing also
        // happens here.
        setIsRefreshing(refreshing);
    }

    /** The empty flag under the name the search screen uses. */
    public Boolean getEmpty() {
        // Returns the same field as getIsEmpty.
        return mIsEmpty;
    }

    public void setEmpty(@Nullable Boolean empty) {
        // Delegates to the abstract setter, so the subclass's setIsEmpty behaviour applies
        // unchanged.
        setIsEmpty(empty);
    }
}
