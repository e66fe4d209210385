// Stands in for the order part of the app's own shop server: the customer's orders, their details,
// invoices, shipments with tracking, refunds, reorder into the cart, the guest order lookup and the
// downloadable products. Orders live in state.list("orders") (seeded in data.json, appended by checkout).
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Map;

import static shopserver.ShopServer.copy;
import static shopserver.ShopServer.envelope;
import static shopserver.ShopServer.failure;
import static shopserver.ShopServer.p;
import static shopserver.ShopState.str;

final class OrdersEndpoints {
    private OrdersEndpoints() {
    }

    /** The order with this number that the request may see: the customer's own, or a guest order looked up. */
    private static JsonObject order(ShopState state, String incrementId, String customerToken) {
        JsonObject order = ShopState.find(state.list("orders"), "incrementId", incrementId);
        if (order == null) return null;
        String owner = str(order, "customerToken");
        if (!customerToken.isEmpty()) return owner.equals(customerToken) ? order : null;
        return owner.isEmpty() && state.list("guestOrderLookups").contains(order.get("incrementId")) ? order : null;
    }

    private static String money(ShopState state, JsonObject order, String key, String currencyCode) {
        JsonElement amount = order.get(key);
        JsonObject currency = state.currency(currencyCode.isEmpty() ? str(order, "currency") : currencyCode);
        return state.format(state.convert(amount == null ? 0 : amount.getAsDouble(), currency), currency);
    }

    private static JsonObject price(ShopState state, double amount, String currencyCode) {
        JsonObject currency = state.currency(currencyCode);
        JsonObject out = new JsonObject();
        BigDecimal converted = state.convert(amount, currency);
        out.addProperty("value", converted);
        out.addProperty("formatted", state.format(converted, currency));
        return out;
    }

    private static String address(JsonElement a) {
        if (a == null || !a.isJsonObject()) return "";
        JsonObject o = a.getAsJsonObject();
        StringBuilder text = new StringBuilder(str(o, "firstname") + " " + str(o, "lastname"));
        if (o.has("street")) for (JsonElement line : o.getAsJsonArray("street")) text.append("\n").append(line.getAsString());
        text.append("\n").append(str(o, "city")).append(", ").append(str(o, "postcode")).append("\n").append(str(o, "telephone"));
        return text.toString().trim();
    }

