// Stands in for the app's own shop server: the product page's endpoints (details, add to cart,
// price and stock alerts, compare list, reviews), computed from ShopState.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.Map;

final class ProductEndpoints {
    private ProductEndpoints() {
    }

    /**
     * The product page: the card fields, gallery, tier prices (HTML), swatches of a configurable product, bundle
     * options, custom options, additional information (its attributes, then data.json's moreInformation, HTML),
     * related products, approved reviews, installment plans.
     */
    static JsonObject productPageData(ShopState state, Map<String, String> params) {
        String token = ShopServer.p(params, "customerToken");
        if (!token.isEmpty() && state.customer(token) == null) {
            return ShopServer.failure("Your session has ended, please log in again.", "customerNotExist");
        }
        JsonObject product = state.product(ShopServer.p(params, "productId"));
        if (product == null) return ShopServer.failure("This product does not exist.", "");
        String storeId = state.storeId(ShopServer.p(params, "storeId"));
        JsonObject currency = state.currency(ShopServer.p(params, "currency"));
        JsonObject answer = ShopServer.envelope(true, "", state.cartCount(ShopServer.p(params, "quoteId"), token));
        for (Map.Entry<String, JsonElement> e : state.productCard(product, storeId, currency, token).entrySet()) {
            answer.add(e.getKey(), e.getValue());
        }
        answer.addProperty("qty", "1");
        answer.addProperty("description", ShopState.str(details(state, product), "description"));
        JsonArray gallery = new JsonArray();
        gallery.add(galleryItem(product, ShopState.str(product, "thumbnail"), ""));
        for (JsonElement image : array(details(state, product), "images")) {
            gallery.add(galleryItem(product, image.getAsString(), ""));
        }
        for (JsonElement video : array(details(state, product), "videos")) {
            gallery.add(galleryItem(product, ShopState.str(product, "thumbnail"), video.getAsString()));
        }
        answer.add("imageGallery", gallery);
        JsonArray tierPrices = new JsonArray();
        for (JsonElement e : array(details(state, product), "tierPrices")) {
            JsonObject tier = e.getAsJsonObject();
            BigDecimal each = state.convert(tier.get("price").getAsDouble(), currency);
            tierPrices.add("Buy " + ShopState.str(tier, "qty") + " for <b>" + state.format(each, currency) + "</b> each");
        }
        answer.add("tierPrices", tierPrices);
        JsonArray info = new JsonArray();
        for (Map.Entry<String, JsonElement> e : product.getAsJsonObject("attributes").entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("label", Character.toUpperCase(e.getKey().charAt(0)) + e.getKey().substring(1));
            row.addProperty("value", e.getValue().getAsString());
            info.add(row);
        }
        info.addAll(array(details(state, product), "moreInformation"));
        answer.add("additionalInformation", info);
        JsonArray related = new JsonArray();
        for (JsonElement id : array(details(state, product), "relatedIds")) {
            JsonObject other = state.product(id.getAsString());
            if (other != null) related.add(state.productCard(other, storeId, currency, token));
        }
        answer.add("relatedProductList", related);
        JsonArray reviews = new JsonArray();
        for (JsonElement e : state.list("reviews")) {
            JsonObject review = e.getAsJsonObject();
            if (!ShopState.str(review, "productId").equals(ShopState.str(product, "id"))
                    || !ShopState.str(review, "status").equals("approved")) continue;
            JsonObject out = ShopServer.copy(review, new JsonObject(), "title", "detail", "nickname", "date");
            int sum = 0, count = 0;
            for (JsonElement r : array(review, "ratings")) {
                sum += r.getAsJsonObject().get("value").getAsInt();
                count++;
            }
            out.addProperty("rating", count == 0 ? "" : String.valueOf(sum / count));
            reviews.add(out);
        }
        answer.add("reviewList", reviews);
        answer.add("options", array(details(state, product), "options"));
        if (details(state, product).has("configurableData")) answer.add("configurableData", details(state, product).get("configurableData"));
        JsonArray bundleOptions = new JsonArray();
        for (JsonElement e : array(details(state, product), "bundleOptions")) {
            JsonObject option = e.getAsJsonObject().deepCopy();
            for (JsonElement value : array(option, "optionValues")) {
                JsonObject v = value.getAsJsonObject();
                v.addProperty("formattedPrice", state.format(state.convert(v.get("price").getAsDouble(), currency), currency));
            }
            bundleOptions.add(option);
        }
        answer.add("bundleOptions", bundleOptions);
        JsonObject quote = ShopServer.p(params, "itemId").isEmpty() ? null : CartEndpoints.quote(state, params);
        JsonObject line = quote == null ? null : ShopState.find(quote.getAsJsonArray("items"), "itemId", ShopServer.p(params, "itemId"));
        if (line != null) { // a cart line being edited: its quantity and the value chosen for each option
            answer.addProperty("qty", line.get("qty").getAsString());
            JsonArray options = array(details(state, product), "options").deepCopy();
            for (JsonElement e : options) e.getAsJsonObject().addProperty("selected", chosen(line, "options", ShopState.str(e.getAsJsonObject(), "id")));
            answer.add("options", options);
            if (answer.has("configurableData")) { // its swatches picked
                JsonObject configurable = answer.getAsJsonObject("configurableData").deepCopy();
                for (JsonElement a : array(configurable, "attributes")) {
                    String picked = chosen(line, "super_attribute", ShopState.str(a.getAsJsonObject(), "id"));
                    for (JsonElement w : array(a.getAsJsonObject(), "swatchData")) w.getAsJsonObject().addProperty("isSelected", ShopState.str(w.getAsJsonObject(), "id").equals(picked));
                }
                answer.add("configurableData", configurable);
            }
            for (JsonElement e : bundleOptions) e.getAsJsonObject().addProperty("selected", chosen(line, "bundle_option", ShopState.str(e.getAsJsonObject(), "optionId")));
        }
        JsonObject samples = new JsonObject();
        samples.add("linkSampleData", array(details(state, product), "samples"));
        answer.add("samples", samples);
        if (details(state, product).has("tradeIn")) answer.add("tradeIn", details(state, product).get("tradeIn"));
        JsonObject installments = installments(state, product, currency);
        if (installments != null) answer.add("allInstallment", installments);
        answer.addProperty("isAgeRestricted", details(state, product).has("ageRestricted") && details(state, product).get("ageRestricted").getAsBoolean());
        return answer;
    }

