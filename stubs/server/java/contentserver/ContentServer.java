// Stand-in for the app's content server (the real one can't be had): serves the video API from a catalogue file; for tests and trying the app.
package contentserver;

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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class ContentServer {
    record Video(int id, int category, String views, String title, String file, String thumb) {}

    private final HttpServer server;
    private final Path media;
    private String key = "";
    private final Map<Integer, String> categories = new LinkedHashMap<>();
    private final List<Video> videos = new ArrayList<>();
    private final Map<Integer, Integer> downloads = new ConcurrentHashMap<>();

    private ContentServer(int port, Path dataDir) throws IOException {
        media = dataDir.resolve("media");
        for (String line : Files.readAllLines(dataDir.resolve("catalogue.tsv"), StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) continue;
            String[] f = line.split("\t");
            switch (f[0]) {
                case "key" -> key = f[1];
                case "category" -> categories.put(Integer.parseInt(f[1]), f[2]);
                case "video" -> videos.add(new Video(Integer.parseInt(f[1]), Integer.parseInt(f[2]), f[3], f[4], f[5], f[6]));
                default -> throw new IOException("Bad catalogue line: " + line);
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.createContext("/", this::handle);
    }

    public static ContentServer start(int port, Path dataDir) throws IOException {
        ContentServer s = new ContentServer(port, dataDir);
        s.server.start();
        return s;
    }

    public int port() { return server.getAddress().getPort(); }

    public int downloads(int videoId) { return downloads.getOrDefault(videoId, 0); }

    private void handle(HttpExchange ex) {
        try {
            route(ex);
        } catch (Exception e) {
            try { ex.sendResponseHeaders(500, -1); } catch (IOException ignored) {}
        } finally {
            ex.close();
        }
    }

    private void route(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
        if (path.startsWith("/media/")) {
            media(ex, path.substring(7), method);
        } else if (List.of("/api/videos", "/api/categories", "/api/category_videos", "/api/download").contains(path)) {
            if (!method.equals("POST")) { ex.sendResponseHeaders(405, -1); return; }
            json(ex, api(path, form(ex), ex.getRequestHeaders().getFirst("Host")));
        } else {
            ex.sendResponseHeaders(404, -1);
        }
    }

    private String api(String path, Map<String, String> p, String host) {
        if (!key.equals(p.get("api_key"))) return "{\"success\":0}";
        String base = "http://" + (host == null || host.isBlank() ? "127.0.0.1:" + port() : host) + "/media/";
        int limit = Integer.MAX_VALUE;
        try { limit = Integer.parseInt(p.getOrDefault("limit", "")); } catch (NumberFormatException ignored) {}
        if (limit < 0) limit = Integer.MAX_VALUE;
        switch (path) {
            case "/api/categories": {
                StringBuilder sb = new StringBuilder("{\"success\":1,\"categoryData\":[");
                for (var c : categories.entrySet()) {
                    if (sb.charAt(sb.length() - 1) == '}') sb.append(',');
                    sb.append("{\"CategoryID\":").append(c.getKey()).append(",\"CategoryName\":").append(str(c.getValue())).append('}');
                }
                return sb.append("]}").toString();
            }
            case "/api/download": {
                Video v = find(p.get("video_id"));
                if (v == null) return "{\"success\":0}";
                int n = downloads.merge(v.id(), 1, Integer::sum);
                return "{\"success\":1,\"VideoID\":" + v.id() + ",\"Downloads\":" + n + "}";
            }
            default: {
                Integer cat = null;
                if (path.equals("/api/category_videos")) {
                    try { cat = Integer.parseInt(p.getOrDefault("category_id", "")); } catch (NumberFormatException e) { return "{\"success\":0}"; }
                }
                StringBuilder sb = new StringBuilder("{\"success\":1,\"VideoData\":[");
                int n = 0;
                for (Video v : videos) {
                    if (n >= limit) break;
                    if (cat != null && v.category() != cat) continue;
                    if (n++ > 0) sb.append(',');
                    sb.append("{\"VideoID\":").append(v.id()).append(",\"VideoTitle\":").append(str(v.title()))
                            .append(",\"View\":").append(str(v.views())).append(",\"VideoUrl\":").append(str(base + v.file()))
                            .append(",\"ThumbUrl\":").append(str(base + v.thumb())).append('}');
                }
                return sb.append("]}").toString();
            }
        }
    }

    private Video find(String id) {
        for (Video v : videos) if (String.valueOf(v.id()).equals(id)) return v;
        return null;
    }

    private void media(HttpExchange ex, String name, String method) throws IOException {
        boolean head = method.equals("HEAD");
        if (!head && !method.equals("GET")) { ex.sendResponseHeaders(405, -1); return; }
        Path file = media.resolve(name.isEmpty() || name.contains("..") || name.contains("/") || name.contains("\\") ? "-" : name);
        if (!Files.isRegularFile(file)) { ex.sendResponseHeaders(404, -1); return; }
        String type = name.endsWith(".mp4") ? "video/mp4" : name.endsWith(".png") ? "image/png" : "application/octet-stream";
        ex.getResponseHeaders().set("Content-Type", type);
        long size = Files.size(file);
        if (head) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(size));
            ex.sendResponseHeaders(200, -1);
        } else {
            ex.sendResponseHeaders(200, size);
            try (OutputStream out = ex.getResponseBody()) { Files.copy(file, out); }
        }
    }

    private static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> m = new HashMap<>();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            String[] kv = pair.split("=", 2);
            m.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return m;
    }

    private static void json(HttpExchange ex, String s) throws IOException {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(200, b.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(b); }
    }

    private static String str(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: ContentServer <port> <dataDir>");
            System.exit(2);
        }
        ContentServer s = start(Integer.parseInt(args[0]), Path.of(args[1]));
        System.out.println("Content server on http://127.0.0.1:" + s.port() + "/");
    }
}
