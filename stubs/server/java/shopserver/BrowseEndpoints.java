// Stands in for the app's own shop server, browse and search: search suggestions, the
// advanced-search form and search, popular search terms, and the media files the answers name.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The browse and search endpoints, computed from the shop's products and categories. */
final class BrowseEndpoints {
    /** The host the media URLs of data.json name; answers name the stand-in itself instead. */
    static final String MEDIA = "https://shop.example/media/";

    private BrowseEndpoints() {
    }

    /** The products whose name (English or Arabic) holds the query, case aside. */
    static List<JsonObject> matching(ShopState state, String query) {
        List<JsonObject> found = new ArrayList<>();
        String q = query.trim().toLowerCase();
        if (q.isEmpty()) return found;
        for (JsonElement e : state.products) {
            JsonObject product = e.getAsJsonObject();
            if (ShopState.str(product, "name").toLowerCase().contains(q) || ShopState.str(product, "nameAr").contains(q)) {
                found.add(product);
            }
        }
        return found;
    }

    /** Tags (the query and the categories it names, with their product counts) and the first matching products. */
    static JsonObject searchSuggestions(ShopState state, Map<String, String> params) {
        String storeId = state.storeId(ShopServer.p(params, "storeId"));
        String query = ShopServer.p(params, "searchQuery").trim();
        List<JsonObject> products = matching(state, query);
        JsonArray tags = new JsonArray();
        if (!products.isEmpty()) tags.add(tag(query, products.size()));
        for (JsonElement e : state.categories) {
            JsonObject category = e.getAsJsonObject();
            String name = state.name(category, storeId);
            if (query.isEmpty() || !name.toLowerCase().contains(query.toLowerCase())) continue;
            int count = 0;
            List<String> ids = state.categoryAndDescendants(ShopState.str(category, "id"));
            for (JsonElement p : state.products) {
                for (JsonElement c : p.getAsJsonObject().getAsJsonArray("categoryIds")) {
                    if (ids.contains(c.getAsString())) { count++; break; }
                }
            }
            tags.add(tag(name, count));
        }
        JsonObject currency = state.currency(ShopState.str(state.config, "defaultCurrency"));
        JsonArray list = new JsonArray();
        for (JsonObject product : products.subList(0, Math.min(5, products.size()))) {
            JsonObject item = new JsonObject();
            item.addProperty("productId", ShopState.str(product, "id"));
            item.addProperty("productName", state.name(product, storeId));
            item.addProperty("thumbNail", ShopState.str(product, "thumbnail"));
            item.addProperty("dominantColor", ShopState.str(product, "dominantColor"));
            item.addProperty("price", state.format(state.convert(product.get("price").getAsDouble(), currency), currency));
            boolean special = ShopState.finalPrice(product) < product.get("price").getAsDouble();
            item.addProperty("specialPrice", special ? state.format(state.convert(ShopState.finalPrice(product), currency), currency) : "");
            item.addProperty("hasSpecialPrice", special);
            list.add(item);
        }
        JsonObject result = new JsonObject();
        result.add("tags", tags);
        result.add("products", list);
        JsonObject answer = ShopServer.envelope(true, "", 0);
        answer.add("suggestProductArray", result);
        return answer;
    }

    private static JsonObject tag(String label, int count) {
        JsonObject tag = new JsonObject();
        tag.addProperty("label", label);
        tag.addProperty("count", String.valueOf(count));
        return tag;
    }

