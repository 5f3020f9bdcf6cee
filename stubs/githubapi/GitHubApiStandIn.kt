// Stand-in for the GitHub REST API (a server that cannot be reached here): the git-trees and
// contents endpoints the pebble store calls, serving one repository branch kept in memory on
// 127.0.0.1, with ETags, rate-limit headers and GitHub's 401 / 404 / 409 / 422 answers.
package githubapi

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.Base64
import org.json.JSONArray
import org.json.JSONObject

class GitHubApiStandIn(
    private val owner: String,
    private val repo: String,
    private val branch: String = "main",
    /** Requests allowed per hour; each answered request except a 304 uses one. */
    private val rateLimit: Int = 5000,
) : AutoCloseable {
    private val files = sortedMapOf<String, ByteArray>()
    private var remaining = rateLimit
    private val resetEpoch = System.currentTimeMillis() / 1000 + 3600
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    /** Every request as "METHOD path", in order. */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/") { exchange -> synchronized(this) { answer(exchange) } }
        server.start()
    }

    override fun close() = server.stop(0)

    @Synchronized
    fun put(path: String, text: String) { files[path] = text.toByteArray() }

    @Synchronized
    fun file(path: String): String? = files[path]?.let { String(it) }

    @Synchronized
    fun paths(): List<String> = files.keys.toList()

    /** Loads every file under [dir] into the repository, at its path relative to [dir]. */
    fun seed(dir: File) {
        dir.walkTopDown().filter { it.isFile }.forEach { files[it.relativeTo(dir).invariantSeparatorsPath] = it.readBytes() }
    }

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.rawPath
        requests += "${exchange.requestMethod} $path"
        val prefix = "/repos/$owner/$repo/"
        // Only a "Bearer " token is let through, unlike GitHub, which also takes the "token " form
        // and answers unauthenticated reads of public repositories.
        if (exchange.requestHeaders.getFirst("Authorization")?.startsWith("Bearer ") != true) {
            return send(exchange, 401, message("Requires authentication"))
        }
        if (!path.startsWith(prefix)) return send(exchange, 404, message("Not Found"))
        val rest = URLDecoder.decode(path.removePrefix(prefix), "UTF-8")
        when {
            exchange.requestMethod == "GET" && rest == "git/trees/$branch" -> conditional(exchange, tree())
            rest.startsWith("contents/") -> {
                val file = rest.removePrefix("contents/")
                when (exchange.requestMethod) {
                    "GET" -> contents(file)?.let { conditional(exchange, it) } ?: send(exchange, 404, message("Not Found"))
                    "PUT" -> write(exchange, file, JSONObject(exchange.requestBody.reader().readText()))
                    "DELETE" -> delete(exchange, file, JSONObject(exchange.requestBody.reader().readText()))
                    else -> send(exchange, 404, message("Not Found"))
                }
            }
            else -> send(exchange, 404, message("Not Found"))
        }
    }

    private fun tree(): String {
        // Every path at any depth is listed whether or not recursive=1 is asked for, unlike
        // GitHub, which lists only the top level without it.
        val dirs = files.keys.flatMap { p -> p.split('/').dropLast(1).runningReduce { a, b -> "$a/$b" } }.toSortedSet()
        val entries = JSONArray()
        dirs.forEach { entries.put(JSONObject().put("path", it).put("type", "tree").put("sha", sha1(("tree " + it).toByteArray()))) }
        files.forEach { (p, bytes) -> entries.put(JSONObject().put("path", p).put("type", "blob").put("sha", blobSha(bytes))) }
        val sha = sha1(entries.toString().toByteArray())
        return JSONObject().put("sha", sha).put("tree", entries).put("truncated", false).toString()
    }

    private fun contents(path: String): String? {
        files[path]?.let { bytes ->
            val content = Base64.getEncoder().encodeToString(bytes).chunked(60).joinToString("\n", postfix = "\n")
            return item(path, "file", blobSha(bytes)).put("content", content).put("encoding", "base64").toString()
        }
        val children = files.keys.filter { it.startsWith("$path/") }.map { it.removePrefix("$path/") }
        // The empty path finds no children here and gives 404, unlike GitHub, which lists the
        // repository root.
        if (children.isEmpty()) return null
        val listing = JSONArray()
        children.map { it.substringBefore('/') to it.contains('/') }.distinct().forEach { (name, isDir) ->
            val child = "$path/$name"
            listing.put(item(child, if (isDir) "dir" else "file", if (isDir) sha1(child.toByteArray()) else blobSha(files.getValue(child))))
        }
        return listing.toString()
    }

    private fun write(exchange: HttpExchange, path: String, body: JSONObject) {
        val existing = files[path]
        val sha = body.optString("sha", "")
        when {
            // No commit "message" is required here or in delete, unlike GitHub, which rejects a
            // PUT or DELETE without one.
            existing != null && sha.isEmpty() -> return send(exchange, 422, message("Invalid request.\n\n\"sha\" wasn't supplied."))
            existing != null && sha != blobSha(existing) -> return send(exchange, 409, message("$path does not match $sha"))
            existing == null && sha.isNotEmpty() -> return send(exchange, 422, message("$path does not exist"))
        }
        val bytes = Base64.getMimeDecoder().decode(body.getString("content"))
        files[path] = bytes
        val content = item(path, "file", blobSha(bytes))
        send(exchange, if (existing == null) 201 else 200, JSONObject().put("content", content).toString())
    }

    private fun delete(exchange: HttpExchange, path: String, body: JSONObject) {
        val existing = files[path] ?: return send(exchange, 404, message("Not Found"))
        val sha = body.optString("sha", "")
        if (sha.isEmpty()) return send(exchange, 422, message("Invalid request.\n\n\"sha\" wasn't supplied."))
        if (sha != blobSha(existing)) return send(exchange, 409, message("$path does not match $sha"))
        files.remove(path)
        send(exchange, 200, JSONObject().put("content", JSONObject.NULL).toString())
    }

    private fun item(path: String, type: String, sha: String) =
        JSONObject().put("name", path.substringAfterLast('/')).put("path", path).put("sha", sha).put("type", type)

    private fun message(text: String) = JSONObject().put("message", text).toString()

    /** Answers 304 when the request's If-None-Match names the body's ETag. */
    private fun conditional(exchange: HttpExchange, body: String) {
        val etag = "\"" + sha1(body.toByteArray()) + "\""
        exchange.responseHeaders.add("ETag", etag)
        if (exchange.requestHeaders.getFirst("If-None-Match") == etag) return send(exchange, 304, null)
        send(exchange, 200, body)
    }

    private fun send(exchange: HttpExchange, code: Int, body: String?) {
        // At zero remaining the request is still served, unlike GitHub, which refuses it with 403
        // or 429, and the count here never resets.
        if (code != 304 && remaining > 0) remaining--
        exchange.responseHeaders.add("X-RateLimit-Limit", rateLimit.toString())
        exchange.responseHeaders.add("X-RateLimit-Remaining", remaining.toString())
        exchange.responseHeaders.add("X-RateLimit-Reset", resetEpoch.toString())
        val bytes = body?.toByteArray() ?: ByteArray(0)
        exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
        exchange.close()
    }

    private fun blobSha(bytes: ByteArray) = sha1("blob ${bytes.size}\u0000".toByteArray() + bytes)

    private fun sha1(bytes: ByteArray) = MessageDigest.getInstance("SHA-1").digest(bytes).joinToString("") { "%02x".format(it) }
}