    /** The order's lines as the app's CartItem2 rows (image and colour from the catalogue). */
    private static JsonArray lines(ShopState state, JsonArray items, String currency) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            JsonObject product = state.product(str(item, "productId"));
            JsonObject line = copy(item, new JsonObject(), "productId", "name", "sku");
            line.addProperty("image", product == null ? "" : str(product, "thumbnail"));
            line.addProperty("dominantColor", product == null ? "" : str(product, "dominantColor"));
            double unit = item.get("price").getAsDouble();
            int qty = item.get("qty").getAsInt();
            line.addProperty("price", price(state, unit, currency).get("formatted").getAsString());
            JsonObject quantity = new JsonObject();
            quantity.addProperty("ordered", qty);
            line.add("qty", quantity);
            line.addProperty("subTotal", price(state, unit * qty, currency).get("formatted").getAsString());
            line.add("option", item.has("option") ? item.get("option") : new JsonArray()); // the options chosen, as placeOrder kept them
            out.add(line);
        }
        return out;
    }

    private static JsonArray totals(ShopState state, JsonObject order, String currency) {
        JsonArray out = new JsonArray();
        String[][] rows = {{"subtotal", "Subtotal"}, {"shipping", "Shipping & Handling"}, {"grand_total", "Grand Total"}};
        String[] keys = {"subtotal", "shipping", "grandTotal"};
        for (int i = 0; i < rows.length; i++) {
            JsonObject total = new JsonObject();
            total.addProperty("code", rows[i][0]);
            total.addProperty("label", rows[i][1]);
            JsonObject amount = price(state, order.get(keys[i]).getAsDouble(), currency);
            total.add("value", amount.get("value"));
            total.add("formattedValue", amount.get("formatted"));
            out.add(total);
        }
        return out;
    }

    /** A row of the order list (the app's OrderSummary). */
    private static JsonObject row(ShopState state, JsonObject order, String currency) {
        JsonObject row = copy(order, new JsonObject(), "incrementId", "date", "status");
        row.addProperty("orderId", str(order, "incrementId"));
        row.addProperty("state", str(order, "status").toLowerCase());
        row.addProperty("orderTotal", money(state, order, "grandTotal", currency));
        JsonArray items = order.getAsJsonArray("items");
        JsonObject first = items.size() == 0 ? null : state.product(str(items.get(0).getAsJsonObject(), "productId"));
        row.addProperty("itemImageUrl", first == null ? "" : str(first, "thumbnail"));
        row.addProperty("dominantColor", first == null ? "" : str(first, "dominantColor"));
        row.addProperty("canReorder", canReorder(state, order));
        return row;
    }

    /** Canceled orders and orders none of whose products is still sold can't be ordered again. */
    private static boolean canReorder(ShopState state, JsonObject order) {
        if (str(order, "status").equalsIgnoreCase("canceled")) return false;
        for (JsonElement e : order.getAsJsonArray("items")) {
            JsonObject product = state.product(str(e.getAsJsonObject(), "productId"));
            if (product != null && product.get("inStock").getAsBoolean()) return true;
        }
        return false;
    }

    /** The logged-in customer's orders, newest first, a page at a time. */
    static JsonObject orderList(ShopState state, Map<String, String> params) {
        String token = p(params, "customerToken");
        if (state.customer(token) == null) return failure("Please log in to see your orders.", "");
        JsonArray mine = new JsonArray();
        JsonArray all = state.list("orders");
        for (int i = all.size() - 1; i >= 0; i--) {
            if (str(all.get(i).getAsJsonObject(), "customerToken").equals(token)) mine.add(all.get(i));
        }
        int pageSize = state.config.get("pageSize").getAsInt();
        int page = 1;
        try {
            page = Math.max(1, Integer.parseInt(p(params, "pageNumber")));
        } catch (NumberFormatException ignored) {
            // the first page
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * pageSize; i < Math.min(mine.size(), page * pageSize); i++) {
            list.add(row(state, mine.get(i).getAsJsonObject(), p(params, "currency")));
        }
        JsonObject answer = envelope(true, "", state.cartCount("", token));
        answer.addProperty("totalCount", mine.size());
        answer.add("orderList", list);
        return answer;
    }

    /** The whole order: lines, totals, addresses, methods, invoices, shipments and refunds. */
    static JsonObject orderDetails(ShopState state, Map<String, String> params) {
        JsonObject order = order(state, p(params, "incrementId"), p(params, "customerToken"));
        if (order == null) return failure("This order does not exist.", "");
        String currency = p(params, "currency");
        JsonObject answer = envelope(true, "", 0);
        answer.addProperty("incrementId", str(order, "incrementId"));
        answer.addProperty("state", str(order, "status").toLowerCase());
        answer.addProperty("statusLabel", str(order, "status"));
        answer.addProperty("orderDate", str(order, "date"));
        JsonObject orderData = new JsonObject();
        orderData.add("itemList", lines(state, order.getAsJsonArray("items"), currency));
        orderData.add("totals", totals(state, order, currency));
        answer.add("orderData", orderData);
        answer.addProperty("shippingAddress", address(order.get("shippingAddress")));
        answer.addProperty("billingAddress", address(order.get("billingAddress")));
        answer.addProperty("shippingMethod", str(order, "shippingMethod"));
        answer.addProperty("paymentMethod", str(order, "paymentMethod"));
        answer.addProperty("canReorder", canReorder(state, order));
        JsonArray invoices = new JsonArray();
        for (JsonElement e : array(order, "invoices")) {
            JsonObject invoice = e.getAsJsonObject();
            JsonObject out = copy(invoice, new JsonObject(), "incrementId", "date");
            out.addProperty("amount", money(state, invoice, "grandTotal", currency));
            invoices.add(out);
        }
        answer.add("invoiceList", invoices);
        JsonArray shipments = new JsonArray();
        for (JsonElement e : array(order, "shipments")) {
            JsonObject shipment = copy(e.getAsJsonObject(), new JsonObject(), "incrementId", "date");
            shipments.add(shipment);
        }
        answer.add("shipmentList", shipments);
        JsonArray refunds = new JsonArray();
        for (JsonElement e : array(order, "refunds")) {
            JsonObject refund = copy(e.getAsJsonObject(), new JsonObject(), "incrementId", "date");
            refund.addProperty("amount", money(state, e.getAsJsonObject(), "grandTotal", currency));
            refunds.add(refund);
        }
        answer.add("creditMemoList", refunds);
        return answer;
    }

    private static JsonArray array(JsonObject o, String key) {
        return o.has(key) ? o.getAsJsonArray(key) : new JsonArray();
    }

    /** The invoice with this number among the customer's orders (with its order), or null. */
    private static JsonObject[] invoice(ShopState state, String invoiceId, String customerToken) {
        for (JsonElement e : state.list("orders")) {
            JsonObject order = order(state, str(e.getAsJsonObject(), "incrementId"), customerToken);
            if (order == null) continue;
            JsonObject invoice = ShopState.find(array(order, "invoices"), "incrementId", invoiceId);
            if (invoice != null) return new JsonObject[]{order, invoice};
        }
        return null;
    }

    /** An invoice: its lines (the order lines it bills) and its totals. */
    static JsonObject invoiceDetails(ShopState state, Map<String, String> params) {
        JsonObject[] found = invoice(state, p(params, "invoiceId"), p(params, "customerToken"));
        if (found == null) return failure("This invoice does not exist.", "");
        String currency = p(params, "currency");
        JsonObject answer = envelope(true, "", 0);
        answer.addProperty("orderId", str(found[0], "incrementId"));
        JsonArray items = lines(state, found[0].getAsJsonArray("items"), currency);
        for (JsonElement line : items) { // an invoice line counts the quantity billed
            JsonObject o = line.getAsJsonObject();
            o.addProperty("qty", o.getAsJsonObject("qty").get("ordered").getAsString());
        }
        answer.add("itemList", items);
        answer.add("totals", totals(state, found[1], currency));
        return answer;
    }

    /** A shipment: the lines it carries and its tracking numbers. */
    static JsonObject shipmentDetails(ShopState state, Map<String, String> params) {
        String shipmentId = p(params, "shipmentId");
        for (JsonElement e : state.list("orders")) {
            JsonObject order = order(state, str(e.getAsJsonObject(), "incrementId"), p(params, "customerToken"));
            if (order == null) continue;
            JsonObject shipment = ShopState.find(array(order, "shipments"), "incrementId", shipmentId);
            if (shipment == null) continue;
            JsonObject answer = envelope(true, "", 0);
            answer.addProperty("orderId", str(order, "incrementId"));
            JsonArray items = new JsonArray();
            for (JsonElement item : order.getAsJsonArray("items")) {
                JsonObject line = copy(item.getAsJsonObject(), new JsonObject(), "productId", "name", "sku");
                line.addProperty("qty", str(item.getAsJsonObject(), "qty"));
                items.add(line);
            }
            answer.add("itemList", items);
            answer.add("trackingData", array(shipment, "tracking"));
            return answer;
        }
        return failure("This shipment does not exist.", "");
    }

    /** Puts the order's products that are still sold into the customer's cart. */
    static JsonObject reorder(ShopState state, Map<String, String> params) {
        String token = p(params, "customerToken");
        if (state.customer(token) == null) return failure("Please log in to order again.", "");
        JsonObject order = order(state, p(params, "incrementId"), token);
        if (order == null) return failure("This order does not exist.", "");
        if (!canReorder(state, order)) return failure("None of this order's products can be ordered now.", "");
        JsonObject quote = ShopState.find(state.quotes, "customerToken", token);
        if (quote == null) {
            quote = new JsonObject();
            int id = 1;
            for (JsonElement e : state.quotes) id = Math.max(id, e.getAsJsonObject().get("id").getAsInt() + 1);
            quote.addProperty("id", String.valueOf(id));
            quote.addProperty("customerToken", token);
            quote.add("items", new JsonArray());
            state.quotes.add(quote);
        }
        int added = 0;
        for (JsonElement e : order.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject product = state.product(str(item, "productId"));
            if (product == null || !product.get("inStock").getAsBoolean()) continue;
            JsonElement options = item.has("options") ? item.get("options").deepCopy() : new JsonObject();
            JsonObject line = ProductEndpoints.line(quote.getAsJsonArray("items"), str(item, "productId"), options); // the same options
            if (line == null) {
                line = new JsonObject();
                line.addProperty("productId", str(item, "productId"));
                line.addProperty("qty", 0);
                line.add("options", options);
                quote.getAsJsonArray("items").add(line);
            }
            line.addProperty("qty", line.get("qty").getAsInt() + item.get("qty").getAsInt());
            added++;
        }
        return envelope(true, added + " product(s) of order #" + str(order, "incrementId") + " were added to your cart.",
                state.cartCount("", token));
    }

    /** A guest's order, found by its number, the billing last name and the e-mail or the zip code. */
    static JsonObject guestOrderDetails(ShopState state, Map<String, String> params) {
        JsonObject order = ShopState.find(state.list("orders"), "incrementId", p(params, "incrementId"));
        JsonObject billing = order == null || !order.has("billingAddress") ? null : order.getAsJsonObject("billingAddress");
        boolean byZip = p(params, "type").equals("zip");
        boolean matches = billing != null && str(order, "customerToken").isEmpty()
                && str(billing, "lastname").equalsIgnoreCase(p(params, "lastName").trim())
                && (byZip ? str(billing, "postcode").equals(p(params, "zipCode").trim())
                          : str(order, "email").equalsIgnoreCase(p(params, "email").trim()));
        if (!matches) return failure("You entered incorrect data. Please try again.", "");
        if (!state.list("guestOrderLookups").contains(order.get("incrementId"))) {
            state.list("guestOrderLookups").add(order.get("incrementId"));
        }
        return envelope(true, "", 0);
    }

    /** The downloadable links of a product (productDetails "links"), none for other products. */
    private static JsonArray links(ShopState state, String productId) {
        JsonObject all = state.data.has("productDetails") ? state.data.getAsJsonObject("productDetails") : new JsonObject();
        return all.has(productId) ? array(all.getAsJsonObject(productId), "links") : new JsonArray();
    }

    /** Names a link bought with an order: the order, the product and the link's place among the product's links. */
    private static String hash(JsonObject order, JsonObject item, int link) {
        return str(order, "incrementId") + "-" + str(item, "productId") + "-" + link;
    }

    /** The downloads a link has left (-1: no limit); a link allows its numberOfDownloads per unit ordered. */
    private static int remaining(JsonObject order, JsonObject item, JsonObject link, String hash) {
        int allowed = link.has("numberOfDownloads") ? link.get("numberOfDownloads").getAsInt() : 0;
        if (allowed == 0) return -1;
        JsonObject used = order.has("downloadCounts") ? order.getAsJsonObject("downloadCounts") : new JsonObject();
        return Math.max(0, allowed * item.get("qty").getAsInt() - (used.has(hash) ? used.get(hash).getAsInt() : 0));
    }

    /** The customer's bought links, newest order first: {order, item, link, hash} each. */
    private static java.util.List<Object[]> boughtLinks(ShopState state, String token) {
        java.util.List<Object[]> out = new java.util.ArrayList<>();
        JsonArray all = state.list("orders");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject order = all.get(i).getAsJsonObject();
            if (!str(order, "customerToken").equals(token)) continue;
            for (JsonElement e : order.getAsJsonArray("items")) {
                JsonArray links = links(state, str(e.getAsJsonObject(), "productId"));
                for (int l = 0; l < links.size(); l++) {
                    out.add(new Object[]{order, e.getAsJsonObject(), links.get(l).getAsJsonObject(), hash(order, e.getAsJsonObject(), l)});
                }
            }
        }
        return out;
    }

    /** A link opens once its order is invoiced, and until its downloads are used up. */
    private static String linkStatus(JsonObject order, JsonObject item, JsonObject link, String hash) {
        if (array(order, "invoices").size() == 0 || str(order, "status").equalsIgnoreCase("canceled")) return "Pending";
        return remaining(order, item, link, hash) == 0 ? "Expired" : "Available";
    }

    /** The links of the downloadable products in the customer's orders, a page at a time. */
    static JsonObject downloadsList(ShopState state, Map<String, String> params) {
        String token = p(params, "customerToken");
        if (state.customer(token) == null) return failure("Please log in to see your downloadable products.", "");
        java.util.List<Object[]> bought = boughtLinks(state, token);
        int pageSize = state.config.get("pageSize").getAsInt();
        int page = 1;
        try {
            page = Math.max(1, Integer.parseInt(p(params, "pageNumber")));
        } catch (NumberFormatException ignored) {
            // the first page
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * pageSize; i < Math.min(bought.size(), page * pageSize); i++) {
            JsonObject order = (JsonObject) bought.get(i)[0], item = (JsonObject) bought.get(i)[1], link = (JsonObject) bought.get(i)[2];
            String hash = (String) bought.get(i)[3];
            JsonObject row = copy(order, new JsonObject(), "incrementId", "date");
            row.addProperty("hash", hash);
            row.addProperty("proName", str(item, "name") + " - " + str(link, "title"));
            String status = linkStatus(order, item, link, hash);
            row.addProperty("status", status);
            row.addProperty("state", status.equals("Available") ? "complete" : status.equals("Expired") ? "closed" : "pending");
            int left = remaining(order, item, link, hash);
            row.addProperty("remainingDownloads", left < 0 ? "Unlimited" : String.valueOf(left));
            row.addProperty("orderExist", true);
            row.addProperty("message", "");
            list.add(row);
        }
        JsonObject answer = envelope(true, "", state.cartCount("", token));
        answer.addProperty("totalCount", bought.size());
        answer.add("downloadsList", list);
        return answer;
    }

    /** The file of a bought link: counts the download and answers where to fetch it. */
    static JsonObject downloadProduct(ShopState state, Map<String, String> params) {
        String token = p(params, "customerToken");
        if (state.customer(token) == null) return failure("Please log in to download your products.", "");
        for (Object[] bought : boughtLinks(state, token)) {
            if (!bought[3].equals(p(params, "hash"))) continue;
            JsonObject order = (JsonObject) bought[0], link = (JsonObject) bought[2];
            String status = linkStatus(order, (JsonObject) bought[1], link, (String) bought[3]);
            if (status.equals("Pending")) return failure("This link opens once the order is invoiced.", "");
            if (status.equals("Expired")) return failure("You have used all the downloads of this link.", "");
            if (!order.has("downloadCounts")) order.add("downloadCounts", new JsonObject());
            JsonObject used = order.getAsJsonObject("downloadCounts");
            used.addProperty((String) bought[3], (used.has((String) bought[3]) ? used.get((String) bought[3]).getAsInt() : 0) + 1);
            JsonObject answer = envelope(true, "", 0);
            copy(link, answer, "fileName", "mimeType", "url");
            return answer;
        }
        return failure("This link does not exist.", "");
    }
}
