package content;

import contentserver.ContentServer;

/**
 * The local content server of the tests, started once on a free port of this machine.
 */
final class LocalContentServer {

    private static ContentServer server;

    private LocalContentServer() {
    }

    static synchronized String baseUrl() {
        if (server == null) {
            server = new ContentServer(ContentServer.Companion.defaultRoot(), 0).start();
        }
        return server.getBaseUrl();
    }
}
