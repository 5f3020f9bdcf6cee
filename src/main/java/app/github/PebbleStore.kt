package app.github

import app.outbox.Folder
import app.outbox.Pebble
import app.outbox.PebbleJsonCodec
import app.outbox.PebblesConfig
import app.screenshot.AppEnv

import java.io.File
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.util.Base64

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

/**
 * Reads and writes pebbles in a GitHub repository through the contents and git-trees APIs,
 * using ETag-conditional requests and on-disk caches for the tree, folder listings and pebbles.
 */
class PebbleStore(val config: PebblesConfig) {

    private val contentsUrl: String
    private val treesUrl: String
    private val mutex = Mutex()
    // blobCache: file path → ETag + blob SHA + decoded bytes (304s avoid re-downloads).
    private val blobCache = HashMap<String, FileCacheEntry>()
    // Directory listings: path → ETag + entries.
    private val treeCache = HashMap<String, DirCacheEntry>()
    // Last loaded pebbles per folder path.
    private val sectionCache = HashMap<String, List<Pebble>>()
    // Folder paths whose last load included at least one placeholder pebble.
    private val failedSections = HashSet<String>()
    // Folder path → tree signature hash + loaded pebbles; persisted to foldersFile.
    private var folderIndex = HashMap<String, FolderSnapshot>()
    // Parsed pebbles keyed by blob SHA.
    private val pebbleCache = HashMap<String?, Pebble>()
    private val rateLimitThreshold = 100 // refuse live requests at or below this quota until reset
    // Cache of the recursive git tree — entries + ETag.
    private var treeSnapshot: TreeCacheEntry? = null
    private val treeFile: File
    private val foldersFile: File
    private val blobDir: File
    /** Rate-limit reset time (epoch seconds), taken from response headers. */
    var rateReset: Long? = null
        private set
    /** Remaining request quota, taken from response headers. */
    private var rateRemaining: Int? = null

    init {
        val owner = config.githubRepo.substringBefore('/')
        // With no slash, owner and repo are both the whole string. With "a/b/c", owner is "a" and
        // repo is "c".
        val repo = config.githubRepo.substringAfterLast('/', config.githubRepo)
        val branch = config.githubBranch
        val api = apiBaseUrl()
        contentsUrl = "$api/repos/$owner/$repo/contents"
        treesUrl = "$api/repos/$owner/$repo/git/trees/$branch?recursive=1"
        // Slashes are replaced so a branch like "x/y" stays a single file name inside the cache
        // directory.
        val key = "${owner}_${repo}_$branch".replace('/', '_')
        val cacheDir = AppEnv.appFile("Cache")
        treeFile = File(cacheDir, "pebble-tree-$key.json")
        foldersFile = File(cacheDir, "pebble-folders-$key.json")
        blobDir = File(cacheDir, "pebble-blobs").apply { mkdirs() }
        // A corrupt cache file is ignored; the next sync rebuilds it.
        runCatching {
            // A missing or unreadable file leaves the cache empty, and the next fetch is
            // unconditional.
            if (treeFile.exists()) treeSnapshot = PebbleJsonCodec.json.decodeFromString(
                TreeCacheEntry.serializer(), treeFile.readText())
        }
        runCatching {
            if (foldersFile.exists()) folderIndex = HashMap(PebbleJsonCodec.json.decodeFromString(
                MapSerializer(String.serializer(), FolderSnapshot.serializer()),
                foldersFile.readText()))
        }
    }

    /** Record live response headers as the most recent rate-limit observation. */
    fun saveRateLimit(remaining: Int?, reset: Long?, limit: Int?) {
        // Absent headers leave the last known values in place.
        remaining?.let { rateRemaining = it }
        reset?.let { rateReset = it }
        synchronized(GitApiUtils.LOCK) {
            val editor = AppEnv.prefs().edit()
            remaining?.let { editor.putInt("ghRateRemaining", it) }
            limit?.let { editor.putInt("ghRateLimit", it) }
            reset?.let { editor.putLong("ghRateReset", it) }
            editor.apply()
        }
    }