    /**
     * Adds the product to the customer's quote, or to the guest quote quoteId (a new one when the
     * guest has none); itemId names a cart item whose quantity and options are replaced. Every
     * required option must be chosen in params ({"super_attribute": {..}, "options": {..}}), and a
     * configurable product's attributes a variant has (super_attribute, by attribute id), a bundle
     * product's required options (bundle_option: a value's optionValueId, by optionId).
     */
    static JsonObject addToCart(ShopState state, Map<String, String> params) {
        String token = ShopServer.p(params, "customerToken");
        if (!token.isEmpty() && state.customer(token) == null) {
            return ShopServer.failure("Your session has ended, please log in again.", "customerNotExist");
        }
        JsonObject product = state.product(ShopServer.p(params, "productId"));
        if (product == null) return ShopServer.failure("This product does not exist.", "");
        if (!product.get("inStock").getAsBoolean()) return ShopServer.failure("This product is out of stock.", "");
        int qty;
        try {
            qty = Integer.parseInt(ShopServer.p(params, "qty").trim());
        } catch (NumberFormatException e) {
            qty = 0;
        }
        if (qty < 1) return ShopServer.failure("Please enter a quantity of at least 1.", "");
        JsonObject chosen = object(ShopServer.p(params, "params"));
        for (JsonElement e : array(details(state, product), "options")) {
            JsonObject option = e.getAsJsonObject();
            if (option.get("isRequired").getAsBoolean() && ShopState.str(group(chosen, "options"), ShopState.str(option, "id")).isEmpty()) {
                return ShopServer.failure("Please choose " + ShopState.str(option, "title") + ".", "");
            }
        }
        if (details(state, product).has("configurableData")) {
            JsonObject configurable = details(state, product).getAsJsonObject("configurableData");
            JsonObject picked = group(chosen, "super_attribute");
            for (JsonElement e : array(configurable, "attributes")) {
                JsonObject attribute = e.getAsJsonObject();
                if (ShopState.str(picked, ShopState.str(attribute, "id")).isEmpty()) {
                    return ShopServer.failure("Please choose " + ShopState.str(attribute, "label") + ".", "");
                }
            }
            if (!array(configurable, "index").contains(picked)) return ShopServer.failure("This combination is not available.", "");
        }
        for (JsonElement e : array(details(state, product), "bundleOptions")) {
            JsonObject option = e.getAsJsonObject();
            String value = ShopState.str(group(chosen, "bundle_option"), ShopState.str(option, "optionId"));
            if (value.isEmpty() ? option.get("required").getAsBoolean() : ShopState.find(array(option, "optionValues"), "optionValueId", value) == null) {
                return ShopServer.failure("Please choose " + ShopState.str(option, "title") + ".", "");
            }
        }
        String quoteId = ShopServer.p(params, "quoteId");
        JsonObject quote = null;
        for (JsonElement e : state.quotes) {
            JsonObject q = e.getAsJsonObject();
            boolean mine = token.isEmpty()
                    ? ShopState.str(q, "customerToken").isEmpty() && ShopState.str(q, "id").equals(quoteId)
                    : ShopState.str(q, "customerToken").equals(token);
            if (mine) quote = q;
        }
        if (quote == null) {
            int max = 0;
            for (JsonElement e : state.quotes) max = Math.max(max, Integer.parseInt(ShopState.str(e.getAsJsonObject(), "id")));
            quote = new JsonObject();
            quote.addProperty("id", String.valueOf(max + 1));
            quote.addProperty("customerToken", token);
            quote.add("items", new JsonArray());
            state.quotes.add(quote);
        }
        JsonArray items = quote.getAsJsonArray("items");
        String itemId = ShopServer.p(params, "itemId");
        JsonObject item = itemId.isEmpty() ? null : ShopState.find(items, "itemId", itemId);
        if (!itemId.isEmpty() && item == null) return ShopServer.failure("This item is no longer in your cart.", "");
        if (item == null) {
            item = line(items, ShopState.str(product, "id"), chosen);
            if (item != null) qty += item.get("qty").getAsInt();
        }
        if (item == null) item = newLine(quote, ShopState.str(product, "id"));
        item.addProperty("qty", qty);
        JsonObject files = chosen.has("files") ? chosen.getAsJsonObject("files") : new JsonObject();
        for (String optionId : files.keySet()) { // a file named again without its content stays the one kept
            JsonObject kept = item.has("options") ? item.getAsJsonObject("options").getAsJsonObject("files") : null;
            if (!files.getAsJsonObject(optionId).has("content") && kept != null && kept.has(optionId)) files.add(optionId, kept.get(optionId));
        }
        item.add("options", chosen);
        // the related products ticked on the page go in too, one of each
        for (JsonElement id : ShopServer.jsonArray(ShopServer.p(params, "relatedProducts"))) {
            JsonObject other = state.product(id.getAsString());
            if (other == null || !other.get("inStock").getAsBoolean()) continue;
            JsonObject line = line(items, id.getAsString(), new JsonObject());
            if (line == null) line = newLine(quote, id.getAsString());
            line.addProperty("qty", (line.has("qty") ? line.get("qty").getAsInt() : 0) + 1);
        }
        String storeId = state.storeId(ShopServer.p(params, "storeId"));
        JsonObject answer = ShopServer.envelope(true, state.name(product, storeId)
                + (itemId.isEmpty() ? " was added to your cart." : " was updated in your cart."),
                state.cartCount(ShopState.str(quote, "id"), token));
        answer.addProperty("quoteId", Integer.parseInt(ShopState.str(quote, "id")));
        answer.addProperty("isVirtual", false);
        return answer;
    }

