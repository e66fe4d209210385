// Stands in for the app's own shop server (its catalogue, store configuration and customer data):
// the state the stand-in answers from, loaded from shopserver/data.json on the class path.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The shop's state: configuration, websites and stores, currencies, categories, products, banners,
 * home sections, notifications, customers and their carts (quotes). Lookups and the computed parts
 * of the answers (localised names, prices in a currency, product and category trees) live here.
 */
final class ShopState {
    final JsonObject config;
    final JsonArray websites;
    final JsonArray storeGroups;
    final JsonArray currencies;
    final JsonArray categories;
    final JsonArray products;
    final JsonArray banners;
    final JsonArray featuredCategories;
    final JsonArray homeSections;
    final JsonArray cmsPages;
    final JsonArray notifications;
    final JsonArray customers;
    final JsonArray quotes;
    /** The whole state as loaded; the areas added later keep their arrays in it (see list). */
    final JsonObject data;

    private ShopState(JsonObject data) {
        this.data = data;
        config = data.getAsJsonObject("config");
        websites = data.getAsJsonArray("websites");
        storeGroups = data.getAsJsonArray("storeGroups");
        currencies = data.getAsJsonArray("currencies");
        categories = data.getAsJsonArray("categories");
        products = data.getAsJsonArray("products");
        banners = data.getAsJsonArray("banners");
        featuredCategories = data.getAsJsonArray("featuredCategories");
        homeSections = data.getAsJsonArray("homeSections");
        cmsPages = data.getAsJsonArray("cmsPages");
        notifications = data.getAsJsonArray("notifications");
        customers = data.getAsJsonArray("customers");
        quotes = data.getAsJsonArray("quotes");
    }

    /** Reads shopserver/data.json from the class path. */
    static ShopState load() {
        try (Reader reader = new InputStreamReader(
                ShopState.class.getResourceAsStream("/shopserver/data.json"), StandardCharsets.UTF_8)) {
            return new ShopState(JsonParser.parseReader(reader).getAsJsonObject());
        } catch (Exception e) {
            throw new IllegalStateException("shopserver/data.json could not be read", e);
        }
    }

