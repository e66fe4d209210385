// Stands in for the app's own shop server (cart, coupons, checkout and payment endpoints of ApiDetails):
// the carts (data.json "quotes"), the coupons, shipping methods and pick-up stores it knows, checkout
// addresses (the customer's "addresses"), payment methods and the orders placed (state.list("orders")).
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.Map;

import static shopserver.ShopServer.envelope;
import static shopserver.ShopServer.failure;
import static shopserver.ShopServer.p;

final class CartEndpoints {
    private CartEndpoints() {
    }

    // ---- carts

    /** The cart of the logged-in customer (by token), else the guest quote with this id; null when none. */
    static JsonObject quote(ShopState state, Map<String, String> params) {
        String token = p(params, "customerToken"), quoteId = p(params, "quoteId");
        for (JsonElement e : state.quotes) {
            JsonObject quote = e.getAsJsonObject();
            boolean mine = token.isEmpty()
                    ? ShopState.str(quote, "customerToken").isEmpty() && ShopState.str(quote, "id").equals(quoteId)
                    : ShopState.str(quote, "customerToken").equals(token);
            if (mine) {
                for (JsonElement item : quote.getAsJsonArray("items")) { // lines get an itemId when first read
                    if (!item.getAsJsonObject().has("itemId")) item.getAsJsonObject().addProperty("itemId", nextId(state, "nextCartItemId", 500));
                }
                return quote;
            }
        }
        return null;
    }

    static String nextId(ShopState state, String key, int first) {
        int next = state.data.has(key) ? state.data.get(key).getAsInt() : first;
        state.data.addProperty(key, next + 1);
        return String.valueOf(next);
    }

    private static int count(ShopState state, Map<String, String> params) {
        return state.cartCount(p(params, "quoteId"), p(params, "customerToken"));
    }

    /** Items' base-currency totals: subtotal, discount from the coupon, grand total before shipping. */
    static double subtotal(ShopState state, JsonObject quote) {
        double sum = 0;
        for (JsonElement e : quote.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            int qty = item.get("qty").getAsInt();
            sum += ProductEndpoints.unitPrice(state, state.product(ShopState.str(item, "productId")), qty) * qty;
        }
        return sum;
    }

    static double discount(ShopState state, JsonObject quote) {
        JsonObject coupon = ShopState.find(state.list("coupons"), "code", ShopState.str(quote, "couponCode"));
        return coupon == null ? 0 : Math.round(subtotal(state, quote) * coupon.get("percent").getAsDouble()) / 100.0;
    }

    private static JsonObject total(ShopState state, String label, double amount, JsonObject currency) {
        JsonObject row = new JsonObject();
        row.addProperty("title", label);
        row.addProperty("value", state.format(state.convert(amount, currency), currency));
        return row;
    }

