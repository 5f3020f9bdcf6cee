/*
 * Keeps the four folder lists of pebbles (HUMAN, AGENT, QUEUE, DONE) as StateFlows, built from
 * three sources: the remote listing, a per-folder JSON cache on disk, and the pending outbox
 * entries in `store`. `refreshAll` shows cached lists first, then loads the remote folders, and
 * `storeResults` writes each listing to disk and publishes it. `reloadFromStore` snapshots the
 * outbox into `cachedChanges` and the pending-id sets, which `applyOverrides` and `toUiModel`
 * read, so it must run before them to reflect new entries. Actions enqueue into the outbox and
 * then run `syncRound`, which pushes pending entries through `fetcher`. `dismissedIds` hides moved
 * items until the remote listing no longer contains them.
 */
package app.pebbles

import android.net.NetworkCapabilities
import android.net.NetworkRequest
import app.cache.Listener
import app.core.SharedResources
import app.github.FolderListing
import app.github.GitHubException
import app.github.PebbleStore
import app.media.MediaFiles
import app.network.NetworkMonitor
import app.outbox.AgentAction
import app.outbox.DateTimes
import app.outbox.Folder
import app.outbox.OutboxEntry
import app.outbox.OutboxOperation
import app.outbox.Pebble
import app.outbox.PebbleJsonCodec
import app.outbox.PebbleStatus
import app.outbox.PebblesConfig
import app.outbox.TestResult
import app.outbox.Verdict
import app.screenshot.AppEnv
import app.sync.AudioAttachment
import app.tracking.PebbleIdTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import java.io.File
import java.time.OffsetDateTime
import java.time.ZoneOffset

/**
 * Instances that share a repo and branch also share one remote store through `remoteFor`, while
 * every other resource here is created per instance.
 */
class PebbleRepository(val config: PebblesConfig) {
    private var syncJob: Job? = null
    private var lastSyncMillis: Long = 0L
    /**
     * With a SupervisorJob, a launched coroutine that fails does not cancel the other coroutines
     * in this scope, such as the connectivity collector.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    internal val remote = remoteFor(config)
    internal val store = SharedResources(20)
    private val idTracker = PebbleIdTracker(19)
    /**
     * Built from the same outbox `store`, `remote` and `idTracker`, so the entries that
     * `syncRound` pushes are the ones `reloadFromStore` reads back.
     */
    private val fetcher = SharedResources(19, store, remote, idTracker)
    private val localStore = Listener(5)
    /**
     * Construction throws if `AppEnv.appContext` is still null.
     */
    internal val networkMonitor = NetworkMonitor(AppEnv.appContext!!)

    private val _humanItems = MutableStateFlow<List<PebbleItem>>(emptyList())
    val humanItems: StateFlow<List<PebbleItem>> = _humanItems.asStateFlow()
    internal val _agentItems = MutableStateFlow<List<Pebble>>(emptyList())
    val agentItems: StateFlow<List<Pebble>> = _agentItems.asStateFlow()
    private val _doneItems = MutableStateFlow<List<Pebble>>(emptyList())
    val doneItems: StateFlow<List<Pebble>> = _doneItems.asStateFlow()
    internal val _queueItems = MutableStateFlow<List<Pebble>>(emptyList())
    val queueItems: StateFlow<List<Pebble>> = _queueItems.asStateFlow()
    internal val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage: StateFlow<String?> = _errorMessage.asStateFlow()
    /**
     * The counts stay null until a listing arrives and are reset to null whenever a remote load
     * fails.
     */
    private val _humanCount = MutableStateFlow<Int?>(null)
    val humanCount: StateFlow<Int?> = _humanCount.asStateFlow()
    private val _agentCount = MutableStateFlow<Int?>(null)
    val agentCount: StateFlow<Int?> = _agentCount.asStateFlow()
    private val _doneCount = MutableStateFlow<Int?>(null)
    val doneCount: StateFlow<Int?> = _doneCount.asStateFlow()
    private val _queueCount = MutableStateFlow<Int?>(null)
    val queueCount: StateFlow<Int?> = _queueCount.asStateFlow()
    private val _isSyncing = MutableStateFlow(false)
    val isSyncing: StateFlow<Boolean> = _isSyncing.asStateFlow()
    private val lastBlockedByNetwork = MutableStateFlow(false)

