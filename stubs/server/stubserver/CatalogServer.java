/*
 * Stand-in for the app's server, which can't be had here (see README.md, "Stand-ins"). It serves the
 * endpoints that com.zalreren.szzbbox.api.Api declares, computed from catalog.json beside it, and the
 * files under files/ that the catalog names: placeholder APKs, placeholder logos and a web page. It
 * listens on this machine at the address of the app's base URL setting (R.string.base_url).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class CatalogServer {
    /** The port of R.string.base_url. */
    public static final int PORT = 18080;

    private final HttpServer server;
    private final JsonObject catalog;
    private final Path files;
    private final String base;

    public CatalogServer(Path dir, int port) throws IOException {
        try (Reader reader = Files.newBufferedReader(dir.resolve("catalog.json"), StandardCharsets.UTF_8)) {
            catalog = new JsonParser().parse(reader).getAsJsonObject();
        }
        files = dir.resolve("files").toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/api/index", ex -> json(ex, ok(index())));
        server.createContext("/api/banner", ex -> json(ex, ok(banners())));
        server.createContext("/api/details", ex -> json(ex, details(ex.getRequestURI().getQuery())));
        server.createContext("/files/", this::file);
        server.start();
    }

    /** Starts on this folder's catalog, at the port of the app's setting. */
    public static CatalogServer start() throws IOException {
        return new CatalogServer(Paths.get("stubs", "server"), PORT);
    }

    public void stop() {
        server.stop(0);
    }

    /** A catalog entry as the app gets it: its file paths made into URLs on this server. */
    private JsonObject entry(JsonElement element) {
        JsonObject app = element.getAsJsonObject().deepCopy();
        for (String key : new String[]{"logo", "downurls"}) {
            if (app.has(key) && !app.get(key).getAsString().startsWith("http")) {
                app.addProperty(key, base + app.get(key).getAsString());
            }
        }
        return app;
    }

    private JsonObject app(int id) {
        for (JsonElement app : catalog.getAsJsonArray("apps")) {
            if (app.getAsJsonObject().get("id").getAsInt() == id) {
                return entry(app);
            }
        }
        return null;
    }

    private JsonArray banners() {
        JsonArray banners = new JsonArray();
        catalog.getAsJsonArray("banners").forEach(banner -> banners.add(entry(banner)));
        return banners;
    }

    private JsonObject index() {
        JsonArray sections = new JsonArray();
        for (JsonElement element : catalog.getAsJsonArray("sections")) {
            JsonArray list = new JsonArray();
            element.getAsJsonObject().getAsJsonArray("apps").forEach(id -> list.add(app(id.getAsInt())));
            JsonObject section = new JsonObject();
            section.addProperty("title", element.getAsJsonObject().get("title").getAsString());
            section.add("list", list);
            sections.add(section);
        }
        JsonObject home = new JsonObject();
        home.add("cateApp", sections);
        home.add("liveSlider", banners());
        return home;
    }

    private JsonObject details(String query) {
        String id = query != null && query.startsWith("id=") ? query.substring(3) : "";
        JsonObject app = id.matches("\\d{1,9}") ? app(Integer.parseInt(id)) : null;
        if (app == null) {
            JsonObject result = new JsonObject();
            result.addProperty("code", 404);
            result.addProperty("msg", "没有这个应用: " + id);
            return result;
        }
        return ok(app);
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject result = new JsonObject();
        result.addProperty("code", 0);
        result.addProperty("msg", "ok");
        result.add("data", data);
        return result;
    }

    private static void json(HttpExchange exchange, JsonObject result) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", result.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void file(HttpExchange exchange) throws IOException {
        Path path = files.resolve(exchange.getRequestURI().getPath().substring("/files/".length())).normalize();
        if (!path.startsWith(files) || !Files.isRegularFile(path)) {
            send(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String name = path.getFileName().toString();
        String type = name.endsWith(".apk") ? "application/vnd.android.package-archive"
                : name.endsWith(".png") ? "image/png" : "text/html; charset=utf-8";
        send(exchange, 200, type, Files.readAllBytes(path));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("Serving the catalog at http://127.0.0.1:" + PORT + "/ (Ctrl-C stops)");
    }
}