    /** Placeholder pebble shown in place of one that failed to load. */
    private fun failedPebbleFor(e: Exception, name: String, path: String): Pebble {
        val reason = when (e) {
            is FileNotFoundException -> "file not found"
            is DecodingException -> "couldn't parse JSON"
            else -> e.message ?: "load failed"
        }
        return Pebble(
            id = name,
            description = "\u26a0\ufe0f $name \u2014 $reason",
            testInstructions = listOf("Failed to load this pebble. Path: $path"),
        )
    }

    private fun extractMessage(body: ByteArray): String? = runCatching {
        JSONObject(String(body, Charsets.UTF_8)).optString("message").takeIf { it.length > 0 }
    }.getOrNull()

    /** Loads every pebble of one folder from the given tree, sorted. */
    suspend fun loadSection(folder: Folder, tree: List<TreeEntry>): FolderListing {
        val index = groupTree(tree, folder)
        val pebbles = ArrayList<Pebble>()
        var failed = false
        for ((name, files) in index.idToFiles) {
            // A directory without a pebble.json contributes no pebble.
            val pebbleFile = files.firstOrNull { it.path.endsWith("/pebble.json") } ?: continue
            try {
                val pebble = loadCachedPebble(pebbleFile.path, pebbleFile.sha)
                pebbles.add(pebble.withMediaUrls(ArrayList(
                    files.filter { !it.path.endsWith("/pebble.json") }.map { it.path })))
            } catch (e: Exception) {
                pebbles.add(failedPebbleFor(e, name, pebbleFile.path))
                failed = true
            }
        }
        // Flat "<id>.json" pebbles, unless a folder pebble with that id was already loaded.
        for ((name, path, sha) in index.flatJson) {
            // Folder pebbles are added first, so a folder pebble with the same id wins over the
            // flat file. A failed placeholder also uses that id, so it blocks the flat file too.
            if (pebbles.any { it.id == name }) continue
            try {
                pebbles.add(loadCachedPebble(path, sha))
            } catch (e: Exception) {
                pebbles.add(failedPebbleFor(e, name, path))
                failed = true
            }
        }
        // Sorting by id gives the same order whatever the tree order.
        val sorted = pebbles.sortedBy { it.id }
        mutex.withLock {
            sectionCache[config.folderPath(folder)] = sorted
            if (failed) failedSections.add(config.folderPath(folder)) else failedSections.remove(config.folderPath(folder))
        }
        return FolderListing(sorted, index.rawCount)
    }

    /** Request builder carrying the stored personal access token and GitHub API headers. */
    fun authorizedRequest(url: String): Request.Builder {
        // A missing or blank token fails here, before any request is made.
        val token = AppEnv.prefs().getString(config.patKey, null)?.trim()?.takeIf { it.isNotEmpty() } ?: ""
        if (token.isEmpty()) throw NoPatException.NO_PAT
        return Request.Builder()
            .url(url)
            .addHeader("Authorization", "Bearer $token")
            .addHeader("Accept", "application/vnd.github+json")
            .addHeader("X-GitHub-Api-Version", "2022-11-28")
    }

    suspend fun savePebble(pebble: Pebble, folder: Folder) {
        val path = "${config.folderPath(folder)}/${pebble.id}/pebble.json"
        val sha = shaFor(path)
        val bytes = PebbleJsonCodec.json.encodeToString(Pebble.serializer(), pebble).toByteArray(Charsets.UTF_8)
        upload(path, bytes, sha, true)
    }