    /**
     * The popular search terms: the words of the products' names in the store's language (three letters or more),
     * the most shared first, each with its ratio (0-100) to the most shared; each one finds its products.
     */
    static JsonObject searchTerms(ShopState state, Map<String, String> params) {
        String storeId = state.storeId(ShopServer.p(params, "storeId"));
        Map<String, Integer> counts = new java.util.TreeMap<>();
        for (JsonElement e : state.products) {
            java.util.Set<String> words = new java.util.HashSet<>();
            for (String word : state.name(e.getAsJsonObject(), storeId).toLowerCase().split("[^\\p{L}\\p{N}]+")) {
                if (word.length() >= 3) words.add(word);
            }
            for (String word : words) counts.merge(word, 1, Integer::sum);
        }
        List<Map.Entry<String, Integer>> popular = new ArrayList<>(counts.entrySet());
        popular.sort((a, b) -> Integer.compare(b.getValue(), a.getValue()));
        JsonArray termList = new JsonArray();
        for (Map.Entry<String, Integer> entry : popular.subList(0, Math.min(20, popular.size()))) {
            JsonObject term = new JsonObject();
            term.addProperty("term", entry.getKey());
            term.addProperty("ratio", 100f * entry.getValue() / popular.get(0).getValue());
            termList.add(term);
        }
        JsonObject answer = ShopServer.envelope(true, "", 0);
        answer.add("termList", termList);
        return answer;
    }

    /**
     * The advanced search form: the name (text), the brands the products carry (check boxes) and the price range
     * (its options: the lowest and the highest final price).
     */
    static JsonObject advancedSearchForm(ShopState state, Map<String, String> params) {
        java.util.TreeSet<String> brands = new java.util.TreeSet<>();
        double low = Double.MAX_VALUE, high = 0;
        for (JsonElement e : state.products) {
            JsonObject product = e.getAsJsonObject();
            String brand = product.has("attributes") ? ShopState.str(product.getAsJsonObject("attributes"), "brand") : "";
            if (!brand.isEmpty()) brands.add(brand);
            low = Math.min(low, ShopState.finalPrice(product));
            high = Math.max(high, ShopState.finalPrice(product));
        }
        JsonArray fields = new JsonArray();
        fields.add(field("Product name", "name", "string", List.of()));
        fields.add(field("Brand", "brand", "select", new ArrayList<>(brands)));
        fields.add(field("Price", "price", "price", List.of(String.valueOf((long) Math.floor(low)), String.valueOf((long) Math.ceil(high)))));
        JsonObject answer = ShopServer.envelope(true, "", 0);
        answer.add("fieldList", fields);
        return answer;
    }

    private static JsonObject field(String label, String code, String inputType, List<String> options) {
        JsonObject field = new JsonObject();
        field.addProperty("label", label);
        field.addProperty("title", label);
        field.addProperty("attributeCode", code);
        field.addProperty("inputType", inputType);
        field.addProperty("maxQueryLength", "128");
        JsonArray list = new JsonArray();
        for (String value : options) {
            JsonObject option = new JsonObject();
            option.addProperty("value", value);
            option.addProperty("label", value);
            list.add(option);
        }
        field.add("options", list);
        return field;
    }

