// Stand-in for the content sites and the update channel: a small HTTP server answering from its data file sites.json.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class SiteServer {
    private static final int PAGE = 10;
    private static final Gson gson = new Gson();
    private static final Map<String, String> updates = new HashMap<>();
    private static JsonObject data;

    public static void main(String[] args) throws Exception {
        start(Integer.parseInt(args[0]));
    }

    public static synchronized int start(int port) throws Exception {
        data = gson.fromJson(new InputStreamReader(SiteServer.class.getResourceAsStream("sites.json"), StandardCharsets.UTF_8), JsonObject.class);
        for (String channel : data.getAsJsonObject("update").keySet()) updates.put(channel, data.getAsJsonObject("update").get(channel).toString());
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", SiteServer::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public static void update(String channel, String json) {
        updates.put(channel, json);
    }

    private static void handle(HttpExchange exchange) {
        try {
            String base = "http://127.0.0.1:" + exchange.getLocalAddress().getPort();
            String[] path = exchange.getRequestURI().getPath().substring(1).split("/");
            Map<String, String> query = new HashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
            String body = null;
            if (path[0].equals("config")) {
                JsonArray sites = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("sites")) {
                    JsonObject site = e.getAsJsonObject().deepCopy();
                    site.remove("videos");
                    site.addProperty("api", base + "/site/" + site.get("key").getAsString());
                    sites.add(site);
                }
                JsonObject config = new JsonObject();
                config.add("sites", sites);
                body = config.toString();
            } else if (path[0].equals("site") && path.length == 2) {
                body = site(base, path[1], query);
            } else if (path[0].equals("danmaku") && path.length == 2) {
                JsonObject video = find(path[1]);
                if (video != null && video.has("danmaku")) {
                    StringBuilder text = new StringBuilder();
                    JsonArray items = video.getAsJsonArray("danmaku");
                    for (int i = 0; i < items.size(); i++) text.append("<d p=\"").append(i * 1.5).append(",1,25,16777215\">").append(items.get(i).getAsString()).append("</d>\n");
                    body = text.toString();
                }
            } else if (path[0].equals("media") && find(path[1]) != null) {
                body = "media";
            } else if (path[0].equals("apk") && path.length == 3 && path[2].equals("leanback.json")) {
                body = updates.get(path[1]);
            } else if (path[0].equals("apk") && path.length == 3 && path[2].equals("leanback.apk") && updates.containsKey(path[1])) {
                body = "apk " + updates.get(path[1]);
            }
            byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            exchange.close();
        }
    }

    private static JsonObject find(String id) {
        for (JsonElement s : data.getAsJsonArray("sites")) for (JsonElement v : s.getAsJsonObject().getAsJsonArray("videos")) if (v.getAsJsonObject().get("id").getAsString().equals(id)) return v.getAsJsonObject();
        return null;
    }

    private static String site(String base, String key, Map<String, String> query) {
        JsonArray videos = null;
        for (JsonElement s : data.getAsJsonArray("sites")) if (s.getAsJsonObject().get("key").getAsString().equals(key)) videos = s.getAsJsonObject().getAsJsonArray("videos");
        if (videos == null) return null;
        JsonObject result = new JsonObject();
        JsonArray list = new JsonArray();
        String ac = query.getOrDefault("ac", "");
        if (ac.equals("detail") || ac.equals("play")) {
            JsonObject video = find(query.getOrDefault(ac.equals("play") ? "id" : "ids", ""));
            if (video == null || !videos.contains(video)) {
                result.addProperty("msg", "No video " + query.get("ids"));
            } else if (ac.equals("detail")) {
                list.add(video);
            } else {
                String id = video.get("id").getAsString();
                int ep = Integer.parseInt(query.getOrDefault("ep", "0"));
                result.addProperty("flag", video.getAsJsonArray("episodes").get(ep).getAsString());
                result.addProperty("url", base + (video.has("dead") ? "/gone/" : "/media/") + id + "/" + ep);
                JsonObject header = new JsonObject();
                header.addProperty("User-Agent", "tv");
                result.add("header", header);
                if (video.has("danmaku")) result.addProperty("danmaku", base + "/danmaku/" + id);
            }
        } else {
            JsonObject ext = query.containsKey("ext") ? gson.fromJson(query.get("ext"), JsonObject.class) : null;
            JsonArray found = new JsonArray();
            for (JsonElement e : videos) {
                JsonObject v = e.getAsJsonObject();
                boolean match = ac.equals("search") ? v.get("name").getAsString().toLowerCase().contains(query.getOrDefault("wd", "").toLowerCase()) : v.get("type").getAsString().equals(query.get("t"));
                if (ext != null) for (String k : ext.keySet()) match &= !v.has(k) || v.get(k).equals(ext.get(k));
                if (match) found.add(v);
            }
            int page = Integer.parseInt(query.getOrDefault("pg", "1"));
            for (int i = (page - 1) * PAGE; i < Math.min(found.size(), page * PAGE); i++) list.add(found.get(i));
        }
        result.add("list", list);
        return result.toString();
    }
}
