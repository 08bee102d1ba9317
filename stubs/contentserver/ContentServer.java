// Stands in for the app's sticker and frame content server, which is not served here: a small
// HTTP server on this machine that lists the image files of a folder as the app's JSON and serves
// those images.
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * GET /stickers?category=&limit=&offset= (a page of folder/stickers), /frames?key=&type= (all of
 * folder/frames), each as {"data":[{"image":"http://host/images/sub/file"}]}, and /images/sub/file.
 * There is one sticker category and one frame set, so category, key and type select nothing.
 */
public class ContentServer {

    public static HttpServer start(File folder, int port) throws IOException {
        // Bound to the loopback name the app's setting uses, so nothing outside this machine sees it.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/stickers", exchange -> {
            List<String> files = list(folder, "stickers");
            int offset = Math.min(intParam(exchange, "offset", 0), files.size());
            int end = Math.min(files.size(), offset + intParam(exchange, "limit", files.size()));
            sendList(exchange, "stickers", files.subList(offset, end));
        });
        server.createContext("/frames", exchange -> sendList(exchange, "frames", list(folder, "frames")));
        server.createContext("/images/", exchange -> {
            // "/images/<sub>/<file>" splits into "", "images", sub, file.
            String[] parts = exchange.getRequestURI().getPath().split("/");
            if (parts.length == 4 && list(folder, parts[2]).contains(parts[3])) {
                send(exchange, "image/png", Files.readAllBytes(new File(new File(folder, parts[2]), parts[3]).toPath()));
            } else {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        File folder = new File(args.length > 0 ? args[0] : "stubs/contentserver/images");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8765;
        start(folder, port);
        System.out.println("Content server on http://localhost:" + port + "/ serving " + folder);
    }

    // The sorted names of the files in folder/sub; only "stickers" and "frames" are served.
    private static List<String> list(File folder, String sub) {
        File[] files = Arrays.asList("stickers", "frames").contains(sub) ? new File(folder, sub).listFiles(File::isFile) : null;
        if (files == null) {
            return Collections.emptyList();
        }
        List<String> names = new ArrayList<>();
        for (File file : files) {
            names.add(file.getName());
        }
        Collections.sort(names);
        return names;
    }

    private static int intParam(HttpExchange exchange, String name, int fallback) {
        String query = exchange.getRequestURI().getQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith(name + "=")) {
                    return Integer.parseInt(pair.substring(name.length() + 1));
                }
            }
        }
        return fallback;
    }

    private static void sendList(HttpExchange exchange, String sub, List<String> names) throws IOException {
        // Image URLs use the host and port the client reached this server by.
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/images/" + sub + "/";
        StringBuilder json = new StringBuilder("{\"data\":[");
        for (int i = 0; i < names.size(); i++) {
            json.append(i > 0 ? "," : "").append("{\"image\":\"").append(base).append(names.get(i)).append("\"}");
        }
        send(exchange, "application/json", json.append("]}").toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
