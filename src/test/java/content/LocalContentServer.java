package content;

import contentserver.ContentServer;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * The local content server of the tests, started once on a free port of this machine.
 */
final class LocalContentServer {

    private static ContentServer server;

    private LocalContentServer() {
    }

    static synchronized String baseUrl() {
        if (server == null) {
            try {
                server = new ContentServer(ContentServer.defaultRoot(), 0).start();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return server.getBaseUrl();
    }
}
