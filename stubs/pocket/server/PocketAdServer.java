// 口袋广告服务端的替身（不是真实服务端）：JDK 自带的 HTTP 服务，只监听本机回环地址，
// 按 slots.json（每个口袋广告位按顺序列出各平台的 source 与平台广告位id）回答 ad/info 与 ad/config。
package pocket.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.UUID;

public class PocketAdServer {
    private final HttpServer server;
    private final JsonObject slots;

    public PocketAdServer(int port, Path slotsFile) throws IOException {
        slots = JsonParser.parseString(Files.readString(slotsFile)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/ad/info", exchange -> answer(exchange, info(readBody(exchange))));
        server.createContext("/ad/config", exchange -> answer(exchange, ok(config())));
        server.start();
    }

    /**
     * HttpClient 的 pocket.server.url 应设置的地址
     */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * source 为 -1 时给出广告位的第一家平台，否则给出该 source 之后的一家
     */
    private JsonObject info(JsonObject request) {
        String adsenseId = request.has("adsense_id") ? request.get("adsense_id").getAsString() : "";
        if (!slots.has(adsenseId)) {
            return error("unknown adsense_id " + adsenseId);
        }
        JsonArray networks = slots.getAsJsonArray(adsenseId);
        int source = request.has("source") ? request.get("source").getAsInt() : -1;
        int next = 0;
        if (source != -1) {
            next = networks.size();
            for (int i = 0; i < networks.size(); i++) {
                if (networks.get(i).getAsJsonObject().get("source").getAsInt() == source) {
                    next = i + 1;
                }
            }
        }
        if (next >= networks.size()) {
            return error("no ad source left for " + adsenseId + " after " + source);
        }
        JsonObject data = new JsonObject();
        data.add("source", networks.get(next).getAsJsonObject().get("source"));
        data.addProperty("request_token", UUID.randomUUID().toString());
        return ok(data);
    }

    /**
     * 每个广告位在各平台（source）的广告位id
     */
    private JsonObject config() {
        JsonObject data = new JsonObject();
        for (String adsenseId : slots.keySet()) {
            JsonObject ids = new JsonObject();
            for (JsonElement network : slots.getAsJsonArray(adsenseId)) {
                ids.add(network.getAsJsonObject().get("source").getAsString(), network.getAsJsonObject().get("placement_id"));
            }
            data.add(adsenseId, ids);
        }
        return data;
    }

    private static JsonObject ok(JsonObject data) {
        JsonObject body = new JsonObject();
        body.addProperty("code", 1);
        body.addProperty("message", "ok");
        body.add("data", data);
        return body;
    }

    private static JsonObject error(String message) {
        JsonObject body = new JsonObject();
        body.addProperty("code", 0);
        body.addProperty("message", message);
        return body;
    }

    private static JsonObject readBody(HttpExchange exchange) {
        JsonElement body = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
        return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }

    private static void answer(HttpExchange exchange, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * 手动启动：参数为端口（默认 8080）与广告位文件（默认 stubs/slots.json）
     */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path slotsFile = Paths.get(args.length > 1 ? args[1] : "stubs/slots.json");
        System.out.println("pocket ad server stand-in at " + new PocketAdServer(port, slotsFile).getUrl());
    }
}
