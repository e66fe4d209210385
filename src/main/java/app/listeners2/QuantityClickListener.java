/*
 * Click handler that steps a quantity, shown as text in a single view, up or down by one. Types 0
 * and 2 add one. Type 1 subtracts one with a floor of 0, and any other type subtracts one with a
 * floor of 1. The view's text is both the stored count and what the user sees, so it must always
 * hold a plain integer.
 */
package app.listeners2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.lanlalia.lanlalia.activities.ProductDetailsActivity;

public final class QuantityClickListener implements View.OnClickListener {
    public final int type;
    public final AppCompatTextView quantityView;

    public QuantityClickListener(AppCompatTextView appCompatTextView, int type) {
        this.type = type;
        this.quantityView = appCompatTextView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                AppCompatTextView appCompatTextView = this.quantityView;
                int defaultValue = ProductDetailsActivity.DEFAULT_VALUE;
                // Integer.parseInt throws NumberFormatException when the text is empty or not a
                // whole number, so the view needs a numeric value before the first click.
                appCompatTextView.setText(String.valueOf(Integer.parseInt(appCompatTextView.getText().toString()) + 1));
                break;
            case 1:
                AppCompatTextView appCompatTextView2 = this.quantityView;
                int defaultValue2 = ProductDetailsActivity.DEFAULT_VALUE;
                int newQuantity = Integer.parseInt(appCompatTextView2.getText().toString()) - 1;
                // Floor of 0: from "0" the result −1 is replaced by "0", while "3" becomes "2".
                if (newQuantity < 0) {
                    appCompatTextView2.setText("0");
                    break;
                } else {
                    appCompatTextView2.setText(String.valueOf(newQuantity));
                    break;
                }
            case 2:
                AppCompatTextView appCompatTextView3 = this.quantityView;
                int defaultValue3 = ProductDetailsActivity.DEFAULT_VALUE;
                appCompatTextView3.setText(String.valueOf(Integer.parseInt(appCompatTextView3.getText().toString()) + 1));
                break;
            default:
                AppCompatTextView appCompatTextView4 = this.quantityView;
                int defaultValue4 = ProductDetailsActivity.DEFAULT_VALUE;
                int newQuantity2 = Integer.parseInt(appCompatTextView4.getText().toString()) - 1;
                // This branch uses a floor of 1 instead: "1" stays "1" and "4" becomes "3".
                if (newQuantity2 < 1) {
                    appCompatTextView4.setText("1");
                    break;
                } else {
                    appCompatTextView4.setText(String.valueOf(newQuantity2));
                    break;
                }
        }
    }
}
