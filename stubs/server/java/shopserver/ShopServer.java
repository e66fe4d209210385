// Stands in for the app's own shop server (the Retrofit interface com.lanlalia.lanlalia.network.ApiDetails):
// a small HTTP server on 127.0.0.1 that answers from the state in shopserver/data.json.
//
// Use from a test:
//   ShopServer server = ShopServer.start(0);             // any free port
//   System.setProperty("shop.baseUrl", server.baseUrl()); // "http://127.0.0.1:PORT/"
//   ...
//   server.stop();                                       // the server is down: requests fail to connect
// An unchanged answer: the cached reads (getHomePageData, getCatalogProductData, getNotificationsList)
// carry an eTag, the hash of the answer; a request sending that same eTag back gets HTTP 304 with no body.
// Run by hand: java -cp <test-classes>:<gson jar> shopserver.ShopServer [port]   (default port 8080)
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
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One endpoint per ApiDetails method, named like it ("/getHomePageData"...). Parameters are read by
 * name from the query string and from a form body alike. Every answer is JSON with the envelope
 * the app's ApiResponse reads (success, message, otherError, cartCount, eTag) plus its payload.
 */
public final class ShopServer {
    private final HttpServer server;
    private final ShopState state = ShopState.load();
    private final Gson gson = new Gson();

    private ShopServer(HttpServer server) {
        this.server = server;
    }

