/*
 * Abstract view binding for an item layout with a card and five text views, bound to a PointsItem
 * and a label string. Subclasses implement the two abstract setters, and the getters return
 * mViewModel and mLabel as they were last stored.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.gift.model.PointsItem;

public abstract class BaseItemBinding extends ViewDataBinding {

    public PointsItem mViewModel;
    public String mLabel;
    // views
    @NonNull
    public final CardView cardView;
    @NonNull
    public final AppCompatTextView firstText;
    @NonNull
    public final AppCompatTextView secondText;
    @NonNull
    public final AppCompatTextView thirdText;
    @NonNull
    public final AppCompatTextView fourthText;
    @NonNull
    public final AppCompatTextView fifthText;

    /**
     * localFieldCount is passed to ViewDataBinding and sets how many observable fields a subclass
     * can register. The six views arrive already located and are only stored.
     */
    public BaseItemBinding(Object component, View root, int localFieldCount
        , CardView cardView, AppCompatTextView firstText, AppCompatTextView secondText, AppCompatTextView thirdText, AppCompatTextView fourthText, AppCompatTextView fifthText
    ) {
        super(component, root, localFieldCount);
        this.cardView = cardView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }

    public abstract void setViewModel(@Nullable PointsItem ViewModel);

    public abstract void setLabel(@Nullable String Label);

    /**
     * Returns null until something assigns mViewModel.
     */
    public PointsItem getViewModel() {
        return mViewModel;
    }

    public String getLabel() {
        return mLabel;
    }
}