    /** Number of entries waiting in the outbox. */
    val pendingCountFlow = MutableStateFlow(0)

    // Ids of pebbles whose verdict is currently being uploaded.
    private val _selectedPebbleIds = MutableStateFlow<Set<String>>(emptySet())
    val selectedPebbleIds: StateFlow<Set<String>> = _selectedPebbleIds.asStateFlow()

    /**
     * Selects the folder that `refreshAll` fetches alongside HUMAN.
     */
    val currentSource = MutableStateFlow(Folder.HUMAN)
    /**
     * Epoch seconds in UTC of the last remote load that succeeded.
     */
    val lastSyncedAt = MutableStateFlow<Long?>(null)
    private val testingBannerEnabled = MutableStateFlow(
        AppEnv.prefs().getBoolean("testing_banner_enabled", true)
    )

    // Ids of pebbles with pending outbox entries, and of those among them still considered recent.
    private val _updatedPebbleIds = MutableStateFlow<Set<String>>(emptySet())
    private val _newPebbleIds = MutableStateFlow<Set<String>>(emptySet())
    /**
     * This is the outbox snapshot from the most recent `reloadFromStore`, and `applyOverrides`
     * merges it into the lists.
     */
    private var cachedChanges: List<OutboxEntry> = emptyList()
    /**
     * Maps a pebble id to the first image filename in its outbox entry, and `toUiModel` uses it
     * when the pebble itself has no image URL.
     */
    private var pathsById: Map<String, String> = emptyMap()
    /**
     * Holds the ids hidden locally in each folder, and `filterDismissed` prunes them once the
     * remote listing no longer contains them.
     */
    internal val dismissedIds = HashMap<Folder, MutableSet<String>>()

    init {
        // Start connectivity monitoring
        if (!networkMonitor.started) {
            networkMonitor.started = true
            val request = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build()
            // A failed registration is ignored, and the initial online state below is still read
            // from the active network.
            runCatching {
                networkMonitor.connectivityManager.registerNetworkCallback(request, networkMonitor.callback)
            }
            val activeNetwork = networkMonitor.connectivityManager.activeNetwork
            val capabilities = if (activeNetwork != null) {
                networkMonitor.connectivityManager.getNetworkCapabilities(activeNetwork)
            } else null
            // The state is online only if an active network exists and reports the internet
            // capability, so having no active network counts as offline.
            val online = capabilities != null &&
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            networkMonitor.isOnline = online
            networkMonitor.connected.value = online
        }

        // `refreshAll` calls `reloadFromStore` itself, so its overrides see the outbox even if
        // this first reload has not finished.
        scope.launch { reloadFromStore() }
        scope.launch {
            // Every true value starts a non-forced sync round, and `collect` handles the next
            // value only after the current round returns.
            networkMonitor.isConnected.collect { connected ->
                if (connected) syncRound(force = false)
            }
        }
        scope.launch { refreshAll() }
    }

    // ---------- Derived UI models ----------

