// Stand-in for the sketch server that SketchLayout uploads a photo to (a remote renderer that
// cannot be had): a small local HTTP server on the JDK's built-in com.sun.net.httpserver. It takes
// the multipart POST the client sends (part "image", a JPEG), finds the photo's edges (Sobel on the
// brightness) and answers with an SVG of those edge lines (image/svg+xml, one path per run of edge
// pixels in a row), the photo's size, with the X-Scale header the client reads.
// The client finds it through the setting sketch.server.url (FullEffectFragment.serverUrl()).
// Run it on its own with: java stubs/sketchserver/SketchServer.java [port]
package sketchserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import javax.imageio.ImageIO;

public class SketchServer {

    /** Brightness change (0..255 scale, Sobel magnitude / 4) from which a pixel counts as an edge. */
    public static final int EDGE_THRESHOLD = 24;

    private final HttpServer server;

    public SketchServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/sketch", this::serve);
    }

    /** The address to give the setting sketch.server.url. */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/sketch";
    }

    public SketchServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            byte[] image = "POST".equals(exchange.getRequestMethod())
                    ? imagePart(exchange.getRequestHeaders().getFirst("Content-Type"),
                    exchange.getRequestBody().readAllBytes())
                    : null;
            BufferedImage photo = image == null ? null : ImageIO.read(new ByteArrayInputStream(image));
            if (photo == null) {
                exchange.sendResponseHeaders(400, -1);
                return;
            }
            byte[] svg = sketch(photo).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "image/svg+xml");
            exchange.getResponseHeaders().set("X-Scale", "1.0");
            exchange.sendResponseHeaders(200, svg.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(svg);
            }
        } finally {
            exchange.close();
        }
    }

    /** The bytes of the form part named "image" of a multipart/form-data body, or null. */
    static byte[] imagePart(String contentType, byte[] body) {
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0) {
            return null;
        }
        byte[] boundary = ("--" + contentType.substring(at + 9).replace("\"", "").trim())
                .getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headersEnd < 0) {
                return null;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.ISO_8859_1);
            int next = indexOf(body, boundary, headersEnd);
            if (next < 0) {
                return null;
            }
            if (headers.contains("name=\"image\"")) {
                byte[] part = new byte[next - 2 - (headersEnd + 4)];
                System.arraycopy(body, headersEnd + 4, part, 0, part.length);
                return part;
            }
            start = next;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** The edge lines of the photo as an SVG of its size: a 1-pixel-high path per run of edges. */
    static String sketch(BufferedImage photo) {
        int width = photo.getWidth();
        int height = photo.getHeight();
        int[] luma = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int rgb = photo.getRGB(x, y);
                luma[y * width + x] = (299 * ((rgb >> 16) & 0xff) + 587 * ((rgb >> 8) & 0xff) + 114 * (rgb & 0xff)) / 1000;
            }
        }
        StringBuilder svg = new StringBuilder()
                .append("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"").append(width)
                .append("\" height=\"").append(height).append("\" viewBox=\"0 0 ").append(width)
                .append(' ').append(height).append("\">\n");
        for (int y = 1; y < height - 1; y++) {
            int runStart = -1;
            for (int x = 1; x <= width - 1; x++) {
                boolean edge = x < width - 1 && isEdge(luma, width, x, y);
                if (edge && runStart < 0) {
                    runStart = x;
                } else if (!edge && runStart >= 0) {
                    svg.append("<path d=\"M").append(runStart).append(' ').append(y)
                            .append("h").append(x - runStart).append("v1h-").append(x - runStart)
                            .append("z\"/>\n");
                    runStart = -1;
                }
            }
        }
        return svg.append("</svg>\n").toString();
    }

    private static boolean isEdge(int[] luma, int width, int x, int y) {
        int i = y * width + x;
        int gx = luma[i - width + 1] + 2 * luma[i + 1] + luma[i + width + 1]
                - luma[i - width - 1] - 2 * luma[i - 1] - luma[i + width - 1];
        int gy = luma[i + width - 1] + 2 * luma[i + width] + luma[i + width + 1]
                - luma[i - width - 1] - 2 * luma[i - width] - luma[i - width + 1];
        return Math.abs(gx) + Math.abs(gy) >= 4 * EDGE_THRESHOLD;
    }

    public static void main(String[] args) throws IOException {
        SketchServer server = new SketchServer(args.length > 0 ? Integer.parseInt(args[0]) : 8091).start();
        System.out.println("Sketch server at " + server.getUrl());
    }
}
