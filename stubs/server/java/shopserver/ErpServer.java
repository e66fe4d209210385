// Stands in for the ERP (the Retrofit interface com.lanlalia.lanlalia.network.ApiAcumatica): a small HTTP
// server on 127.0.0.1 that keeps its own state (API users, the access tokens it issued, the client records
// with their loyalty flags), seeded from shopserver/erp.json.
//
// Use from a test:
//   ErpServer erp = ErpServer.start(0);
//   System.setProperty("erp.baseUrl", erp.baseUrl());
//   ...
//   erp.stop();
package shopserver;

import com.google.gson.Gson;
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
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * identity/connect/token: a password grant for a known user and client gives an access token.
 * entity/.../Client?$filter=Phone1 eq '...' (PUT, with that token as Bearer): sets the loyalty flags of
 * the client with that phone and answers the client record, each field as {"value": ...}.
 */
public final class ErpServer {
    private static final Pattern PHONE_FILTER = Pattern.compile("Phone1 eq '([^']*)'");

    private final HttpServer server;
    private final JsonObject state = load();
    private final Set<String> tokens = new HashSet<>();
    private final Gson gson = new Gson();

    private ErpServer(HttpServer server) {
        this.server = server;
    }

    /** Starts the server on 127.0.0.1; port 0 takes any free port. */
    public static ErpServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ErpServer erp = new ErpServer(http);
        http.createContext("/", erp::handle);
        http.start();
        return erp;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The client record whose Phone1 is this mobile number, or null. */
    public synchronized JsonObject client(String phone) {
        String key = LoyaltyServer.msisdn(phone);
        for (JsonElement e : state.getAsJsonArray("clients")) {
            if (LoyaltyServer.msisdn(ShopState.str(e.getAsJsonObject(), "Phone1")).equals(key)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject load() {
        try (Reader reader = new InputStreamReader(
                ErpServer.class.getResourceAsStream("/shopserver/erp.json"), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("shopserver/erp.json could not be read", e);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            synchronized (this) {
                if (path.endsWith("/identity/connect/token") && exchange.getRequestMethod().equals("POST")) {
                    Map<String, String> form = new HashMap<>();
                    for (String pair : body.split("&")) {
                        int equals = pair.indexOf('=');
                        if (equals > 0) form.put(decode(pair.substring(0, equals)), decode(pair.substring(equals + 1)));
                    }
                    login(exchange, form);
                } else if (path.endsWith("/Client") && exchange.getRequestMethod().equals("PUT")) {
                    updateClient(exchange, JsonParser.parseString(body).getAsJsonObject());
                } else {
                    send(exchange, 404, error("Unknown resource " + path));
                }
            }
        } catch (RuntimeException e) {
            send(exchange, 400, error("Bad request: " + e));
        }
    }

    private void login(HttpExchange exchange, Map<String, String> form) throws IOException {
        boolean known = false;
        for (JsonElement e : state.getAsJsonArray("users")) {
            JsonObject user = e.getAsJsonObject();
            known |= ShopState.str(user, "username").equals(form.get("username"))
                    && ShopState.str(user, "password").equals(form.get("password"))
                    && ShopState.str(user, "clientId").equals(form.get("client_id"))
                    && ShopState.str(user, "clientSecret").equals(form.get("client_secret"));
        }
        if (!"password".equals(form.get("grant_type")) || !known) {
            JsonObject answer = new JsonObject();
            answer.addProperty("error", "invalid_grant");
            send(exchange, 400, answer);
            return;
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.add(token);
        JsonObject answer = new JsonObject();
        answer.addProperty("access_token", token);
        answer.addProperty("token_type", "Bearer");
        answer.addProperty("expires_in", state.get("tokenSeconds").getAsInt());
        send(exchange, 200, answer);
    }

    private void updateClient(HttpExchange exchange, JsonObject body) throws IOException {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        // An issued token is accepted here for as long as the server runs, because the stub keeps
        // no issue time and never removes a token from the set, even though login reports
        // expires_in; under OAuth 2.0, expires_in is the number of seconds after which the token
        // stops being accepted.
        if (authorization == null || !tokens.contains(authorization.replaceFirst("^Bearer ", ""))) {
            send(exchange, 401, error("You are not logged in."));
            return;
        }
        Matcher filter = PHONE_FILTER.matcher(queryParameter(exchange, "$filter"));
        JsonObject client = filter.find() ? client(filter.group(1)) : null;
        if (client == null) {
            send(exchange, 404, error("No entity satisfies the condition."));
            return;
        }
        for (String flag : new String[]{"LoyaltyIsActive", "EnrolledInLoyalty"}) {
            if (body.has(flag)) client.add(flag, body.getAsJsonObject(flag).get("value"));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("id", ShopState.str(client, "id"));
        answer.addProperty("rowNumber", 1);
        for (Map.Entry<String, JsonElement> field : client.entrySet()) {
            if (field.getKey().equals("id")) continue;
            JsonObject value = new JsonObject();
            value.add("value", field.getValue());
            answer.add(field.getKey(), value);
        }
        answer.add("custom", new JsonObject());
        send(exchange, 200, answer);
    }

    private static String queryParameter(HttpExchange exchange, String name) {
        String query = exchange.getRequestURI().getRawQuery();
        if (query == null) return "";
        for (String pair : query.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0 && decode(pair.substring(0, equals)).equals(name)) return decode(pair.substring(equals + 1));
        }
        return "";
    }

    private static String decode(String text) {
        return java.net.URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    private static JsonObject error(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("message", message);
        return answer;
    }

    private void send(HttpExchange exchange, int status, JsonObject answer) throws IOException {
        byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
