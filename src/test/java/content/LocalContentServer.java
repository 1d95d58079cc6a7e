/*
 * Keeps one shared ContentServer for the tests behind synchronized static methods. baseUrl starts
 * it lazily on the remembered port, which is zero until own sets one, and repoints
 * AppVersionProvider.baseUrl on every call. whileStopped and own stop it for a while, and all
 * three share the server and port fields.
 */
package content;

import config.AppVersionProvider;
import contentserver.ContentServer;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * The local content server of the tests, started once on a free port of this machine, with
 * AppVersionProvider.baseUrl pointed at it. It is never stopped: catalogue loaders fix their URL from
 * baseUrl when first loaded, and test classes that share a Robolectric sandbox share those loaders.
 */
public final class LocalContentServer {

    private static ContentServer server;
    private static int port;

    private LocalContentServer() {
    }

    public static synchronized String baseUrl() {
        if (server == null) {
            server = start(port);
        }
        AppVersionProvider.baseUrl = server.getBaseUrl();
        return server.getBaseUrl();
    }

    /** Runs the action while the server does not answer, then serves again on the same port. */
    public static synchronized void whileStopped(Runnable action) {
        // The port is read back from the text after the last colon of the base URL; a URL ending
        // ":41234" gives 41234.
        int port = Integer.parseInt(baseUrl().substring(baseUrl().lastIndexOf(':') + 1));
        server.stop();
        try {
            action.run();
        } finally {
            // Restarted in finally on the same port, so URLs fixed earlier resolve again even if
            // the action throws.
            server = start(port);
        }
    }

    /**
     * A server of the caller's own on a port that a client fixed on first use (stop it after); the shared server,
     * if it listens there, gives the port up and serves on it again when next asked for.
     */
    public static synchronized ContentServer own(int clientPort) {
        if (server != null && server.getBaseUrl().endsWith(":" + clientPort)) {
            server.stop();
            server = null;
            // Remembered so that the next baseUrl call restarts the shared server on this port.
            port = clientPort;
        }
        return start(clientPort);
    }

    private static ContentServer start(int port) {
        try {
            return new ContentServer(ContentServer.defaultRoot(), port).start();
        } catch (IOException e) {
            // Rethrown unchecked, so callers and static paths need not declare IOException.
            throw new UncheckedIOException(e);
        }
    }
}
