// Stands in for the after-sale (repair) tracking service that the app asks through ApiFahem: a
// separate small HTTP server on 127.0.0.1 answering from its own state (shopserver/fahem.json).
// Use from a test: FahemServer fahem = FahemServer.start(0);
//                  System.setProperty("fahem.baseUrl", fahem.baseUrl()); ... fahem.stop();
package shopserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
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
import java.util.Map;

/** GET api/ship_details.php?api_key=...&invo=INVOICE: the state of the repair request of that invoice. */
public final class FahemServer {
    private final HttpServer server;
    private final JsonArray requests;

    private FahemServer(HttpServer server, JsonArray requests) {
        this.server = server;
        this.requests = requests;
    }

    public static FahemServer start(int port) throws IOException {
        JsonArray requests;
        try (Reader reader = new InputStreamReader(
                FahemServer.class.getResourceAsStream("/shopserver/fahem.json"), StandardCharsets.UTF_8)) {
            requests = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("requests");
        }
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        FahemServer fahem = new FahemServer(http, requests);
        http.createContext("/api/ship_details.php", fahem::handle);
        http.start();
        return fahem;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) params.put(pair.substring(0, equals),
                        java.net.URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        String invoice = params.getOrDefault("invo", "").trim();
        JsonObject request = ShopState.find(requests, "invoice", invoice);
        JsonObject answer = new JsonObject();
        answer.addProperty("status_code", 200);
        if (request == null) {
            answer.addProperty("status_message", "Not Found");
            answer.addProperty("description", "No after-sale request was found for invoice " + invoice + ".");
        } else {
            answer.addProperty("status_message", ShopState.str(request, "status"));
            answer.addProperty("last_comment", ShopState.str(request, "lastComment"));
            answer.addProperty("description", ShopState.str(request, "description"));
        }
        answer.addProperty("success", true);
        byte[] body = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
