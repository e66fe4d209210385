// Stands in for the app's own shop server: the customer's wish list (rows with notes and
// quantities, moving rows to the cart, sharing by e-mail), compare lists, reviews and address book.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static shopserver.ShopServer.envelope;
import static shopserver.ShopServer.failure;
import static shopserver.ShopServer.p;

/**
 * Endpoints of the customer's lists. A wish-list row is the product id in the customer's wishList; its note and
 * quantity (and the options of the cart line it was moved from) are kept in the customer's wishListItems
 * {productId: {qty, description, options}}, its item id
 * is customer id "-" product id (as addToWishList answers). Addresses live on the customer.
 */
final class CustomerListsEndpoints {
    private CustomerListsEndpoints() {
    }

    private static JsonObject loggedIn(ShopState state, Map<String, String> params) {
        return state.customer(p(params, "customerToken"));
    }

    private static JsonObject notLoggedIn(Map<String, String> params) {
        return p(params, "customerToken").isEmpty() ? failure("Please log in first.", "")
                : failure("Your session has ended, please log in again.", "customerNotExist");
    }

    private static int parseQty(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- wish list

    /** The note and quantity of a row, created with quantity 1 and no note. */
    static JsonObject wishListEntry(JsonObject customer, String productId) {
        if (!customer.has("wishListItems")) customer.add("wishListItems", new JsonObject());
        JsonObject entries = customer.getAsJsonObject("wishListItems");
        if (!entries.has(productId)) {
            JsonObject entry = new JsonObject();
            entry.addProperty("qty", 1);
            entry.addProperty("description", "");
            entries.add(productId, entry);
        }
        return entries.getAsJsonObject(productId);
    }

    /** The product id of a wish-list item id of this customer, or null when it is not on the list. */
    private static String wishListProductId(JsonObject customer, String itemId) {
        String prefix = ShopState.str(customer, "id") + "-";
        if (!itemId.startsWith(prefix)) return null;
        String productId = itemId.substring(prefix.length());
        return customer.getAsJsonArray("wishList").contains(new JsonPrimitive(productId)) ? productId : null;
    }

    static JsonObject getWishList(ShopState state, Map<String, String> params) {
        JsonObject customer = loggedIn(state, params);
        if (customer == null) return notLoggedIn(params);
        String storeId = state.storeId(p(params, "storeId"));
        JsonObject currency = state.currency(p(params, "currency"));
        JsonArray ids = customer.getAsJsonArray("wishList");
        int pageSize = state.config.get("pageSize").getAsInt();
        int page = Math.max(1, parseQty(p(params, "pageNumber")));
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * pageSize; i < Math.min(ids.size(), page * pageSize); i++) {
            String productId = ids.get(i).getAsString();
            JsonObject product = state.product(productId);
            if (product == null) continue;
            JsonObject card = state.productCard(product, storeId, currency, p(params, "customerToken"));
            JsonObject entry = wishListEntry(customer, productId);
            JsonObject row = new JsonObject();
            row.addProperty("id", ShopState.str(customer, "id") + "-" + productId);
            row.addProperty("productId", productId);
            for (String key : new String[]{"name", "dominantColor", "formattedPrice", "formattedFinalPrice",
                    "discountPercentage", "availability"}) {
                row.add(key, card.get(key));
            }
            row.add("thumbNail", card.get("thumbNail"));
            row.addProperty("price", card.get("finalPrice").getAsString());
            row.add("isAvailable", card.get("isAvailable"));
            row.add("options", ProductEndpoints.chosenOptions(state, product, entry)); // kept from the cart line it came from
            row.addProperty("qty", entry.get("qty").getAsString());
            row.add("description", entry.get("description"));
            rows.add(row);
        }
        JsonObject answer = envelope(true, "", state.cartCount("", p(params, "customerToken")));
        answer.addProperty("totalCount", ids.size());
        answer.add("wishList", rows);
        return answer;
    }