    /** The top-level array under this key, created empty when the data file has none. */
    JsonArray list(String key) {
        if (!data.has(key)) data.add(key, new JsonArray());
        return data.getAsJsonArray(key);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement e : array) {
            if (str(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    // ---- stores and languages

    /** The store with this id, or null. */
    JsonObject store(String storeId) {
        for (JsonElement group : storeGroups) {
            JsonObject store = find(group.getAsJsonObject().getAsJsonArray("stores"), "id", storeId);
            if (store != null) return store;
        }
        return null;
    }

    /** A known store id: the one asked for, else the default store. */
    String storeId(String requested) {
        return store(requested) != null ? requested : str(config, "defaultStoreId");
    }

    /** The store's language: "ar" shows the Arabic names, anything else the English ones. */
    String language(String storeId) {
        JsonObject store = store(storeId(storeId));
        return store == null ? "en" : str(store, "language");
    }

    /** The entity's name in the store's language ("nameAr" for Arabic, falling back to "name"). */
    String name(JsonObject entity, String storeId) {
        String arabic = str(entity, "nameAr");
        return language(storeId).equals("ar") && !arabic.isEmpty() ? arabic : str(entity, "name");
    }

    // ---- currencies and prices

    /** The currency with this code, else the default currency. */
    JsonObject currency(String code) {
        JsonObject currency = find(currencies, "code", code);
        return currency != null ? currency : find(currencies, "code", str(config, "defaultCurrency"));
    }

    /** A base-currency amount converted to the currency, rounded to its precision. */
    BigDecimal convert(double amount, JsonObject currency) {
        return BigDecimal.valueOf(amount).multiply(currency.get("rate").getAsBigDecimal())
                .setScale(currency.get("precision").getAsInt(), RoundingMode.HALF_UP);
    }

    /** The amount written with the currency's pattern, e.g. "EGP 1,250.00". */
    String format(BigDecimal amount, JsonObject currency) {
        int precision = currency.get("precision").getAsInt();
        String number = String.format(java.util.Locale.US, "%,." + precision + "f", amount);
        return str(currency, "pattern").replace("%s", number);
    }

    // ---- categories

    JsonObject category(String id) {
        return find(categories, "id", id);
    }

    /** Ids of the category and of all categories below it. */
    List<String> categoryAndDescendants(String id) {
        List<String> ids = new ArrayList<>();
        ids.add(id);
        for (int i = 0; i < ids.size(); i++) {
            for (JsonElement e : categories) {
                if (str(e.getAsJsonObject(), "parentId").equals(ids.get(i))) ids.add(str(e.getAsJsonObject(), "id"));
            }
        }
        return ids;
    }

    /** The categories under parentId ("" for the top level) as the app's Category tree. */
    JsonArray categoryTree(String parentId, String storeId) {
        JsonArray tree = new JsonArray();
        for (JsonElement e : categories) {
            JsonObject category = e.getAsJsonObject();
            if (!str(category, "parentId").equals(parentId)) continue;
            JsonArray children = categoryTree(str(category, "id"), storeId);
            JsonObject node = new JsonObject();
            node.addProperty("id", str(category, "id"));
            node.addProperty("name", name(category, storeId));
            node.addProperty("thumbnail", str(category, "thumbnail"));
            node.addProperty("thumbnailDominantColor", str(category, "dominantColor"));
            node.add("subCategories", children);
            node.addProperty("hasChildren", children.size() > 0);
            tree.add(node);
        }
        return tree;
    }

    // ---- products

    JsonObject product(String id) {
        return find(products, "id", id);
    }

    /** The price the customer pays in the base currency: the special price when there is one. */
    static double finalPrice(JsonObject product) {
        JsonElement special = product.get("specialPrice");
        return special != null && !special.isJsonNull() ? special.getAsDouble() : product.get("price").getAsDouble();
    }

    /** The product as the app's Product model, named for the store and priced in the currency. */
    JsonObject productCard(JsonObject product, String storeId, JsonObject currency, String customerToken) {
        BigDecimal price = convert(product.get("price").getAsDouble(), currency);
        BigDecimal finalPrice = convert(finalPrice(product), currency);
        JsonObject card = new JsonObject();
        card.addProperty("entityId", str(product, "id"));
        card.addProperty("name", name(product, storeId));
        card.addProperty("thumbNail", str(product, "thumbnail"));
        card.addProperty("dominantColor", str(product, "dominantColor"));
        card.addProperty("price", price);
        card.addProperty("finalPrice", finalPrice);
        card.addProperty("formattedPrice", format(price, currency));
        card.addProperty("formattedFinalPrice", format(finalPrice, currency));
        card.addProperty("discountPercentage", finalPrice.compareTo(price) < 0
                ? price.subtract(finalPrice).multiply(BigDecimal.valueOf(100)).divide(price, 0, RoundingMode.HALF_UP).toPlainString() : "");
        card.addProperty("rating", str(product, "rating"));
        card.addProperty("isNew", product.get("isNew").getAsBoolean());
        boolean inStock = product.get("inStock").getAsBoolean();
        card.addProperty("isAvailable", inStock);
        card.addProperty("availability", inStock ? "In stock" : "Out of stock");
        JsonObject customer = customer(customerToken);
        boolean inWishList = customer != null && customer.getAsJsonArray("wishList").contains(product.get("id"));
        card.addProperty("isInWishList", inWishList);
        card.addProperty("wishListItemId", inWishList ? str(customer, "id") + "-" + str(product, "id") : "");
        card.addProperty("requiredOptions", product.has("requiredOptions") && product.get("requiredOptions").getAsBoolean());
        card.add("productLabel", product.has("labels") ? product.get("labels") : new JsonArray());
        return card;
    }

    // ---- customers and carts

    /** The customer whose session token this is, or null (also for a guest's empty token). */
    JsonObject customer(String customerToken) {
        return customerToken == null || customerToken.isEmpty() ? null : find(customers, "token", customerToken);
    }

    /** Number of items in the cart: the customer's cart when logged in, else the guest quote. */
    int cartCount(String quoteId, String customerToken) {
        for (JsonElement e : quotes) {
            JsonObject quote = e.getAsJsonObject();
            boolean mine = customerToken.isEmpty()
                    ? str(quote, "customerToken").isEmpty() && str(quote, "id").equals(quoteId)
                    : str(quote, "customerToken").equals(customerToken);
            if (!mine) continue;
            int count = 0;
            for (JsonElement item : quote.getAsJsonArray("items")) count += item.getAsJsonObject().get("qty").getAsInt();
            return count;
        }
        return 0;
    }
}
