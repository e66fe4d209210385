// Stands in for the app's own shop server: the endpoints of stores and pages (stores, contact, CMS pages,
// notifications), answered from the state in shopserver/data.json.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/** Store locator, contact form, CMS pages and the page of an "others" notification. */
final class InfoEndpoints {
    private InfoEndpoints() {
    }

    /** The notification's title and content in the store's language (NoticeBlock). */
    static JsonObject otherNotification(ShopState state, Map<String, String> params) {
        String storeId = state.storeId(ShopServer.p(params, "storeId"));
        JsonObject notification = ShopState.find(state.notifications, "id", ShopServer.p(params, "notificationId"));
        if (notification == null) return ShopServer.failure("This notification does not exist.", "");
        JsonObject answer = ShopServer.envelope(true, "", 0);
        answer.addProperty("title", state.name(notification, storeId));
        answer.addProperty("content", localized(state, notification, "content", storeId));
        return answer;
    }

    /** A CMS page's title and HTML content in the store's language (PromoBlock). */
    static JsonObject cmsPage(ShopState state, Map<String, String> params) {
        String storeId = state.storeId(ShopServer.p(params, "storeId"));
        JsonObject page = ShopState.find(state.cmsPages, "id", ShopServer.p(params, "id"));
        if (page == null) return ShopServer.failure("This page does not exist.", "");
        JsonObject answer = ShopServer.envelope(true, "", 0);
        answer.addProperty("title", state.name(page, storeId));
        answer.addProperty("content", localized(state, page, "content", storeId));
        return answer;
    }

    /** The active stores that serve the store view asked for (LocationsResponse). */
    static JsonObject stores(ShopState state, Map<String, String> params) {
        String storeId = state.storeId(ShopServer.p(params, "storeId"));
        JsonArray locations = new JsonArray();
        for (JsonElement e : state.list("storeLocations")) {
            JsonObject store = e.getAsJsonObject();
            if (!ShopState.str(store, "is_active").equals("1")) continue;
            JsonObject location = store.deepCopy();
            location.remove("nameAr");
            location.remove("addressAr");
            location.addProperty("name", state.name(store, storeId));
            location.addProperty("address", localized(state, store, "address", storeId));
            locations.add(location);
        }
        JsonObject answer = ShopServer.envelope(true, "", 0);
        answer.add("locations", locations);
        return answer;
    }

    /** Keeps the message of the contact form; name, e-mail and comment are required. */
    static JsonObject contactUs(ShopState state, Map<String, String> params) {
        String name = ShopServer.p(params, "name").trim(), email = ShopServer.p(params, "email").trim();
        String comment = ShopServer.p(params, "comment").trim();
        if (name.isEmpty() || comment.isEmpty() || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return ShopServer.failure("Please give your name, a valid e-mail address and your message.", "");
        }
        JsonObject message = new JsonObject();
        message.addProperty("storeId", state.storeId(ShopServer.p(params, "storeId")));
        message.addProperty("name", name);
        message.addProperty("email", email);
        message.addProperty("telephone", ShopServer.p(params, "telephone").trim());
        message.addProperty("comment", comment);
        state.list("contactMessages").add(message);
        return ShopServer.envelope(true, "Thanks for contacting us, we will reply as soon as possible.", 0);
    }

    /** The field in the store's language: key + "Ar" for Arabic when it has one. */
    static String localized(ShopState state, JsonObject entity, String key, String storeId) {
        String arabic = ShopState.str(entity, key + "Ar");
        return state.language(storeId).equals("ar") && !arabic.isEmpty() ? arabic : ShopState.str(entity, key);
    }
}
