// Stand-in for the magic server that the magic screen (MagicDownloaderClient) sends a photo to for a
// style (a remote renderer that cannot be had): a small local HTTP server on the JDK's built-in
// com.sun.net.httpserver. It takes the POSTed image (`/magic?styleId=..`) and answers it as a plain
// greyscale PNG whatever the style (no style is rendered). A request whose X-Device-Time header is
// more than a day off the server's clock is refused with 403 "wrong date", as the client expects.
// The client finds it through the setting magic.server.url (default http://127.0.0.1:8092/magic).
// Run it on its own with: java stubs/magicserver/MagicServer.java [port]
package magicserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import javax.imageio.ImageIO;

public class MagicServer {

    /** How far the device time may be from the server's before the request is refused. */
    public static final long MAX_CLOCK_DIFFERENCE_MILLIS = 24L * 60 * 60 * 1000;

    private final HttpServer server;

    public MagicServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/magic", this::serve);
    }

    /** The address to give the setting magic.server.url. */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/magic";
    }

    public MagicServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String time = exchange.getRequestHeaders().getFirst("X-Device-Time");
            if (time == null || Math.abs(System.currentTimeMillis() - Long.parseLong(time)) > MAX_CLOCK_DIFFERENCE_MILLIS) {
                send(exchange, 403, "wrong date".getBytes(StandardCharsets.UTF_8), "text/plain");
                return;
            }
            BufferedImage photo = "POST".equals(exchange.getRequestMethod())
                    ? ImageIO.read(new ByteArrayInputStream(exchange.getRequestBody().readAllBytes()))
                    : null;
            if (photo == null) {
                send(exchange, 400, new byte[0], "text/plain");
                return;
            }
            BufferedImage result = new BufferedImage(photo.getWidth(), photo.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < photo.getHeight(); y++) {
                for (int x = 0; x < photo.getWidth(); x++) {
                    int rgb = photo.getRGB(x, y);
                    int grey = Math.round(0.299f * ((rgb >> 16) & 0xff) + 0.587f * ((rgb >> 8) & 0xff) + 0.114f * (rgb & 0xff));
                    result.setRGB(x, y, (grey << 16) | (grey << 8) | grey);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(result, "png", png);
            send(exchange, 200, png.toByteArray(), "image/png");
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int code, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    public static void main(String[] args) throws IOException {
        MagicServer server = new MagicServer(args.length > 0 ? Integer.parseInt(args[0]) : 8092).start();
        System.out.println("Magic server on " + server.getUrl());
    }
}