    /** The quote's line of the product with these chosen options ({} for none), or null. */
    static JsonObject line(JsonArray items, String productId, JsonElement options) {
        JsonObject line = null;
        for (JsonElement e : items) {
            JsonObject i = e.getAsJsonObject();
            if (ShopState.str(i, "productId").equals(productId) && options.equals(i.has("options") ? i.get("options") : new JsonObject())) line = i;
        }
        return line;
    }

    /** A new line of the quote for the product, its itemId the quote's id and the next number. */
    private static JsonObject newLine(JsonObject quote, String productId) {
        JsonArray items = quote.getAsJsonArray("items");
        int next = 1;
        for (JsonElement e : items) {
            String id = ShopState.str(e.getAsJsonObject(), "itemId");
            if (id.startsWith(ShopState.str(quote, "id") + "-")) {
                next = Math.max(next, Integer.parseInt(id.substring(id.indexOf('-') + 1)) + 1);
            }
        }
        JsonObject item = new JsonObject();
        item.addProperty("itemId", ShopState.str(quote, "id") + "-" + next);
        item.addProperty("productId", productId);
        items.add(item);
        return item;
    }

    /** A gallery item: the image (one size serves as small and large) and, for a video, its YouTube link. */
    private static JsonObject galleryItem(JsonObject product, String image, String videoUrl) {
        JsonObject item = new JsonObject();
        item.addProperty("smallImage", image);
        item.addProperty("largeImage", image);
        item.addProperty("dominantColor", ShopState.str(product, "dominantColor"));
        item.addProperty("isVideo", !videoUrl.isEmpty());
        item.addProperty("videoUrl", videoUrl);
        return item;
    }

