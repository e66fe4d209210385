// Stands in for the hosted search service the app posts to (com.lanlalia.lanlalia.network.ApiSearch):
// a small HTTP server on 127.0.0.1 whose "search" endpoint answers record queries (a page of
// products for a term) and auto-suggestion queries, computed from the shop server's products.
//
// Use from a test:
//   SearchServer search = SearchServer.start(shop, 0);
//   System.setProperty("search.baseUrl", search.baseUrl());
package shopserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** POST /search with {context:{apiKeys}, recordQueries:[...]} or {context, suggestions:[...]}. */
public final class SearchServer {
    private final HttpServer server;
    private final ShopServer shop;
    private final ShopState state;

    private SearchServer(HttpServer server, ShopServer shop) {
        this.server = server;
        this.shop = shop;
        this.state = shop.state();
    }

    /** Starts the search service over the shop's products; port 0 takes any free port. */
    public static SearchServer start(ShopServer shop, int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        SearchServer search = new SearchServer(http, shop);
        http.createContext("/", search::handle);
        http.start();
        return search;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject answer;
        int status = 200;
        try {
            JsonObject request = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            JsonArray keys = request.getAsJsonObject("context").getAsJsonArray("apiKeys");
            if (!exchange.getRequestURI().getPath().endsWith("/search") || keys == null || keys.size() == 0) {
                answer = meta(400, "A search names its path and an API key.");
                status = 400;
            } else {
                synchronized (state) {
                    answer = search(request);
                }
            }
        } catch (RuntimeException e) {
            answer = meta(400, "Bad request: " + e);
            status = 400;
        }
        byte[] body = new Gson().toJson(answer).replace(BrowseEndpoints.MEDIA, shop.baseUrl() + "media/")
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static JsonObject meta(int code, String error) {
        JsonObject meta = new JsonObject();
        meta.addProperty("qTime", 1);
        JsonObject message = new JsonObject();
        message.addProperty("message", error);
        meta.add("error", message);
        meta.addProperty("responseCode", code);
        JsonObject answer = new JsonObject();
        answer.add("meta", meta);
        answer.add("queryResults", new JsonArray());
        answer.add("suggestionResults", new JsonArray());
        return answer;
    }

    private JsonObject search(JsonObject request) {
        JsonObject answer = meta(200, "");
        String apiKey = request.getAsJsonObject("context").getAsJsonArray("apiKeys").get(0).getAsString();
        // A key of the Arabic store names the products in Arabic.
        String storeId = apiKey.toUpperCase().contains("AR") ? "2" : "1";
        JsonObject currency = state.currency(ShopState.str(state.config, "defaultCurrency"));
        if (request.has("recordQueries")) {
            for (JsonElement e : request.getAsJsonArray("recordQueries")) {
                JsonObject query = e.getAsJsonObject(), settings = query.getAsJsonObject("settings");
                String term = settings.getAsJsonObject("query").get("term").getAsString();
                int limit = settings.get("limit").getAsInt(), offset = settings.get("offset").getAsInt();
                List<JsonObject> found = BrowseEndpoints.matching(state, term);
                JsonArray records = new JsonArray();
                for (int i = offset; i < Math.min(found.size(), offset + limit); i++) {
                    records.add(record(found.get(i), storeId, currency));
                }
                JsonObject meta = new JsonObject();
                meta.addProperty("apiKey", apiKey);
                meta.add("debuggingInformation", new JsonObject());
                meta.addProperty("isPersonalised", false);
                meta.addProperty("noOfResults", records.size());
                meta.addProperty("notificationCode", 1);
                meta.addProperty("offset", offset);
                meta.addProperty("qTime", 1);
                meta.addProperty("searchedTerm", term);
                meta.addProperty("totalResultsFound", found.size());
                meta.addProperty("typeOfSearch", ShopState.str(query, "typeOfRequest"));
                JsonObject result = new JsonObject();
                result.addProperty("id", ShopState.str(query, "id"));
                result.add("filters", new JsonArray());
                result.add("meta", meta);
                result.add("records", records);
                answer.getAsJsonArray("queryResults").add(result);
            }
        }
        if (request.has("suggestions")) {
            for (JsonElement e : request.getAsJsonArray("suggestions")) {
                JsonObject query = e.getAsJsonObject();
                int limit = query.get("limit").getAsInt();
                JsonArray suggestions = new JsonArray();
                for (JsonObject product : BrowseEndpoints.matching(state, query.get("query").getAsString())) {
                    if (suggestions.size() >= limit) break;
                    JsonObject suggestion = new JsonObject();
                    suggestion.addProperty("suggest", state.name(product, storeId).toLowerCase());
                    suggestions.add(suggestion);
                }
                JsonObject result = new JsonObject();
                result.addProperty("id", ShopState.str(query, "id"));
                result.add("suggestions", suggestions);
                answer.getAsJsonArray("suggestionResults").add(result);
            }
        }
        return answer;
    }

    /** The product as a search record: prices as plain numbers, names for the store. */
    private JsonObject record(JsonObject product, String storeId, JsonObject currency) {
        JsonObject record = new JsonObject();
        for (String key : new String[]{"category", "deliveryInfo", "display", "freeShipping", "groupPrices",
                "hideAddToCart", "hideGroupPrices", "itemGroupId", "klevu_category", "shortDesc", "startPrice",
                "swatchesInfo", "toPrice", "weight"}) {
            record.addProperty(key, "");
        }
        JsonObject attributes = product.getAsJsonObject("attributes");
        record.addProperty("id", ShopState.str(product, "id"));
        record.addProperty("sku", ShopState.str(product, "urlKey"));
        record.addProperty("name", state.name(product, storeId));
        record.addProperty("brand", ShopState.str(attributes, "brand"));
        record.addProperty("color", ShopState.str(attributes, "color"));
        record.addProperty("image", ShopState.str(product, "thumbnail"));
        // the app draws imageHover as the image's placeholder colour
        record.addProperty("imageHover", ShopState.str(product, "dominantColor"));
        record.addProperty("imageUrl", ShopState.str(product, "thumbnail"));
        record.addProperty("url", "https://shop.example/en/" + ShopState.str(product, "urlKey") + ".html");
        double price = product.get("price").getAsDouble(), finalPrice = ShopState.finalPrice(product);
        record.addProperty("price", state.convert(price, currency).toPlainString());
        record.addProperty("salePrice", state.convert(finalPrice, currency).toPlainString());
        record.addProperty("discount", finalPrice < price ? String.valueOf(Math.round(100 * (price - finalPrice) / price)) : "0");
        record.addProperty("currency", ShopState.str(currency, "code"));
        record.addProperty("storeBaseCurrency", ShopState.str(currency, "code"));
        record.addProperty("inStock", product.get("inStock").getAsBoolean() ? "yes" : "no");
        record.addProperty("product_type", "simple");
        record.addProperty("totalVariants", 0);
        record.addProperty("typeOfRecord", "KLEVU_PRODUCT");
        return record;
    }
}
