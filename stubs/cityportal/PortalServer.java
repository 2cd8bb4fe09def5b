// Stand-in for the city portal's web API, which can't be had here: a small working server on
// the JDK's com.sun.net.httpserver and Gson. It serves under /tenant/api/ the ten calls that
// RetrofitWebApiService makes. Its starting data comes from portal-data.json beside it; tokens,
// transactions, statistics and term acceptances are computed from the requests it gets.
// Run by itself: java cityportal.PortalServer <port>; in-process: PortalServer.start(0).
package cityportal;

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
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class PortalServer {
    public static final String API_PATH = "/tenant/api/";

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final List<JsonObject> transactions = new ArrayList<>();
    private JsonObject data;

    private PortalServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(API_PATH, this::handle);
        reset();
    }

    public static PortalServer start(int port) throws IOException {
        PortalServer portal = new PortalServer(port);
        portal.server.start();
        return portal;
    }

    public static void main(String[] args) throws IOException {
        PortalServer portal = start(Integer.parseInt(args[0]));
        System.out.println("Portal stand-in on http://127.0.0.1:" + portal.port() + API_PATH);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Drops every token and transaction and reloads the starting data. */
    public synchronized void reset() {
        try (Reader reader = new InputStreamReader(
                PortalServer.class.getResourceAsStream("portal-data.json"), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        tokens.clear();
        transactions.clear();
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath().substring(API_PATH.length());
        String[] parts = path.replaceAll("/+$", "").split("/");

        if (method.equals("POST") && path.equals("v1/users/access_token_by_email_and_password")) {
            Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            for (JsonElement user : data.getAsJsonArray("users")) {
                JsonObject u = user.getAsJsonObject();
                if (u.has("password") && u.get("email").getAsString().equals(form.get("email"))
                        && u.get("password").getAsString().equals(form.get("password"))) {
                    String token = UUID.randomUUID().toString();
                    tokens.put(token, u);
                    JsonObject answer = new JsonObject();
                    answer.addProperty("token", token);
                    send(exchange, 200, answer);
                    return;
                }
            }
            send(exchange, 422, error("Wrong email or password"));
            return;
        }

        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        JsonObject seller = authorization == null ? null : tokens.get(authorization.replaceFirst("^Token ", ""));
        if (seller == null) {
            send(exchange, 401, error("Not authorized"));
        } else if (method.equals("GET") && path.equals("v1/users/current")) {
            send(exchange, 200, withoutPassword(seller));
        } else if (method.equals("GET") && parts.length == 3 && parts[1].equals("users")) {
            JsonObject customer = find("users", "unique_identifier", parts[2]);
            send(exchange, customer == null ? 404 : 200, customer == null ? error("Not found") : withoutPassword(customer));
        } else if (method.equals("GET") && parts.length == 2 && parts[1].equals("offers")) {
            JsonArray offers = new JsonArray();
            for (JsonElement offer : data.getAsJsonArray("offers")) {
                offers.add(withEntrepreneur(offer.getAsJsonObject()));
            }
            send(exchange, 200, offers);
        } else if (method.equals("GET") && parts.length >= 3 && parts[1].equals("offers")) {
            JsonObject offer = find("offers", "id", parts[2]);
            if (offer == null) {
                send(exchange, 404, error("Not found"));
            } else if (parts.length == 3) {
                send(exchange, 200, withEntrepreneur(offer));
            } else {
                send(exchange, 200, statistics(offer.get("id").getAsLong()));
            }
        } else if (method.equals("POST") && path.equals("v1/offer_transactions")) {
            JsonObject body = body(exchange).getAsJsonObject("offer_transaction");
            JsonObject offer = find("offers", "id", body.get("offer_id").getAsString());
            JsonObject customer = find("users", "unique_identifier", body.get("identifier").getAsString());
            if (offer == null || customer == null) {
                send(exchange, 422, error(offer == null ? "Unknown offer" : "Unknown customer"));
                return;
            }
            JsonObject transaction = new JsonObject();
            transaction.addProperty("id", transactions.size() + 1);
            transaction.add("offer_id", offer.get("id"));
            transaction.add("seller_id", seller.get("id"));
            transaction.addProperty("identifier", customer.get("unique_identifier").getAsString());
            transaction.addProperty("created_at", now().toString());
            transactions.add(transaction);
            JsonObject answer = new JsonObject();
            answer.add("id", transaction.get("id"));
            answer.add("offer_id", transaction.get("offer_id"));
            answer.add("seller_id", transaction.get("seller_id"));
            send(exchange, 201, answer);
        } else if (method.equals("GET") && path.equals("v1/entrepreneurs")) {
            send(exchange, 200, data.getAsJsonArray("entrepreneurs"));
        } else if (method.equals("GET") && path.equals("v1/terms_and_conditions_texts/entrepreneur")) {
            sendText(exchange, 200, "text/html; charset=utf-8", data.get("terms_html").getAsString());
        } else if (method.equals("POST") && path.equals("v1/terms_and_conditions_accepts")) {
            JsonObject accept = body(exchange).getAsJsonObject("terms_and_conditions_accept");
            if (accept == null || !"entrepreneur".equals(accept.get("kind").getAsString())) {
                send(exchange, 422, error("Unknown kind"));
                return;
            }
            seller.addProperty("entrepreneur_terms_and_conditions_accepted", now().toString());
            sendText(exchange, 201, "application/json", "{}");
        } else {
            send(exchange, 404, error("Not found"));
        }
    }

    private JsonObject statistics(long offerId) {
        OffsetDateTime now = now();
        int daily = 0;
        int weekly = 0;
        int monthly = 0;
        for (JsonObject transaction : transactions) {
            if (transaction.get("offer_id").getAsLong() != offerId) {
                continue;
            }
            OffsetDateTime at = OffsetDateTime.parse(transaction.get("created_at").getAsString());
            if (at.isAfter(now.minusDays(1))) daily++;
            if (at.isAfter(now.minusWeeks(1))) weekly++;
            if (at.isAfter(now.minusMonths(1))) monthly++;
        }
        JsonObject stats = new JsonObject();
        stats.addProperty("daily", daily);
        stats.addProperty("weekly", weekly);
        stats.addProperty("monthly", monthly);
        return stats;
    }

    private JsonObject withEntrepreneur(JsonObject offer) {
        JsonObject copy = offer.deepCopy();
        copy.add("entrepreneur", find("entrepreneurs", "id", offer.get("entrepreneur_id").getAsString()));
        return copy;
    }

    private static JsonObject withoutPassword(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        return copy;
    }

    private JsonObject find(String list, String key, String value) {
        for (JsonElement element : data.getAsJsonArray(list)) {
            JsonObject object = element.getAsJsonObject();
            if (object.has(key) && object.get(key).getAsString().equals(value)) {
                return object;
            }
        }
        return null;
    }

    private static OffsetDateTime now() {
        return OffsetDateTime.now(ZoneOffset.UTC);
    }

    private static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("errors", message);
        return error;
    }

    private static JsonObject body(HttpExchange exchange) throws IOException {
        try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        }
    }

    private static Map<String, String> form(String body) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            String[] keyValue = pair.split("=", 2);
            form.put(URLDecoder.decode(keyValue[0], "UTF-8"),
                    keyValue.length > 1 ? URLDecoder.decode(keyValue[1], "UTF-8") : "");
        }
        return form;
    }

    private void send(HttpExchange exchange, int status, JsonElement body) throws IOException {
        sendText(exchange, status, "application/json; charset=utf-8", gson.toJson(body));
    }

    private static void sendText(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
