// Stand-in for the content server (the API of remote/ModsApi.kt and the data host's file paths):
// a small HTTP server on 127.0.0.1 that serves a catalogue read from data files. Start it, then
// point the app at it with the system property "mcpemods.server" = baseUrl().
package server

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder

/**
 * Serves dataDir/catalogue.json (a JSON object: type folder name -> array of items) and the files
 * under dataDir/files:
 * - GET /status.txt?ver=N: {"status":"ok","ver":N}
 * - GET /main/get.php: the items of `type`, kept when `pack` (9999: the paid ones), `category`,
 *   `tags`, `support_version` (not newer than it; "0.0" keeps all) and `nsfw` (1 hides items
 *   marked nsfw) match; sorted by `sort` (t: newest timestamp first, d: most downloads first);
 *   the page is [from, to)
 * - GET /main/search.php: the items of `type` whose name or description contains `search`
 *   (ignoring case), nsfw as above, page [from, to)
 * - any other path: that file under dataDir/files (repeated slashes read as one), else 404.
 * Items are sent without the server-only fields downloads, nsfw, category and tags.
 */
class ContentServer(private val dataDir: File, port: Int = 0) {
    private val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    init {
        http.createContext("/") { exchange ->
            try {
                handle(exchange)
            } catch (e: Exception) {
                send(exchange, 500, "text/plain", (e.message ?: e.toString()).toByteArray())
            } finally {
                exchange.close()
            }
        }
    }

    fun start(): ContentServer = apply { http.start() }

    fun stop() = http.stop(0)

    /** The base URL of this server, ending in "/". */
    fun baseUrl(): String = "http://127.0.0.1:${http.address.port}/"

    private fun handle(exchange: HttpExchange) {
        // A path starting with "//" parses as an authority: it is put back in front of the path.
        val path = exchange.requestURI.run { (rawAuthority?.let { "/$it" } ?: "") + rawPath }.replace(Regex("/+"), "/")
        val query = parseQuery(exchange.requestURI.rawQuery)
        when (path) {
            "/status.txt" -> sendJson(exchange, JsonObject().apply {
                addProperty("status", "ok")
                addProperty("ver", query["ver"]?.toIntOrNull())
            })
            "/main/get.php" -> sendJson(exchange, page(list(query), query))
            "/main/search.php" -> sendJson(exchange, page(search(query), query))
            else -> {
                val file = File(dataDir, "files" + URLDecoder.decode(path, "UTF-8")).canonicalFile
                if (!file.path.startsWith(File(dataDir, "files").canonicalPath) || !file.isFile) {
                    send(exchange, 404, "text/plain", "Not found".toByteArray())
                } else {
                    send(exchange, 200, "application/octet-stream", file.readBytes())
                }
            }
        }
    }

    private fun items(type: String?): List<JsonObject> {
        val catalogue = JsonParser.parseString(File(dataDir, "catalogue.json").readText()).asJsonObject
        return catalogue.getAsJsonArray(type ?: "")?.map { it.asJsonObject } ?: emptyList()
    }

    private fun list(q: Map<String, String>): List<JsonObject> {
        val pack = q["pack"]?.toIntOrNull()
        val supported = version(q["support_version"])
        var result = items(q["type"]).filter { item ->
            (pack == null || (if (pack == 9999) item.num("price") > 0 else item.num("pack").toInt() == pack)) &&
                (q["category"] == null || item.str("category") == q["category"]) &&
                (q["tags"] == null || item.str("tags")?.split(",")?.contains(q["tags"]) == true) &&
                (supported == 0 || version(item.str("support_version")) <= supported) &&
                safe(item, q)
        }
        result = when (q["sort"]) {
            "t" -> result.sortedByDescending { it.num("timestamp") }
            "d" -> result.sortedByDescending { it.num("downloads") }
            else -> result
        }
        return result
    }

    private fun search(q: Map<String, String>): List<JsonObject> {
        val text = q["search"]?.trim().orEmpty()
        return items(q["type"]).filter { item ->
            text.isNotEmpty() && safe(item, q) &&
                (item.str("name")?.contains(text, true) == true || item.str("description")?.contains(text, true) == true)
        }
    }

    private fun safe(item: JsonObject, q: Map<String, String>) =
        q["nsfw"] != "1" || item.get("nsfw")?.asBoolean != true

    private fun page(items: List<JsonObject>, q: Map<String, String>): JsonArray {
        val from = (q["from"]?.toIntOrNull() ?: 0).coerceIn(0, items.size)
        val to = (q["to"]?.toIntOrNull() ?: items.size).coerceIn(from, items.size)
        return JsonArray().apply {
            items.subList(from, to).forEach { item ->
                add(item.deepCopy().apply { listOf("downloads", "nsfw", "category", "tags").forEach { remove(it) } })
            }
        }
    }

    private fun sendJson(exchange: HttpExchange, body: Any) =
        send(exchange, 200, "application/json", Gson().toJson(body).toByteArray())

    private fun send(exchange: HttpExchange, code: Int, type: String, body: ByteArray) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(code, body.size.toLong())
        exchange.responseBody.write(body)
    }

    private fun JsonObject.num(key: String): Double =
        get(key)?.takeIf { !it.isJsonNull }?.asDouble ?: 0.0

    private fun JsonObject.str(key: String): String? =
        get(key)?.takeIf { !it.isJsonNull }?.asString

    companion object {
        /** "major.minor" as major * 1000 + minor; 0 for "0.0", a missing or an unreadable version. */
        fun version(text: String?): Int = try {
            val parts = text!!.split(".")
            parts[0].toInt() * 1000 + parts[1].toInt()
        } catch (e: Exception) {
            0
        }

        private fun parseQuery(raw: String?): Map<String, String> =
            raw.orEmpty().split("&").filter { it.isNotEmpty() }.associate {
                val (k, v) = (it.split("=", limit = 2) + "").take(2)
                URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
            }

        /** Runs the server on its own: `ContentServer <dataDir> [port]`. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = ContentServer(File(args.getOrElse(0) { "stubs/server/data" }), args.getOrNull(1)?.toInt() ?: 8080).start()
            println("Content server at ${server.baseUrl()}")
        }
    }
}