    /** A logged-in customer's alert on the product: kind "price" (price drop) or "stock" (back in stock). */
    static JsonObject addAlert(ShopState state, Map<String, String> params, String kind) {
        JsonObject customer = state.customer(ShopServer.p(params, "customerToken"));
        if (customer == null) return ShopServer.failure("Please log in to get alerts.", "");
        JsonObject product = state.product(ShopServer.p(params, "productId"));
        if (product == null) return ShopServer.failure("This product does not exist.", "");
        if (kind.equals("stock") && product.get("inStock").getAsBoolean()) {
            return ShopServer.failure("This product is in stock.", "");
        }
        JsonArray alerts = state.list(kind + "Alerts");
        for (JsonElement e : alerts) {
            JsonObject alert = e.getAsJsonObject();
            if (ShopState.str(alert, "customerToken").equals(ShopState.str(customer, "token"))
                    && ShopState.str(alert, "productId").equals(ShopState.str(product, "id"))) {
                return ShopServer.envelope(true, "You are already subscribed to this alert.", 0);
            }
        }
        JsonObject alert = new JsonObject();
        alert.addProperty("customerToken", ShopState.str(customer, "token"));
        alert.addProperty("productId", ShopState.str(product, "id"));
        alert.addProperty("price", ShopState.finalPrice(product));
        alerts.add(alert);
        return ShopServer.envelope(true, kind.equals("price")
                ? "You will be told when the price drops." : "You will be told when it is back in stock.", 0);
    }

    /** Adds the product to the compare list of the customer, or of the guest quote ("quote:" + quoteId). */
    static JsonObject addToCompare(ShopState state, Map<String, String> params) {
        String token = ShopServer.p(params, "customerToken");
        if (!token.isEmpty() && state.customer(token) == null) {
            return ShopServer.failure("Your session has ended, please log in again.", "customerNotExist");
        }
        JsonObject product = state.product(ShopServer.p(params, "productId"));
        if (product == null) return ShopServer.failure("This product does not exist.", "");
        String owner = token.isEmpty() ? "quote:" + ShopServer.p(params, "quoteId") : token;
        JsonArray lists = state.list("compareLists");
        JsonObject list = ShopState.find(lists, "owner", owner);
        if (list == null) {
            list = new JsonObject();
            list.addProperty("owner", owner);
            list.add("productIds", new JsonArray());
            lists.add(list);
        }
        JsonArray ids = list.getAsJsonArray("productIds");
        if (!ids.contains(product.get("id"))) ids.add(product.get("id"));
        return ShopServer.envelope(true, state.name(product, state.storeId(ShopServer.p(params, "storeId")))
                + " was added to your compare list.", 0);
    }