    /** Deletes a file; a 404 counts as success. */
    suspend fun deleteFile(path: String, sha: String?) {
        val builder = authorizedRequest("$contentsUrl/$path")
        val body = JSONObject().apply {
            put("message", "Delete $path")
            // org.json drops a key whose value is null, so a null sha is left out of the body.
            put("sha", sha)
            put("branch", config.githubBranch)
        }.toString()
        val request = builder
            .addHeader("Content-Type", "application/json")
            .method("DELETE", body.toRequestBody(null))
            .build()
        val result = execute(request, RequestKind.WRITE)
        val code = result.statusCode
        // A 404 means the file is already gone. Caches are cleared only when the call succeeds.
        if (code != 200 && code != 404) {
            if (code == 401 || code == 403) throw HttpException(code, "Access denied.")
            if (code == 409) throw ConflictException.CONFLICT
            if (code in 400..499) throw HttpException(code, extractMessage(result.body))
            if (code in 500..599) throw ServerErrorException.SERVER_ERROR
            throw HttpException(code, null)
        }
        clearCaches()
    }

    /** Downloads an image into the local image directory; null on any failure. */
    suspend fun fetchImage(path: String): File? {
        // The file is named by the last path segment only, so two paths ending in the same name
        // share one local file.
        val dest = File(AppEnv.appFile("PebbleImages"), path.substringAfterLast('/', path))
        // An existing local file is returned without any request and is never refreshed.
        if (dest.exists()) return dest
        return runCatching {
            dest.writeBytes(fetchBlob(path).first)
            dest
        }.getOrNull()
    }

    /** Blocks live calls while the quota is exhausted and not yet reset. */
    private fun checkRateLimit() {
        val remaining = rateRemaining ?: return
        val reset = rateReset ?: return
        // Blocking needs both a remaining count and a reset time. With remaining 100 and reset in
        // the future, live calls are refused. With remaining 101, they go ahead.
        if (remaining <= rateLimitThreshold && OffsetDateTime.now(ZoneOffset.UTC).toEpochSecond() < reset) {
            throw RateLimitException(reset)
        }
    }

    /** Blob SHA of a path in the cached tree, or "" when unknown. */
    fun shaFor(path: String): String =
        treeSnapshot?.entries?.firstOrNull { it.path == path && it.type == "blob" }?.sha ?: ""

    /** Fetches a directory listing, conditionally by ETag. */
    suspend fun fetchDirectory(path: String): List<GitHubDirectoryItem> {
        mutex.withLock {
            checkRateLimit()
            val builder = authorizedRequest("$contentsUrl/$path?ref=${config.githubBranch}")
            treeCache[path]?.let { builder.addHeader("If-None-Match", it.etag) }
            val result = execute(builder.get().build(), RequestKind.READ)
            if (result.statusCode == 304) {
                treeCache[path]?.let { return it.items }
            }
            if (result.statusCode == 404) {
                treeCache.remove(path)
                throw FileNotFoundException.NOT_FOUND
            }
            errorFor(result.body, result.statusCode)?.let { throw it }
            val items = runCatching {
                PebbleJsonCodec.json.decodeFromString(
                    ListSerializer(GitHubDirectoryItem.serializer()), String(result.body, Charsets.UTF_8))
            }.getOrElse { throw DecodingException(it) }
            // A listing is cached only when the response carries an ETag. Without one, the next
            // request is unconditional.
            result.etag?.let { treeCache[path] = DirCacheEntry(it, items) }
            return items
        }
    }

