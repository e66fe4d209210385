package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import com.twobegypt.android.R;

public abstract class CardGridBinding extends ViewDataBinding {

    /**
     * Always 0; nothing shown reads it.
     */
    public final static int VERSION;
    public final CardView firstCard;
    public final CardView secondCard;
    public final CardView thirdCard;

    static {
        VERSION = 0;
    }

    /**
     * The three label views are accepted but not stored.
     */
    public CardGridBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView firstCard, CardView secondCard, CardView thirdCard, AppCompatTextView firstLabel, AppCompatTextView secondLabel, AppCompatTextView thirdLabel) {
        super(_bindingComponent, _root, _localFieldCount);

        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
    }

    /** The loyalty cards (fragment_main_loyalty), inflated on their own. */
    public static CardGridBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_main_loyalty, null, false);
    }

    /** The cards by their place on the screen: terms on top, history in the middle, the QR code at the bottom. */
    public CardView getTopCard() { return firstCard; }
    public CardView getMiddleCard() { return secondCard; }
    public CardView getBottomCard() { return thirdCard; }
}
