/*
 * Holds one cart line as Gson reads it, with public fields for the server's values and a private
 * quantity that callers change through setQty. setQty also sets a transient flag and notifies
 * field 49. Gson writes qty directly, so a freshly parsed line reports no change. Only setQty
 * writes the flag, and only to true, so a line stays marked changed for as long as this object
 * lives.
 */
package app.form;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import app.checkout.LabelValue;

/**
 * One line of the cart sheet. Its quantity can be edited before the cart is updated: setQty marks
 * the line as changed (checkout waits for the update) and tells the row's binding (field 49).
 */
public class CartItem extends BaseObservable {
    @SerializedName("id")
    public String id = "";
    @SerializedName("productId")
    public String productId = "";
    @SerializedName("groupedProductId")
    public String groupedProductId = "";
    @SerializedName("name")
    public String name = "";
    @SerializedName("image")
    public String image = "";
    @SerializedName("dominantColor")
    public String dominantColor = "";
    @SerializedName("price")
    public double price;
    @SerializedName("formattedPrice")
    public String formattedPrice = "";
    @SerializedName("formattedFinalPrice")
    public String formattedFinalPrice = "";
    @SerializedName("subTotal")
    public String subTotal = "";
    @SerializedName("discountPercentage")
    public String discountPercentage = "";
    @SerializedName("specialPrice")
    public boolean specialPrice;
    @SerializedName("remainingQty")
    public double remainingQty;
    @SerializedName("showThreshold")
    public boolean showThreshold;
    @SerializedName("option")
    public List<LabelValue> optionItems = new ArrayList<>();
    @SerializedName("messages")
    public List<TextItem> messages = new ArrayList<>();
    /**
     * Has no default, so a line whose JSON has no tradeIn keeps null here.
     */
    @SerializedName("tradeIn")
    public TradeIn tradeIn;
    @SerializedName("qty")
    private String qty = "1";
    /**
     * transient keeps Gson from reading or writing it, so every parsed line starts with false and
     * the flag never reaches serialized JSON.
     */
    private transient boolean cartItemQtyChanged;

    public String getId() { return id; }
    public String getProductId() { return productId; }
    public String getGroupedProductId() { return groupedProductId; }
    public String getName() { return name; }
    public String getImage() { return image; }
    public String getDominantColor() { return dominantColor; }
    public double getPrice() { return price; }
    public String getFormattedPrice() { return formattedPrice; }
    public String getFormattedFinalPrice() { return formattedFinalPrice; }
    public String getSubTotal() { return subTotal; }
    public String getDiscountPercentage() { return discountPercentage; }
    public double getRemainingQty() { return remainingQty; }
    public boolean isShowThreshold() { return showThreshold; }
    public List<LabelValue> getOptionItems() { return optionItems; }
    public List<TextItem> getMessages() { return messages; }
    public TradeIn getTradeIn() { return tradeIn; }
    /**
     * Returns the server's flag as sent, without comparing the price texts.
     */
    public boolean hasSpecialPrice() { return specialPrice; }
    public boolean isCartItemQtyChanged() { return cartItemQtyChanged; }

    public String getQty() { return qty; }

    /**
     * Any call marks the line, even with an unchanged value: setting "2" on a line already at "2"
     * still counts as edited.
     */
    public void setQty(String qty) {
        this.qty = qty;
        cartItemQtyChanged = true;
        notifyPropertyChanged(49);
    }
}