    internal fun toUiModel(pebble: Pebble): PebbleItem {
        val tests = pebble.results.filterIsInstance<TestResult>()
        val lastTest = tests.maxByOrNull { it.at }
        val requests = pebble.results.filterIsInstance<AgentAction>()
        val lastReq = requests.maxByOrNull { it.at }

        // A test verdict only counts if no agent request came after it.
        val verdict: PebbleBadge = if (lastTest != null && (lastReq == null || lastReq.at <= lastTest.at)) {
            when (lastTest.result) {
                PebbleStatus.PASSED -> PebbleBadge.Passed
                else -> Failed(lastTest.notes ?: "Failed")
            }
        } else PebbleBadge.Unknown

        // This first image URL becomes `audioUrl`, and its last path segment becomes
        // `audioFilename`.
        val media = pebble.mediaURLs.firstOrNull { MediaFiles.isImage(it) }
        // This is the first AgentAction in list order, unlike `lastReq`, which is chosen by `at`;
        // `uploadPending` prepends new results to the list.
        val lastReqItem = requests.firstOrNull()
        // Each report image name resolves to the first media URL ending in "/name", so "a.png"
        // matches ".../x/a.png"; names with no match are dropped.
        val handbackIds: List<String> = pebble.imageUrls.mapNotNull { name ->
            pebble.mediaURLs.firstOrNull { it.endsWith("/$name") }
        }
        // Names that start with "http" in any case are skipped, and only bare filenames are
        // resolved against `mediaURLs`.
        val uploadIds: List<String> = requests.flatMap { req ->
            req.imageUrls.mapNotNull { name ->
                if (!name.lowercase().startsWith("http")) {
                    pebble.mediaURLs.firstOrNull { it.endsWith("/$name") }
                } else null
            }
        }
        val repoRaw = media?.substringAfterLast('/')
        // The outbox path is used only when the pebble has no image URL of its own.
        val fallbackRaw = if (repoRaw == null) pathsById[pebble.id] else null
        val repoPath = repoRaw ?: fallbackRaw

        return PebbleItem(
            id = pebble.id,
            stableId = pebble.id,
            title = pebble.testInstructions.firstOrNull().orEmpty(),
            icon = config.iconMapping[pebble.id] ?: config.defaultIcon,
            verdict = verdict,
            results = pebble.results,
            testInstructions = pebble.testInstructions,
            updatedAt = pebble.updatedAt,
            imageUrls = lastTest?.imageUrls ?: emptyList(),
            reportImagePaths = pebble.imageUrls,
            reportImageUrls = handbackIds,
            agentImagePaths = uploadIds,
            latestCommitId = lastReqItem?.commitId,
            email = pebble.email,
            audioFilename = repoPath,
            audioUrl = media,
            transcriptionModel = pebble.transcriptionModel,
            workingOn = pebble.workingOn,
            subtitle = pebble.description,
            isPendingUpload = _updatedPebbleIds.value.contains(pebble.id),
            // Pending but no longer recent: out of attempts or queued over a day ago.
            isUploadStuck = _updatedPebbleIds.value.contains(pebble.id) && !_newPebbleIds.value.contains(pebble.id),
            currentCommitHash = config.currentCommitHash,
            latestCommitCount = lastReqItem?.commitCount,
            currentAppCommitCount = config.commitCount,
        )
    }

    // ---------- Refresh ----------

    suspend fun refreshAll() {
        _errorMessage.value = null
        // Without a token that has a recognised prefix, the method returns before it sets
        // `isSyncing` or touches any list.
        if (!hasGithubToken()) {
            _errorMessage.value = "No GitHub PAT configured. Open Settings (gear icon) and paste a token."
            return
        }
        _isSyncing.value = true
        // The outbox is reloaded first so that `applyOverrides` and `toUiModel` below see the
        // current pending entries.
        reloadFromStore()

        // Show cached lists while the remote fetch runs.
        if (_humanItems.value.isEmpty()) {
            val disk = withoutDismissed(localStore.loadFor(Folder.HUMAN), Folder.HUMAN)
            if (disk.isNotEmpty()) {
                val items = disk.map(::toUiModel)
                _humanItems.value = items
                items.associateBy({ it.id }, { it.verdict })
            }
        }
        if (_agentItems.value.isEmpty()) {
            _agentItems.value = applyOverrides(withoutDismissed(localStore.loadFor(Folder.AGENT), Folder.AGENT), Folder.AGENT)
        }
        if (_queueItems.value.isEmpty()) {
            _queueItems.value = applyOverrides(withoutDismissed(localStore.loadFor(Folder.QUEUE), Folder.QUEUE), Folder.QUEUE)
        }
        if (_doneItems.value.isEmpty()) {
            _doneItems.value = applyOverrides(withoutDismissed(localStore.loadFor(Folder.DONE), Folder.DONE), Folder.DONE)
        }

        // HUMAN is always loaded, and another source is added to it, so AGENT gives [HUMAN,
        // AGENT].
        val source = currentSource.value
        val folders = when (source) {
            Folder.HUMAN -> listOf(Folder.HUMAN)
            else -> listOf(Folder.HUMAN, currentSource.value)
        }
        try {
            // A folder missing from `results` passes null to `storeResults`, which skips it, so
            // the lists of folders that were not fetched keep their current contents.
            val results = remote.loadSections(folders)

            storeResults(results[Folder.HUMAN], Folder.HUMAN)
            storeResults(results[Folder.AGENT], Folder.AGENT)
            storeResults(results[Folder.QUEUE], Folder.QUEUE)
            storeResults(results[Folder.DONE], Folder.DONE)

            val done = results[Folder.DONE]
            // Only the ids in the DONE listing are passed to `idTracker`.
            if (done != null) idTracker.track(done.items.map { it.id })

            lastSyncedAt.value = OffsetDateTime.now(ZoneOffset.UTC).toEpochSecond()
        } catch (err: Exception) {
            // After a failure the lists keep what they showed and only the counts are cleared, and
            // the message wording depends on whether any list has cached items.
            val hasCached = _humanItems.value.isNotEmpty() || _agentItems.value.isNotEmpty() ||
                _doneItems.value.isNotEmpty() || _queueItems.value.isNotEmpty()
            _errorMessage.value = describeError(err, hasCached = hasCached)
            _humanCount.value = null
            _agentCount.value = null
            _doneCount.value = null
            _queueCount.value = null
        } finally {
            _isSyncing.value = false
        }
    }