    /** Whether a product matches every filled field of the advanced search's JSON ({index: {code, inputType, value}}). */
    static boolean advancedMatch(JsonObject product, String json) {
        JsonObject fields = com.google.gson.JsonParser.parseString(json).getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : fields.entrySet()) {
            JsonObject field = entry.getValue().getAsJsonObject();
            String code = ShopState.str(field, "code");
            String actual = code.equals("name") ? ShopState.str(product, "name")
                    : product.has("attributes") ? ShopState.str(product.getAsJsonObject("attributes"), code) : "";
            switch (ShopState.str(field, "inputType")) {
                case "string": {
                    String wanted = ShopState.str(field, "value").trim().toLowerCase();
                    if (!wanted.isEmpty() && !actual.toLowerCase().contains(wanted)) return false;
                    break;
                }
                case "select": {
                    JsonObject values = field.getAsJsonObject("value");
                    boolean any = false, hit = false;
                    for (Map.Entry<String, JsonElement> v : values.entrySet()) {
                        if (v.getValue().getAsString().equals("true")) { any = true; hit |= v.getKey().equals(actual); }
                    }
                    if (any && !hit) return false;
                    break;
                }
                case "price": {
                    JsonObject range = field.getAsJsonObject("value");
                    double price = ShopState.finalPrice(product);
                    if (price < range.get("from").getAsDouble() || price > range.get("to").getAsDouble()) return false;
                    break;
                }
                default:
                    break;
            }
        }
        return true;
    }

    /** A category's page: its banner, children, hot sellers (best rated) and first products. */
    static JsonObject subCategoryData(ShopState state, Map<String, String> params) {
        String storeId = state.storeId(ShopServer.p(params, "storeId"));
        String token = ShopServer.p(params, "customerToken");
        JsonObject category = state.category(ShopServer.p(params, "categoryId"));
        if (category == null) return ShopServer.failure("This category does not exist.", "");
        JsonObject currency = state.currency(ShopServer.p(params, "currency"));
        List<String> ids = state.categoryAndDescendants(ShopState.str(category, "id"));
        List<JsonObject> products = new ArrayList<>();
        for (JsonElement e : state.products) {
            for (JsonElement c : e.getAsJsonObject().getAsJsonArray("categoryIds")) {
                if (ids.contains(c.getAsString())) { products.add(e.getAsJsonObject()); break; }
            }
        }
        JsonArray productList = new JsonArray(), hotSeller = new JsonArray();
        for (JsonObject product : products.subList(0, Math.min(products.size(), state.config.get("pageSize").getAsInt()))) {
            productList.add(state.productCard(product, storeId, currency, token));
        }
        products.sort((a, b) -> Integer.compare(rating(b), rating(a)));
        for (JsonObject product : products.subList(0, Math.min(products.size(), 3))) {
            hotSeller.add(state.productCard(product, storeId, currency, token));
        }
        JsonArray banners = new JsonArray();
        if (!ShopState.str(category, "banner").isEmpty()) {
            JsonObject banner = ShopServer.copy(category, new JsonObject(), "id", "dominantColor");
            banner.addProperty("url", ShopState.str(category, "banner"));
            banner.addProperty("bannerType", "category");
            banner.addProperty("name", state.name(category, storeId));
            banners.add(banner);
        }
        JsonObject answer = ShopServer.envelope(true, "", state.cartCount(ShopServer.p(params, "quoteId"), token));
        answer.addProperty("id", ShopState.str(category, "id"));
        answer.addProperty("name", state.name(category, storeId));
        answer.add("bannerImage", banners);
        answer.add("subCategoriesList", state.categoryTree(ShopState.str(category, "id"), storeId));
        answer.add("hotSeller", hotSeller);
        answer.add("productList", productList);
        return answer;
    }

    private static int rating(JsonObject product) {
        String rating = ShopState.str(product, "rating");
        return rating.isEmpty() ? 0 : Integer.parseInt(rating);
    }

    // ---- media

    /** Answers a request for a media file with a small solid PNG in the colour of what it shows. */
    static boolean serveMedia(ShopState state, HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (!path.startsWith("/media/")) return false;
        String color = colorOf(state.data, MEDIA + path.substring("/media/".length()));
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(color.isEmpty() ? Color.GRAY : Color.decode(color));
        g.fillRect(0, 0, 48, 48);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
        return true;
    }

    /** The dominantColor of the object in the state that names this URL ("" when none does). */
    private static String colorOf(JsonElement e, String url) {
        if (e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                String found = colorOf(item, url);
                if (!found.isEmpty()) return found;
            }
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : o.entrySet()) {
                if (entry.getValue().equals(new JsonPrimitive(url))) {
                    String color = ShopState.str(o, "dominantColor");
                    return color.matches("#[0-9A-Fa-f]{6}") ? color : "#9E9E9E";
                }
            }
            for (Map.Entry<String, JsonElement> entry : o.entrySet()) {
                String found = colorOf(entry.getValue(), url);
                if (!found.isEmpty()) return found;
            }
        }
        return "";
    }
}
