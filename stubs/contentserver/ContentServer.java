// Stand-in for the app's content server (JSON catalogues and their files under
// config.AppVersionProvider.baseUrl), which cannot be had: a small local HTTP server, on the JDK's
// built-in com.sun.net.httpserver, that serves the files of one folder (stubs/contentserver/files).
// A catalogue names its files under "{{baseUrl}}", which the server replaces with its own address.
// Run it on its own with: java stubs/contentserver/ContentServer.java [folder] [port]
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

public class ContentServer {

    private final File root;
    private final HttpServer server;

    public ContentServer(File root, int port) throws IOException {
        this.root = root.getCanonicalFile();
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
    }

    /** The address to give AppVersionProvider.baseUrl, without a trailing slash. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public ContentServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        File file = new File(root, exchange.getRequestURI().getPath()).getCanonicalFile();
        if (!file.isFile() || !file.getPath().startsWith(root.getPath())) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] bytes = Files.readAllBytes(file.toPath());
        if (file.getName().endsWith(".json")) {
            bytes = new String(bytes, StandardCharsets.UTF_8).replace("{{baseUrl}}", getBaseUrl())
                    .getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().add("ETag", "\"" + Arrays.hashCode(bytes) + "\"");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(bytes);
        }
    }

    /** The folder of the catalogues and files, from the project root or from app/. */
    public static File defaultRoot() {
        File fromRoot = new File("stubs/contentserver/files");
        return fromRoot.isDirectory() ? fromRoot : new File("../stubs/contentserver/files");
    }

    public static void main(String[] args) throws IOException {
        File root = args.length > 0 ? new File(args[0]) : defaultRoot();
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8080;
        ContentServer server = new ContentServer(root, port).start();
        System.out.println("Serving " + root.getAbsolutePath() + " at " + server.getBaseUrl());
    }
}
