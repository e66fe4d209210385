/*
 * Abstract binding base for a banner section with tabs. It keeps an image, a TabLayout, a
 * RecyclerView, a ViewPager2, title and subtitle texts and the root layout, and holds the
 * HomeSection in mBanners, set through the abstract setBanners.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.model2.HomeSection;

import com.google.android.material.tabs.TabLayout;

public abstract class BannerTabsBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final TabLayout tabLayout;
    public final RecyclerView bannerList;
    public final ViewPager2 viewPager;
    public final TextView titleText;
    public final ConstraintLayout rootLayout;
    public final TextView subtitleText;

    public HomeSection mBanners;

    /**
     * The views arrive as positional arguments, and titleText and subtitleText share the TextView
     * type. Swapping those two still compiles but assigns each field the wrong view, so callers
     * must keep the declared order.
     */
    public BannerTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageView,
        TabLayout tabLayout,
        RecyclerView bannerList,
        ViewPager2 viewPager,
        TextView titleText,
        ConstraintLayout rootLayout,
        TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.tabLayout = tabLayout;
        this.bannerList = bannerList;
        this.viewPager = viewPager;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.subtitleText = subtitleText;
    }

    public abstract void setBanners(HomeSection Banners);

}
