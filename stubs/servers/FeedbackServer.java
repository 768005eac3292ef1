// Stand-in for the feedback server the feedback form posts to (the packaged configuration's
// "parameter7", key "parameter6"): a small HTTP server on this machine. POST <path> stores the
// JSON message it is sent together with its "key" header and answers {"code":0,"count":n};
// GET <path> answers every stored message as a JSON array of {"key":..,"body":..}.
// Run: java stubs/servers/FeedbackServer.java [config.properties]  (port from parameter7)
package servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public final class FeedbackServer {
    private final HttpServer server;
    /** The stored messages, each as {"key":..,"body":<the JSON sent>}. */
    public final List<String> messages = new ArrayList<>();

    public FeedbackServer(int port, String path) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(path, this::handle);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String answer;
        synchronized (messages) {
            if ("POST".equals(exchange.getRequestMethod())) {
                String body;
                try (InputStream in = exchange.getRequestBody()) {
                    body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
                String key = exchange.getRequestHeaders().getFirst("key");
                messages.add("{\"key\":" + quote(key == null ? "" : key) + ",\"body\":" + body + "}");
                answer = "{\"code\":0,\"count\":" + messages.size() + "}";
            } else {
                answer = "[" + String.join(",", messages) + "]";
            }
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    public FeedbackServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The stored messages as a JSON array. */
    public String stored() {
        synchronized (messages) {
            return "[" + String.join(",", messages) + "]";
        }
    }

    /** Starts the server at the address the given configuration names under parameter7. */
    public static FeedbackServer fromConfig(String configPath) throws IOException {
        Properties config = new Properties();
        try (InputStream in = new FileInputStream(configPath)) {
            config.load(in);
        }
        URI address = URI.create(config.getProperty("parameter7"));
        return new FeedbackServer(address.getPort(), address.getPath()).start();
    }

    public static void main(String[] args) throws IOException {
        String config = args.length > 0 ? args[0] : "src/main/assets/config.properties";
        fromConfig(config);
        System.out.println("feedback server started from " + config);
    }
}