    /** The rating form a review fills in: one rating a row of data.json "ratingForm". */
    static JsonObject ratingFormData(ShopState state, Map<String, String> params) {
        JsonObject answer = ShopServer.envelope(true, "", 0);
        answer.add("ratingFormData", state.list("ratingForm"));
        return answer;
    }

    /** Saves a review (pending until approved); ratings is {"ratingId": value, ...} of the rating form. */
    static JsonObject saveReview(ShopState state, Map<String, String> params) {
        String token = ShopServer.p(params, "customerToken");
        if (!token.isEmpty() && state.customer(token) == null) {
            return ShopServer.failure("Your session has ended, please log in again.", "customerNotExist");
        }
        JsonObject product = state.product(ShopServer.p(params, "productId"));
        if (product == null) return ShopServer.failure("This product does not exist.", "");
        for (String field : new String[]{"nickname", "summary", "comment"}) {
            if (ShopServer.p(params, field).trim().isEmpty()) return ShopServer.failure("Please fill in the " + field + ".", "");
        }
        JsonArray ratings = new JsonArray();
        for (Map.Entry<String, JsonElement> e : object(ShopServer.p(params, "ratings")).entrySet()) {
            JsonObject rating = new JsonObject();
            JsonObject form = ShopState.find(state.list("ratingForm"), "id", e.getKey());
            rating.addProperty("name", form == null ? e.getKey() : ShopState.str(form, "name"));
            rating.add("value", new JsonPrimitive(e.getValue().getAsInt()));
            ratings.add(rating);
        }
        JsonArray reviews = state.list("reviews");
        JsonObject review = new JsonObject();
        review.addProperty("id", String.valueOf(reviews.size() + 1));
        review.addProperty("productId", ShopState.str(product, "id"));
        review.addProperty("customerToken", token);
        review.addProperty("nickname", ShopServer.p(params, "nickname"));
        review.addProperty("title", ShopServer.p(params, "summary"));
        review.addProperty("detail", ShopServer.p(params, "comment"));
        review.add("ratings", ratings);
        review.addProperty("date", LocalDate.now().toString());
        review.addProperty("status", "pending");
        reviews.add(review);
        return ShopServer.envelope(true, "Your review has been sent for approval.", 0);
    }