    /** The cart as the cart sheet's CartModel: lines, totals, coupon and the products offered beside it. */
    static JsonObject getCartDetails(ShopState state, Map<String, String> params) {
        String storeId = state.storeId(p(params, "storeId")), token = p(params, "customerToken");
        JsonObject currency = state.currency(p(params, "currency"));
        JsonObject quote = quote(state, params);
        JsonObject answer = envelope(true, "", count(state, params));
        JsonArray items = new JsonArray(), crossSell = new JsonArray();
        boolean allowed = true;
        if (quote != null) {
            for (JsonElement e : quote.getAsJsonArray("items")) {
                JsonObject line = e.getAsJsonObject();
                JsonObject product = state.product(ShopState.str(line, "productId"));
                JsonObject card = state.productCard(product, storeId, currency, token);
                JsonObject item = ShopServer.copy(card, new JsonObject(), "name", "dominantColor", "formattedPrice",
                        "formattedFinalPrice", "discountPercentage");
                item.addProperty("id", ShopState.str(line, "itemId"));
                item.addProperty("productId", ShopState.str(product, "id"));
                item.addProperty("sku", "SKU-" + ShopState.str(product, "id"));
                item.addProperty("image", ShopState.str(product, "thumbnail"));
                int qty = line.get("qty").getAsInt();
                double unit = ProductEndpoints.unitPrice(state, product, qty); // a tier price from its quantity on
                item.addProperty("price", unit);
                item.addProperty("formattedFinalPrice", state.format(state.convert(unit, currency), currency));
                item.addProperty("qty", String.valueOf(qty));
                item.addProperty("subTotal", state.format(state.convert(unit * qty, currency), currency));
                item.add("option", ProductEndpoints.chosenOptions(state, product, line));
                item.addProperty("specialPrice", !card.get("discountPercentage").getAsString().isEmpty());
                if (!product.get("inStock").getAsBoolean()) {
                    allowed = false;
                    item.addProperty("error", "Out of stock");
                }
                items.add(item);
            }
            for (JsonElement e : state.products) { // offered beside the cart: products of its categories not in it
                JsonObject product = e.getAsJsonObject();
                boolean inCart = false, related = false;
                for (JsonElement i : quote.getAsJsonArray("items")) {
                    JsonObject other = state.product(ShopState.str(i.getAsJsonObject(), "productId"));
                    inCart |= other == product;
                    related |= other.getAsJsonArray("categoryIds").equals(product.getAsJsonArray("categoryIds"));
                }
                if (related && !inCart) crossSell.add(state.productCard(product, storeId, currency, token));
            }
        }
        answer.add("items", items);
        answer.add("crossSellList", crossSell);
        double subtotal = quote == null ? 0 : subtotal(state, quote), discount = quote == null ? 0 : discount(state, quote);
        JsonArray totals = new JsonArray();
        totals.add(total(state, "Subtotal", subtotal, currency));
        if (discount > 0) totals.add(total(state, "Discount (" + ShopState.str(quote, "couponCode") + ")", -discount, currency));
        totals.add(total(state, "Grand Total", subtotal - discount, currency));
        answer.add("totals", totals);
        answer.addProperty("cartTotal", state.format(state.convert(subtotal - discount, currency), currency));
        answer.addProperty("couponCode", quote == null ? "" : ShopState.str(quote, "couponCode"));
        answer.addProperty("isCheckoutAllowed", allowed && items.size() > 0);
        answer.addProperty("error", allowed ? "" : "Some products in your cart are out of stock.");
        answer.addProperty("isVirtual", false);
        return answer;
    }

    /** itemIds and qtys are JSON arrays side by side; a quantity of 0 takes the line out. */
    static JsonObject updateCart(ShopState state, Map<String, String> params) {
        JsonObject quote = quote(state, params);
        if (quote == null) return failure("Your cart is empty.", "");
        JsonArray ids = ShopServer.jsonArray(p(params, "itemIds")), qtys = ShopServer.jsonArray(p(params, "qtys"));
        for (int i = 0; i < Math.min(ids.size(), qtys.size()); i++) {
            JsonObject line = ShopState.find(quote.getAsJsonArray("items"), "itemId", ids.get(i).getAsString());
            int qty;
            try {
                qty = Integer.parseInt(qtys.get(i).getAsString().trim());
            } catch (NumberFormatException e) {
                return failure("Please enter a valid quantity.", "");
            }
            if (line == null) return failure("This item is not in your cart.", "");
            if (qty < 0 || qty > 10) return failure("You can order 1 to 10 pieces of a product.", "");
            if (qty == 0) quote.getAsJsonArray("items").remove(line);
            else line.addProperty("qty", qty);
        }
        return envelope(true, "Your cart has been updated.", count(state, params));
    }

    static JsonObject removeFromCart(ShopState state, Map<String, String> params) {
        JsonObject quote = quote(state, params);
        JsonObject line = quote == null ? null : ShopState.find(quote.getAsJsonArray("items"), "itemId", p(params, "itemId"));
        if (line == null) return failure("This item is not in your cart.", "");
        quote.getAsJsonArray("items").remove(line);
        return envelope(true, "The product was removed from your cart.", count(state, params));
    }

    static JsonObject emptyCart(ShopState state, Map<String, String> params) {
        JsonObject quote = quote(state, params);
        if (quote == null) return failure("Your cart is empty.", "");
        quote.add("items", new JsonArray());
        quote.remove("couponCode");
        return envelope(true, "", 0);
    }

