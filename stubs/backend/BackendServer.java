// Stand-in for the app's HTTP backend (the .php endpoints of ApiConfig) and the geo-IP service, which
// can't be had here: a small working replacement on the JDK's com.sun.net.httpserver, on 127.0.0.1.
// Users, points and payment requests live in memory; the admin's content (the notice, the links and
// the countries of callers' addresses) is read from a JSON data file at each request.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BackendServer {
    static final long VISIT_WAIT_MILLIS = 60000;

    private static class User {
        String name;
        String hash;
        long points;
        long lastVisitClaim;
    }

    private final HttpServer server;
    private final Path data;
    private final Map<String, User> users = new HashMap<>();
    private final List<Map<String, String>> paymentRequests = new ArrayList<>();

    public BackendServer(int port, Path data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The address the app's ApiConfig.baseUrl takes (property etakaae.baseUrl). */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/v1";
    }

    /** The address the app's ApiConfig.geoIpUrl takes (property etakaae.geoIpUrl). */
    public String geoIpUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/json/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        String name = path.length == 0 ? "" : path[path.length - 1];
        JSONObject reply;
        try {
            reply = answer(name, form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)),
                    exchange.getRemoteAddress().getAddress().getHostAddress());
        } catch (JSONException | RuntimeException e) {
            reply = error("Bad request: " + e.getMessage());
        }
        byte[] body = reply == null ? new byte[0] : reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply == null ? 404 : 200, reply == null ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private synchronized JSONObject answer(String name, Map<String, String> params, String caller)
            throws IOException, JSONException {
        User user = users.get(params.get("email"));
        boolean signedIn = user != null && user.hash.equals(params.get("password"));
        switch (name) {
            case "userRegister.php":
                if (user != null) {
                    return error("This email is already registered");
                }
                user = new User();
                user.name = params.get("fname");
                user.hash = hash(params.get("password"));
                users.put(params.get("email"), user);
                return ok();
            case "userLogin.php":
                if (user == null || !user.hash.equals(hash(params.get("password")))) {
                    return error("Wrong email or password");
                }
                return ok().put("hash", user.hash);
            case "getuserdata.php":
                if (!signedIn) {
                    return error("Wrong email or password");
                }
                long left = user.lastVisitClaim + VISIT_WAIT_MILLIS - System.currentTimeMillis();
                return ok().put("poin", String.valueOf(user.points))
                        .put("visittimer1", left <= 0 ? "Claim" : String.valueOf((left + 999) / 1000));
            case "updratescor.php":
                if (!signedIn) {
                    return error("Wrong email or password");
                }
                user.points += Long.parseLong(params.get("points"));
                if ("Instant_Earn_1".equals(params.get("way"))) {
                    user.lastVisitClaim = System.currentTimeMillis();
                }
                return ok();
            case "paymentrequest.php":
                if (!signedIn) {
                    return error("Wrong email or password");
                }
                long asked = Long.parseLong(params.get("points"));
                if (asked <= 0 || asked > user.points) {
                    return error("You have " + user.points + " points: you can't withdraw " + asked);
                }
                user.points -= asked;
                paymentRequests.add(params);
                return ok().put("message", "Your request for " + asked + " points was received");
            case "app-api.php":
                return new JSONObject().put("Notice", content().getJSONArray("Notice"));
            case "link.php":
                return new JSONObject().put("link", content().getJSONArray("link"));
            case "json":
                return new JSONObject().put("country_name", content().getJSONObject("countries").optString(caller));
            default:
                return null;
        }
    }

    private JSONObject content() throws IOException, JSONException {
        return new JSONObject(new String(Files.readAllBytes(data), StandardCharsets.UTF_8));
    }

    private static JSONObject ok() throws JSONException {
        return new JSONObject().put("error", false);
    }

    private static JSONObject error(String message) {
        try {
            return new JSONObject().put("error", true).put("message", message);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> form(String body) {
        Map<String, String> params = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static String hash(String password) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts it alone: BackendServer [port] [data file]. */
    public static void main(String[] args) throws IOException {
        BackendServer backend = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                Paths.get(args.length > 1 ? args[1] : "stubs/backend/data.json"));
        backend.start();
        System.out.println("-Detakaae.baseUrl=" + backend.baseUrl() + " -Detakaae.geoIpUrl=" + backend.geoIpUrl());
    }
}
