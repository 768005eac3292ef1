// Stand-in for the update server the update check asks (the packaged configuration's
// "parameter1"/"parameter2") and for the promotion page ("parameter10"): a small HTTPS server on
// this machine with its own self-signed certificate (update-server.p12 beside this file, password
// "localupdate"; its certificate is the app's asset service.crt). GET <path> answers what it holds
// for the path; POST <path> stores the body for the path. It starts holding the update JSON (the
// app's own version, so no update is due) and a plain promotion page; a newer version's package is
// served from what is put or posted at the address the app builds for it (/update/<name><version><type>).
// Run: java stubs/servers/UpdateServer.java [config.properties] [keystore]  (port from parameter1)
package servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class UpdateServer {
    private final HttpsServer server;
    private final Map<String, byte[]> held = new HashMap<>();
    public final String updatePath;

    public UpdateServer(int port, String updatePath, String keystore) throws Exception {
        this.updatePath = updatePath;
        char[] password = "localupdate".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore)) {
            keys.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", this::handle);
        String address = "https://127.0.0.1:" + port + updatePath;
        put(updatePath, updateJson(address, "1.0"));
        put("/promotion.html", "<html><body><h1>活动</h1><p>本地活动页。</p></body></html>");
    }

    /** The update JSON the app reads, offering the given version from this server. */
    public static String updateJson(String address, String version) {
        return "[{\"serverId\":\"ID0\",\"server\":\"" + address + "\",\"update\":true,\"fUpdate\":false,"
                + "\"fUpdateVersion\":\"" + version + "\",\"version\":\"" + version + "\",\"name\":\"SimpleCalculate\","
                + "\"type\":\".apk\",\"log\":\"修复问题\",\"beiziAdCount\":0,\"beiziSubAdCount\":0,"
                + "\"maxPromotion\":0,\"pTag\":false,\"enableTag\":false,\"startTime\":0,\"endTime\":24}]";
    }

    public void put(String path, String body) {
        put(path, body.getBytes(StandardCharsets.UTF_8));
    }

    public void put(String path, byte[] body) {
        synchronized (held) {
            held.put(path, body);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] answer;
        synchronized (held) {
            if ("POST".equals(exchange.getRequestMethod())) {
                try (InputStream in = exchange.getRequestBody()) {
                    held.put(path, in.readAllBytes());
                }
            }
            answer = held.get(path);
        }
        if (answer == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", path.endsWith(".html") ? "text/html; charset=utf-8"
                : path.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    public UpdateServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** Starts the server at the address the given configuration names under parameter1. */
    public static UpdateServer fromConfig(String configPath, String keystore) throws Exception {
        Properties config = new Properties();
        try (InputStream in = new FileInputStream(configPath)) {
            config.load(in);
        }
        URI address = URI.create(config.getProperty("parameter1"));
        return new UpdateServer(address.getPort(), address.getPath(), keystore).start();
    }

    public static void main(String[] args) throws Exception {
        String config = args.length > 0 ? args[0] : "src/main/assets/config.properties";
        String keystore = args.length > 1 ? args[1] : "stubs/servers/update-server.p12";
        fromConfig(config, keystore);
        System.out.println("update server started from " + config);
    }
}