    /** Fetches a file's decoded bytes and blob SHA, conditionally by ETag. */
    suspend fun fetchBlob(path: String): Pair<ByteArray, String?> {
        // Kotlin's Mutex is not reentrant. Nothing called while it is held may lock it again,
        // which is why loadCachedPebble releases it before calling this.
        mutex.withLock {
            checkRateLimit()
            val builder = authorizedRequest("$contentsUrl/$path?ref=${config.githubBranch}")
            blobCache[path]?.let { builder.addHeader("If-None-Match", it.etag) }
            val result = execute(builder.get().build(), RequestKind.READ)
            if (result.statusCode == 304) {
                blobCache[path]?.let { return Pair(it.data, it.sha) }
            }
            if (result.statusCode == 404) {
                blobCache.remove(path)
                throw FileNotFoundException.NOT_FOUND
            }
            errorFor(result.body, result.statusCode)?.let { throw it }
            val contents = runCatching {
                PebbleJsonCodec.json.decodeFromString(ContentsResponse.serializer(), String(result.body, Charsets.UTF_8))
            }.getOrElse { throw DecodingException(it) }
            val sha = contents.sha
            // A response with no content (for example a directory) is reported as a decoding
            // error.
            val content = contents.content ?: throw DecodingException(IllegalStateException("no content"))
            val raw = runCatching {
                // GitHub wraps base64 content in lines. The MIME decoder and the stripped line
                // breaks both allow for that.
                Base64.getMimeDecoder().decode(content.replace("\n", "").replace("\r", ""))
            }.getOrElse { throw DecodingException(it) }
            result.etag?.let { blobCache[path] = FileCacheEntry(it, raw, sha) }
            return Pair(raw, sha)
        }
    }

    /**
     * Loads all given folders from the tree. A folder whose blob paths and SHAs are unchanged
     * reuses its cached pebbles; the folder cache is persisted when anything was reloaded.
     */
    suspend fun loadSections(folders: List<Folder>): LinkedHashMap<Folder, FolderListing> {
        val tree = fetchTree().first
        val sections = LinkedHashMap<Folder, FolderListing>()
        var changed = false
        for (folder in folders) {
            val folderPath = config.folderPath(folder)
            val prefix = config.folderPath(folder) + "/"
            // The signature lists every blob under the folder at any depth, one line per blob.
            // Each line is "path NUL sha" and the lines are sorted, so tree order does not affect
            // the hash. Any added, removed or changed file, images included, changes it.
            val signature = tree
                .filter { it.type == "blob" && it.path.startsWith(prefix) }
                .map { it.path + "\u0000" + it.sha }
                .sorted()
                .joinToString("\n")
            val hash = GitApiUtils.gitBlobSha1(signature.toByteArray(Charsets.UTF_8))
            val count = groupTree(tree, folder).rawCount
            // The mutex is held only for the lookup, because loadSection locks it again.
            val cached = mutex.withLock { folderIndex[folderPath] }
            // A hash match reuses the pebbles stored at the last reload without fetching anything.
            if (cached != null && cached.fingerprint == hash) {
                // File lists are rebuilt from the current tree. Unlike groupTree, this includes
                // files at any depth below the pebble directory.
                val pebbles = cached.pebbles.map { pebble ->
                    val pebblePrefix = "${config.folderPath(folder)}/${pebble.id}/"
                    pebble.withMediaUrls(ArrayList(tree
                        .filter { it.type == "blob" && it.path.startsWith(pebblePrefix) && !it.path.endsWith("/pebble.json") }
                        .map { it.path }))
                }
                sections[folder] = FolderListing(pebbles, count)
                continue
            }
            val section = loadSection(folder, tree)
            mutex.withLock {
                if (folderPath !in failedSections) {
                    folderIndex[folderPath] = FolderSnapshot(hash, section.items)
                    changed = true
                }
            }
            sections[folder] = section
        }
        // The file is rewritten only when at least one folder was reloaded.
        if (changed) persistFolders()
        return sections
    }

