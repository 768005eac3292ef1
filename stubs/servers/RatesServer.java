// Stand-in for the currency rates server the converter fetches from (AppSettings.ratesUrl): a
// small HTTP server on this machine. GET /rates answers the rates it holds as
// {"date": "...", "rates": {"USD": 1.0, "CNY": ...}} (units per US dollar); POST /rates stores
// the JSON it is sent and answers it from then on.
// Run: java stubs/servers/RatesServer.java [port]  (default 18765)
package servers;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

public final class RatesServer {
    private final HttpServer server;
    private volatile String rates;

    public RatesServer(int port) throws IOException {
        rates = "{\"date\":\"" + LocalDate.now() + "\",\"rates\":{\"USD\":1.0,\"CNY\":7.1,\"EUR\":0.92,"
                + "\"JPY\":150.0,\"GBP\":0.79,\"KRW\":1350.0,\"AUD\":1.52,\"CAD\":1.36,\"TWD\":32.0,"
                + "\"HKD\":7.8,\"AED\":3.67,\"INR\":83.0,\"THB\":36.0,\"CHF\":0.88,\"SGD\":1.34}}";
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/rates", exchange -> {
            if ("POST".equals(exchange.getRequestMethod())) {
                try (InputStream in = exchange.getRequestBody()) {
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    in.transferTo(body);
                    rates = body.toString(StandardCharsets.UTF_8);
                }
            }
            byte[] answer = rates.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
    }

    public RatesServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18765;
        new RatesServer(port).start();
        System.out.println("rates server on http://127.0.0.1:" + port + "/rates");
    }
}
