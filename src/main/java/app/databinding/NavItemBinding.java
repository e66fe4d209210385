/*
 * Abstract binding base for a navigation row. It keeps the root layout and three text views, and
 * holds a Record and a CartActions as binding variables. These are set through abstract setters,
 * together with a position, that each subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import app.measurement.CartActions;
import app.search2.Record;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class NavItemBinding extends ViewDataBinding {

    public final RelativeLayout rootLayout;
    public final AppCompatTextView titleText;
    public final TextView subtitleText;
    public final TextView detailText;

    public Record mNavItem;
    public CartActions mUserProfile;

    /**
     * rootLayout, titleText, subtitleText and detailText become fields. characterText and
     * titleText share a type, as do subtitleText and detailText, so a swapped pair still compiles
     * and binds the wrong view.
     */
    public NavItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout rootLayout,
        AppCompatTextView characterText,
        LinearLayoutCompat iconContainer,
        ShimmerFrameLayout shimmerContainer,
        LinearLayout leadingButton,
        AppCompatTextView titleText,
        TextView subtitleText,
        TextView detailText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }

    public abstract void setNavItem(Record NavItem);

    public abstract void setUserProfile(CartActions UserProfile);

    public abstract void setPosition(Integer Position);

}