    /** Starts the server on 127.0.0.1; port 0 takes any free port. */
    public static ShopServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ShopServer shop = new ShopServer(http);
        http.createContext("/", shop::handle);
        http.start();
        return shop;
    }

    /** The base URL the app is given, with its trailing slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Sets the "Current Version" of the app's store listing (storeListing, the page VersionChecker reads). */
    public void listVersion(String version) {
        state.config.addProperty("listingVersion", version);
    }

    /** Sets the lowest app version the shop still serves; older apps are told to update. */
    public void requireVersion(String minimumVersion) {
        state.config.addProperty("minimumVersion", minimumVersion);
    }

    /** The state the answers come from (the search service's stand-in reads the same products). */
    ShopState state() {
        return state;
    }

    /** Takes the server down; requests made after this fail to connect. */
    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ShopServer shop = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Shop server stand-in at " + shop.baseUrl());
    }

    // ---- HTTP

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if (BrowseEndpoints.serveMedia(state, exchange)) return; // media files
            Map<String, String> params = new HashMap<>();
            parse(exchange.getRequestURI().getRawQuery(), params);
            byte[] body = exchange.getRequestBody().readAllBytes();
            if (String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")).startsWith("multipart/")) {
                params.put("body", new String(body, StandardCharsets.ISO_8859_1)); // an upload's raw bytes
            } else {
                parse(new String(body, StandardCharsets.UTF_8), params);
            }
            String endpoint = exchange.getRequestURI().getPath().replaceAll("^.*/", "");
            String page = null; // the pages a web view or a browser opens: HTML
            synchronized (state) {
                if (endpoint.equals("paymentPage")) page = CartEndpoints.paymentPage(state, params);
                if (exchange.getRequestURI().getPath().endsWith("accept/callback")) page = CartEndpoints.gatewayCallback(state, params);
                if (endpoint.equals("storeListing")) page = "<html><body><h1>2B</h1><div>Current Version<br>"
                        + ShopState.str(state.config, "listingVersion") + "</div></body></html>";
            }
            if (page != null) {
                sendPage(exchange, page);
                return;
            }
            JsonObject answer;
            boolean cached = true;
            synchronized (state) {
                switch (endpoint) {
                    case "forceUpdate": answer = forceUpdate(params); cached = false; break;
                    case "getHomePageData": answer = homePageData(params); break;
                    case "getAllCategoriesData": answer = allCategories(params); cached = false; break;
                    case "getCatalogProductData": answer = catalogProducts(params); break;
                    case "getNotificationsList": answer = notifications(params); break;
                    case "addToWishList": answer = addToWishList(params); cached = false; break;
                    case "removeFromWishList": answer = removeFromWishList(params); cached = false; break;
                    case "getSubCategoryData": answer = BrowseEndpoints.subCategoryData(state, params); cached = false; break;
                    case "getSearchSuggestions": answer = BrowseEndpoints.searchSuggestions(state, params); cached = false; break;
                    case "getSearchTermsList": answer = BrowseEndpoints.searchTerms(state, params); cached = false; break;
                    case "getAdvancedSearchFormData": answer = BrowseEndpoints.advancedSearchForm(state, params); cached = false; break;
                    case "getProductPageData": answer = ProductEndpoints.productPageData(state, params); cached = false; break;
                    case "addToCart": answer = ProductEndpoints.addToCart(state, params); cached = false; break;
                    case "addPriceAlert": answer = ProductEndpoints.addAlert(state, params, "price"); cached = false; break;
                    case "addStockAlert": answer = ProductEndpoints.addAlert(state, params, "stock"); cached = false; break;
                    case "addToCompare": answer = ProductEndpoints.addToCompare(state, params); cached = false; break;
                    case "saveReview": answer = ProductEndpoints.saveReview(state, params); cached = false; break;
                    case "getRatingFormData": answer = ProductEndpoints.ratingFormData(state, params); cached = false; break;
                    case "getReviewList": answer = ProductEndpoints.reviewList(state, params); cached = false; break;
                    case "getReviewDetails": answer = ProductEndpoints.reviewDetails(state, params); cached = false; break;
                    case "getCartDetails": answer = CartEndpoints.getCartDetails(state, params); cached = false; break;
                    case "updateCart": answer = CartEndpoints.updateCart(state, params); cached = false; break;
                    case "removeFromCart": answer = CartEndpoints.removeFromCart(state, params); cached = false; break;
                    case "emptyCart": answer = CartEndpoints.emptyCart(state, params); cached = false; break;
                    case "moveToWishList": answer = CartEndpoints.moveToWishList(state, params); cached = false; break;
                    case "applyOrRemoveCoupon": answer = CartEndpoints.applyOrRemoveCoupon(state, params); cached = false; break;
                    case "getCheckoutAddressInfo": answer = CartEndpoints.getCheckoutAddressInfo(state, params); cached = false; break;
                    case "getShippingMethods": answer = CartEndpoints.getShippingMethods(state, params); cached = false; break;
                    case "getReviewsAndPaymentsData": answer = CartEndpoints.getReviewsAndPaymentsData(state, params); cached = false; break;
                    case "placeOrder": answer = CartEndpoints.placeOrder(state, params); cached = false; break;
                    case "updateOrderStatus": answer = CartEndpoints.updateOrderStatus(state, params); cached = false; break;
                    case "callbackorder": answer = CartEndpoints.callbackorder(state, params); cached = false; break;
                    case "createAccount": answer = CartEndpoints.createAccount(state, params); cached = false; break;
                    case "maketransaction": answer = CartEndpoints.maketransaction(state, params); cached = false; break;
                    case "getSouhoolaPaymetData":
                    case "getInstallmentPaymetData":
                    case "getWalletPaymetData":
                    case "getValuPaytabsPaymetData":
                    case "getAmanPaymetData":
                    case "getForsaPaymetData":
                    case "getSymplPaymetData":
                    case "getContactPaymetData":
                    case "getOnlinePaymetData": answer = CartEndpoints.paymentData(state, params, exchange.getRequestHeaders().getFirst("Host")); cached = false; break;
                    case "login": answer = AccountEndpoints.login(state, params); cached = false; break;
                    case "createAccountFormData": answer = AccountEndpoints.createAccountFormData(state, params); cached = false; break;
                    case "sendCreateAccountOtp": answer = AccountEndpoints.sendCreateAccountOtp(state, params); cached = false; break;
                    case "signUpWithOtp": answer = AccountEndpoints.signUpWithOtp(state, params); cached = false; break;
                    case "forgotPassword": answer = AccountEndpoints.forgotPassword(state, params); cached = false; break;
                    case "resetPassword": answer = AccountEndpoints.resetPassword(state, params); cached = false; break;
                    case "logout": answer = AccountEndpoints.logout(state, params); cached = false; break;
                    case "delete": answer = AccountEndpoints.delete(state, params); cached = false; break;
                    case "sendAccountInfoOtp": answer = AccountEndpoints.sendAccountInfoOtp(state, params); cached = false; break;
                    case "saveAccountInfoWithOtp": answer = AccountEndpoints.saveAccountInfoWithOtp(state, params); cached = false; break;
                    case "uploadProfileImage": answer = AccountEndpoints.uploadProfileImage(state, params); cached = false; break;
                    case "sendOTP": answer = AccountEndpoints.sendOTP(state, params); cached = false; break;
                    case "verifyOTP": answer = AccountEndpoints.verifyOTP(state, params); cached = false; break;
                    case "getAccountInfo": answer = AccountEndpoints.getAccountInfo(state, params); cached = false; break;
                    case "getOrderList": answer = OrdersEndpoints.orderList(state, params); cached = false; break;
                    case "getOrderDetails": answer = OrdersEndpoints.orderDetails(state, params); break;
                    case "getInvoiceDetails": answer = OrdersEndpoints.invoiceDetails(state, params); cached = false; break;
                    case "getShipmentDetailsData": answer = OrdersEndpoints.shipmentDetails(state, params); cached = false; break;
                    case "reorder": answer = OrdersEndpoints.reorder(state, params); cached = false; break;
                    case "getGuestOrderDetails": answer = OrdersEndpoints.guestOrderDetails(state, params); cached = false; break;
                    case "getDownloadsList": answer = OrdersEndpoints.downloadsList(state, params); cached = false; break;
                    case "downloadProduct": answer = OrdersEndpoints.downloadProduct(state, params); cached = false; break;
                    case "getWishList": answer = CustomerListsEndpoints.getWishList(state, params); cached = false; break;
                    case "updateWishList": answer = CustomerListsEndpoints.updateWishList(state, params); cached = false; break;
                    case "wishListToCart": answer = CustomerListsEndpoints.wishListToCart(state, params); cached = false; break;
                    case "shareWishList": answer = CustomerListsEndpoints.shareWishList(state, params); cached = false; break;
                    case "getAddressBookData": answer = CustomerListsEndpoints.getAddressBookData(state, params); cached = false; break;
                    case "deleteAddress": answer = CustomerListsEndpoints.deleteAddress(state, params); cached = false; break;
                    case "getAddressFormData": answer = CustomerListsEndpoints.getAddressFormData(state, params); cached = false; break;
                    case "saveAddress": answer = CustomerListsEndpoints.saveAddress(state, params); cached = false; break;
                    case "checkCustomerByEmail": answer = CustomerListsEndpoints.checkCustomerByEmail(state, params); cached = false; break;
                    case "getCompareList": answer = CustomerListsEndpoints.getCompareList(state, params); cached = false; break;
                    case "deleteFromCompareList": answer = CustomerListsEndpoints.deleteFromCompareList(state, params); cached = false; break;
                    case "getOtherNotificationData": answer = InfoEndpoints.otherNotification(state, params); cached = false; break;
                    case "getCmsPageData": answer = InfoEndpoints.cmsPage(state, params); cached = false; break;
                    case "getStores": answer = InfoEndpoints.stores(state, params); break;
                    case "postContactUs": answer = InfoEndpoints.contactUs(state, params); cached = false; break;
                    default:
                        send(exchange, 404, failure("Unknown endpoint " + endpoint, ""));
                        return;
                }
            }
            if (cached && answer.get("success").getAsBoolean()) {
                String eTag = md5(gson.toJson(answer));
                if (eTag.equals(params.get("eTag"))) {
                    exchange.sendResponseHeaders(304, -1);
                    exchange.close();
                    return;
                }
                answer.addProperty("eTag", eTag);
            }
            send(exchange, 200, answer);
        } catch (RuntimeException e) {
            send(exchange, 500, failure("Server error: " + e, ""));
        }
    }

    /** Adds the URL-encoded name=value pairs of a query string or form body. */
    private static void parse(String encoded, Map<String, String> params) {
        if (encoded == null || encoded.isEmpty()) return;
        for (String pair : encoded.split("&")) {
            int equals = pair.indexOf('=');
            if (equals <= 0) continue;
            params.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
        }
    }

    /** An HTML page; a page that starts with "redirect:" sends the browser on to that path (HTTP 302). */
    private void sendPage(HttpExchange exchange, String page) throws IOException {
        if (page.startsWith("redirect:")) {
            exchange.getResponseHeaders().set("Location", baseUrl() + page.substring("redirect:/".length()));
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
            return;
        }
        byte[] body = page.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private void send(HttpExchange exchange, int status, JsonObject answer) throws IOException {
        byte[] body = gson.toJson(answer).replace(BrowseEndpoints.MEDIA, baseUrl() + "media/").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Copies the named string properties (missing ones as ""). */
    static JsonObject copy(JsonObject from, JsonObject to, String... keys) {
        for (String key : keys) to.addProperty(key, ShopState.str(from, key));
        return to;
    }

    static String p(Map<String, String> params, String name) {
        return params.getOrDefault(name, "");
    }

    static JsonObject envelope(boolean success, String message, int cartCount) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", success);
        answer.addProperty("message", message);
        answer.addProperty("otherError", "");
        answer.addProperty("cartCount", cartCount);
        answer.addProperty("eTag", "");
        return answer;
    }

    static JsonObject failure(String message, String otherError) {
        JsonObject answer = envelope(false, message, 0);
        answer.addProperty("otherError", otherError);
        return answer;
    }

    /** The failure for a session token the shop does not know (the app then logs the customer out). */
    private JsonObject unknownCustomer(Map<String, String> params) {
        String token = p(params, "customerToken");
        return !token.isEmpty() && state.customer(token) == null
                ? failure("Your session has ended, please log in again.", "customerNotExist") : null;
    }

    // ---- endpoints

    /** success=true when the app's version is below the shop's minimum version: the update is forced. */
    private JsonObject forceUpdate(Map<String, String> params) {
        boolean tooOld = compareVersions(p(params, "version"), ShopState.str(state.config, "minimumVersion")) < 0;
        return envelope(tooOld, tooOld ? "Please update the app to continue." : "", 0);
    }

    /** Compares dotted version numbers part by part ("4.10" is above "4.9"). */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int left = i < x.length ? parseInt(x[i]) : 0, right = i < y.length ? parseInt(y[i]) : 0;
            if (left != right) return Integer.compare(left, right);
        }
        return 0;
    }

    private static int parseInt(String text) {
        try {
            return Integer.parseInt(text.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private JsonObject homePageData(Map<String, String> params) {
        JsonObject unknown = unknownCustomer(params);
        if (unknown != null) return unknown;
        String storeId = state.storeId(p(params, "storeId"));
        String token = p(params, "customerToken");
        JsonObject customer = state.customer(token);
        JsonObject currency = state.currency(p(params, "currency"));
        JsonObject answer = envelope(true, "", state.cartCount(p(params, "quoteId"), token));

        String websiteId = p(params, "websiteId");
        answer.addProperty("websiteId", ShopState.find(state.websites, "id", websiteId) != null
                ? websiteId : ShopState.str(state.config, "defaultWebsiteId"));
        answer.add("websiteData", state.websites);
        answer.addProperty("storeId", storeId);
        answer.add("storeData", state.storeGroups);
        answer.addProperty("defaultCurrency", ShopState.str(state.config, "defaultCurrency"));
        answer.add("allowedCurrencies", state.currencies);
        answer.add("priceFormat", currency); // pattern and precision of the currency asked for
        answer.add("wishlistEnable", state.config.get("wishlistEnable"));
        answer.addProperty("customerName", customer == null ? "" : ShopState.str(customer, "name"));
        answer.addProperty("customerEmail", customer == null ? "" : ShopState.str(customer, "email"));
        answer.add("categories", state.categoryTree("", storeId));

        JsonArray featured = new JsonArray();
        for (JsonElement id : state.featuredCategories) {
            JsonObject category = state.category(id.getAsString());
            JsonObject banner = copy(category, new JsonObject(), "dominantColor");
            banner.addProperty("url", ShopState.str(category, "banner"));
            banner.addProperty("categoryId", ShopState.str(category, "id"));
            banner.addProperty("categoryName", state.name(category, storeId));
            featured.add(banner);
        }
        answer.add("featuredCategories", featured);
        answer.add("bannerImages", banners("home", storeId));

        JsonArray carousel = new JsonArray();
        for (JsonElement e : state.homeSections) {
            JsonObject section = e.getAsJsonObject();
            JsonObject out = copy(section, new JsonObject(), "id", "type", "color", "image");
            out.addProperty("label", state.name(section, storeId));
            JsonArray productList = new JsonArray();
            for (JsonElement id : section.getAsJsonArray("productIds")) {
                productList.add(state.productCard(state.product(id.getAsString()), storeId, currency, token));
            }
            out.add("productList", productList);
            out.add("banners", banners("section-" + ShopState.str(section, "id"), storeId));
            carousel.add(out);
        }
        answer.add("carousel", carousel);

        JsonArray cmsData = new JsonArray(); // the CMS pages listed in the account tab and the drawer
        for (JsonElement e : state.cmsPages) {
            JsonObject page = copy(e.getAsJsonObject(), new JsonObject(), "id");
            page.addProperty("title", state.name(e.getAsJsonObject(), storeId));
            cmsData.add(page);
        }
        answer.add("cmsData", cmsData);

        // A deep link names a product or a category page by its URL key ("…/en/phone-x1.html").
        String urlKey = p(params, "url").replaceAll("[?#].*$", "").replaceAll("/+$", "").replaceAll("^.*/", "")
                .replaceAll("\\.html$", "");
        JsonObject product = urlKey.isEmpty() ? null : ShopState.find(state.products, "urlKey", urlKey);
        JsonObject category = urlKey.isEmpty() || product != null ? null : ShopState.find(state.categories, "urlKey", urlKey);
        answer.addProperty("productId", product == null ? "" : ShopState.str(product, "id"));
        answer.addProperty("productName", product == null ? "" : state.name(product, storeId));
        answer.addProperty("categoryId", category == null ? "" : ShopState.str(category, "id"));
        answer.addProperty("categoryName", category == null ? "" : state.name(category, storeId));
        return answer;
    }

    /** The banners shown at a place ("home" or "categories"), as the app's Banner model. */
    private JsonArray banners(String placement, String storeId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : state.banners) {
            JsonObject banner = e.getAsJsonObject();
            if (!ShopState.str(banner, "placement").equals(placement)) continue;
            JsonObject item = copy(banner, new JsonObject(), "url", "dominantColor", "bannerType", "id", "pageurl");
            item.addProperty("title", state.name(banner, storeId));
            String targetId = ShopState.str(banner, "id");
            JsonObject target = ShopState.str(banner, "bannerType").equals("product") ? state.product(targetId)
                    : ShopState.str(banner, "bannerType").equals("category") ? state.category(targetId) : null;
            item.addProperty("name", target == null ? "" : state.name(target, storeId));
            out.add(item);
        }
        return out;
    }

    private JsonObject allCategories(Map<String, String> params) {
        String storeId = state.storeId(p(params, "storeId"));
        JsonObject answer = envelope(true, "", 0);
        answer.add("subCategoriesList", state.categoryTree("", storeId));
        answer.add("bannerImage", banners("categories", storeId));
        return answer;
    }

    /**
     * A page of products of a category (with its subcategories), a custom collection or a search.
     * filterData is [[values], [attribute codes]]; sortData is [code] or [code, direction] with
     * direction 1 (or "desc") for descending.
     */
    private JsonObject catalogProducts(Map<String, String> params) {
        JsonObject unknown = unknownCustomer(params);
        if (unknown != null) return unknown;
        String storeId = state.storeId(p(params, "storeId"));
        String token = p(params, "customerToken");
        JsonObject currency = state.currency(p(params, "currency"));
        String type = p(params, "type"), id = p(params, "id");
        if (type.equals("category") && state.category(id) == null) {
            return failure("This category does not exist.", "");
        }
        List<String> categoryIds = type.equals("category") ? state.categoryAndDescendants(id) : List.of();
        List<JsonObject> listed = new ArrayList<>();
        for (JsonElement e : state.products) {
            JsonObject product = e.getAsJsonObject();
            boolean in;
            switch (type) {
                case "category":
                    in = false;
                    for (JsonElement c : product.getAsJsonArray("categoryIds")) in |= categoryIds.contains(c.getAsString());
                    break;
                case "customCollection":
                    in = product.has("collections") && product.getAsJsonArray("collections").contains(new com.google.gson.JsonPrimitive(id));
                    break;
                case "search":
                    String query = id.toLowerCase();
                    in = !query.isEmpty() && (ShopState.str(product, "name").toLowerCase().contains(query)
                            || ShopState.str(product, "nameAr").contains(id));
                    break;
                case "advSearch": in = BrowseEndpoints.advancedMatch(product, id); break;
                default:
                    in = false;
            }
            if (in) listed.add(product);
        }

        // Filters offered: every attribute value of the listed products, with its product count.
        Map<String, Map<String, Integer>> counts = new LinkedHashMap<>();
        for (JsonObject product : listed) {
            for (Map.Entry<String, JsonElement> attribute : product.getAsJsonObject("attributes").entrySet()) {
                counts.computeIfAbsent(attribute.getKey(), k -> new LinkedHashMap<>())
                        .merge(attribute.getValue().getAsString(), 1, Integer::sum);
            }
        }
        JsonArray layeredData = new JsonArray();
        counts.forEach((code, values) -> {
            JsonObject group = new JsonObject();
            group.addProperty("label", Character.toUpperCase(code.charAt(0)) + code.substring(1));
            group.addProperty("code", code);
            JsonArray options = new JsonArray();
            values.forEach((value, count) -> {
                JsonObject option = new JsonObject();
                option.addProperty("label", value);
                option.addProperty("id", value);
                option.addProperty("count", String.valueOf(count));
                options.add(option);
            });
            group.add("options", options);
            layeredData.add(group);
        });

        JsonArray criteria = new JsonArray();
        JsonArray filter = jsonArray(p(params, "filterData"));
        if (filter.size() >= 2) {
            JsonArray values = filter.get(0).getAsJsonArray(), codes = filter.get(1).getAsJsonArray();
            for (int i = 0; i < Math.min(codes.size(), values.size()); i++) {
                String code = codes.get(i).getAsString(), value = values.get(i).getAsString();
                listed.removeIf(product -> !ShopState.str(product.getAsJsonObject("attributes"), code).equals(value));
                criteria.add(code + ": " + value);
            }
        }
        JsonArray sort = jsonArray(p(params, "sortData"));
        if (sort.size() > 0) {
            String code = sort.get(0).getAsString();
            Comparator<JsonObject> order = code.equals("price")
                    ? Comparator.comparingDouble(ShopState::finalPrice)
                    : code.equals("name") ? Comparator.comparing(product -> state.name(product, storeId)) : null;
            if (order != null) {
                String direction = sort.size() > 1 ? sort.get(1).getAsString() : "0";
                listed.sort(direction.equals("1") || direction.equals("desc") ? order.reversed() : order);
                criteria.add("Sorted by " + code);
            }
        }

        int pageSize = state.config.get("pageSize").getAsInt();
        int page = Math.max(1, parseInt(p(params, "pageNumber")));
        JsonArray productList = new JsonArray();
        for (int i = (page - 1) * pageSize; i < Math.min(listed.size(), page * pageSize); i++) {
            productList.add(state.productCard(listed.get(i), storeId, currency, token));
        }
        JsonObject answer = envelope(true, "", state.cartCount(p(params, "quoteId"), token));
        answer.add("productList", productList);
        answer.addProperty("totalCount", listed.size());
        answer.add("layeredData", layeredData);
        answer.add("sortingData", state.config.get("sortOptions"));
        answer.add("criteriaData", criteria);
        return answer;
    }

    static JsonArray jsonArray(String text) {
        try {
            JsonElement parsed = JsonParser.parseString(text);
            return parsed.isJsonArray() ? parsed.getAsJsonArray() : new JsonArray();
        } catch (RuntimeException e) {
            return new JsonArray();
        }
    }

    private JsonObject notifications(Map<String, String> params) {
        String storeId = state.storeId(p(params, "storeId"));
        JsonArray list = new JsonArray();
        for (JsonElement e : state.notifications) {
            JsonObject notification = e.getAsJsonObject();
            JsonObject item = copy(notification, new JsonObject(), "id", "banner", "dominantColor", "notificationType",
                    "productId", "categoryId");
            item.addProperty("title", state.name(notification, storeId));
            // the list row shows plain text (a TextView); the page of an "others" notification shows the HTML
            item.addProperty("content", InfoEndpoints.localized(state, notification, "content", storeId).replaceAll("<[^>]*>", ""));
            JsonObject product = state.product(ShopState.str(notification, "productId"));
            JsonObject category = state.category(ShopState.str(notification, "categoryId"));
            item.addProperty("productName", product == null ? "" : state.name(product, storeId));
            item.addProperty("categoryName", category == null ? "" : state.name(category, storeId));
            list.add(item);
        }
        JsonObject answer = envelope(true, "", 0);
        answer.add("notificationList", list);
        return answer;
    }

    /** Puts the product on the logged-in customer's wish list; itemId is the wish-list item's id. */
    private JsonObject addToWishList(Map<String, String> params) {
        JsonObject unknown = unknownCustomer(params);
        if (unknown != null) return unknown;
        JsonObject customer = state.customer(p(params, "customerToken"));
        if (customer == null) return failure("Please log in to use your wish list.", "");
        JsonObject product = state.product(p(params, "productId"));
        if (product == null) return failure("This product does not exist.", "");
        JsonArray wishList = customer.getAsJsonArray("wishList");
        if (!wishList.contains(product.get("id"))) wishList.add(product.get("id"));
        JsonObject answer = envelope(true, "", state.cartCount("", p(params, "customerToken")));
        answer.addProperty("itemId", ShopState.str(customer, "id") + "-" + ShopState.str(product, "id"));
        return answer;
    }

    /** Takes the item (customer id "-" product id, as the product cards give it) off the wish list. */
    private JsonObject removeFromWishList(Map<String, String> params) {
        JsonObject unknown = unknownCustomer(params);
        if (unknown != null) return unknown;
        JsonObject customer = state.customer(p(params, "customerToken"));
        if (customer == null) return failure("Please log in to use your wish list.", "");
        String prefix = ShopState.str(customer, "id") + "-";
        String itemId = p(params, "itemId");
        JsonArray wishList = customer.getAsJsonArray("wishList");
        boolean removed = itemId.startsWith(prefix)
                && wishList.remove(new com.google.gson.JsonPrimitive(itemId.substring(prefix.length())));
        return removed ? envelope(true, "The product was removed from your wish list.", state.cartCount("", p(params, "customerToken")))
                : failure("This item is not in your wish list.", "");
    }
}