    /** Loads one pebble with its file list; falls back to the flat "<id>.json" file. */
    suspend fun loadPebble(id: String, folder: Folder): Pebble {
        try {
            // Only FileNotFoundException falls back to the flat file. A pebble.json that fails to
            // parse is rethrown.
            val pebbleBytes = fetchBlob("${config.folderPath(folder)}/$id/pebble.json").first
            val pebble = PebbleJsonCodec.json.decodeFromString(Pebble.serializer(), String(pebbleBytes, Charsets.UTF_8))
            // A failed directory listing leaves the pebble with no files instead of failing the
            // load.
            val items = runCatching { fetchDirectory(config.folderPath(folder) + "/" + id) }.getOrElse { emptyList() }
            return pebble.withMediaUrls(ArrayList(items
                .filter { it.type == "file" && !it.path.endsWith("/pebble.json") }
                .map { it.path }))
        } catch (e: FileNotFoundException) {
            val pebbleBytes = fetchBlob("${config.folderPath(folder)}/$id.json").first
            return PebbleJsonCodec.json.decodeFromString(Pebble.serializer(), String(pebbleBytes, Charsets.UTF_8))
        }
    }

    /** Fetches the recursive git tree, conditionally by ETag; the flag is true for a cached answer. */
    suspend fun fetchTree(): Pair<List<TreeEntry>, Boolean> {
        mutex.withLock {
            checkRateLimit()
            val builder = authorizedRequest(treesUrl)
            treeSnapshot?.let { builder.addHeader("If-None-Match", it.etag) }
            val result = execute(builder.get().build(), RequestKind.TREE)
            if (result.statusCode == 304) {
                treeSnapshot?.let { return Pair(it.entries, true) }
            }
            if (result.statusCode == 404) {
                treeSnapshot = null
                runCatching { treeFile.delete() }
                throw FileNotFoundException.NOT_FOUND
            }
            errorFor(result.body, result.statusCode)?.let { throw it }
            val tree = runCatching {
                PebbleJsonCodec.json.decodeFromString(GitTreeResponse.serializer(), String(result.body, Charsets.UTF_8))
            }.getOrElse { throw DecodingException(it) }
            // A truncated tree would make missing files look deleted.
            if (tree.truncated) { // a partial tree is not trusted; drop the snapshot
                treeSnapshot = null
                runCatching { treeFile.delete() }
                throw ServerErrorException.SERVER_ERROR
            }
            val entries = tree.tree.map { TreeEntry(it.path, it.type, it.sha) }
            // The snapshot is kept and written to disk only with an ETag. A failed disk write
            // still leaves it in memory.
            result.etag?.let { etag ->
                val snapshot = TreeCacheEntry(etag, entries)
                treeSnapshot = snapshot
                runCatching {
                    treeFile.writeText(PebbleJsonCodec.json.encodeToString(TreeCacheEntry.serializer(), snapshot))
                }
            }
            return Pair(entries, false)
        }
    }

    /**
     * Groups a folder's blobs: files one level inside a pebble directory by pebble name, and
     * flat "<id>.json" files as (id, path, sha). The count covers both kinds.
     */
    fun groupTree(tree: List<TreeEntry>, folder: Folder): FolderIndex {
        val prefix = config.folderPath(folder) + "/"
        val sections = LinkedHashMap<String, MutableList<TreeEntry>>()
        val folderDirs = ArrayList<Triple<String, String, String?>>()
        // seen holds directory names and flat file names with their ".json" suffix. A directory
        // "a" and a file "a.json" therefore count as two, while loadSection shows one pebble.
        val seen = LinkedHashSet<String>()
        for (entry in tree) {
            val path = entry.path
            if (entry.type == "blob" && path.startsWith(prefix)) {
                val rel = path.substring(prefix.length)
                val slash = rel.indexOf('/')
                // Any blob directly inside a subdirectory creates an entry, even without a
                // pebble.json. loadSection skips such entries, but they still add to the count.
                if (slash >= 0) {
                    val name = rel.substring(0, slash)
                    val file = rel.substring(slash + 1)
                    // Deeper files are ignored. The continue still keeps them from being taken as
                    // flat pebbles.
                    if (!file.contains('/')) {
                        sections.getOrPut(name) { ArrayList() }.add(entry)
                        seen.add(name)
                    }
                    continue
                }
                if (rel.endsWith(".json")) {
                    folderDirs.add(Triple(rel.removeSuffix(".json"), path, entry.sha))
                    seen.add(rel)
                }
            }
        }
        return FolderIndex(sections, folderDirs, seen.size)
    }

