/*
 * Abstract data-binding holder for a card payment form. The constructor keeps the card input,
 * error text, name field and pay button in final fields, and a concrete subclass implements
 * setCardHolder and setExpiryDate.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.tenbis.library.views.CompactCreditCardInput;

public abstract class CreditCardFormBinding extends ViewDataBinding {
    public CreditCardFormBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout linearLayout, CompactCreditCardInput compactCreditCardInput, TextView textView, AppCompatEditText appCompatEditText, AppCompatButton appCompatButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardInput = compactCreditCardInput;
        this.errorText = textView;
        this.nameInput = appCompatEditText;
        this.payButton = appCompatButton;
    }

    public abstract void setCardHolder(String str);

    public abstract void setExpiryDate(String str);

    public final CompactCreditCardInput cardInput;

    public final TextView errorText;

    public final AppCompatEditText nameInput;

    public final AppCompatButton payButton;

    /**
     * Read back by getCardHolder, and mExpiryDate by getExpiryDate; both stay null until a
     * subclass setter stores a value.
     */
    public String mCardHolder;

    public String mExpiryDate;

    public String getCardHolder() {
        return mCardHolder;
    }

    public String getExpiryDate() {
        return mExpiryDate;
    }
}