    /** Customers only: the line leaves the cart and its product joins the wish list. */
    static JsonObject moveToWishList(ShopState state, Map<String, String> params) {
        JsonObject customer = state.customer(p(params, "customerToken"));
        if (customer == null) return failure("Please log in to use your wish list.", "");
        JsonObject quote = quote(state, params);
        JsonObject line = quote == null ? null : ShopState.find(quote.getAsJsonArray("items"), "itemId", p(params, "itemId"));
        if (line == null) return failure("This item is not in your cart.", "");
        quote.getAsJsonArray("items").remove(line);
        JsonArray wishList = customer.getAsJsonArray("wishList");
        if (!wishList.contains(line.get("productId"))) wishList.add(line.get("productId"));
        JsonObject entry = CustomerListsEndpoints.wishListEntry(customer, ShopState.str(line, "productId"));
        entry.addProperty("qty", line.get("qty").getAsInt());
        if (line.has("options")) entry.add("options", line.get("options"));
        return envelope(true, "The product was moved to your wish list.", count(state, params));
    }

    /** remove=1 takes the coupon off; else the code must be one of data.json's "coupons". */
    static JsonObject applyOrRemoveCoupon(ShopState state, Map<String, String> params) {
        JsonObject quote = quote(state, params);
        if (quote == null) return failure("Your cart is empty.", "");
        if (p(params, "remove").equals("1")) {
            quote.remove("couponCode");
            return envelope(true, "The coupon code was removed.", count(state, params));
        }
        String code = p(params, "couponCode").trim();
        if (ShopState.find(state.list("coupons"), "code", code) == null) {
            return failure("The coupon code \"" + code + "\" is not valid.", "");
        }
        quote.addProperty("couponCode", code);
        return envelope(true, "You used coupon code \"" + code + "\".", count(state, params));
    }

    // ---- checkout

    private static String formatted(JsonObject address) {
        JsonArray street = address.has("street") && address.get("street").isJsonArray() ? address.getAsJsonArray("street") : new JsonArray();
        StringBuilder lines = new StringBuilder(ShopState.str(address, "firstname") + " " + ShopState.str(address, "lastname"));
        for (JsonElement line : street) lines.append("<br/>").append(line.getAsString());
        if (address.has("street") && !address.get("street").isJsonArray()) lines.append("<br/>").append(ShopState.str(address, "street"));
        lines.append("<br/>").append(ShopState.str(address, "city")).append("<br/>").append(ShopState.str(address, "telephone"));
        return lines.toString();
    }

    /** The checkout's addresses: the customer's address book; a guest has none yet. */
    static JsonObject getCheckoutAddressInfo(ShopState state, Map<String, String> params) {
        JsonObject quote = quote(state, params);
        if (quote == null || quote.getAsJsonArray("items").size() == 0) return failure("Your cart is empty.", "");
        JsonObject customer = state.customer(p(params, "customerToken"));
        JsonArray addressData = new JsonArray();
        if (customer != null && customer.has("addresses")) {
            for (JsonElement e : customer.getAsJsonArray("addresses")) {
                JsonObject option = new JsonObject();
                option.addProperty("id", ShopState.str(e.getAsJsonObject(), "id"));
                option.addProperty("value", formatted(e.getAsJsonObject()));
                addressData.add(option);
            }
        }
        JsonObject answer = envelope(true, "", count(state, params));
        answer.add("addressData", addressData);
        answer.add("newAddressData", new JsonObject());
        answer.addProperty("hasNewAddress", false);
        answer.addProperty("sameAsShipping", true);
        answer.addProperty("selectedShippingMethod", "");
        return answer;
    }

