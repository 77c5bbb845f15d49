// Local stand-in that replaces the app's remote mods/config API server (the mods-api.example,
// mods-host.example and config-host.example hosts). It serves the data folder next to this file;
// the start command and the tests use it. JDK HttpServer + Gson only.
package modsapi;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ModsApiServer {
    private static final String MODS = "api/appmod/mobile";
    private final Gson gson = new Gson();
    private final HttpServer server;
    private final ExecutorService pool;
    private final Path root;
    private final List<JsonObject> mods = new ArrayList<>();

    private ModsApiServer(Path dataDir) throws IOException {
        root = dataDir.toAbsolutePath().normalize();
        try (Reader r = Files.newBufferedReader(root.resolve("mods.json"), StandardCharsets.UTF_8)) {
            for (JsonElement e : JsonParser.parseReader(r).getAsJsonArray()) mods.add(e.getAsJsonObject());
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        pool = Executors.newFixedThreadPool(4);
        server.setExecutor(pool);
        server.createContext("/", this::handle);
    }

    public static ModsApiServer start(Path dataDir) throws IOException {
        ModsApiServer s = new ModsApiServer(dataDir);
        s.server.start();
        return s;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            if (!"GET".equals(ex.getRequestMethod())) { send(ex, 405, "text/plain", "method not allowed"); return; }
            URI uri = ex.getRequestURI();
            // "//img/a.png" parses with "img" as the authority; put it back into the path.
            String path = (uri.getAuthority() != null ? "/" + uri.getAuthority() : "") + uri.getPath();
            path = path.replaceAll("^/+", "");
            Map<String, List<String>> q = query(uri.getRawQuery());
            if (path.equals(MODS)) list(ex, q);
            else if (path.equals(MODS + "/params")) params(ex);
            else if (path.startsWith(MODS + "/") && path.indexOf('/', MODS.length() + 1) < 0) mod(ex, path.substring(MODS.length() + 1));
            else if (path.equals("api/app/mobile/filelink")) fileLink(ex, first(q, "filename", ""));
            else file(ex, path);
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", "error: " + e);
        } finally {
            ex.close();
        }
    }

    private void list(HttpExchange ex, Map<String, List<String>> q) throws IOException {
        List<String> wanted = q.getOrDefault("versions", List.of());
        List<JsonObject> match = new ArrayList<>();
        for (JsonObject m : mods) {
            if (wanted.isEmpty() || versions(m).stream().anyMatch(wanted::contains)) match.add(m);
        }
        int page = Math.max(1, parseInt(first(q, "page", "1"), 1));
        int size = Math.max(0, parseInt(first(q, "offset", "10"), 10));
        long from = Math.min((long) (page - 1) * size, match.size());
        long to = Math.min(from + size, match.size());
        JsonArray data = new JsonArray();
        match.subList((int) from, (int) to).forEach(data::add);
        JsonObject out = new JsonObject();
        out.add("data", data);
        out.addProperty("total", match.size());
        json(ex, 200, out);
    }

    private void params(HttpExchange ex) throws IOException {
        Set<String> distinct = new LinkedHashSet<>();
        for (JsonObject m : mods) if (m.has("version")) distinct.add(m.get("version").getAsString());
        JsonArray tags = new JsonArray();
        for (String v : distinct) {
            JsonObject t = new JsonObject();
            t.addProperty("versions", v);
            tags.add(t);
        }
        JsonObject category = new JsonObject(), type = new JsonObject(), out = new JsonObject();
        category.add("tags", tags);
        JsonArray cats = new JsonArray(), types = new JsonArray();
        cats.add(category);
        type.add("categories", cats);
        types.add(type);
        out.add("types", types);
        json(ex, 200, out);
    }

    private void mod(HttpExchange ex, String id) throws IOException {
        for (JsonObject m : mods) {
            if (m.has("id") && id.equals(m.get("id").getAsString())) { json(ex, 200, m); return; }
        }
        notFound(ex);
    }

    private void fileLink(HttpExchange ex, String name) throws IOException {
        if (resolve(name) == null) { notFound(ex); return; }
        JsonObject out = new JsonObject();
        out.addProperty("href", name);
        json(ex, 200, out);
    }

    private void file(HttpExchange ex, String rel) throws IOException {
        Path p = resolve(rel);
        if (p == null) { notFound(ex); return; }
        String n = p.getFileName().toString().toLowerCase();
        String type = n.endsWith(".png") ? "image/png" : n.endsWith(".html") ? "text/html; charset=utf-8"
                : n.endsWith(".json") ? "application/json" : "application/octet-stream";
        byte[] body = Files.readAllBytes(p);
        // Absolute addresses in the data (other apps' icons) are written as {base}path: this server's address.
        if (n.endsWith(".json")) body = new String(body, StandardCharsets.UTF_8).replace("{base}", baseUrl()).getBytes(StandardCharsets.UTF_8);
        send(ex, 200, type, body);
    }

    /** The regular file at rel inside the data folder, or null (missing, or escaping the folder). */
    private Path resolve(String rel) {
        if (rel.isEmpty()) return null;
        Path p = root.resolve(rel).normalize();
        return p.startsWith(root) && !p.equals(root) && Files.isRegularFile(p) ? p : null;
    }

    private static List<String> versions(JsonObject m) {
        return m.has("version") ? Arrays.asList(m.get("version").getAsString().split(", ")) : List.of();
    }

    private static Map<String, List<String>> query(String raw) {
        Map<String, List<String>> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            q.computeIfAbsent(decode(k), x -> new ArrayList<>()).add(decode(v));
        }
        return q;
    }

    private static String decode(String s) {
        try { return URLDecoder.decode(s, StandardCharsets.UTF_8); } catch (IllegalArgumentException e) { return s; }
    }

    private static String first(Map<String, List<String>> q, String key, String dflt) {
        List<String> v = q.get(key);
        return v == null || v.isEmpty() ? dflt : v.get(0);
    }

    private static int parseInt(String s, int dflt) {
        try { return Integer.parseInt(s.trim()); } catch (NumberFormatException e) { return dflt; }
    }

    private void json(HttpExchange ex, int code, JsonElement body) throws IOException {
        send(ex, code, "application/json", gson.toJson(body));
    }

    private void notFound(HttpExchange ex) throws IOException {
        send(ex, 404, "application/json", "{\"error\":\"not found\"}");
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        send(ex, code, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }
}