    /** Saves the notes and quantities of the rows named in itemData [{id, description, qty}]. */
    static JsonObject updateWishList(ShopState state, Map<String, String> params) {
        JsonObject customer = loggedIn(state, params);
        if (customer == null) return notLoggedIn(params);
        JsonArray rows = ShopServer.jsonArray(p(params, "itemData"));
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            String productId = wishListProductId(customer, ShopState.str(row, "id"));
            if (productId == null) return failure("This item is not in your wish list.", "");
            if (parseQty(ShopState.str(row, "qty")) < 1) return failure("Please enter a quantity of 1 or more.", "");
        }
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            JsonObject entry = wishListEntry(customer, wishListProductId(customer, ShopState.str(row, "id")));
            entry.addProperty("qty", parseQty(ShopState.str(row, "qty")));
            entry.addProperty("description", ShopState.str(row, "description"));
        }
        return envelope(true, "Your wish list has been updated.", state.cartCount("", p(params, "customerToken")));
    }

    /** Moves a row into the customer's cart with the quantity asked for, and off the wish list. */
    static JsonObject wishListToCart(ShopState state, Map<String, String> params) {
        JsonObject customer = loggedIn(state, params);
        if (customer == null) return notLoggedIn(params);
        String token = p(params, "customerToken");
        String productId = wishListProductId(customer, p(params, "itemId"));
        if (productId == null) return failure("This item is not in your wish list.", "");
        JsonObject product = state.product(productId);
        if (!product.get("inStock").getAsBoolean()) return failure("This product is out of stock.", "");
        int qty = parseQty(p(params, "qty"));
        if (qty < 1) return failure("Please enter a quantity of 1 or more.", "");
        JsonObject quote = null;
        for (JsonElement e : state.quotes) {
            if (ShopState.str(e.getAsJsonObject(), "customerToken").equals(token)) quote = e.getAsJsonObject();
        }
        if (quote == null) {
            int id = 0;
            for (JsonElement e : state.quotes) id = Math.max(id, parseQty(ShopState.str(e.getAsJsonObject(), "id")));
            quote = new JsonObject();
            quote.addProperty("id", String.valueOf(id + 1));
            quote.addProperty("customerToken", token);
            quote.add("items", new JsonArray());
            state.quotes.add(quote);
        }
        JsonObject entry = wishListEntry(customer, productId);
        JsonElement options = entry.has("options") ? entry.get("options") : new JsonObject();
        JsonObject line = ProductEndpoints.line(quote.getAsJsonArray("items"), productId, options); // the same options
        if (line == null) {
            line = new JsonObject();
            line.addProperty("productId", productId);
            line.addProperty("qty", 0);
            line.add("options", options);
            quote.getAsJsonArray("items").add(line);
        }
        line.addProperty("qty", line.get("qty").getAsInt() + qty);
        customer.getAsJsonArray("wishList").remove(new JsonPrimitive(productId));
        if (customer.has("wishListItems")) customer.getAsJsonObject("wishListItems").remove(productId);
        return envelope(true, state.name(product, state.storeId(p(params, "storeId"))) + " has been moved to your cart.",
                state.cartCount("", token));
    }

    /** Sends the wish list to the e-mail addresses (separated by commas); the shop keeps what it sent. */
    static JsonObject shareWishList(ShopState state, Map<String, String> params) {
        JsonObject customer = loggedIn(state, params);
        if (customer == null) return notLoggedIn(params);
        JsonArray emails = new JsonArray();
        for (String email : p(params, "emails").split(",")) {
            if (email.trim().isEmpty()) continue;
            if (!email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return failure(email.trim() + " is not a valid e-mail address.", "");
            emails.add(email.trim());
        }
        if (emails.size() == 0) return failure("Please enter at least one e-mail address.", "");
        if (customer.getAsJsonArray("wishList").size() == 0) return failure("Your wish list is empty.", "");
        JsonObject share = new JsonObject();
        share.addProperty("customerToken", p(params, "customerToken"));
        share.add("emails", emails);
        share.addProperty("message", p(params, "message"));
        share.add("productIds", customer.getAsJsonArray("wishList").deepCopy());
        state.list("wishListShares").add(share);
        return envelope(true, "Your wish list has been shared.", state.cartCount("", p(params, "customerToken")));
    }

    // ---- compare list (filled by ProductEndpoints.addToCompare: compareLists [{owner, productIds}])

    /** The owner of the request's compare list: the customer's token, else the guest quote. */
    private static JsonObject compareList(ShopState state, Map<String, String> params) {
        String token = p(params, "customerToken");
        String owner = token.isEmpty() ? "quote:" + p(params, "quoteId") : token;
        return ShopState.find(state.list("compareLists"), "owner", owner);
    }

    /** The compared products, and a row an attribute with one value a product (empty where it has none). */
    static JsonObject getCompareList(ShopState state, Map<String, String> params) {
        String token = p(params, "customerToken");
        if (!token.isEmpty() && loggedIn(state, params) == null) return notLoggedIn(params);
        String storeId = state.storeId(p(params, "storeId"));
        JsonObject currency = state.currency(p(params, "currency"));
        JsonObject list = compareList(state, params);
        List<JsonObject> compared = new ArrayList<>();
        JsonArray products = new JsonArray();
        for (JsonElement id : list == null ? new JsonArray() : list.getAsJsonArray("productIds")) {
            JsonObject product = state.product(id.getAsString());
            if (product == null) continue;
            compared.add(product);
            products.add(state.productCard(product, storeId, currency, token));
        }
        Set<String> names = new LinkedHashSet<>();
        for (JsonObject product : compared) names.addAll(product.getAsJsonObject("attributes").keySet());
        JsonArray rows = new JsonArray();
        for (String name : names) {
            JsonObject row = new JsonObject();
            row.addProperty("attributeName", Character.toUpperCase(name.charAt(0)) + name.substring(1));
            JsonArray values = new JsonArray();
            for (JsonObject product : compared) {
                JsonObject attributes = product.getAsJsonObject("attributes");
                values.add(attributes.has(name) ? attributes.get(name).getAsString() : "");
            }
            row.add("value", values);
            rows.add(row);
        }
        JsonObject answer = envelope(true, compared.isEmpty() ? "You have no products to compare." : "",
                state.cartCount(p(params, "quoteId"), token));
        answer.add("productList", products);
        answer.add("attributeValueList", rows);
        return answer;
    }

    /** Takes the product off the customer's compare list. */
    static JsonObject deleteFromCompareList(ShopState state, Map<String, String> params) {
        if (loggedIn(state, params) == null) return notLoggedIn(params);
        JsonObject list = compareList(state, params);
        JsonObject product = state.product(p(params, "productId"));
        if (list == null || product == null || !list.getAsJsonArray("productIds").remove(product.get("id"))) {
            return failure("This product is not on your compare list.", "");
        }
        return envelope(true, state.name(product, state.storeId(p(params, "storeId"))) + " was removed from your compare list.",
                state.cartCount("", p(params, "customerToken")));
    }

    // ---- address book

    private static JsonArray addresses(JsonObject customer) {
        if (!customer.has("addresses")) customer.add("addresses", new JsonArray());
        return customer.getAsJsonArray("addresses");
    }

    /** The address as the lines the address book shows (HTML). */
    static String addressText(JsonObject address) {
        StringBuilder street = new StringBuilder();
        for (JsonElement line : address.getAsJsonArray("street")) {
            if (street.length() > 0) street.append(", ");
            street.append(line.getAsString());
        }
        return ShopState.str(address, "firstname") + " " + ShopState.str(address, "lastname") + "<br/>"
                + street + "<br/>" + ShopState.str(address, "city")
                + (ShopState.str(address, "region").isEmpty() ? "" : ", " + ShopState.str(address, "region"))
                + " " + ShopState.str(address, "postcode") + "<br/>" + ShopState.str(address, "countryId")
                + "<br/>T: " + ShopState.str(address, "telephone");
    }

    private static JsonObject addressRef(JsonObject address) {
        JsonObject ref = new JsonObject();
        ref.addProperty("id", address == null ? "" : ShopState.str(address, "id"));
        ref.addProperty("value", address == null ? "" : addressText(address));
        return ref;
    }

    static JsonObject getAddressBookData(ShopState state, Map<String, String> params) {
        JsonObject customer = loggedIn(state, params);
        if (customer == null) return notLoggedIn(params);
        JsonObject billing = null, shipping = null;
        JsonArray additional = new JsonArray();
        for (JsonElement e : addresses(customer)) {
            JsonObject address = e.getAsJsonObject();
            boolean isBilling = address.has("isDefaultBilling") && address.get("isDefaultBilling").getAsBoolean();
            boolean isShipping = address.has("isDefaultShipping") && address.get("isDefaultShipping").getAsBoolean();
            if (isBilling) billing = address;
            if (isShipping) shipping = address;
            if (!isBilling && !isShipping) additional.add(addressRef(address));
        }
        JsonObject answer = envelope(true, "", state.cartCount("", p(params, "customerToken")));
        answer.addProperty("addressCount", addresses(customer).size());
        answer.add("billingAddress", addressRef(billing));
        answer.add("shippingAddress", addressRef(shipping));
        answer.add("additionalAddress", additional);
        return answer;
    }

    static JsonObject deleteAddress(ShopState state, Map<String, String> params) {
        JsonObject customer = loggedIn(state, params);
        if (customer == null) return notLoggedIn(params);
        JsonObject address = ShopState.find(addresses(customer), "id", p(params, "addressId"));
        if (address == null) return failure("This address does not exist.", "");
        addresses(customer).remove(address);
        return envelope(true, "The address has been removed.", state.cartCount("", p(params, "customerToken")));
    }

    /** The address as the app's AddressData. */
    private static JsonObject addressData(JsonObject address) {
        JsonObject data = ShopServer.copy(address, new JsonObject(), "id", "firstname", "lastname", "telephone", "city",
                "region", "postcode");
        data.add("street", address.getAsJsonArray("street"));
        data.addProperty("region_id", address.has("regionId") ? address.get("regionId").getAsInt() : 0);
        data.addProperty("country_id", ShopState.str(address, "countryId"));
        data.addProperty("default_billing", address.get("isDefaultBilling").getAsBoolean());
        data.addProperty("default_shipping", address.get("isDefaultShipping").getAsBoolean());
        data.addProperty("formattedAddress", addressText(address).replace("<br/>", ", "));
        return data;
    }

    /** The address form: the fields shown, the countries with their states and cities, the address edited. */
    static JsonObject getAddressFormData(ShopState state, Map<String, String> params) {
        JsonObject customer = loggedIn(state, params);
        if (customer == null && !p(params, "customerToken").isEmpty()) return notLoggedIn(params);
        JsonObject answer = envelope(true, "", 0);
        answer.addProperty("isPrefixVisible", false);
        answer.addProperty("isMiddleNameVisible", false);
        answer.addProperty("isSuffixVisible", false);
        answer.addProperty("isTelephoneVisible", true);
        answer.addProperty("streetLineCount", 2);
        answer.addProperty("allowToChooseState", true);
        answer.addProperty("stateRequired", true);
        answer.add("countryData", state.list("addressCountries"));
        String addressId = p(params, "addressId");
        if (!addressId.isEmpty()) {
            JsonObject address = customer == null ? null : ShopState.find(addresses(customer), "id", addressId);
            if (address == null) return failure("This address does not exist.", "");
            answer.add("addressData", addressData(address));
        }
        return answer;
    }

    /** Adds (no addressId) or changes an address of the customer's book from the addressData JSON. */
    static JsonObject saveAddress(ShopState state, Map<String, String> params) {
        JsonObject customer = loggedIn(state, params);
        if (customer == null) return notLoggedIn(params);
        JsonObject data;
        try {
            data = JsonParser.parseString(p(params, "addressData")).getAsJsonObject();
        } catch (RuntimeException e) {
            return failure("The address could not be read.", "");
        }
        JsonArray street = data.has("street") && data.get("street").isJsonArray() ? data.getAsJsonArray("street") : new JsonArray();
        String[][] required = {{"firstname", "First name"}, {"lastname", "Last name"}, {"telephone", "Mobile"},
                {"city", "City"}, {"country_id", "Country"}};
        for (String[] field : required) {
            if (ShopState.str(data, field[0]).trim().isEmpty()) return failure(field[1] + " is required.", "");
        }
        if (street.size() == 0 || street.get(0).getAsString().trim().isEmpty()) return failure("Street address is required.", "");
        if (ShopState.find(state.list("addressCountries"), "country_id", ShopState.str(data, "country_id")) == null) {
            return failure("We do not deliver to this country.", "");
        }
        JsonArray book = addresses(customer);
        String addressId = p(params, "addressId");
        JsonObject address;
        if (addressId.isEmpty()) {
            int id = 0;
            for (JsonElement e : state.customers) {
                for (JsonElement a : addresses(e.getAsJsonObject())) id = Math.max(id, parseQty(ShopState.str(a.getAsJsonObject(), "id")));
            }
            address = new JsonObject();
            address.addProperty("id", String.valueOf(id + 1));
            book.add(address);
        } else {
            address = ShopState.find(book, "id", addressId);
            if (address == null) return failure("This address does not exist.", "");
        }
        ShopServer.copy(data, address, "firstname", "lastname", "telephone", "city", "region", "postcode");
        address.add("street", street);
        address.addProperty("regionId", data.has("region_id") ? data.get("region_id").getAsInt() : 0);
        address.addProperty("countryId", ShopState.str(data, "country_id"));
        boolean billing = book.size() == 1 || data.has("default_billing") && data.get("default_billing").getAsBoolean();
        boolean shipping = book.size() == 1 || data.has("default_shipping") && data.get("default_shipping").getAsBoolean();
        for (JsonElement e : book) {
            JsonObject other = e.getAsJsonObject();
            if (billing || !other.has("isDefaultBilling")) other.addProperty("isDefaultBilling", false);
            if (shipping || !other.has("isDefaultShipping")) other.addProperty("isDefaultShipping", false);
        }
        if (billing) address.addProperty("isDefaultBilling", true);
        if (shipping) address.addProperty("isDefaultShipping", true);
        JsonObject answer = envelope(true, "The address has been saved.", state.cartCount("", p(params, "customerToken")));
        answer.addProperty("addressId", ShopState.str(address, "id"));
        return answer;
    }

    /** Whether a customer account uses this e-mail (a guest filling in an address). */
    static JsonObject checkCustomerByEmail(ShopState state, Map<String, String> params) {
        String email = p(params, "email").trim();
        boolean exists = false;
        for (JsonElement e : state.customers) exists |= ShopState.str(e.getAsJsonObject(), "email").equalsIgnoreCase(email);
        JsonObject answer = envelope(true, exists ? "An account with this e-mail exists. Log in to use your saved addresses." : "", 0);
        answer.addProperty("isCustomerExist", exists);
        return answer;
    }
}
