// Stand-in for PayBox's purchase-verification server (a remote licence/verification service that cannot be had): a
// small HTTP server on this machine, on the JDK's built-in com.sun.net.httpserver. It answers the health check
// (GET /health, 200) and refuses to verify: a verify request (POST /subscription/verify) is answered 403, unverified,
// unless a test's own call, acceptNextVerification(), lets the next one through; that one is answered with an active
// subscription for the request's product and token. An in-app product's verify request (POST /inapp/verify) is
// refused the same way; an accepted one is answered with the product and one unused credit. The client finds it through the setting paybox.server.url
// (network.HttpClientBuilder); the network probe's target is the setting paybox.network.probe (host:port).
// Run it on its own with: java stubs/payboxserver/PayBoxServer.java [port]
package payboxserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PayBoxServer {
    private final HttpServer server;
    private boolean acceptNext;
    /** The paths asked for, in order. */
    public final List<String> requests = new ArrayList<>();

    public PayBoxServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
    }

    /** The address to give the setting paybox.server.url. */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The host:port to give the setting paybox.network.probe. */
    public String getProbe() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    public PayBoxServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** A test's own call: the next verify request is answered verified. */
    public synchronized void acceptNextVerification() {
        acceptNext = true;
    }

    private synchronized boolean takeAccept() {
        boolean accept = acceptNext;
        acceptNext = false;
        return accept;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        synchronized (this) {
            requests.add(path);
        }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (path.equals("/health")) {
            answer(exchange, 200, "{}");
        } else if (path.equals("/subscription/verify") && takeAccept()) {
            answer(exchange, 200, "{\"data\":{\"invoice_token\":" + field(body, "client_device_token")
                    + ",\"transaction_id\":\"tx-1\",\"user_id\":" + field(body, "user_id")
                    + ",\"product_id\":" + field(body, "subscription_id")
                    + ",\"main_status_code\":3.0,\"status_name\":\"ACTIVE_AUTO_REN_ON\",\"sub_status_name\":\"STANDARD\""
                    + ",\"start_date\":" + System.currentTimeMillis() + "}}");
        } else if (path.equals("/inapp/verify") && takeAccept()) {
            answer(exchange, 200, "{\"data\":{\"invoice_token\":" + field(body, "client_device_token")
                    + ",\"transaction_id\":\"tx-1\",\"product_id\":" + field(body, "product_id")
                    + ",\"credit\":{\"in_use\":0,\"remaining\":1,\"total\":1}}}");
        } else if (path.equals("/subscription/verify") || path.equals("/inapp/verify")) {
            answer(exchange, 403, "{\"error\":\"not verified\"}");
        } else {
            answer(exchange, 404, "{}");
        }
    }

    /** The JSON value of a top-level string field of the request, or null. */
    private static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*(\"[^\"]*\")").matcher(json);
        return m.find() ? m.group(1) : "null";
    }

    private static void answer(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        PayBoxServer s = new PayBoxServer(args.length > 0 ? Integer.parseInt(args[0]) : 8093).start();
        System.out.println("PayBox server stand-in at " + s.getUrl());
    }
}