    /**
     * shippingData is a new address (JSON), {"addressId": id} of an address of the customer's book, or empty: then
     * the customer's default shipping address ships. The order placed (placeOrder) ships to the address kept here.
     */
    static JsonObject getShippingMethods(ShopState state, Map<String, String> params) {
        JsonObject quote = quote(state, params);
        if (quote == null || quote.getAsJsonArray("items").size() == 0) return failure("Your cart is empty.", "");
        JsonObject address = null, sent = new JsonObject();
        try {
            JsonElement parsed = JsonParser.parseString(p(params, "shippingData"));
            if (parsed.isJsonObject()) sent = parsed.getAsJsonObject();
        } catch (RuntimeException e) {
            sent = new JsonObject();
        }
        if (!ShopState.str(sent, "firstname").isEmpty()) address = sent;
        JsonObject customer = state.customer(p(params, "customerToken"));
        String addressId = ShopState.str(sent, "addressId");
        if (!addressId.isEmpty() && customer != null && customer.has("addresses")) { // an address of the customer's book
            address = ShopState.find(customer.getAsJsonArray("addresses"), "id", addressId);
            if (address == null) return failure("This address does not exist.", "");
        }
        if (address == null && customer != null && customer.has("addresses")) {
            for (JsonElement e : customer.getAsJsonArray("addresses")) {
                JsonObject a = e.getAsJsonObject();
                if (address == null || a.has("isDefaultShipping") && a.get("isDefaultShipping").getAsBoolean()) address = a;
            }
        }
        if (address == null) return failure("Please add a shipping address.", "");
        quote.add("shippingAddress", address.deepCopy());
        JsonObject currency = state.currency(p(params, "currency"));
        double total = subtotal(state, quote) - discount(state, quote);
        JsonArray methods = new JsonArray();
        for (JsonElement e : state.list("shippingMethods")) {
            JsonObject method = e.getAsJsonObject();
            JsonObject option = new JsonObject();
            option.addProperty("code", ShopState.str(method, "code"));
            option.addProperty("label", ShopState.str(method, "title"));
            option.addProperty("price", state.format(state.convert(method.get("price").getAsDouble(), currency), currency));
            double minimum = method.has("minimum") ? method.get("minimum").getAsDouble() : 0;
            option.addProperty("error", total < minimum ? "For orders from " + state.format(state.convert(minimum, currency), currency) + "." : "");
            JsonObject group = new JsonObject();
            group.addProperty("title", ShopState.str(method, "title"));
            JsonArray list = new JsonArray();
            list.add(option);
            group.add("method", list);
            methods.add(group);
        }
        JsonObject answer = envelope(true, "", count(state, params));
        answer.add("shippingMethods", methods);
        answer.add("locations", state.list("pickupLocations"));
        answer.addProperty("cartTotal", state.format(state.convert(total, currency), currency));
        return answer;
    }

    private static double shippingPrice(ShopState state, JsonObject quote) {
        JsonObject method = ShopState.find(state.list("shippingMethods"), "code", ShopState.str(quote, "shippingMethod"));
        return method == null ? 0 : method.get("price").getAsDouble();
    }

