/*
 * Stand-in for the content API server behind Content.BaseUrl and Content.ImageUrl, which can't be had here.
 * On loopback, a POST to /index.php/api.php with {"content_name": ...} gets that category's articles from
 * stubs/articles.json, and a GET gets the file under stubs/ that its path names.
 */
package contentapi;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class ContentApi {

    /** Starts the server on a free loopback port and returns its base address. */
    public static String start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/index.php/api.php", ContentApi::articles);
        server.createContext("/", exchange -> {
            Path file = Paths.get("stubs", exchange.getRequestURI().getPath());
            boolean found = Files.isRegularFile(file);
            send(exchange, found ? 200 : 404, found ? Files.readAllBytes(file) : new byte[0]);
        });
        server.start();
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
    }

    private static void articles(HttpExchange exchange) throws IOException {
        JsonParser parser = new JsonParser();
        String category = parser.parse(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8))
                .getAsJsonObject().get("content_name").getAsString();
        JsonElement data;
        try (Reader reader = Files.newBufferedReader(Paths.get("stubs/articles.json"))) {
            data = parser.parse(reader).getAsJsonObject().get(category);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", data == null ? 404 : 200);
        answer.add("data", data);
        send(exchange, 200, answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