    suspend fun clearCaches() {
        // pebbleCache is keyed by blob SHA and folderIndex by tree hash, so both stay valid after
        // writes. The tree snapshot is revalidated by its ETag.
        mutex.withLock {
            treeCache.clear()
            blobCache.clear()
            sectionCache.clear()
        }
    }

    /** Loads a pebble by blob SHA from memory, then the on-disk blob cache, then the API. */
    suspend fun loadCachedPebble(path: String, sha: String?): Pebble {
        // Lookup order is memory, then the disk file named by SHA, then the API.
        mutex.withLock { pebbleCache[sha] }?.let { return it }
        val cacheFile = File(blobDir, "$sha.json")
        if (cacheFile.exists()) {
            val cached = runCatching {
                PebbleJsonCodec.json.decodeFromString(Pebble.serializer(), cacheFile.readText())
            }.getOrNull()
            if (cached != null) {
                mutex.withLock { pebbleCache[sha] = cached }
                // The counters are read, incremented and written back, so the shared lock keeps
                // concurrent updates from being lost.
                synchronized(GitApiUtils.LOCK) {
                    AppEnv.prefs().edit().putLong("ghBlobHit", AppEnv.prefs().getLong("ghBlobHit", 0L) + 1L).apply()
                }
                return cached
            }
        }
        synchronized(GitApiUtils.LOCK) {
            AppEnv.prefs().edit().putLong("ghBlobMiss", AppEnv.prefs().getLong("ghBlobMiss", 0L) + 1L).apply()
        }
        val text = String(fetchBlob(path).first, Charsets.UTF_8)
        val pebble = runCatching {
            PebbleJsonCodec.json.decodeFromString(Pebble.serializer(), text)
        }.getOrElse { throw DecodingException(it) }
        mutex.withLock { pebbleCache[sha] = pebble }
        // The disk cache gets the raw text. A failed write only costs a later refetch.
        runCatching { cacheFile.writeText(text) }
        return pebble
    }

    /** Maps a response status to the error it stands for, or null on success. */
    fun errorFor(body: ByteArray, code: Int): GitHubException? {
        if (code == 200 || code == 201 || code == 304) return null
        if (code == 404) return FileNotFoundException.NOT_FOUND
        if (code == 403) {
            // A 403 is only treated as rate limiting when the last header reported exactly 0
            // remaining. Without a known reset time, it waits 60 seconds from now.
            if (rateRemaining != 0) return HttpException(code, "Access denied.")
            return RateLimitException(rateReset ?: (OffsetDateTime.now(ZoneOffset.UTC).toEpochSecond() + 60))
        }
        if (code == 401) return HttpException(code, "Access denied.")
        if (code == 409) return ConflictException.CONFLICT
        if (code in 400..499) return HttpException(code, extractMessage(body))
        if (code in 500..599) return ServerErrorException.SERVER_ERROR
        return HttpException(code, null)
    }

    /** Copies each file of a pebble to the target folder, deleting the original after each copy. */
    suspend fun movePebble(id: String, from: Folder, to: Folder) {
        val files = fetchDirectory("${config.folderPath(from)}/$id").filter { it.type == "file" }
        for (item in files) {
            val (bytes, sha) = fetchBlob(item.path)
            val target = "${config.folderPath(to)}/$id/${item.name}"
            // Each file is copied and then its original deleted, one file at a time. An
            // interruption leaves the pebble split across both folders. An empty shaFor result
            // makes the copy a create.
            upload(target, bytes, shaFor(target), true)
            // The delete uses the SHA returned with the source bytes.
            deleteFile(item.path, sha)
        }
    }