    /** The review step: chooses the shipping method and answers the order's lines, totals and payment methods. */
    static JsonObject getReviewsAndPaymentsData(ShopState state, Map<String, String> params) {
        JsonObject quote = quote(state, params);
        if (quote == null || quote.getAsJsonArray("items").size() == 0) return failure("Your cart is empty.", "");
        String code = p(params, "shippingMethod");
        JsonObject method = ShopState.find(state.list("shippingMethods"), "code", code);
        if (method == null) return failure("Please choose a shipping method.", "");
        double subtotal = subtotal(state, quote), discount = discount(state, quote);
        if (method.has("minimum") && subtotal - discount < method.get("minimum").getAsDouble()) {
            return failure("This shipping method is not available for your cart.", "");
        }
        quote.addProperty("shippingMethod", code);
        JsonObject currency = state.currency("");
        String storeId = state.storeId(p(params, "storeId"));
        JsonArray items = new JsonArray();
        for (JsonElement e : quote.getAsJsonArray("items")) {
            JsonObject line = e.getAsJsonObject(), product = state.product(ShopState.str(line, "productId"));
            JsonObject item = new JsonObject();
            item.addProperty("productId", ShopState.str(product, "id"));
            item.addProperty("name", state.name(product, storeId));
            item.addProperty("sku", "SKU-" + ShopState.str(product, "id"));
            item.addProperty("qty", line.get("qty").getAsString());
            item.add("option", ProductEndpoints.chosenOptions(state, product, line));
            item.addProperty("productName", state.name(product, storeId)); // the review row's texts and image (CartItemBinding)
            item.addProperty("thumbNail", ShopState.str(product, "thumbnail"));
            item.addProperty("dominantColor", ShopState.str(product, "dominantColor"));
            int qty = line.get("qty").getAsInt();
            double unit = ProductEndpoints.unitPrice(state, product, qty);
            item.addProperty("price", state.format(state.convert(unit, currency), currency));
            item.addProperty("subTotal", state.format(state.convert(unit * qty, currency), currency));
            items.add(item);
        }
        double shipping = shippingPrice(state, quote), grand = subtotal - discount + shipping;
        JsonArray totals = new JsonArray();
        totals.add(total(state, "Subtotal", subtotal, currency));
        if (discount > 0) totals.add(total(state, "Discount (" + ShopState.str(quote, "couponCode") + ")", -discount, currency));
        totals.add(total(state, "Shipping", shipping, currency));
        totals.add(total(state, "Grand Total", grand, currency));
        JsonObject review = new JsonObject();
        review.add("items", items);
        review.add("totals", totals);
        review.add("grandtotal", total(state, "Grand Total", grand, currency));
        review.addProperty("currencyCode", ShopState.str(currency, "code"));
        JsonObject answer = envelope(true, "", count(state, params));
        answer.add("paymentMethods", state.list("paymentMethods"));
        answer.addProperty("selectedPaymentMethod", "");
        answer.addProperty("couponCode", ShopState.str(quote, "couponCode"));
        answer.addProperty("cartTotal", state.format(state.convert(grand, currency), currency));
        answer.addProperty("shippingAddress", quote.has("shippingAddress") ? formatted(quote.getAsJsonObject("shippingAddress")) : "");
        answer.addProperty("shippingMethod", ShopState.str(method, "title"));
        answer.add("orderReviewData", review);
        JsonObject config = new JsonObject(); // the card payment's amount; the card form fills in the card
        config.addProperty("payAmount", state.convert(grand, currency).toPlainString());
        answer.add("configData", config);
        return answer;
    }

    /** Places the cart as an order (state.list("orders"), in the shape the order screens read) and empties the cart. */
    static JsonObject placeOrder(ShopState state, Map<String, String> params) {
        JsonObject quote = quote(state, params);
        if (quote == null || quote.getAsJsonArray("items").size() == 0) return failure("Your cart is empty.", "");
        if (ShopState.find(state.list("shippingMethods"), "code", ShopState.str(quote, "shippingMethod")) == null) {
            return failure("Please choose a shipping method.", "");
        }
        JsonObject payment = ShopState.find(state.list("paymentMethods"), "code", p(params, "paymentMethod"));
        if (payment == null) return failure("Please choose a payment method.", "");
        JsonObject customer = state.customer(p(params, "customerToken"));
        String email = customer != null ? ShopState.str(customer, "email") : p(params, "customerEmail");
        JsonObject currency = state.currency("");
        JsonArray items = new JsonArray();
        for (JsonElement e : quote.getAsJsonArray("items")) {
            JsonObject line = e.getAsJsonObject(), product = state.product(ShopState.str(line, "productId"));
            JsonObject item = new JsonObject();
            item.addProperty("productId", ShopState.str(product, "id"));
            item.addProperty("name", ShopState.str(product, "name"));
            item.addProperty("sku", "SKU-" + ShopState.str(product, "id"));
            item.addProperty("qty", line.get("qty").getAsInt());
            item.addProperty("price", ProductEndpoints.unitPrice(state, product, line.get("qty").getAsInt()));
            item.add("option", ProductEndpoints.chosenOptions(state, product, line));
            if (line.has("options")) item.add("options", line.get("options")); // as chosen, for a reorder
            items.add(item);
        }
        double subtotal = subtotal(state, quote) - discount(state, quote), shipping = shippingPrice(state, quote);
        String code = ShopState.str(payment, "code");
        boolean paidOnline = !code.equals("cashondelivery");
        JsonObject order = new JsonObject();
        order.addProperty("id", nextId(state, "nextOrderId", 1));
        order.addProperty("incrementId", "000000" + nextId(state, "nextIncrementId", 101));
        order.addProperty("customerToken", customer == null ? "" : p(params, "customerToken"));
        order.addProperty("email", email);
        order.addProperty("status", paidOnline ? "pending_payment" : "pending");
        order.addProperty("date", LocalDate.now().toString());
        order.add("items", items);
        order.addProperty("subtotal", subtotal);
        order.addProperty("shipping", shipping);
        order.addProperty("grandTotal", subtotal + shipping);
        order.addProperty("currency", ShopState.str(currency, "code"));
        JsonObject address = quote.has("shippingAddress") ? quote.getAsJsonObject("shippingAddress") : new JsonObject();
        order.add("shippingAddress", address.deepCopy());
        order.add("billingAddress", address.deepCopy());
        order.addProperty("shippingMethod", ShopState.str(quote, "shippingMethod"));
        order.addProperty("paymentMethod", code);
        if (!p(params, "comment").isEmpty()) order.addProperty("pickupLocationId", p(params, "comment"));
        state.list("orders").add(order);
        quote.add("items", new JsonArray());
        quote.remove("couponCode");
        quote.remove("shippingMethod");
        JsonObject answer = envelope(true, "", 0);
        answer.addProperty("orderId", ShopState.str(order, "id"));
        answer.addProperty("incrementId", ShopState.str(order, "incrementId"));
        answer.addProperty("email", email);
        answer.addProperty("statusMessage", "Your order has been received.");
        answer.addProperty("showCreateAccountLink", customer == null);
        answer.addProperty("webview", false);
        return answer;
    }

