/*
 * Abstract binding for a dialog layout with two buttons, a title, a list and two containers,
 * storing the widgets its subclass passes in. The header, footer and two card views given to the
 * constructor are not kept.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton positiveButton;
    @NonNull
    public final AppCompatButton negativeButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RecyclerView itemsRecycler;
    @NonNull
    public final RelativeLayout ll1;
    @NonNull
    public final LinearLayout llc;
    /** The selected-filters layout (llc) under the name the filter sheet uses. */
    @NonNull
    public final LinearLayout buttonLayout;

    public DialogBinding(Object bindingComponent, View root, int localFieldCount,
                         AppCompatButton positiveBtn,
                         AppCompatButton negativeBtn,
                         LinearLayoutCompat header,
                         TextView titleTxt,
                         LinearLayoutCompat footer,
                         CardView cardView, CardView cardView2,
                         RecyclerView itemsRecycler, RelativeLayout ll1,
                         LinearLayout llc) {
        super(bindingComponent, root, localFieldCount);
        // Positive and negative buttons are stored in the order received, so a subclass that swaps
        // the two arguments swaps the buttons.
        this.positiveButton = positiveBtn;
        this.negativeButton = negativeBtn;
        this.titleText = titleTxt;
        // Every stored field is declared @NonNull, so the subclass is expected to pass a view for
        // each of these slots.
        this.itemsRecycler = itemsRecycler;
        this.ll1 = ll1;
        this.llc = llc;
        // buttonLayout and llc refer to the same view object, so a change made through either name
        // affects both.
        this.buttonLayout = llc;
    }
}