    // ---------- Sync logic ----------

    private fun storeResults(listing: FolderListing?, folder: Folder) {
        if (listing == null) return
        // This count comes from the listing rather than the filtered items, so it can be larger
        // than the published list when items are dismissed.
        val rawCount = listing.rawCount
        // The filter also prunes the dismissed ids that this listing no longer contains.
        val items = filterDismissed(listing.items, folder)

        // Cache the listing on disk; a failed write only skips the cache.
        runCatching {
            val json = PebbleJsonCodec.json.encodeToString(ListSerializer(Pebble.serializer()), items)
            File(localStore.directory, folder.key + ".json").writeText(json)
        }

        // The QUEUE, AGENT and DONE lists get outbox overrides, while HUMAN is only mapped to UI
        // models.
        when (folder) {
            Folder.QUEUE -> {
                _queueItems.value = applyOverrides(items, folder)
                _queueCount.value = rawCount
            }
            Folder.AGENT -> {
                _agentItems.value = applyOverrides(items, folder)
                _agentCount.value = rawCount
            }
            Folder.HUMAN -> {
                val uiItems = items.map(::toUiModel)
                _humanItems.value = uiItems
                uiItems.associateBy({ it.id }, { it.verdict })
                _humanCount.value = rawCount
            }
            Folder.DONE -> {
                _doneItems.value = applyOverrides(items, folder)
                _doneCount.value = rawCount
            }
        }
    }

    /**
     * `force` is passed as `manual`, the outbox is reloaded after the push so that pending ids
     * drop, and a remote refresh follows only when the round reports a positive count.
     */
    internal suspend fun syncRound(force: Boolean) {
        val result = fetcher.syncPending(manual = force)
        reloadFromStore()
        if (result.count > 0) refreshAll()
    }

    internal suspend fun reloadFromStore() {
        // Entries are read on the IO dispatcher, and all the fields below are then replaced
        // together on the caller's context.
        val all = withContext(Dispatchers.IO) { SharedResources.readEntries(store) }
        val now = OffsetDateTime.now(ZoneOffset.UTC).toEpochSecond()
        cachedChanges = all
        pendingCountFlow.value = all.size
        _updatedPebbleIds.value = all.map { it.operation.id }.toSet()
        // An entry counts as recent when `isStale` is false for the current epoch seconds.
        _newPebbleIds.value = all.filter { !it.isStale(now) }.map { it.operation.id }.toSet()

        // Each entry contributes its first image filename, and when several entries share an id,
        // `toMap` keeps the last one.
        val paths = buildList {
            all.forEach { p ->
                p.mediaFilenames.firstOrNull { MediaFiles.isImage(it) }?.let { add(p.operation.id to it) }
            }
        }
        pathsById = paths.toMap()
    }

