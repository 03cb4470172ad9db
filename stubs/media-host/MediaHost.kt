// Stand-in for the app's media and font hosts, which can't be reached here: a small HTTP server on
// this machine that serves the real files under stubs/media-host/files at the paths the app's URLs
// name (a missing file is a 404). Tests and the start command start it and point the app at it
// through the cover.media.host setting.
package mediahost

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

object MediaHost {
    private const val SETTING = "cover.media.host"

    /** Paths asked for, in order, so a run can tell what the app fetched. */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    /** Starts the server once per JVM and points the app's hosts at it; returns its address. */
    @Synchronized
    fun start(): String {
        System.getProperty(SETTING)?.let { return it }
        val root = File(System.getProperty("media.host.files") ?: "stubs/media-host/files").canonicalFile
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            requests.add(path)
            val file = File(root, path).canonicalFile
            if (file.isFile && file.path.startsWith(root.path)) {
                exchange.sendResponseHeaders(200, file.length())
                exchange.responseBody.use { out -> file.inputStream().use { it.copyTo(out) } }
            } else {
                exchange.sendResponseHeaders(404, -1)
            }
            exchange.close()
        }
        server.start()
        val address = "http://127.0.0.1:${server.address.port}"
        System.setProperty(SETTING, address)
        return address
    }
}
