/*
 * Binds one tappable row: a name from the ConfigCategory held in the inherited image field, and a
 * grey arrow that points left when the current language is "ar" or "ar-EG" and right otherwise.
 * Bit 0x4, set by l(), drives a full rebind that attaches the click listener and picks the arrow.
 * The name is rebound when bit 0x2 or 0x4 is dirty. The constructor maps the views and then calls
 * l(), so the first c() pass fills them in.
 */
package app.databinding;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.twobegypt.android.R;

import app.checkout.ConfigCategory;
import app.helpers.BindingAdapters;
import listeners.ClickHandler;
import view.TextBindingAdapter;

public class ArrowRowBinding extends SingleImageBinding implements ClickHandler.Listener {

    // variables
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayoutCompat rowLayout;
    public final AppCompatTextView nameText;
    public final AppCompatImageView arrowIcon;
    // listeners
    public final View.OnClickListener clickListener;

    public ArrowRowBinding(u0.c_2 bindingComponent, View root) {
        // Maps four views from the root into the array the private constructor reads. Index 0 is
        // the outer layout, and 1 to 3 are the row, the name and the arrow.
        this(bindingComponent, root, ViewDataBinding.o(bindingComponent, root, 4, null, null));
    }

    private ArrowRowBinding(u0.c_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , 3
        );
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        this.rowLayout = (LinearLayoutCompat) bindings[1];
        this.rowLayout.setTag(null);
        this.nameText = (AppCompatTextView) bindings[2];
        this.nameText.setTag(null);
        this.arrowIcon = (AppCompatImageView) bindings[3];
        this.arrowIcon.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.clickListener = new ClickHandler(this, 1);
        // Called last so that every view field is set before a rebind is requested.
        l();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        ConfigCategory category = (ConfigCategory) this.image;
    }

    @Override
    public void c() {
        long dirtyFlags;
        // Taking and clearing the flags in one locked step means bits set while the views are
        // being updated survive for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String name = null;
        ConfigCategory category = (ConfigCategory) this.image;

        long languageDirty = dirtyFlags & 0x4L;
        if (languageDirty != 0) {
            if (languageDirty != 0) {
                dirtyFlags |= LanguageChecks.isCurrentLanguage(language, "ar") ? 0x10L : 0x8L;
            }
            if ((dirtyFlags & 0x4L) != 0) {
                dirtyFlags |= LanguageChecks.isCurrentLanguage(language, "ar") || LanguageChecks.isCurrentLanguage(language, "ar-EG") ? 0x40L : 0x20L;
            }
        }
        long categoryDirty = dirtyFlags & 0x6L;
        // A null category leaves name null, so the text view is set to null rather than skipped.
        if (categoryDirty != 0 && category != null) {
            name = category.getName();
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.rowLayout.setOnClickListener(this.clickListener);
            AppCompatImageView view = this.arrowIcon;
            Context context;
            int arrowRes;
            // right-to-left languages point the arrow the other way
            if (LanguageChecks.isCurrentLanguage(language, "ar") || LanguageChecks.isCurrentLanguage(language, "ar-EG")) {
                context = this.arrowIcon.getContext();
                arrowRes = R.drawable.ic_left_arrow_grey;
            } else {
                context = this.arrowIcon.getContext();
                arrowRes = R.drawable.ic_right_arrow_grey;
            }
            BindingAdapters.setImageDrawable(view, k.a_2.b(context, arrowRes));
        }
        if (categoryDirty != 0) {
            TextBindingAdapter.setText(this.nameText, name);
        }
    }

    @Override
    public boolean j() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void l() {
        synchronized (this) {
            // Overwrites the flags instead of adding to them. 0x4 lies in both masks c() tests
            // (0x4 and 0x6), so the next pass still rebinds every view.
            mDirtyFlags = 0x4L;
        }
        s();
    }

    @Override
    public boolean p(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never mark this binding dirty.
        return false;
    }

}