    static JsonObject order(ShopState state, String key, String value) {
        return ShopState.find(state.list("orders"), key, value);
    }

    /**
     * A gateway's answer for the order: its payment page, served by this stand-in (paymentPage). The
     * page's success and failure addresses are the shop's checkout pages that WebPayment lists.
     */
    static JsonObject paymentData(ShopState state, Map<String, String> params, String host) {
        JsonObject order = order(state, "id", p(params, "orderId"));
        if (order == null) return failure("This order does not exist.", "");
        if (p(params, "mobile").isEmpty() && ShopState.str(order, "paymentMethod").equals("wallet")) {
            return failure("Please enter your wallet's mobile number.", "");
        }
        String url = "http://" + host + "/paymentPage?incrementId=" + ShopState.str(order, "incrementId");
        JsonObject answer = envelope(true, "", 0);
        answer.addProperty("iframeSrc", url);
        answer.addProperty("payment_url", url);
        return answer;
    }

    /**
     * The gateway's page (HTML): the order's amount, a pay link and a cancel link. Both go to the gateway's callback
     * (accept/callback, with the gateway's data.message), which sends the browser on to the shop's success or failure
     * page (the pages WebPayment lists).
     */
    static String paymentPage(ShopState state, Map<String, String> params) {
        JsonObject order = order(state, "incrementId", p(params, "incrementId"));
        if (order == null) return "<html><body><p>This order does not exist.</p></body></html>";
        String id = ShopState.str(order, "incrementId");
        JsonObject currency = state.currency(ShopState.str(order, "currency"));
        // The Pay link approves the payment without any card or account details being entered,
        // whereas a real payment gateway's page collects and checks them first.
        return "<html><body><h1>Payment</h1><p>Order #" + id + ": "
                + state.format(state.convert(order.get("grandTotal").getAsDouble(), currency), currency) + "</p>"
                + "<p><a id=\"pay\" href=\"/accept/callback?success=true&amp;data.message=Approved&amp;incrementId=" + id + "\">Pay</a></p>"
                + "<p><a id=\"cancel\" href=\"/accept/callback?success=false&amp;data.message=The%20payment%20was%20cancelled%20on%20the%20payment%20page.&amp;incrementId="
                + id + "\">Cancel</a></p></body></html>";
    }