    /**
     * Later outbox entries overwrite earlier ones with the same id in this folder; for example,
     * items [a, b] with pending b′ and c become [a, b′, c], with new ids appended in outbox order.
     */
    private fun applyOverrides(items: List<Pebble>, folder: Folder): List<Pebble> {
        val groupedLookup = LinkedHashMap<String, Pebble>()
        for (entry in cachedChanges) {
            if (entry.operation.folder == folder) {
                val pebble = entry.operation.pebble
                if (pebble != null) groupedLookup[pebble.id] = pebble
            }
        }
        if (groupedLookup.isEmpty()) return items

        val result = items.map { item -> groupedLookup[item.id] ?: item }.toMutableList()
        val presentIds = result.map { it.id }.toSet()
        for ((id, pebble) in groupedLookup) {
            if (id !in presentIds) result.add(pebble)
        }
        return result
    }

    private fun describeError(error: Exception, hasCached: Boolean): String {
        val msg = when (error) {
            is GitHubException -> error.message ?: error.toString()
            else -> error.message ?: error.toString()
        }
        // The wording depends on connectivity at the moment the message is built, not at the
        // moment the load failed.
        if (networkMonitor.isConnected.value) {
            return if (hasCached) "Showing cached items — couldn't reach GitHub ($msg)." else "Couldn't reach GitHub ($msg)."
        }
        return if (hasCached) "Offline — showing cached items. New items will upload when you reconnect." else "Offline — no cached items for this list yet. New items upload when you reconnect."
    }

    // ---------- Actions ----------

    fun addItem(operation: OutboxOperation, intoFolder: Folder, completion: () -> Unit) {
        // The outbox is reloaded before `completion` so that pending counts are current, and
        // `completion` runs before the sync round, so the caller does not wait on the network.
        scope.launch {
            store.enqueue(operation)
            reloadFromStore()
            completion()
            syncRound(force = false)
        }
    }

    fun submitVerdict(item: PebbleItem, source: Folder, passed: Boolean, notes: String, imageUrls: List<String>) {
        // The upload runs in `scope`, and the call returns immediately.
        scope.launch { uploadPending(item, source, passed, notes, imageUrls) }
    }

    /** Hides [id] in [folder] until the remote listing drops it, as a verdict does for its source. */
    internal fun dismiss(id: String, folder: Folder) {
        // This changes only the in-memory flow; the disk cache keeps the item, but
        // `withoutDismissed` hides it when the cache is read.
        dismissedIds.getOrPut(folder) { LinkedHashSet() }.add(id)
        removeElement(id = id, folder = folder)
    }

    private fun removeElement(id: String, folder: Folder) {
        when (folder) {
            Folder.QUEUE -> _queueItems.value = _queueItems.value.filter { it.id != id }
            Folder.AGENT -> _agentItems.value = _agentItems.value.filter { it.id != id }
            Folder.HUMAN -> {
                _humanItems.value = _humanItems.value.filter { it.id != id }
                // The HUMAN list holds UI models, so it is filtered separately from the Pebble
                // lists.
                _humanItems.value.associateBy({ it.id }, { it.verdict })
            }
            Folder.DONE -> _doneItems.value = _doneItems.value.filter { it.id != id }
        }
    }

    private fun filterDismissed(items: List<Pebble>, folder: Folder): List<Pebble> {
        val dismissed = dismissedIds[folder]
        if (dismissed == null || dismissed.isEmpty()) return items
        // This mutates the stored set: with dismissed {a, b} and listing [a, c], the set becomes
        // {a} and the result is [c], and an empty set removes the folder's entry.
        dismissed.retainAll(items.map { it.id }.toSet())
        if (dismissed.isEmpty()) dismissedIds.remove(folder)
        return items.filter { !dismissed.contains(it.id) }
    }

