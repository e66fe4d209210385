/*
 * Binds a category page model to a scrolling screen of banners, product carousels and sub-category
 * sections, and turns a tap on the view-all button into opening the catalog screen for that
 * category. Each setter stores its value, ORs one bit into mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose inputs changed. Bit 0x1 is the page item, 0x2 the show-tabs flag, 0x4 the tab item and 0x8
 * the one-time full setup from invalidateAll. The page item is also observed, so its own change
 * notifications come back through onFieldChange.
 */
package app.databinding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lanlalia.lanlalia.activities.CatalogActivity;
import com.lanlalia.lanlalia.activities.SubCategoryActivity;
import com.twobegypt.android.R;

import java.util.ArrayList;
import java.util.Objects;

import app.callbacks.CartIdAllocator;
import app.form.CategoryModel;
import app.helpers.BindingAdapters;
import app.helpers.UiUtils;
import kotlin.jvm.internal.Intrinsics;
import com.twobegypt.android.generated.callback.OnClickListener;
import app.model.Product;
import app.model2.Banner;
import app.model2.Category;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CategoryDetailBinding extends TabsPagerBinding implements OnClickListener.Listener {

    /**
     * Maps the layout ids of views that carry no binding expression to slots 11 to 15 of the
     * bindings array, so mapBindings can still collect them for the parent class.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.carousel_heading, 11);
        sViewsWithIds.put(R.id.hot_sellers_carousel_rv, 12);
        sViewsWithIds.put(R.id.sub_categories_rv, 13);
        sViewsWithIds.put(R.id.products_carousel_heading, 14);
        sViewsWithIds.put(R.id.products_carousel_rv, 15);
    }

    public final ProgressBar loadingBar;

    public final RelativeLayout bannerLayout;

    public final RelativeLayout productsSection;

    public final LinearLayoutCompat tabsLayout;

    public final TextView exploreTitle;

    public final RelativeLayout subCategoriesSection;

    public final AppCompatButton viewAllButton;

    public final View.OnClickListener mCallback8;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x8, so the
     * first executeBindings does the full setup.
     */
    public long mDirtyFlags = -1L;

    public CategoryDetailBinding(final DataBindingComponent bindingComponent, final View root) {

        // Sixteen slots: indices 0 to 10 are views found by their layout tags, and 11 to 15 come
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));

    }

    private CategoryDetailBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {

        super(bindingComponent, root, 1,

                (LinearLayout) bindings[11],

                (ViewPager2) bindings[3],

                (TabLayout) bindings[4],

                (RecyclerView) bindings[12],

                (NestedScrollView) bindings[1],

                (LinearLayout) bindings[14],

                (RecyclerView) bindings[15],

                (RecyclerView) bindings[13]);

        // mapBindings found these views by their layout tags, and clearing the tags after lookup
        // keeps those tag values off the live views.
        this.viewPager.setTag(null);

        this.tabLayout.setTag(null);

        this.scrollContainer.setTag(null);

        ((RelativeLayout) bindings[0]).setTag(null);

        this.loadingBar = (ProgressBar) bindings[10];

        this.loadingBar.setTag(null);

        this.bannerLayout = (RelativeLayout) bindings[2];

        this.bannerLayout.setTag(null);

        this.productsSection = (RelativeLayout) bindings[5];

        this.productsSection.setTag(null);

        this.tabsLayout = (LinearLayoutCompat) bindings[6];

        this.tabsLayout.setTag(null);

        this.exploreTitle = (TextView) bindings[7];

        this.exploreTitle.setTag(null);

        this.subCategoriesSection = (RelativeLayout) bindings[8];

        this.subCategoriesSection.setTag(null);

        this.viewAllButton = (AppCompatButton) bindings[9];

        this.viewAllButton.setTag(null);

        // Stores this binding on the root view so it can be found again from that view later.
        root.setTag(R.id.dataBinding, this);

        // Callback id 1 routes the view-all click back into _internalCallbackOnClick.
        mCallback8 = new OnClickListener(this, 1);

        invalidateAll();

    }

    @Override

    public void invalidateAll() {

        synchronized (this) {

            // Assigns rather than ORs. Because 0x8 is part of both masks 0x9 and 0xa, the
            // full-setup bit alone makes executeBindings recompute every view.
            mDirtyFlags = 0x8L;

        }

        requestRebind();

    }

    @Override

    public boolean hasPendingBindings() {

        synchronized (this) {

            if (mDirtyFlags != 0) {

                return true;

            }

        }

        return false;

    }

    @Override

    public void setPageItem(final CategoryModel PageItem) {

        // Registers the page item under local field 0, replacing any earlier one, so its property
        // changes arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, PageItem);

        this.pageItem = PageItem;

        synchronized (this) {

            mDirtyFlags |= 0x1L;

        }

        notifyPropertyChanged(18);

        super.requestRebind();

    }

    @Override

    public void setTabItem(final CartIdAllocator TabItem) {

        // Neither observed nor read by executeBindings; the value is used only when the view-all
        // button is clicked.
        this.tabItem = TabItem;

        synchronized (this) {

            mDirtyFlags |= 0x4L;

        }

        notifyPropertyChanged(24);

        super.requestRebind();

    }

    @Override

    public void setShowTabs(final Boolean ShowTabs) {

        // Drives only the loading bar; a null value unboxes to false and hides it.
        this.showTabs = ShowTabs;

        synchronized (this) {

            mDirtyFlags |= 0x2L;

        }

        notifyPropertyChanged(38);

        super.requestRebind();

    }

    /**
     * Only local field 0, the page item, is observed; any other id returns false and marks nothing
     * dirty.
     */
    @Override

    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {

        switch (localFieldId) {

            case 0:

                return onChangePageItem((CategoryModel) object, fieldId);

        }

        return false;

    }

    private boolean onChangePageItem(final CategoryModel PageItem, final int fieldId) {

        // Field id 0 is the whole-object change: it dirties bit 0x1 and returns true, so a rebind
        // is scheduled. A change to a single named property returns false and leaves the views as
        // they are.
        if (fieldId == 0) {

            synchronized (this) {

                mDirtyFlags |= 0x1L;

            }

            return true;

        }

        return false;

    }

    @Override

    public void executeBindings() {

        long dirtyFlags = 0;

        synchronized (this) {

            // Taking and clearing the flags inside the lock means a setter called during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;

        }

        final Boolean showTabs = this.showTabs;

        final CategoryModel pageItem = this.pageItem;

        int viewPager2VISIBILITY = 0;

        int loaderVISIBILITY = 0;

        int WIDTH = 0;

        int scrollContainerVisibility = 0;

        int bannerLayoutVisibility = 0;

        int tabsLayoutVisibility = 0;

        int productsSectionVisibility = 0;

        int subCategoriesSectionVisibility = 0;

        String exploreTitleString = null;

        if ((dirtyFlags & 0xaL) != 0) {

            // Runs when the show-tabs value changed or on full setup (mask 0xa = 0x2 | 0x8).
            final boolean showTabs1 = ViewDataBinding.safeUnbox(showTabs);

            if (showTabs1) {

                dirtyFlags |= 0x2000L;

            } else {

                dirtyFlags |= 0x1000L;

            }

            loaderVISIBILITY = showTabs1 ? View.VISIBLE : View.GONE;

        }

        if ((dirtyFlags & 0x8L) != 0) {

            // Computed only on full setup, so the pager height follows the screen width read at
            // that moment. For example, a width of 1080 gives 1080 * 2 / 3 = 720.
            WIDTH = UiUtils.screenWidth * 2 / 3;

        }

        // Mask 0x9 is the page-item bit or the full-setup bit.
        if ((dirtyFlags & 0x9L) != 0) {

            final ArrayList<Banner> bannerImages;

            final ArrayList<Category> subCategories;

            final ArrayList<Product> hotSeller;

            final ArrayList<Product> productList;

            final String name;

            // A null page item makes every list null and each count below zero, so every section
            // driven by a count gets GONE.
            if (pageItem != null) {

                bannerImages = pageItem.getBannerImage();

                subCategories = pageItem.getSubCategoriesList();

                hotSeller = pageItem.getHotSeller();

                productList = pageItem.getProductList();

                name = pageItem.getName();

            } else {

                bannerImages = null;

                subCategories = null;

                hotSeller = null;

                productList = null;

                name = null;

            }

            final boolean pageItemIsNull = pageItem == null;

            if ((dirtyFlags & 0x9L) != 0) {

                if (pageItemIsNull) {

                    dirtyFlags |= 0x80L;

                } else {

                    dirtyFlags |= 0x40L;

                }

            }

            final int bannersCount = bannerImages != null ? bannerImages.size() : 0;

            final int subCategoriesCount = subCategories != null ? subCategories.size() : 0;

            final int hotSellerCount = hotSeller != null ? hotSeller.size() : 0;

            final int productCount = productList != null ? productList.size() : 0;

            // Built even when the page item is null, in which case the name passed as the format
            // argument is null.
            exploreTitleString = exploreTitle.getResources().getString(R.string.explore_x, name);

            // The whole scroll container stays hidden until a page item is set.
            scrollContainerVisibility = pageItemIsNull ? View.GONE : View.VISIBLE;

            final boolean hasBanners = bannersCount > 0;

            // A count above one also shows the pager's tab layout. With one banner the banner
            // layout shows but the tab layout stays gone; with three, both show.
            final boolean hasSeveralBanners = bannersCount > 1;

            final boolean hasSubCategories = subCategoriesCount > 0;

            final boolean hasHotSellers = hotSellerCount > 0;

            final boolean hasProducts = productCount > 0;

            if ((dirtyFlags & 0x9L) != 0) {

                if (hasBanners) {

                    dirtyFlags |= 0x20L;

                } else {

                    dirtyFlags |= 0x10L;

                }

            }

            if ((dirtyFlags & 0x9L) != 0) {

                if (hasSeveralBanners) {

                    dirtyFlags |= 0x200L;

                } else {

                    dirtyFlags |= 0x100L;

                }

            }

            if ((dirtyFlags & 0x9L) != 0) {

                if (hasSubCategories) {

                    dirtyFlags |= 0x800L;

                } else {

                    dirtyFlags |= 0x400L;

                }

            }

            if ((dirtyFlags & 0x9L) != 0) {

                if (hasHotSellers) {

                    dirtyFlags |= 0x8000L;

                } else {

                    dirtyFlags |= 0x4000L;

                }

            }

            if ((dirtyFlags & 0x9L) != 0) {

                if (hasProducts) {

                    dirtyFlags |= 0x20000L;

                } else {

                    dirtyFlags |= 0x10000L;

                }

            }

            bannerLayoutVisibility = hasBanners ? View.VISIBLE : View.GONE;

            tabsLayoutVisibility = hasSubCategories ? View.VISIBLE : View.GONE;

            productsSectionVisibility = hasHotSellers ? View.VISIBLE : View.GONE;

            subCategoriesSectionVisibility = hasProducts ? View.VISIBLE : View.GONE;

            viewPager2VISIBILITY = hasSeveralBanners ? View.VISIBLE : View.GONE;

        }

        if ((dirtyFlags & 0x8L) != 0) {

            // Applied only on full setup, the same pass that computed WIDTH; the click listener is
            // likewise attached once.
            BindingAdapters.setHeight(this.viewPager, WIDTH);

            this.viewAllButton.setOnClickListener(mCallback8);

        }

        if ((dirtyFlags & 0x9L) != 0) {

            this.tabLayout.setVisibility(viewPager2VISIBILITY);

            this.scrollContainer.setVisibility(scrollContainerVisibility);

            this.bannerLayout.setVisibility(bannerLayoutVisibility);

            this.productsSection.setVisibility(productsSectionVisibility);

            this.tabsLayout.setVisibility(tabsLayoutVisibility);

            TextViewBindingAdapter.setText(this.exploreTitle, exploreTitleString);

            this.subCategoriesSection.setVisibility(subCategoriesSectionVisibility);

        }

        // The loading bar changes only when the show-tabs bit or the setup bit is set, so
        // page-item changes leave it as it was.
        if ((dirtyFlags & 0xaL) != 0) {

            this.loadingBar.setVisibility(loaderVISIBILITY);

        }

    }

    @Override

    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg) {

        // Does nothing unless both the tab item and the page item are set. sourceId is not checked
        // because callback id 1 is the only one here.
        final CartIdAllocator viewModel = this.tabItem;

        final CategoryModel item = this.pageItem;

        final boolean hasViewModel = viewModel != null;

        final boolean hasItem = item != null;

        if (hasViewModel && hasItem) {

            final String pageTitle = item.getName();

            final String categoryId = item.getId();

            Objects.requireNonNull(viewModel);

            // Throws if the page item's name or id is null, before any intent is built.
            Intrinsics.checkNotNullParameter(pageTitle, "name");

            Intrinsics.checkNotNullParameter(categoryId, "id");

            // The tab item's activity must be a SubCategoryActivity or these casts throw. The
            // catalog screen receives the type "category" together with the page's name and id.
            final Intent intent = new Intent((SubCategoryActivity) viewModel.getActivity(), CatalogActivity.class);

            intent.putExtra("catalogType", "category");

            intent.putExtra("catalogTitle", pageTitle);

            intent.putExtra("catalogId", categoryId);

            ((SubCategoryActivity) viewModel.getActivity()).startActivity(intent);

        }

    }

}
