// Stands in for the app's backend at AppHelper.baseUrl: series JSON from data.json, episode pages, covers.
package backend;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * GET /series, /series/last?page=N, /series/{n}, /series/{n}/season/{m} answer the JSON stored in
 * data.json under that path (without the leading slash), with cacheExpiration added; /page/{id} is
 * an episode page, /img/{file} a file beside data.json. Values in data.json that begin with "/" are
 * answered as absolute URLs on this server.
 */
public class BackendServer {

    /** Folder of data.json and the images, relative to the project root. */
    public static File dir = new File("stubs/backend");
    /** Lifetime in ms sent as cacheExpiration in every JSON answer. */
    public static volatile long cacheExpiration = 3_600_000;
    /** Number of requests per path and query, e.g. "/series/last?page=2". */
    public static final Map<String, Integer> requests = new ConcurrentHashMap<>();
    /** Headers of the last request per image path, e.g. "/img/cover.png". */
    public static final Map<String, Headers> imageHeaders = new ConcurrentHashMap<>();

    /** Serves on 127.0.0.1 at port (0 picks a free one: see getAddress().getPort()) until stop(0). */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", BackendServer::answer);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]));
        System.out.println("backend on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    static void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        String key = path + (query == null ? "" : "?" + query);
        requests.merge(key, 1, Integer::sum);
        String type = "application/json";
        byte[] body = null;
        if (path.startsWith("/img/")) {
            imageHeaders.put(path, exchange.getRequestHeaders());
            File file = new File(dir, path.substring(5));
            if (file.isFile()) body = Files.readAllBytes(file.toPath());
            type = "image/png";
        } else if (path.startsWith("/page/")) {
            body = ("<html><body><h1>Episode " + path.substring(6) + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
            type = "text/html";
        } else {
            String json = find(new String(Files.readAllBytes(new File(dir, "data.json").toPath()), StandardCharsets.UTF_8), key.substring(1));
            // Pages past the last one are empty.
            if (json == null && path.equals("/series/last")) json = "{\"items\":[]}";
            if (json != null) {
                String base = "\"http://127.0.0.1:" + exchange.getLocalAddress().getPort() + "/";
                json = json.substring(0, json.lastIndexOf('}')) + ",\"cacheExpiration\":" + cacheExpiration + "}";
                body = json.replace("\"/", base).getBytes(StandardCharsets.UTF_8);
            }
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    /** The object stored under "key": in data, or null. */
    static String find(String data, String key) {
        Matcher m = Pattern.compile("\"" + Pattern.quote(key) + "\"\\s*:\\s*\\{").matcher(data);
        if (!m.find()) return null;
        int start = m.end() - 1;
        int depth = 0;
        boolean inString = false;
        for (int i = start; i < data.length(); i++) {
            char c = data.charAt(i);
            if (inString) {
                if (c == '\\') i++;
                else if (c == '"') inString = false;
            } else if (c == '"') inString = true;
            else if (c == '{') depth++;
            else if (c == '}' && --depth == 0) return data.substring(start, i + 1);
        }
        return null;
    }
}
