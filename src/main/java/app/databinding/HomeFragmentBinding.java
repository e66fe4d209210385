/*
 * Declares the view references and bound variables of a home screen layout. The constructor
 * receives views that are already inflated and keeps them in final fields. Three abstract setters
 * leave the binding of cart model, controller and refresh state to a concrete subclass. Callers
 * reach the lists, search bar, cart badge, promo card and header icons through these fields
 * without looking them up again.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.CartController;
import app.form.CartModel;

public abstract class HomeFragmentBinding extends ViewDataBinding {

    public final LinearLayoutCompat mainContainer;
    public final RelativeLayout loadingContainer;
    public final RecyclerView bannerList;
    public final RecyclerView categoryList;
    public final LinearLayoutCompat searchContainer;
    public final AppCompatTextView searchHint;
    public final ImageView searchIcon;
    public final ImageView cameraIcon;
    public final LinearLayoutCompat cartContainer;
    public final AppCompatTextView cartCountView;
    public final RecyclerView productList;
    public final CardView promoCard;
    public final AppCompatTextView promoText;
    public final NestedScrollView scrollView;
    public final ImageView menuIcon;
    public final ImageView notificationIcon;
    public final ImageView profileIcon;
    /**
     * Bound variables are public and mutable and are never assigned in this class, so they stay
     * null until a subclass or caller sets them.
     */
    public Boolean isRefreshing;
    public CartModel cart;
    public CartController handler;

    /**
     * Views from mainContainer to profileIcon are stored in the final fields of the same name, so
     * each reference is fixed for the life of the binding.
     */
    public HomeFragmentBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout linearLayout
            , LinearLayoutCompat mainContainer
            , RelativeLayout loadingContainer
            , RecyclerView bannerList
            , RecyclerView categoryList
            , LinearLayoutCompat searchContainer
            , AppCompatTextView searchHint
            , ImageView searchIcon
            , ImageView cameraIcon
            , LinearLayoutCompat cartContainer
            , AppCompatTextView cartCountView
            , RecyclerView productList
            , CardView promoCard
            , AppCompatTextView promoText
            , NestedScrollView scrollView
            , ImageView menuIcon
            , ImageView notificationIcon
            , ImageView profileIcon) {
        super(bindingComponent, root, localFieldCount);
        this.mainContainer = mainContainer;
        this.loadingContainer = loadingContainer;
        this.bannerList = bannerList;
        this.categoryList = categoryList;
        this.searchContainer = searchContainer;
        this.searchHint = searchHint;
        this.searchIcon = searchIcon;
        this.cameraIcon = cameraIcon;
        this.cartContainer = cartContainer;
        this.cartCountView = cartCountView;
        this.productList = productList;
        this.promoCard = promoCard;
        this.promoText = promoText;
        this.scrollView = scrollView;
        this.menuIcon = menuIcon;
        this.notificationIcon = notificationIcon;
        this.profileIcon = profileIcon;
    }

    /**
     * setViewModel takes a CartModel, the same type as the cart field; how the value is stored and
     * rebound is up to the implementation.
     */
    public abstract void setViewModel(CartModel cart);

    public abstract void setHandler(CartController handler);

    /**
     * Takes a boxed Boolean, so null is a possible value distinct from false.
     */
    public abstract void setIsRefreshing(Boolean isRefreshing);
}
