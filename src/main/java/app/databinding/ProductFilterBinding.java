/*
 * Abstract binding shared by a product filter sheet and the shipping step: it stores the sheet's
 * views, some under a second name, and keeps five bound values with plain getters. setData,
 * setLoading and setEmpty forward to the abstract setters, so callers using either naming reach
 * the same subclass implementation and the same fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.callbacks.AddressNavigator;
import cart2.CartData;
import cart2.CheckoutAddressInfo;

public abstract class ProductFilterBinding extends ViewDataBinding {

    // field databinding fields
    public final AppCompatTextView titleView;
    public final LottieAnimationView animationView;
    public final AppCompatTextView filterText;
    public final AppCompatTextView sortText;
    public final RelativeLayout sortLayout;
    public final AppCompatSpinner sortSpinner;
    public final CardView cardView;
    public final NestedScrollView scrollView;
    public final LinearLayout contentLayout;
    public final RadioGroup radioGroup;
    public final AppCompatTextView resultsText;
    public final AppCompatTextView countText;
    /** The same views under the names the shipping step uses. */
    public final AppCompatSpinner locationsSpinner;
    public final LinearLayout shippingMethodsContainer;
    public final AppCompatTextView shippingMethodTitle;

    // constructor
    public ProductFilterBinding(Object dataBindingComponent, View v, int localFieldId, AppCompatTextView back, LottieAnimationView loadingProgressBar, AppCompatTextView clearText, AppCompatTextView titleView, RelativeLayout sortLayout, AppCompatSpinner sortSpinner, CardView sortCard, AppCompatTextView filterTitle, NestedScrollView scrollView, LinearLayout contentLayout, RadioGroup filterRadioGroup, AppCompatTextView sheetTitle, AppCompatTextView sortTitle) {     super(dataBindingComponent, v, localFieldId);

        // Parameters are stored under different names: back goes to titleView, loadingProgressBar
        // to animationView, clearText to filterText, titleView to sortText, sheetTitle to
        // resultsText and sortTitle to countText; filterTitle is not stored.
        this.titleView = back;
        this.animationView = loadingProgressBar;
        this.filterText = clearText;
        this.sortText = titleView;
        this.sortLayout = sortLayout;
        this.sortSpinner = sortSpinner;
        this.cardView = sortCard;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.radioGroup = filterRadioGroup;
        this.resultsText = sheetTitle;
        this.countText = sortTitle;
        // These aliases hold the same objects as sortSpinner, contentLayout and resultsText, so a
        // change made through one name shows through the other.
        this.locationsSpinner = sortSpinner;
        this.shippingMethodsContainer = contentLayout;
        this.shippingMethodTitle = sheetTitle;
    }

    
    // setters
    public abstract void setIsLoading( Boolean isLoading);

    public abstract void setSortModel( CartData itemData);

    public abstract void setCategoryModel( CheckoutAddressInfo HomeSection);

    public abstract void setHandler( AddressNavigator catalogListener);

    public abstract void setIsEmpty( Boolean isEmpty);


    // field databinding dataBindingFields
    public Boolean mIsEmpty;
    public Boolean mIsLoading;
    public CheckoutAddressInfo mCategoryModel;
    public CartData mSortModel;
    public AddressNavigator mHandler;

    /**
     * Getters return the public fields directly; nothing in this class assigns them, so they hold
     * whatever the subclass setters or other code last stored.
     */
    public Boolean getIsEmpty() {
        return mIsEmpty;
    }

    public Boolean getIsLoading() {
        return mIsLoading;
    }

    public CheckoutAddressInfo getCategoryModel() {
        return mCategoryModel;
    }

    public CartData getSortModel() {
        return mSortModel;
    }

    public AddressNavigator getHandler() {
        return mHandler;
    }

    /** The checkout address info (categoryModel) under the name the shipping step uses. */
    public CheckoutAddressInfo getData() {
        return mCategoryModel;
    }

    public void setData(CheckoutAddressInfo data) {
        // Goes through setCategoryModel, so the shipping step's data ends up in the same field
        // getCategoryModel and getData read.
        setCategoryModel(data);
    }

    public void setLoading(Boolean loading) {
        // The loading and empty aliases forward to setIsLoading and setIsEmpty in the same way.
        setIsLoading(loading);
    }

    public void setEmpty(Boolean empty) {
        setIsEmpty(empty);
    }
}
