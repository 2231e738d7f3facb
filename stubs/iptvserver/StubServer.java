// Stand-in for the IPTV server that can't be had here: serves the paths of the app's Config URLs
// from the catalogue in stubs/ and keeps its users in memory. Run it alone with
// `java stubs/iptvserver/StubServer.java PORT`; the tests start it on a free loopback port.
package iptvserver;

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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class StubServer {

    /** A registered user: FIRSTNAME, PASSWORD and USERID. */
    record User(String firstName, String password, String userId) {}

    final Map<String, User> users = new ConcurrentHashMap<>();
    final Set<String> checksums = ConcurrentHashMap.newKeySet();
    final List<Map<String, String>> categories;
    final List<Map<String, String>> channels;
    final Path usercontent;
    final HttpServer server;

    public static void main(String[] args) throws IOException {
        StubServer stub = new StubServer(Paths.get(args.length > 1 ? args[1] : "stubs"), Integer.parseInt(args[0]));
        System.out.println("IPTV stand-in at http://127.0.0.1:" + stub.port() + "/iptvfe/");
    }

    /** Serves the catalogue in data on the loopback port (0 for a free one). */
    public StubServer(Path data, int port) throws IOException {
        categories = table(data.resolve("categories.tsv"));
        channels = table(data.resolve("channels.tsv"));
        usercontent = data.resolve("usercontent");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/iptvfe/registration.php", exchange -> reply(exchange, register(form(exchange))));
        server.createContext("/iptvfe/login.php", exchange -> reply(exchange, login(form(exchange))));
        server.createContext("/iptvfe/form_channel_category.class.php",
                exchange -> reply(exchange, list(query(exchange), categories)));
        server.createContext("/iptvfe/form_channel_detail.class.php",
                exchange -> reply(exchange, list(query(exchange), channels)));
        server.createContext("/iptvfe/FormEngine/usercontent/", this::image);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    String register(Map<String, String> form) {
        String email = form.getOrDefault("Email", "");
        String password = form.getOrDefault("Password", "");
        if (email.isEmpty() || password.isEmpty()) {
            return "{\"STATUS\":\"FAILED\",\"MESSAGE\":\"Email and password are required\"}";
        }
        User user = new User(form.getOrDefault("Firstname", ""), password, String.valueOf(users.size() + 1));
        if (users.putIfAbsent(email, user) != null) {
            return "{\"STATUS\":\"FAILED\",\"MESSAGE\":\"This email is already registered\"}";
        }
        return "{\"STATUS\":\"SUCCESS\",\"MESSAGE\":" + quote("Registered " + email + ". Please log in.") + "}";
    }

    String login(Map<String, String> form) {
        User user = users.get(form.getOrDefault("USERNAME", ""));
        if (user == null || !user.password().equals(form.get("PASSWORD"))) {
            return "{\"SUCCESS\":\"FALSE\",\"MESSAGE\":\"Wrong email or password\"}";
        }
        String checksum = UUID.randomUUID().toString();
        checksums.add(checksum);
        return "{\"SUCCESS\":\"TRUE\",\"MESSAGE\":{\"checksum\":" + quote(checksum) + ",\"FIRSTNAME\":"
                + quote(user.firstName()) + ",\"USERID\":" + quote(user.userId()) + "}}";
    }

    /** The rows of table, those of CATEGORYID alone when it is given; only for a checksum handed out. */
    String list(Map<String, String> query, List<Map<String, String>> table) {
        if (!checksums.contains(query.getOrDefault("checksum", ""))) {
            return "{\"STATUS\":\"error\",\"MESSAGE\":\"Please log in\"}";
        }
        String category = query.get("CATEGORYID");
        StringBuilder json = new StringBuilder("{\"STATUS\":\"success\",\"DATA\":[");
        for (Map<String, String> row : table) {
            if (category != null && !category.equals(row.get("CATEGORY_ID"))) {
                continue;
            }
            json.append(json.charAt(json.length() - 1) == '[' ? "{" : ",{");
            for (Map.Entry<String, String> field : row.entrySet()) {
                json.append(quote(field.getKey())).append(':').append(quote(field.getValue())).append(',');
            }
            json.setCharAt(json.length() - 1, '}');
        }
        return json.append("]}").toString();
    }

    void image(HttpExchange exchange) throws IOException {
        Path file = usercontent.resolve(Paths.get(exchange.getRequestURI().getPath()).getFileName().toString());
        if (!Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        send(exchange, Files.readAllBytes(file));
    }

    /** A tab-separated file whose first line names the fields. */
    static List<Map<String, String>> table(Path file) throws IOException {
        List<String> lines = Files.readAllLines(file, StandardCharsets.UTF_8);
        String[] names = lines.get(0).split("\t");
        List<Map<String, String>> rows = new ArrayList<>();
        for (String line : lines.subList(1, lines.size())) {
            String[] values = line.split("\t");
            Map<String, String> row = new LinkedHashMap<>();
            for (int i = 0; i < names.length; i++) {
                row.put(names[i], values[i]);
            }
            rows.add(row);
        }
        return rows;
    }

    static Map<String, String> query(HttpExchange exchange) {
        return decode(exchange.getRequestURI().getRawQuery());
    }

    static Map<String, String> form(HttpExchange exchange) throws IOException {
        return decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
    }

    static Map<String, String> decode(String encoded) {
        Map<String, String> values = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                String[] nameValue = pair.split("=", 2);
                values.put(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8),
                        nameValue.length > 1 ? URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8) : "");
            }
        }
        return values;
    }

    static String quote(String text) {
        StringBuilder json = new StringBuilder("\"");
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') {
                json.append('\\').append(c);
            } else if (c < ' ') {
                json.append(String.format("\\u%04x", (int) c));
            } else {
                json.append(c);
            }
        }
        return json.append('"').toString();
    }

    static void reply(HttpExchange exchange, String json) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(exchange, json.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, byte[] body) throws IOException {
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