    /** The customer's reviews, newest first, ten a page: product, name, image and the mean of the ratings. */
    static JsonObject reviewList(ShopState state, Map<String, String> params) {
        String token = ShopServer.p(params, "customerToken");
        if (state.customer(token) == null) return ShopServer.failure("Your session has ended, please log in again.", "customerNotExist");
        String storeId = state.storeId(ShopServer.p(params, "storeId"));
        JsonArray mine = new JsonArray();
        JsonArray reviews = state.list("reviews");
        for (int i = reviews.size() - 1; i >= 0; i--) {
            JsonObject review = reviews.get(i).getAsJsonObject();
            if (ShopState.str(review, "customerToken").equals(token)) mine.add(review);
        }
        int page = Math.max(1, Integer.parseInt("0" + ShopServer.p(params, "pageNumber").replaceAll("\\D", "")));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * 10; i < Math.min(mine.size(), page * 10); i++) {
            JsonObject review = mine.get(i).getAsJsonObject();
            JsonObject product = state.product(ShopState.str(review, "productId"));
            JsonObject row = ShopServer.copy(review, new JsonObject(), "id", "productId");
            row.addProperty("proName", state.name(product, storeId));
            row.addProperty("thumbNail", ShopState.str(product, "thumbnail"));
            row.addProperty("dominantColor", ShopState.str(product, "dominantColor"));
            row.addProperty("customerRating", mean(review));
            list.add(row);
        }
        JsonObject answer = ShopServer.envelope(true, "", 0);
        answer.add("reviewList", list);
        answer.addProperty("totalCount", mine.size());
        return answer;
    }

    /** One of the customer's reviews: its product (with its count of approved reviews), texts and each rating. */
    static JsonObject reviewDetails(ShopState state, Map<String, String> params) {
        String token = ShopServer.p(params, "customerToken");
        if (state.customer(token) == null) return ShopServer.failure("Your session has ended, please log in again.", "customerNotExist");
        JsonObject review = ShopState.find(state.list("reviews"), "id", ShopServer.p(params, "reviewId"));
        if (review == null || !ShopState.str(review, "customerToken").equals(token)) return ShopServer.failure("This review does not exist.", "");
        JsonObject product = state.product(ShopState.str(review, "productId"));
        JsonObject answer = ShopServer.envelope(true, "", 0);
        answer.addProperty("productId", ShopState.str(product, "id"));
        answer.addProperty("name", state.name(product, state.storeId(ShopServer.p(params, "storeId"))));
        answer.addProperty("image", ShopState.str(product, "thumbnail"));
        answer.addProperty("dominantColor", ShopState.str(product, "dominantColor"));
        answer.addProperty("rating", mean(review));
        int count = 0;
        for (JsonElement e : state.list("reviews")) {
            JsonObject other = e.getAsJsonObject();
            if (ShopState.str(other, "productId").equals(ShopState.str(product, "id")) && ShopState.str(other, "status").equals("approved")) count++;
        }
        answer.addProperty("totalProductReviews", count);
        answer.addProperty("reviewTitle", ShopState.str(review, "title"));
        answer.addProperty("reviewDetail", ShopState.str(review, "detail"));
        answer.addProperty("reviewDate", ShopState.str(review, "date"));
        JsonArray ratings = new JsonArray();
        for (JsonElement r : array(review, "ratings")) {
            JsonObject rating = new JsonObject();
            rating.add("ratingCode", r.getAsJsonObject().get("name"));
            rating.add("ratingValue", r.getAsJsonObject().get("value"));
            ratings.add(rating);
        }
        answer.add("ratingData", ratings);
        return answer;
    }

    /** The mean of a review's ratings (0 to 5). */
    private static double mean(JsonObject review) {
        double sum = 0;
        int count = 0;
        for (JsonElement r : array(review, "ratings")) {
            sum += r.getAsJsonObject().get("value").getAsDouble();
            count++;
        }
        return count == 0 ? 0 : sum / count;
    }

    /** The product page's own data of the product (data.json "productDetails", by product id). */
    /**
     * The installment plans of data.json's installmentPlans for the product's final price, by group and provider
     * ({"Direct-installment": {"value": [{plan, price-per-month, ...}]}}), or null below minimumPrice.
     */
    private static JsonObject installments(ShopState state, JsonObject product, JsonObject currency) {
        if (!state.data.has("installmentPlans")) return null;
        JsonObject rules = state.data.getAsJsonObject("installmentPlans");
        double price = ShopState.finalPrice(product);
        if (price < rules.get("minimumPrice").getAsDouble()) return null;
        JsonObject all = new JsonObject();
        for (String group : new String[]{"Direct-installment", "Bank-installment"}) {
            JsonObject providers = new JsonObject();
            for (Map.Entry<String, JsonElement> e : rules.getAsJsonObject(group).entrySet()) {
                JsonObject rule = e.getValue().getAsJsonObject();
                double rate = rule.get("monthlyRate").getAsDouble();
                double fee = rule.get("purchaseFee").getAsDouble();
                double cashback = rule.get("cashback").getAsDouble();
                JsonArray plans = new JsonArray();
                for (JsonElement m : rule.getAsJsonArray("months")) {
                    int months = m.getAsInt();
                    JsonObject plan = new JsonObject();
                    plan.addProperty("plan", String.valueOf(months));
                    plan.addProperty("price-per-month", state.format(state.convert(price * (1 + rate * months) / months, currency), currency));
                    if (fee > 0) {
                        plan.addProperty("purshased-fees-title", "Purchase fees");
                        plan.addProperty("purshased-fees-price", state.convert(price * fee, currency).doubleValue());
                    }
                    if (cashback > 0) {
                        plan.addProperty("cashback-fees-title", "Cashback");
                        plan.addProperty("cashback-fees", state.convert(price * cashback, currency).doubleValue());
                    }
                    plans.add(plan);
                }
                providers.add(e.getKey(), plans);
            }
            all.add(group, providers);
        }
        return all;
    }

    /** The value a cart line chose under group ("options", "super_attribute" or "bundle_option") for id, or "". */
    private static String chosen(JsonObject line, String group, String id) {
        return ShopState.str(group(line.has("options") ? line.getAsJsonObject("options") : new JsonObject(), group), id);
    }

    /**
     * A line's chosen options as the lists show them: label/value pairs, a choice by its label (custom options,
     * a configurable product's swatches, a bundle product's options).
     */
    static JsonArray chosenOptions(ShopState state, JsonObject product, JsonObject line) {
        JsonArray pairs = new JsonArray();
        for (JsonElement e : array(details(state, product), "options")) {
            JsonObject option = e.getAsJsonObject();
            pair(pairs, ShopState.str(option, "title"), chosen(line, "options", ShopState.str(option, "id")), array(option, "values"), "value", "label");
        }
        JsonObject configurable = details(state, product).has("configurableData") ? details(state, product).getAsJsonObject("configurableData") : new JsonObject();
        for (JsonElement e : array(configurable, "attributes")) {
            JsonObject attribute = e.getAsJsonObject();
            pair(pairs, ShopState.str(attribute, "label"), chosen(line, "super_attribute", ShopState.str(attribute, "id")), array(attribute, "swatchData"), "id", "label");
        }
        for (JsonElement e : array(details(state, product), "bundleOptions")) {
            JsonObject option = e.getAsJsonObject();
            pair(pairs, ShopState.str(option, "title"), chosen(line, "bundle_option", ShopState.str(option, "optionId")), array(option, "optionValues"), "optionValueId", "title");
        }
        return pairs;
    }

    /** Adds label: value to pairs unless value is empty; a value found under idKey in values shows as its nameKey. */
    private static void pair(JsonArray pairs, String label, String value, JsonArray values, String idKey, String nameKey) {
        for (JsonElement v : values) {
            if (ShopState.str(v.getAsJsonObject(), idKey).equals(value)) value = ShopState.str(v.getAsJsonObject(), nameKey);
        }
        if (value.isEmpty()) return;
        JsonObject pair = new JsonObject();
        pair.addProperty("label", label);
        JsonArray list = new JsonArray();
        list.add(value);
        pair.add("value", list);
        pairs.add(pair);
    }

    /** The price of one piece for this quantity: the lowest tier price the quantity reaches, else the final price. */
    static double unitPrice(ShopState state, JsonObject product, int qty) {
        double price = ShopState.finalPrice(product);
        for (JsonElement e : array(details(state, product), "tierPrices")) {
            JsonObject tier = e.getAsJsonObject();
            if (qty >= tier.get("qty").getAsInt()) price = Math.min(price, tier.get("price").getAsDouble());
        }
        return price;
    }

    private static JsonObject details(ShopState state, JsonObject product) {
        JsonObject all = state.data.has("productDetails") ? state.data.getAsJsonObject("productDetails") : new JsonObject();
        String id = ShopState.str(product, "id");
        return all.has(id) ? all.getAsJsonObject(id) : new JsonObject();
    }

    private static JsonArray array(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    /** The object under key in the chosen options, or an empty one. */
    private static JsonObject group(JsonObject chosen, String key) {
        return chosen.has(key) && chosen.get(key).isJsonObject() ? chosen.getAsJsonObject(key) : new JsonObject();
    }

    private static JsonObject object(String text) {
        try {
            JsonElement parsed = JsonParser.parseString(text);
            return parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }
}
