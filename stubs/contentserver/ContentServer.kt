// Stand-in for the app's content server (JSON catalogues and their files under
// config.AppVersionProvider.baseUrl), which cannot be had: a small local HTTP server, on the JDK's
// built-in com.sun.net.httpserver, that serves the files of one folder (stubs/contentserver/files).
// A catalogue names its files under "{{baseUrl}}", which the server replaces with its own address.
// Run it with: java -cp app/target/classes:$KOTLIN_STDLIB contentserver.ContentServer [folder] [port]
package contentserver

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

class ContentServer(private val root: File, port: Int = 0) {

    private val server: HttpServer =
        HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    /** The address to give AppVersionProvider.baseUrl, without a trailing slash. */
    val baseUrl: String
        get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path.trimStart('/')
            val file = File(root, path).canonicalFile
            if (file.isFile && file.path.startsWith(root.canonicalPath)) {
                val bytes = if (file.extension == "json") {
                    file.readText().replace("{{baseUrl}}", baseUrl).toByteArray()
                } else {
                    file.readBytes()
                }
                exchange.responseHeaders.add("ETag", "\"${bytes.contentHashCode()}\"")
                exchange.sendResponseHeaders(200, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            } else {
                exchange.sendResponseHeaders(404, -1)
                exchange.close()
            }
        }
    }

    fun start(): ContentServer = apply { server.start() }

    fun stop() = server.stop(0)

    companion object {
        /** The folder of the catalogues and files, relative to the project root or to app/. */
        fun defaultRoot(): File =
            listOf(File("stubs/contentserver/files"), File("../stubs/contentserver/files")).first { it.isDirectory }

        @JvmStatic
        fun main(args: Array<String>) {
            val root = args.getOrNull(0)?.let { File(it) } ?: defaultRoot()
            val server = ContentServer(root, args.getOrNull(1)?.toInt() ?: 8089).start()
            println("Serving ${root.absolutePath} at ${server.baseUrl}")
        }
    }
}
