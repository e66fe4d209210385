/*
 * Abstract view binding for a screen with a collapsing app bar. It keeps final references to the
 * coordinator layout, app bar, collapsing toolbar, header image, three icon views, a card, a tab
 * layout, a toolbar and a view pager. It also declares three bound variables whose setters a
 * concrete subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import user.CameraSearchChoiceListener;

/**
 * The `MainToolbarBinding` class is a [ViewDataBinding] subclass that is used to bind the
 * contents of an Android Studio layout file to view elements programmatically.
 */
public abstract class MainToolbarBinding extends ViewDataBinding {

	public final ImageView headerImage;

	public final AppBarLayout appBarLayout;

	public final CollapsingToolbarLayout collapsingToolbar;

	public final CardView card;

	public final TabLayout tabLayout;

	public final AppCompatImageView searchIcon;

	public final AppCompatImageView menuIcon;

	public final AppCompatImageView cartIcon;

	public final CoordinatorLayout coordinatorLayout;

	public final Toolbar toolbar2;

	/**
	 * isRefreshing and isExpanded are nullable Boolean objects rather than primitives, so null is
	 * a possible value. Nothing in this class assigns either field.
	 */
	public Boolean isRefreshing;

	public final ViewPager viewPager;

	public Boolean isExpanded;

	public CameraSearchChoiceListener viewModel;

	public MainToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
	                          CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, ImageView headerImage, CollapsingToolbarLayout collapsingToolbar, AppCompatImageView searchIcon, AppCompatImageView cartIcon, AppCompatImageView menuIcon, CardView card, TabLayout tabLayout, Toolbar toolbar2, ViewPager viewPager) {
		super(_bindingComponent, _root, _localFieldCount);
		this.coordinatorLayout = coordinatorLayout;
		this.appBarLayout = appBarLayout;
		this.headerImage = headerImage;
		this.collapsingToolbar = collapsingToolbar;
		this.searchIcon = searchIcon;
		this.cartIcon = cartIcon;
		this.menuIcon = menuIcon;
		this.card = card;
		this.tabLayout = tabLayout;
		this.toolbar2 = toolbar2;
		this.viewPager = viewPager;
	}

	public abstract void setViewModel(final CameraSearchChoiceListener viewModel);

	/**
	 * setIsExpanded pairs with the isExpanded field. setFlag has no field of that name here, and
	 * isRefreshing has no setter here; what setFlag stores is defined only by a subclass.
	 */
	public abstract void setIsExpanded(final Boolean isExpanded);

	public abstract void setFlag(final Boolean flag);
}
