/*
 * Binds a filter row (a title, a clear label, an arrow image, a radio group and a container) to
 * three inputs: a sort option group, a selected filter option and a selected flag. Each setter ORs
 * in its own dirty bit (0x1 sort option, 0x2 filter, 0x4 selected) and requests a rebind, while
 * 0x8 means rebind everything. executeBindings() takes the bits and computes values only for
 * groups whose mask matches, and only then writes those values to the views. On a full rebind it
 * also sets the layout direction from the current language.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.twobegypt.android.R;

import app.form.FilterGroup;
import app.form.FilterOption;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class InstallmentLabelBinding extends SortFilterBinding  {

    /**
     * Kept in this class rather than the parent. Its background switches between two arrow
     * drawables according to the selected flag.
     */
    @NonNull
    public final AppCompatImageView arrowImage;

    /**
     * Starts at -1 so every bit is dirty until the constructor's invalidateAll() narrows it to the rebind bit.
     */
    public long mDirtyFlags = -1L;

    public InstallmentLabelBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No id table is passed, so all six slots come from tagged views. The casts below expect
        // slot 0 to be the root and slots 1 to 5 to be the listed view types.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }
    private InstallmentLabelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[2]
            , (RadioGroup) bindings[5]
            , (RelativeLayout) bindings[1]
            , (AppCompatTextView) bindings[3]
            );
        // Each setTag(null) clears the tag that mapBindings used to find that view.
        this.titleView.setTag(null);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        this.arrowImage = (AppCompatImageView) bindings[4];
        this.arrowImage.setTag(null);
        this.radioGroup.setTag(null);
        this.container.setTag(null);
        this.clearView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: a full invalidate replaces any pending bits with the
                // rebind bit 0x8, which executeBindings() treats as "recompute everything".
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int variableId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void setSortOption(@Nullable FilterGroup SortOption) {
        this.mSortOption = SortOption;
        synchronized(this) {
            // The flag is set before notifyPropertyChanged and requestRebind() so a rebind scheduled by them
            // sees the new value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }
    @Override
    public void setSelected(@Nullable Boolean Selected) {
        // Same pattern with bit 0x4. A null value is later unboxed as false.
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public void setFilter(@Nullable FilterOption Filter) {
        // Bit 0x2 alone still refreshes the clear label's text and visibility, because masks 0xb
        // and 0xa both include it.
        this.mFilter = Filter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared atomically so a setter running during executeBindings() marks a fresh
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FilterGroup sortOption = this.mSortOption;
        FilterOption filter = this.mFilter;
        Boolean selected = this.mSelected;
        java.lang.String sortOptionLabel = null;
        java.lang.String filterLabel = null;
        java.lang.String clearViewText = null;
        boolean selectedBoolean = false;
        int textViewTitleViewAndroidTextColorColorAccentTextViewTitleViewAndroidTextColorColorPrimary = 0;
        boolean filterEqualsNull = false;
        Drawable radioGroupSelectedAndroidDrawableArrow1ArrowImageAndroidDrawableArrow2 = null;
        int radioGroupSelectedViewVISIBLEViewGONE = 0;
        int containerViewVISIBLEViewGONEContainerViewGONE = 0;

        // 0x9 means the sort option changed or a full rebind is due. The label read here feeds the
        // title text.
        if ((dirtyFlags & 0x9L) != 0) {



                if (sortOption != null) {
                    // read sortOption.label
                    sortOptionLabel = sortOption.getLabel();
                }
        }
        // 0xb combines the sort option, the filter and a full rebind, because the clear label's
        // text depends on both inputs.
        if ((dirtyFlags & 0xbL) != 0) {


                // read filter == null
                filterEqualsNull = (filter) == (null);
            if((dirtyFlags & 0xbL) != 0) {
                if(filterEqualsNull) {
                        // 0x40 records that the fallback needs the sort option's label, so the
                        // block further down reads it even when only the filter changed. For
                        // example, setFilter(null) leaves dirtyFlags at 0x2 and makes
                        // filterEqualsNull true. 0x40 is then set, and the clear label shows
                        // sortOption.getLabel().
                        dirtyFlags |= 0x40L;
                }
                else {
                        // 0x80 asks for the filter's own label further down.
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(filterEqualsNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read filter == null ? View.GONE : View.VISIBLE
                containerViewVISIBLEViewGONEContainerViewGONE = ((filterEqualsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x8L) != 0) {
           if((dirtyFlags & 0x8L) != 0) {
                // Locale is checked only on a full rebind (0x8), so a language change while bound
                // is not picked up until invalidateAll() runs again.
                if(LanguageChecks.isCurrentLanguage(getRoot(), "ar")) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
           if((dirtyFlags & 0x8L) != 0) {
                // Both "ar" and "ar-EG" count here, while the check just above tests "ar" alone.
                if(LanguageChecks.isCurrentLanguage(getRoot(), "ar") || LanguageChecks.isCurrentLanguage(getRoot(), "ar-EG")) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // read selected.booleanValue()
                selectedBoolean = ViewDataBinding.safeUnbox(selected);
            if((dirtyFlags & 0xcL) != 0) {
                if(selectedBoolean) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x10000L;
                }
            }


                // read selected ? @color/colorAccent : @color/colorPrimary
                textViewTitleViewAndroidTextColorColorAccentTextViewTitleViewAndroidTextColorColorPrimary = getColorFromResource(this.titleView, selectedBoolean ? R.color.colorAccent : R.color.colorPrimary);
                // read selected ? View.VISIBLE : View.GONE
                radioGroupSelectedViewVISIBLEViewGONE = ((selectedBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read selected ? @drawable/arrow_1 : @drawable/arrow_2
                radioGroupSelectedAndroidDrawableArrow1ArrowImageAndroidDrawableArrow2 = AppCompatResources.getDrawable(this.arrowImage.getContext(), selectedBoolean ? R.drawable.arrow_1 : R.drawable.arrow_2);
        }
        // Runs whenever 0x40 was set above, which can happen without 0x1 or 0x8. If those bits
        // were also set, the label is simply read a second time.
        if ((dirtyFlags & 0x40L) != 0) {



                if (sortOption != null) {
                    // read sortOption.label
                    sortOptionLabel = sortOption.getLabel();
                }
        }
        if ((dirtyFlags & 0x80L) != 0) {



                // 0x80 is only set when filter is non-null, so on this path the check always
                // passes.
                if (filter != null) {
                    // read filter.label
                    filterLabel = filter.getLabel();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {
                // the filter's label when a filter is set, else the sort option's
                clearViewText = filterEqualsNull ? sortOptionLabel : filterLabel;
        }

        if ((dirtyFlags & 0xbL) != 0) {
            // Writes happen only after every value has been computed, so each view property is set
            // at most once per pass.
            TextViewBindingAdapter.setText(this.clearView, clearViewText);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, sortOptionLabel);
        }
        // The clear label is gone when no filter is selected and visible otherwise.
        if ((dirtyFlags & 0xaL) != 0) {
            this.clearView.setVisibility(containerViewVISIBLEViewGONEContainerViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.titleView.setTextColor(textViewTitleViewAndroidTextColorColorAccentTextViewTitleViewAndroidTextColorColorPrimary);
            this.arrowImage.setBackground(radioGroupSelectedAndroidDrawableArrow1ArrowImageAndroidDrawableArrow2);
            this.radioGroup.setVisibility(radioGroupSelectedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // setLayoutDirection needs API 17. Value 1 is right to left and 0 is left to right,
            // and the same choice is applied to both the radio group and the container.
            if (ViewDataBinding.SDK_INT >= 17) {
                this.radioGroup.setLayoutDirection(LanguageChecks.isCurrentLanguage(getRoot(), "ar") || LanguageChecks.isCurrentLanguage(getRoot(), "ar-EG") ? 1 : 0);
                this.container.setLayoutDirection(LanguageChecks.isCurrentLanguage(getRoot(), "ar") || LanguageChecks.isCurrentLanguage(getRoot(), "ar-EG") ? 1 : 0);
            }
        }
    }
}