    // Filters cached items by the dismissed ids without pruning them.
    private fun withoutDismissed(items: List<Pebble>, folder: Folder): List<Pebble> {
        // This is used for disk-cache reads, so ids survive until a remote listing prunes them.
        val dismissed = dismissedIds[folder] ?: return items
        return items.filter { !dismissed.contains(it.id) }
    }

    fun hasGithubToken(): Boolean {
        val pat = config.patKey
        // A missing preference becomes an empty string, which fails both prefix checks.
        val token = AppEnv.prefs().getString(pat, null)?.trim() ?: ""
        return token.startsWith("ghp_") || token.startsWith("github_pat_")
    }

    private suspend fun uploadPending(item: PebbleItem, source: Folder, passed: Boolean, notes: String, imageUrls: List<String>) {
        // The id is marked while the upload runs, and the `finally` block clears it even if a step
        // throws.
        _selectedPebbleIds.value = _selectedPebbleIds.value + item.id
        try {
            val now = DateTimes.nowIso()
            // If the remote load fails or returns null, the pebble is rebuilt from the item's own
            // fields.
            val loaded = runCatching { remote.loadPebble(id = item.id, folder = source) }.getOrNull()
            var target = loaded ?: Pebble(
                id = item.id,
                updatedAt = item.updatedAt,
                testInstructions = item.testInstructions,
                results = item.results,
                imageUrls = item.imageUrls,
            )
            val result = TestResult(
                at = now,
                result = if (passed) PebbleStatus.PASSED else PebbleStatus.FAILED,
                notes = notes.ifEmpty { null },
                imageUrls = imageUrls,
            )
            // The new result is placed first in the list, and `updatedAt` moves to the same
            // timestamp.
            target = target.copy(results = listOf(result) + target.results, updatedAt = now)

            // A pass moves the pebble to DONE and a fail moves it to AGENT, so failing an AGENT
            // item keeps it in place.
            val verdictDest = if (passed) Folder.DONE else Folder.AGENT
            val attachments = loadAttachments(imageUrls)
            store.enqueue(Verdict(target, source = source, destination = verdictDest), attachments)

            // The item is hidden in its source folder only when it moves, which keeps it out of
            // view until the remote listing drops it.
            if (verdictDest != source) {
                dismissedIds.getOrPut(source) { LinkedHashSet() }.add(item.id)
                removeElement(id = item.id, folder = source)
            }
            // `refreshAll` runs even if `syncRound` already refreshed.
            reloadFromStore()
            syncRound(force = false)
            refreshAll()
        } finally {
            _selectedPebbleIds.value = _selectedPebbleIds.value - item.id
        }
    }

    // Images take precedence over audio files with the same name.
    fun loadAttachments(names: List<String>): List<AudioAttachment> {
        // Each name is looked up in PebbleImages and then in PebbleAudio; names with neither file
        // are skipped, and found files are read fully into memory.
        val attachments = ArrayList<AudioAttachment>()
        for (name in names) {
            val imgURL = File(AppEnv.appFile("PebbleImages"), name)
            val sndURL = File(AppEnv.appFile("PebbleAudio"), name)
            val file = imgURL.takeIf { it.exists() } ?: sndURL.takeIf { it.exists() }
            if (file != null) {
                attachments.add(AudioAttachment(file.readBytes(), name))
            }
        }
        return attachments
    }

    companion object {
        /**
         * Access to this map is guarded by `synchronized` in `remoteFor`.
         */
        private val instances = HashMap<String, PebbleStore>()

        // One remote store per owner/repo/branch.
        private fun remoteFor(config: PebblesConfig): PebbleStore {
            val repo = config.githubRepo
            // The repo "owner/name" on branch "main" gives "owner/name/main"; a repo with no
            // slash, such as "name", gives "name/name/main".
            val key = repo.substringBeforeLast('/') + "/" + repo.substringAfterLast('/', repo) + "/" + config.githubBranch
            synchronized(instances) {
                // The store is created under the lock, so each key gets one store, and later
                // callers with the same key receive the store built from the first caller's
                // config.
                return instances.getOrPut(key) { PebbleStore(config) }
            }
        }
    }
}
