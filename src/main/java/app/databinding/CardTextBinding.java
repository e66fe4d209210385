/*
 * Abstract binding that keeps only the label text view; the CardView given to the constructor is
 * stored in no field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardTextBinding extends ViewDataBinding {


    public final TextView label;

    public CardTextBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView card, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);

        this.label = textView;
    }

}