    /** Deletes every file of a pebble; individual failures are ignored. */
    suspend fun deletePebble(id: String, folder: Folder) {
        // A failed listing deletes nothing, and each file's failure is skipped, so partial
        // deletion is possible.
        val files = runCatching { fetchDirectory(config.folderPath(folder) + "/" + id) }
            .getOrElse { emptyList() }
            .filter { it.type == "file" }
        for (item in files) {
            runCatching {
                val sha = fetchBlob(item.path).second
                deleteFile(item.path, sha)
            }
        }
    }

    suspend fun pebbleExists(id: String, folder: Folder): Boolean {
        // An existing snapshot is used as is, without revalidation. It can miss changes made since
        // the last fetch.
        val tree = treeSnapshot?.entries ?: fetchTree().first
        val pebblePath = "${config.folderPath(folder)}/$id/pebble.json"
        val flatPath = "${config.folderPath(folder)}/$id.json"
        return tree.any { it.type == "blob" && (it.path == pebblePath || it.path == flatPath) }
    }

    suspend fun persistFolders() {
        mutex.withLock {
            runCatching {
                foldersFile.writeText(PebbleJsonCodec.json.encodeToString(
                    MapSerializer(String.serializer(), FolderSnapshot.serializer()), folderIndex))
            }
        }
    }

    /**
     * Creates or updates a file. The stored blob SHA is checked against the uploaded bytes.
     * On 422 with [retry] set, the current SHA is fetched and the upload repeated once.
     */
    suspend fun upload(path: String, bytes: ByteArray, sha: String, retry: Boolean) {
        val builder = authorizedRequest("$contentsUrl/$path")
        val body = JSONObject().apply {
            put("message", "Update $path")
            put("content", Base64.getEncoder().encodeToString(bytes))
            put("branch", config.githubBranch)
            if (sha.length > 0) put("sha", sha)
        }.toString()
        val request = builder
            .addHeader("Content-Type", "application/json")
            .method("PUT", body.toRequestBody(null))
            .build()
        val result = execute(request, RequestKind.WRITE)
        val code = result.statusCode
        if (code == 200 || code == 201) {
            val response = runCatching {
                PebbleJsonCodec.json.decodeFromString(PutResponse.serializer(), String(result.body, Charsets.UTF_8))
            }.getOrNull()
            val storedSha = response?.content?.sha
            if (storedSha != null) {
                // The check is skipped when the response carries no content SHA.
                val expected = GitApiUtils.gitBlobSha1(bytes)
                if (storedSha != expected) {
                    throw HttpException(code,
                        "upload verification failed for $path: stored blob $storedSha \u2260 expected $expected")
                }
            }
            clearCaches()
            return
        }
        if (code == 401 || code == 403) throw HttpException(code, "Access denied.")
        if (code == 409) throw ConflictException.CONFLICT
        if (code != 422) {
            if (code in 400..499) throw HttpException(code, extractMessage(result.body))
            if (code in 500..599) throw ServerErrorException.SERVER_ERROR
            throw HttpException(code, null)
        }
        if (!retry) throw HttpException(code, extractMessage(result.body))
        // The current SHA is fetched again. If that fails, the second attempt is sent as a create.
        // retry=false limits this to one repeat.
        val currentSha = runCatching { fetchBlob(path).second }.getOrDefault("") ?: ""
        upload(path, bytes, currentSha, false)
    }

    /** Runs a request on the IO dispatcher; records the rate-limit headers and the API usage. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun execute(request: Request, kind: RequestKind): FetchResult =
        withContext(Dispatchers.IO, HttpCallCoroutine(request, this, kind, null) as suspend CoroutineScope.() -> FetchResult)

    companion object {
        /** The GitHub API base URL: the "github_api_base_url" setting, by default GitHub's own. */
        fun apiBaseUrl(): String =
            AppEnv.prefs().getString("github_api_base_url", null) ?: "https://api.github.com"
    }
}
