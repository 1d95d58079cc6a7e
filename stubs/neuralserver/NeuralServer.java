// Stand-in for the art filter's styling server (a remote renderer that cannot be had): a small local HTTP server on
// the JDK's built-in com.sun.net.httpserver, speaking the protocol NeuralActivity uses.
// - GET /config.inf answers the config line "host,port,seconds": this server's own address and no minimum ad time.
// - POST /{session}/{styleId}/{package} with a JPEG body uploads the session's photo and answers it styled as a PNG;
//   a "nopic" body styles the photo the session uploaded before (406 when the session has none, so the client sends
//   the photo again). A style is "styleN": its hue turned by N*29 degrees and its brightness cut to four levels;
//   another style id is 404.
// The screen finds it through the setting neural.server.url (default http://127.0.0.1:8094/).
// Run it on its own with: java stubs/neuralserver/NeuralServer.java [port]
package neuralserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public class NeuralServer {
    private static final Pattern STYLE = Pattern.compile("style(\\d+)");

    private final HttpServer server;
    private final Map<String, BufferedImage> photos = new ConcurrentHashMap<>();

    public NeuralServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
    }

    public static void main(String[] args) throws IOException {
        NeuralServer server = new NeuralServer(args.length > 0 ? Integer.parseInt(args[0]) : 8094).start();
        System.out.println("Neural server at " + server.getUrl());
    }

    /** The address to give the setting neural.server.url. */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public NeuralServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** One pixel of a photo in style [number]. */
    public static int styled(int rgb, int number) {
        float[] hsb = Color.RGBtoHSB((rgb >> 16) & 0xff, (rgb >> 8) & 0xff, rgb & 0xff, null);
        float hue = (hsb[0] + (number * 29 % 360) / 360f) % 1f;
        float brightness = Math.round(hsb[2] * 3) / 3f;
        return Color.HSBtoRGB(hue, hsb[1], brightness) & 0xffffff;
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String[] path = exchange.getRequestURI().getPath().substring(1).split("/");
            if ("GET".equals(exchange.getRequestMethod()) && path.length == 1 && path[0].equals("config.inf")) {
                String config = "127.0.0.1," + server.getAddress().getPort() + ",0\n";
                send(exchange, 200, config.getBytes(StandardCharsets.UTF_8), "text/plain");
                return;
            }
            if (!"POST".equals(exchange.getRequestMethod()) || path.length != 3) {
                send(exchange, 404, new byte[0], "text/plain");
                return;
            }
            Matcher style = STYLE.matcher(path[1]);
            if (!style.matches()) {
                send(exchange, 404, new byte[0], "text/plain");
                return;
            }
            byte[] body = exchange.getRequestBody().readAllBytes();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("image/")) {
                BufferedImage photo = ImageIO.read(new ByteArrayInputStream(body));
                if (photo != null) {
                    photos.put(path[0], photo);
                }
            }
            BufferedImage photo = photos.get(path[0]);
            if (photo == null) {
                send(exchange, 406, "no photo".getBytes(StandardCharsets.UTF_8), "text/plain");
                return;
            }
            int number = Integer.parseInt(style.group(1));
            BufferedImage result = new BufferedImage(photo.getWidth(), photo.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < photo.getHeight(); y++) {
                for (int x = 0; x < photo.getWidth(); x++) {
                    result.setRGB(x, y, styled(photo.getRGB(x, y), number));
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
}