    /**
     * The gateway's callback: a payment that went through marks the unpaid order paid (processing), then the shop's
     * success page; otherwise the failure page, the order left to the app's callbackorder or updateOrderStatus.
     */
    static String gatewayCallback(ShopState state, Map<String, String> params) {
        JsonObject order = order(state, "incrementId", p(params, "incrementId"));
        if (order == null || !p(params, "success").equals("true") || !ShopState.str(order, "status").equals("pending_payment")) {
            return "redirect:/checkout/onepage/failure";
        }
        order.addProperty("status", "processing");
        return "redirect:/checkout/onepage/success?incrementId=" + ShopState.str(order, "incrementId");
    }

    /** status 0: the payment went through (processing); 1: it failed (canceled). */
    static JsonObject updateOrderStatus(ShopState state, Map<String, String> params) {
        JsonObject order = order(state, "incrementId", p(params, "incrementId"));
        if (order == null) return failure("This order does not exist.", "");
        order.addProperty("status", p(params, "status").equals("0") ? "processing" : "canceled");
        return envelope(true, p(params, "status").equals("0") ? "" : "Your payment failed; the order was canceled.", count(state, params));
    }

    /** The customer left the payment page: the unpaid order is canceled. */
    static JsonObject callbackorder(ShopState state, Map<String, String> params) {
        JsonObject order = order(state, "incrementId", p(params, "incrementId"));
        if (order == null) return failure("This order does not exist.", "");
        if (!ShopState.str(order, "status").equals("pending_payment")) return failure("This order can no longer be canceled.", "");
        order.addProperty("status", "canceled");
        return envelope(true, "Your payment was canceled.", count(state, params));
    }

    /** A guest's order becomes a customer account with the order's e-mail. */
    static JsonObject createAccount(ShopState state, Map<String, String> params) {
        JsonObject order = order(state, "id", p(params, "orderId"));
        if (order == null) return failure("This order does not exist.", "");
        if (ShopState.find(state.customers, "email", ShopState.str(order, "email")) != null) {
            return failure("There is already an account with this e-mail address.", "");
        }
        JsonObject customer = new JsonObject();
        customer.addProperty("id", nextId(state, "nextCustomerId", 100));
        customer.addProperty("token", "token-" + ShopState.str(customer, "id"));
        customer.addProperty("name", ShopState.str(order.getAsJsonObject("shippingAddress"), "firstname"));
        customer.addProperty("email", ShopState.str(order, "email"));
        customer.add("wishList", new JsonArray());
        state.customers.add(customer);
        order.addProperty("customerToken", ShopState.str(customer, "token"));
        return envelope(true, "An account was created for " + ShopState.str(order, "email") + ".", 0);
    }

    /**
     * The card gateway's transaction (WebPaymentCreditCardActivity posts its form here): a card that
     * passes the Luhn check, is not expired and has a 3-4 digit CVV pays the order; the answer names the
     * shop page the gateway sends the web view to.
     */
    static JsonObject maketransaction(ShopState state, Map<String, String> params) {
        JsonObject order = order(state, "id", p(params, "orderId"));
        if (order == null) return failure("This order does not exist.", "");
        String number = p(params, "cardNumber").replaceAll("\\s", "");
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = Character.getNumericValue(number.charAt(number.length() - 1 - i));
            if (i % 2 == 1) digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            sum += digit;
        }
        int month = parse(p(params, "expMonth")), year = parse(p(params, "expYear"));
        if (year < 100) year += 2000;
        LocalDate today = LocalDate.now();
        // Only the card number's format and Luhn sum, the expiry date and the CVV's format decide
        // the result here. No card is charged and no issuer is asked, unlike a real card gateway.
        boolean valid = number.matches("\\d{12,19}") && sum % 10 == 0 && month >= 1 && month <= 12
                && (year > today.getYear() || year == today.getYear() && month >= today.getMonthValue())
                && p(params, "cvv").matches("\\d{3,4}");
        if (valid) order.addProperty("status", "processing");
        JsonObject answer = envelope(valid, valid ? "" : "The card was declined.", 0);
        answer.addProperty("redirectUrl", valid ? "/checkout/onepage/success?incrementId=" + ShopState.str(order, "incrementId")
                : "/checkout/onepage/failure?msg=The card was declined.");
        return answer;
    }

    private static int parse(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
