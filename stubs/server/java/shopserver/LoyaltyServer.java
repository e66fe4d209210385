// Stands in for the loyalty and gift service (the Retrofit interface com.lanlalia.lanlalia.network.ApiEtisalat):
// a small HTTP server on 127.0.0.1 that keeps its own state (profiles, their points and gift history, QR
// tokens), seeded from shopserver/loyalty.json.
//
// Use from a test:
//   LoyaltyServer loyalty = LoyaltyServer.start(0);
//   System.setProperty("loyalty.baseUrl", loyalty.baseUrl());
//   ...
//   loyalty.stop();
// Subscribers are keyed by their mobile number without leading zeros: the app sends 01012345678 as a
// string in some calls and as the number 1012345678 in others.
package shopserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;

/**
 * One endpoint per ApiEtisalat method, by the last part of its path. Requests and answers are the
 * service's JSON messages: RequestMessage.RequestPayload.XxxRequest in, ResponseMessage with its Header
 * (Status SUCCESS or FAILURE, Code, Message) and ResponsePayload out.
 */
public final class LoyaltyServer {
    private final HttpServer server;
    private final JsonObject state = load();
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private int transactions = 1000;

    private LoyaltyServer(HttpServer server) {
        this.server = server;
    }

    /** Starts the server on 127.0.0.1; port 0 takes any free port. */
    public static LoyaltyServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        LoyaltyServer loyalty = new LoyaltyServer(http);
        http.createContext("/", loyalty::handle);
        http.start();
        return loyalty;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/loyality/api/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The profile of a mobile number, or null. */
    public synchronized JsonObject profile(String mobile) {
        String key = msisdn(mobile);
        for (JsonElement e : state.getAsJsonArray("profiles")) {
            if (ShopState.str(e.getAsJsonObject(), "msisdn").equals(key)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject load() {
        try (Reader reader = new InputStreamReader(
                LoyaltyServer.class.getResourceAsStream("/shopserver/loyalty.json"), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("shopserver/loyalty.json could not be read", e);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject answer;
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject request = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
            String endpoint = exchange.getRequestURI().getPath().replaceAll("^.*/", "");
            synchronized (this) {
                switch (endpoint) {
                    case "CreateProfileAndAddGift": answer = createProfile(payload(request, "CreateProfileAndAddGiftRequest")); break;
                    case "GetProfile": answer = getProfile(request); break;
                    case "InquireGift": answer = inquireGift(payload(request, "InquireGiftRequest")); break;
                    case "InquireGiftsHistory": answer = history(payload(request, "InquireGiftsHistoryRequest")); break;
                    case "GenerateToken": answer = generateToken(payload(request, "generateTokenRequest")); break;
                    default:
                        send(exchange, 404, failure("NOT_FOUND", "Unknown service " + endpoint));
                        return;
                }
            }
        } catch (RuntimeException e) {
            answer = failure("ERROR", "Bad request: " + e);
        }
        send(exchange, 200, answer);
    }

    private static JsonObject payload(JsonObject request, String name) {
        return request.getAsJsonObject("RequestMessage").getAsJsonObject("RequestPayload").getAsJsonObject(name);
    }

    private void send(HttpExchange exchange, int status, JsonObject answer) throws IOException {
        byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    // ---- answers

    private JsonObject success(String payloadName, JsonObject payload) {
        JsonObject answer = message("SUCCESS", "0", "");
        JsonObject responsePayload = new JsonObject();
        responsePayload.add(payloadName, payload);
        answer.getAsJsonObject("ResponseMessage").add("ResponsePayload", responsePayload);
        return answer;
    }

    private JsonObject failure(String code, String text) {
        return message("FAILURE", code, text);
    }

    private JsonObject message(String status, String code, String text) {
        JsonObject header = new JsonObject();
        header.addProperty("Status", status);
        header.addProperty("Code", code);
        header.addProperty("Message", text);
        header.addProperty("TransactionId", String.valueOf(++transactions));
        JsonObject message = new JsonObject();
        message.add("Header", header);
        JsonObject answer = new JsonObject();
        answer.add("ResponseMessage", message);
        return answer;
    }

    private JsonObject unknownSubscriber() {
        return failure("SUBSCRIBER_NOT_FOUND", "This mobile number has no loyalty profile.");
    }

    /** Creates the profile of a new subscriber and adds the joining gift (its points) to it. */
    private JsonObject createProfile(JsonObject request) {
        JsonObject subscriber = request.getAsJsonObject("subscriber");
        String mobile = ShopState.str(subscriber, "msisdn");
        if (msisdn(mobile).isEmpty()) return failure("INVALID_MSISDN", "The mobile number is not valid.");
        if (profile(mobile) != null) return failure("PROFILE_EXISTS", "This mobile number already has a loyalty profile.");

        JsonObject profile = new JsonObject();
        profile.addProperty("msisdn", msisdn(mobile));
        copyString(subscriber, profile, "firstName");
        copyString(subscriber, profile, "lastName");
        profile.addProperty("status", ShopState.str(state, "joiningStatus"));
        profile.addProperty("accountId", request.getAsJsonObject("account").get("accountId").getAsInt());
        profile.add("points", new JsonArray());
        profile.add("tokens", new JsonArray());
        state.getAsJsonArray("profiles").add(profile);

        JsonObject info = request.getAsJsonObject("pointsInfo");
        JsonObject service = request.getAsJsonObject("account").getAsJsonObject("serviceList")
                .getAsJsonArray("serviceItem").get(0).getAsJsonObject();
        int actionId = service.getAsJsonObject("actionList").getAsJsonArray("actionItem").get(0)
                .getAsJsonObject().get("actionId").getAsInt();
        LocalDateTime now = now();
        JsonObject gift = new JsonObject();
        gift.addProperty("id", ++transactions);
        gift.addProperty("actionId", actionId);
        gift.addProperty("pointTypeId", info.getAsJsonObject("pointsType").get("pointTypeId").getAsInt());
        gift.addProperty("value", info.get("pointsValue").getAsInt());
        gift.addProperty("addedAt", now.toString());
        gift.addProperty("activatesAt", now.plusDays(info.get("activationPeriodInDays").getAsInt()).toString());
        gift.addProperty("expiresAt", now.plusDays(info.get("expirationPeriodInDays").getAsInt()).toString());
        gift.addProperty("systemName", ShopState.str(request, "systemName"));
        gift.addProperty("systemUser", ShopState.str(request, "systemUser"));
        profile.getAsJsonArray("points").add(gift);

        JsonObject details = new JsonObject();
        details.addProperty("addedPoints", gift.get("value").getAsInt());
        details.addProperty("pointsExpirationDate", ShopState.str(gift, "expiresAt"));
        details.addProperty("totalPoints", total(profile));
        details.addProperty("transactionId", gift.get("id").getAsInt());
        JsonObject created = new JsonObject();
        created.add("account", account(profile));
        created.add("pointsDetails", details);
        created.addProperty("transactionDate", now.toString());
        created.addProperty("transactionId", gift.get("id").getAsInt());
        return success("CreateProfileAndAddGiftResponse", created);
    }

    /** The status and enrolment of the profile of RequestPayload.RequestDetails.RequestHeader.mobileNumber. */
    private JsonObject getProfile(JsonObject request) {
        JsonObject header = request.getAsJsonObject("RequestPayload").getAsJsonObject("RequestDetails")
                .getAsJsonObject("RequestHeader");
        JsonObject profile = profile(ShopState.str(header.getAsJsonObject("mobileNumber"), "value"));
        if (profile == null) return unknownSubscriber();
        JsonObject status = new JsonObject();
        status.addProperty("statusName", ShopState.str(profile, "status"));
        JsonObject subscriberInfo = new JsonObject();
        subscriberInfo.add("subscriberStatus", status);
        JsonObject found = new JsonObject();
        found.add("subscriberInfo", subscriberInfo);
        found.addProperty("enrolledFlag", true);
        return success("getProfileResponse", found);
    }

    /** The points of a subscriber by point type: the active total and the first points to expire. */
    private JsonObject inquireGift(JsonObject request) {
        JsonObject profile = profile(ShopState.str(request.getAsJsonObject("subscriberInfo"), "MSISDN"));
        if (profile == null) return unknownSubscriber();
        JsonArray items = new JsonArray();
        for (JsonElement typeId : pointTypeIds(profile)) {
            int type = typeId.getAsInt();
            JsonObject first = null;
            for (JsonElement e : profile.getAsJsonArray("points")) {
                JsonObject gift = e.getAsJsonObject();
                if (gift.get("pointTypeId").getAsInt() == type && pointStatus(gift).equals("Active")
                        && (first == null || ShopState.str(gift, "expiresAt").compareTo(ShopState.str(first, "expiresAt")) < 0)) {
                    first = gift;
                }
            }
            JsonObject expire = new JsonObject();
            expire.addProperty("firstExpiryDate", first == null ? "" : ShopState.str(first, "expiresAt"));
            expire.addProperty("firstExpiryPoints", first == null ? 0 : first.get("value").getAsInt());
            JsonObject item = new JsonObject();
            item.addProperty("pointTypeId", type);
            item.addProperty("pointTypeName", pointTypeName(type));
            item.addProperty("totalPoints", total(profile, type));
            item.add("firstPointsToExpire", expire);
            items.add(item);
        }
        JsonObject list = new JsonObject();
        list.add("PointTypeitem", items);
        JsonObject inquired = new JsonObject();
        inquired.add("account", account(profile));
        inquired.add("PointTypeList", list);
        inquired.addProperty("transactionDateTime", now().toString());
        inquired.addProperty("transactionId", ++transactions);
        return success("InquireGiftResponse", inquired);
    }

    /** Every gift of the subscriber, newest first; status "All" or one point status (Active, Pending, Expired). */
    private JsonObject history(JsonObject request) {
        JsonObject profile = profile(ShopState.str(request.getAsJsonObject("subscriberInfo"), "MSISDN"));
        if (profile == null) return unknownSubscriber();
        String status = ShopState.str(request, "status");
        boolean arabic = ShopState.str(request, "language").equals("AR");
        JsonArray items = new JsonArray();
        for (JsonElement e : profile.getAsJsonArray("points")) {
            JsonObject gift = e.getAsJsonObject();
            if (!status.isEmpty() && !status.equalsIgnoreCase("All") && !status.equalsIgnoreCase(pointStatus(gift))) continue;
            JsonObject action = state.getAsJsonObject("actions").getAsJsonObject(ShopState.str(gift, "actionId"));
            JsonObject item = new JsonObject();
            item.addProperty("actionId", gift.get("actionId").getAsInt());
            item.addProperty("actionEnglishName", ShopState.str(action, "en"));
            item.addProperty("actionArabicName", ShopState.str(action, "ar"));
            item.addProperty("additionTransactionId", ShopState.str(gift, "id"));
            item.addProperty("pointStatus", arabic ? ShopState.str(state.getAsJsonObject("statusesAr"), pointStatus(gift)) : pointStatus(gift));
            JsonObject type = new JsonObject();
            type.addProperty("pointTypeId", gift.get("pointTypeId").getAsInt());
            type.addProperty("pointTypeName", pointTypeName(gift.get("pointTypeId").getAsInt()));
            item.add("pointType", type);
            item.addProperty("pointsActivationDate", ShopState.str(gift, "activatesAt"));
            item.addProperty("pointsAdditionDate", ShopState.str(gift, "addedAt"));
            item.addProperty("pointsExpiryDate", ShopState.str(gift, "expiresAt"));
            item.addProperty("pointsTransactionDate", ShopState.str(gift, "addedAt"));
            item.addProperty("pointsTransactionId", gift.get("id").getAsInt());
            item.addProperty("pointsValue", gift.get("value").getAsInt());
            item.addProperty("systemName", ShopState.str(gift, "systemName"));
            item.addProperty("systemUser", ShopState.str(gift, "systemUser"));
            items.add(item);
        }
        JsonArray newestFirst = new JsonArray();
        for (int i = items.size() - 1; i >= 0; i--) newestFirst.add(items.get(i));
        JsonObject list = new JsonObject();
        list.add("PointsItem", newestFirst);
        JsonObject answer = new JsonObject();
        answer.add("account", account(profile));
        answer.add("PointsList", list);
        answer.addProperty("transactionDateTime", now().toString());
        answer.addProperty("transactionId", ++transactions);
        return success("InquireGiftsHistoryResponse", answer);
    }

    /** A new one-time code for the subscriber's QR code; the cashier's scan redeems it until it expires. */
    private JsonObject generateToken(JsonObject request) {
        JsonObject profile = profile(ShopState.str(request, "mobileNumber"));
        if (profile == null) return unknownSubscriber();
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 12; i++) code.append(random.nextInt(10));
        JsonObject token = new JsonObject();
        token.addProperty("code", code.toString());
        token.addProperty("expiresAt", now().plusMinutes(state.get("tokenMinutes").getAsInt()).toString());
        profile.getAsJsonArray("tokens").add(token);
        JsonObject generated = new JsonObject();
        generated.addProperty("code", code.toString());
        return success("generateTokenResponse", generated);
    }

    // ---- helpers

    /** The digits of a mobile number without its leading zeros. */
    static String msisdn(String mobile) {
        return mobile == null ? "" : mobile.replaceAll("\\D", "").replaceFirst("^0+", "");
    }

    private static LocalDateTime now() {
        return LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS);
    }

    private static void copyString(JsonObject from, JsonObject to, String key) {
        to.addProperty(key, ShopState.str(from, key));
    }

    /** Pending before the points activate, Expired after their expiry date, else Active. */
    private static String pointStatus(JsonObject gift) {
        String now = now().toString();
        if (ShopState.str(gift, "activatesAt").compareTo(now) > 0) return "Pending";
        return ShopState.str(gift, "expiresAt").compareTo(now) <= 0 ? "Expired" : "Active";
    }

    private JsonArray pointTypeIds(JsonObject profile) {
        JsonArray ids = new JsonArray();
        for (JsonElement e : profile.getAsJsonArray("points")) {
            if (!ids.contains(e.getAsJsonObject().get("pointTypeId"))) ids.add(e.getAsJsonObject().get("pointTypeId"));
        }
        return ids;
    }

    private String pointTypeName(int type) {
        return ShopState.str(state.getAsJsonObject("pointTypes"), String.valueOf(type));
    }

    private static int total(JsonObject profile) {
        return total(profile, -1);
    }

    /** The active points of one type (-1: of every type). */
    private static int total(JsonObject profile, int type) {
        int total = 0;
        for (JsonElement e : profile.getAsJsonArray("points")) {
            JsonObject gift = e.getAsJsonObject();
            if ((type < 0 || gift.get("pointTypeId").getAsInt() == type) && pointStatus(gift).equals("Active")) {
                total += gift.get("value").getAsInt();
            }
        }
        return total;
    }

    private JsonObject account(JsonObject profile) {
        JsonObject account = state.getAsJsonObject("accounts").getAsJsonObject(ShopState.str(profile, "accountId"));
        JsonObject out = new JsonObject();
        out.addProperty("accountId", profile.get("accountId").getAsInt());
        out.addProperty("accountEnglishName", ShopState.str(account, "en"));
        out.addProperty("accountArabicName", ShopState.str(account, "ar"));
        JsonObject services = new JsonObject();
        services.add("serviceItem", new JsonArray());
        out.add("serviceList", services);
        return out;
    }
}
