/*
 * Holds many unrelated roles in one class: each constructor sets an integer kind and fills the
 * three untyped slots payload, context and delegate, and each method casts those slots to the
 * types it needs. A method therefore works only on an instance built by the matching constructor.
 * The roles are a SQLite-backed remote document cache with range and batched key queries, a
 * file-based outbox that queues operations and syncs them to a remote store with retry backoff,
 * camera output-size correction with a per-format cache, Tink keyset validation and primitive
 * wrapping, Flutter key event routing and redispatch, emoji sequence matching, image decode option
 * adjustment, connectivity tracking, constraint-layout measuring and EGL teardown. The companion
 * object holds two static instances and the static helpers these roles share.
 */
package app.core

import android.content.Context
import com.google.crypto.tink.internal.TinkBugException
import com.google.crypto.tink.proto.KeyStatusType
import com.google.crypto.tink.proto.OutputPrefixType
import com.google.crypto.tink.proto.KeyData
import com.google.crypto.tink.Aead
import com.google.crypto.tink.internal.MonitoringAnnotations
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.hardware.camera2.params.StreamConfigurationMap
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.opengl.EGL14
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLSurface
import android.os.Build
import android.text.Editable
import android.text.Selection
import android.text.SpannableStringBuilder
import android.util.Log
import android.util.Size
import android.util.SparseArray
import android.view.Choreographer
import android.view.KeyEvent
import android.view.View
import androidx.camera.camera2.internal.compat.quirk.ExcludedSupportedSizesQuirk
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedOutputSizeQuirk
import animation.DecaySpec
import animmath.DecayMath
import app.github.ConflictException
import app.github.FileNotFoundException
import app.github.GitHubException
import app.github.HttpException
import app.github.NetworkException
import app.github.PebbleStore
import bytes.SecretBytes
import callbacks.KeyChannelResponder
import callbacks.Listener
import camera.OutputSizesCorrector
import camerax.SessionHandle
import checks.Assert
import codec.RemoteSerializer
import com.google.android.gms.internal.firebase_auth_api.f_2
import com.google.android.gms.internal.play_billing.p0_2
import com.google.protobuf.A0_2
import com.google.protobuf.A_2
import com.google.protobuf.a_2
import common.CameraIdentity
import common.FlagBox
import common.KeyMaterialHolder
import common.ReplyWrapper
import compat.CompatWrapper
import concurrent.futures.NamedThreadFactory
import app.network.NetworkCallbackAdapter
import constraints.Widget
import constraints.WidgetContainer
import core.CameraController
import core.EnumCompare
import core.PendingRunnable
import docmodel.CollectionPath
import docmodel.DocCollections
import docmodel.DocKey
import docmodel.ReadOffset
import docmodel.ReadVersion
import docmodel.StoredDocument
import docproto.FoundDocumentProto
import eax.EaxKey
import eax.EaxParameters
import eax.EaxVariant
import emoji.GlyphChecker
import emoji.GlyphProcessCallback
import emoji.GlyphRasterizer
import emoji.GlyphSpan
import emoji.MatchStateMachine
import emoji.MetadataNode
import emoji.PaintGlyphChecker
import encoding.PathCodec
import events.EventType
import factories.GlyphConfig
import factories.JniFactory
import functions.Mapper
import functions.Thunk
import handles.StoreHandle
import holders.SharedHolder
import imageloader.ImageLoaderImpl
import imageutil.BitmapConfigs
import imageutil.ConnectivityState
import imageutil.HardwareBitmapFlags
import imageutil.HardwareBitmapPolicy
import imageutil.LimitedHardwarePolicy
import imageutil.RequestUtils
import io.flutter.embedding.engine.FlutterJNI
import io.flutter.view.AccessibilityBridge
import io.flutter.view.FlutterCallbackInformation
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.io.Serializable
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.NoSuchAlgorithmException
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.util.Arrays
import java.util.Collections
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.ConcurrentMap
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import keyboard.KeyEventReplyHandler
import keys.EmbedderKeyResponder
import keys.FlutterHostView
import keys.KeyResponder
import keys.KeyboardViewDelegate
import keysetproto.KeysetEntry
import keysetproto.KeysetMessage
import keysetproto.SealedKeyset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import layoutsolver.Measurer
import loader.FlutterLoaderImpl
import location.LocationCallbacks
import logging.Logs
import measure.MeasureSpecs
import messaging.JsonCodec
import messaging.StandardCodec
import app.outbox.CleanupOperation
import app.outbox.CreateOperation
import app.outbox.DateTimes
import app.outbox.Folder
import app.outbox.Move
import app.outbox.OutboxEntry
import app.outbox.OutboxOperation
import app.outbox.Pebble
import app.outbox.PebbleJsonCodec
import app.outbox.Update
import app.outbox.Verdict
import app.screenshot.AppEnv
import app.sync.AudioAttachment
import netobserve.NetworkObserver
import ordering.GroupComparator
import org.json.JSONException
import outbox.JsonFileFilter
import outbox.SyncSummary
import pager.AnchorState
import persistence.OutboxState
import primitives.KeysetInfoUtil
import primitives.KeysetSource
import primitives.ParsedKeyHolder
import primitives.PrefixKey
import primitives.PrimaryEntry
import primitives.PrimitiveLookup
import primitives.WrapperDescriptor
import queries.CollectionQuery
import querying.ChunkedQuery
import querying.QueryCounter
import quirks.DeviceQuirks
import quirks.ExcludedSizesDevices
import request.CacheMode
import request.DecodeOptions
import request.FailureResult
import request.LoadRequest
import request.NullDataException
import app.offlinevoice.ResultCallback
import rotator.RotationListener
import saveable.StateRegistry
import serial.SerializerHolder
import sizing.PixelSize
import sizing.ScaleMode
import sizing.UndefinedExtent
import snapping.SnapOffsets
import sorting.EntryComparator
import storedproto.CachedDocumentProto
import storedproto.MissingDocumentProto
import storedproto.UnknownDocumentProto
import target.ViewLoadTarget
import tasks.BackgroundQueue
import tasks.DirectExecutors
import tasks.DocumentFilter
import tasks.SqlUtil
import tasks.TaskQueue
import textmarks.MarkCollector
import vsync.FrameCallbackImpl

/**
 * Shared holder whose three slots ([payload], [context], [delegate]) mean different things
 * depending on [kind].
 */
class SharedResources : DocumentCache, Listener, RotationListener, NetworkObserver, SnapOffsets {
    /**
     * Selects the role of the instance. Every constructor sets it and toString reads it for kinds
     * 11 and 24, but no other method checks it, so calling a method on an instance of another kind
     * fails at the first slot cast.
     */
    @JvmField
    var kind: Int = 0

    /**
     * First slot. Examples: the SqlDatabase for kind 0, the outbox entries directory for the
     * outbox kind, the ConnectivityManager for kind 12 and the KeysetMessage for kind 24.
     */
    @JvmField
    var payload: Any? = null

    /**
     * Second slot. Examples: the SerializerHolder for kind 0, the outbox media directory, the
     * ConnectivityState for kinds 12 and 15, and a pending ScheduledFuture for kind 10.
     */
    @JvmField
    var context: Any? = null

    /**
     * Third slot. Examples: the DocumentIndexManager for kind 0 once setIndexManager has run, the
     * OutboxState, the hardware bitmap policy for kind 15 and the per-format size cache for kind
     * 28.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Fills all three slots as given. The caller must pass values whose types match the casts made
     * by the methods used for that kind.
     */
    constructor(kind: Int, payload: Any?, context: Any?, delegate: Any?) {
        this.kind = kind
        this.payload = payload
        this.context = context
        this.delegate = delegate
    }

    /**
     * Sets only the kind and leaves every slot null for the caller to fill, as instance() does for
     * kind 3.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Image loader role, kind 15. The hardware bitmap policy in delegate is chosen in order: a
     * FlagBox with false when HardwareBitmapFlags.blocked is set, a FlagBox with true on any API
     * level other than 26 and 27, and LimitedHardwarePolicy on 26 and 27. normalizeRequest and
     * applyHardwareFallback cast delegate to HardwareBitmapPolicy, so each of the three must be
     * one.
     */
    constructor(imageLoader: ImageLoaderImpl, connectivity: ConnectivityState) {
        kind = 15
        payload = imageLoader
        context = connectivity
        val sdkInt = Build.VERSION.SDK_INT
        delegate = if (HardwareBitmapFlags.blocked) {
            FlagBox(false, 15)
        } else if (sdkInt != 26 && sdkInt != 27) {
            FlagBox(true, 15)
        } else {
            LimitedHardwarePolicy()
        }
    }

    /**
     * Kind 17. A null library name becomes "libapp.so" and a null assets directory becomes
     * "flutter_assets". The native library directory is stored as given, even when it is null.
     */
    constructor(appLibName: String?, assetsDir: String?, nativeLibraryDir: String?) {
        kind = 17
        payload = appLibName ?: "libapp.so"
        context = assetsDir ?: "flutter_assets"
        delegate = nativeLibraryDir
    }

    /**
     * Kind 27 holds only a concurrent queue. Every other kind becomes the outbox store: payload is
     * the entries directory, context is its "media" subdirectory and delegate is an OutboxState.
     * readEntries, writeEntry and mediaFile build every file path from those two directories.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            27 -> {
                payload = ConcurrentLinkedQueue<Any?>()
                // Returns early so that the outbox setup below never runs for kind 27.
                return
            }
            else -> {
                val entriesDir = AppEnv.appFile("Outbox")
                val mediaDir = File(AppEnv.appFile("Outbox"), "media")
                payload = entriesDir
                context = mediaDir
                delegate = OutboxState()
                // Both directories are created here, before enqueue or writeEntry write into them.
                // mkdirs does nothing when a directory already exists.
                entriesDir.mkdirs()
                mediaDir.mkdirs()
                return
            }
        }
    }

    /**
     * Camera output size role, kind 28. delegate is the per-format cache that getOutputSizes
     * fills, payload wraps the stream configuration map, and context is the corrector that
     * supplies the quirk and the camera identity.
     */
    constructor(map: StreamConfigurationMap, corrector: OutputSizesCorrector) {
        kind = 28
        delegate = HashMap<Int, Array<Size>?>()
        HashMap<Any?, Any?>()
        HashMap<Any?, Any?>()
        payload = CompatWrapper(map, 13)
        context = corrector
    }

    /**
     * Remote document cache role, kind 0. delegate stays null until setIndexManager runs, and add,
     * removeAll and getAllInCollectionGroup cast it to DocumentIndexManager, so setIndexManager
     * must be called before any of them.
     */
    constructor(db: SqlDatabase, serializerHolder: SerializerHolder) {
        kind = 0
        payload = db
        context = serializerHolder
    }

    /**
     * Kind 1 keeps the application context and the LocationManager, with a fresh LocationCallbacks
     * in delegate.
     */
    constructor(appContext: Context, locationManager: LocationManager) {
        kind = 1
        delegate = LocationCallbacks()
        payload = appContext
        context = locationManager
    }

    /**
     * Connectivity monitor, kind 12. The callback is registered inside the constructor, so change
     * events can arrive as soon as construction ends. shutdown must later unregister the same
     * adapter kept in delegate.
     */
    constructor(connectivityManager: ConnectivityManager, connectivity: ConnectivityState) {
        kind = 12
        payload = connectivityManager
        context = connectivity
        val callback = NetworkCallbackAdapter(this, 7)
        delegate = callback
        // The request asks only for the internet capability, so the callback hears about networks
        // that offer it.
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(),
            callback
        )
    }

    /**
     * Layout role, kind 21. payload is the list that collectResizableWidgets refills, context is
     * one MeasureSpecs object that measureWidget reuses for every widget, and delegate is the root
     * container that applySize lays out.
     */
    constructor(container: WidgetContainer) {
        kind = 21
        payload = ArrayList<Widget>()
        context = MeasureSpecs()
        delegate = container
    }

    /**
     * Accessibility role, kind 26. context keeps the FlutterJNI through which dispatchAction and
     * dispatchActionWithArgs send semantics actions. The object built for the
     * "flutter/accessibility" name is kept in payload and given a handler that wraps this
     * instance.
     */
    constructor(executor: androidx.appcompat.view.k_2, jni: FlutterJNI) {
        kind = 26
        val handler = CompatWrapper(this, 7)
        val channel = f_2(executor, "flutter/accessibility", StandardCodec.instance, null, 29)
        payload = channel
        channel.Q(handler)
        context = jni
    }

    /**
     * Delayed task role, kind 10. context starts null, while markDone and cancel expect a
     * ScheduledFuture there. markDone removes this instance from the delayedTasks of the TaskQueue
     * held in delegate.
     */
    constructor(queue: TaskQueue, task: Runnable) {
        kind = 10
        delegate = queue
        payload = task
    }

    /**
     * Keyboard role, kind 5. payload holds exactly two responders: an embedder responder and a
     * channel responder for "flutter/keyevent" with the JSON codec. context is the set of events
     * this instance is redispatching, which handleKeyEvent and redispatch use to recognise their
     * own events when they come back.
     */
    constructor(viewDelegate: KeyboardViewDelegate) {
        kind = 5
        context = HashSet<KeyEvent>()
        delegate = viewDelegate
        val view = viewDelegate as FlutterHostView
        val binaryMessenger = view.binaryMessenger
        val embedderResponder = EmbedderKeyResponder(binaryMessenger)
        val binaryMessenger1 = view.binaryMessenger
        val channelHolder = SharedHolder()
        channelHolder.value = f_2(binaryMessenger1, "flutter/keyevent", JsonCodec.instance, null, 29)
        payload = arrayOf<KeyResponder>(embedderResponder, KeyChannelResponder(channelHolder))
        val binaryMessenger2 = view.binaryMessenger
        // The instance registers itself as the target of a StoreHandle built on the view's
        // messenger.
        StoreHandle(binaryMessenger2).target = this
    }

    /**
     * Emoji matching role, kind 6. Each excluded code-point sequence is turned into a string and
     * run through process once, with one match allowed and glyph checks skipped, and the result
     * goes to a MarkCollector. context has to be assigned before this loop, because process reads
     * the metadata from it.
     */
    constructor(metadata: f_2, config: GlyphConfig, glyphChecker: PaintGlyphChecker, excluded: Set<*>) {
        kind = 6
        payload = config
        context = metadata
        delegate = glyphChecker
        if (!excluded.isEmpty()) {
            for (codePoints in excluded as Set<IntArray>) {
                val text = String(codePoints, 0, codePoints.size)
                val collector = MarkCollector(text, 2)
                process(text, 0, text.length, 1, true, collector)
            }
        }
    }

    /**
     * Frame callback role, kind 4. Choreographer.getInstance returns the choreographer of the
     * calling thread and needs that thread to have a Looper.
     */
    constructor(holder: SharedHolder) {
        kind = 4
        kind = 4
        payload = holder
        context = Choreographer.getInstance()
        delegate = FrameCallbackImpl(this)
    }

    /**
     * Primitive set built by getPrimitive, kind 25. payload is the map that getPrimitives reads by
     * prefix, context is the primary entry and delegate holds the monitoring annotations.
     */
    constructor(primitives: ConcurrentMap<*, *>, primary: PrimaryEntry?, annotations: MonitoringAnnotations?, primitiveClass: Class<*>?) {
        kind = 25
        payload = primitives
        context = primary
        delegate = annotations
    }

    /**
     * Event role, kind 13: type in payload, data in context and a random UUID string in delegate
     * as the event id. The data defaults to an empty map.
     */
    constructor(type: EventType, data: Map<*, *> = emptyMap<Any?, Any?>()) {
        kind = 13
        val id = UUID.randomUUID().toString()
        payload = type
        context = data
        delegate = id
    }

    /**
     * Kind 23 keeps the session in delegate and an AtomicBoolean that starts as true.
     */
    constructor(session: SessionHandle) {
        kind = 23
        context = AtomicBoolean(true)
        delegate = session
    }

    /**
     * Keyset handle role, kind 24. parsedKeys is matched to keyset entries by index, which is how
     * fromKeyset builds it. getPrimitive relies on that match, and toString describes the keyset.
     */
    constructor(keyset: KeysetMessage, parsedKeys: List<*>) {
        kind = 24
        payload = keyset
        context = parsedKeys
        delegate = MonitoringAnnotations.EMPTY
    }

    /**
     * Kind 22 schedules a PendingRunnable on the owning CameraController's scheduler, to run after
     * 2000 ms. The returned future is kept in payload, next to a flag that starts as false.
     */
    constructor(session: RemoteSerializer) {
        kind = 22
        delegate = session
        context = AtomicBoolean(false)
        payload = (session.owner as CameraController).scheduler.schedule(PendingRunnable(this, 1), 2000L, TimeUnit.MILLISECONDS)
    }

    /**
     * Finds the collection paths for a group by appending the group id to every parent that the
     * index manager knows. No parents gives an empty map at once. Up to 99 paths run as one UNION
     * query with the limit. Larger sets are queried in slices and merged, and the merged map is
     * trimmed back to the limit in document order.
     */
    override fun getAllInCollectionGroup(collectionGroup: String, offset: ReadOffset, limit: Int): Map<DocKey, StoredDocument> {
        val parents = (delegate as DocumentIndexManager).collectionParents(collectionGroup)
        val paths = ArrayList<CollectionPath>(parents.size)
        for (parent in parents as List<CollectionPath>) {
            paths.add(parent.append(collectionGroup) as CollectionPath)
        }
        if (paths.isEmpty()) {
            return Collections.emptyMap()
        }
        // 9 bind arguments per path; stay under SQLite's bind limit
        if (paths.size * 9 < 900) {
            return queryRemoteDocuments(paths, offset, limit, null, null)
        }
        val results = HashMap<DocKey, StoredDocument>()
        var start = 0
        // Slices of 100 paths each, with Math.min clipping the last slice. With 250 paths the
        // slices are 0–99, 100–199 and 200–249. Each slice applies the limit on its own, so three
        // slices can return up to three times the limit before trimming.
        while (start < paths.size) {
            val size = paths.size
            val end = start + 100
            results.putAll(queryRemoteDocuments(paths.subList(start, Math.min(size, end)), offset, limit, null, null))
            start = end
        }
        val comparator = ReadOffset.DOCUMENT_ORDER
        // Trimming happens only when the merged map is larger than the limit, so the loop below
        // always finds at least limit sorted entries.
        if (results.size <= limit) {
            return results
        }
        val sorted = ArrayList(results.entries)
        // Entries are sorted by ReadOffset.DOCUMENT_ORDER, so the kept entries are the first ones
        // in that order, not whichever slice returned them first.
        Collections.sort(sorted, EntryComparator(comparator, 6))
        val firstResults = HashMap<DocKey, StoredDocument>()
        for (i in 0 until limit) {
            firstResults[sorted[i].key] = sorted[i].value
        }
        return firstResults
    }

    /**
     * Applies one outbox operation to the remote store. A create uploads its media and then saves
     * the record, merged with any remote copy. An update merges and saves. A verdict merges with
     * the source copy, saves to the destination, uploads media there and then deletes the source.
     * Moves and cleanups are one store call each. Any exception goes to syncPending, which records
     * the failed attempt.
     */
    @Throws(
        NoSuchAlgorithmException::class,
        JSONException::class,
        ConflictException::class,
        HttpException::class,
        NetworkException::class
    )
    suspend fun processEntry(entry: OutboxEntry) {
        val api = context as PebbleStore
        when (val operation = entry.operation) {
            is CreateOperation -> {
                // Media go up before the record is saved. If an upload throws, no record is
                // written for this entry on this attempt.
                uploadMedia(entry, operation.folder, operation.pebble.id)
                val merged = refreshRecord(operation.pebble, operation.folder)
                api.savePebble(merged, operation.folder)
            }
            is Update -> {
                val merged = refreshRecord(operation.pebble, operation.folder)
                api.savePebble(merged, operation.folder)
            }
            is Verdict -> {
                val merged = refreshRecord(operation.pebble, operation.source)
                api.savePebble(merged, operation.destination)
                uploadMedia(entry, operation.destination, operation.pebble.id)
                // When destination and source are the same folder, the save above has just written
                // the record there, so deleting from the source would remove it again.
                if (operation.destination == operation.source) {
                    return
                }
                api.deletePebble(operation.pebble.id, operation.source)
            }
            is Move -> api.movePebble(operation.id, operation.from, operation.to)
            is CleanupOperation -> api.deletePebble(operation.id, operation.folder)
        }
    }

    /**
     * Checks every folder other than the given one and returns true at the first folder holding
     * the record. A failed existence check counts as absent, so store errors make the result false
     * rather than throwing.
     */
    suspend fun existsInOtherStage(id: String, stage: Folder): Boolean {
        for (candidate in Folder.entries) {
            if (candidate != stage) {
                val found = runCatching { (context as PebbleStore).pebbleExists(id, candidate) }.getOrDefault(false)
                if (found) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Builds one SELECT per collection path, joins them with UNION, orders the rows by read time
     * and path, and applies the limit. Each path binds nine values: a path range, the exact path
     * length, and three read-time conditions that select rows strictly after the offset's read
     * time and key. Each row goes to processRow, which fills the result map.
     */
    fun queryRemoteDocuments(
        paths: List<*>,
        offset: ReadOffset,
        limit: Int,
        filter: io.ably.lib.rest.b_2?,
        counter: QueryCounter?,
    ): HashMap<DocKey, StoredDocument> {
        val readTime = offset.version.timestamp
        val documentKey = offset.key
        val sql = SqlUtil.repeatJoined(
            paths.size,
            "SELECT contents, read_time_seconds, read_time_nanos, path FROM remote_documents WHERE path >= ? AND path < ? AND path_length = ? AND (read_time_seconds > ? OR ( read_time_seconds = ? AND read_time_nanos > ?) OR ( read_time_seconds = ? AND read_time_nanos = ? and path > ?)) ",
            " UNION "
        )
        sql.append("ORDER BY read_time_seconds, read_time_nanos, path LIMIT ?")
        val argCount = paths.size * 9
        var valid = true
        val args = arrayOfNulls<Any>(argCount + 1)
        var index = 0
        for (path in paths as List<CollectionPath>) {
            val encoded = PathCodec.encode(path)
            args[index] = encoded
            // the upper bound is the encoded path with its terminator incremented
            val successor = StringBuilder(encoded)
            val last = successor.length - 1
            var lastChar = successor[last].code
            // The assertion needs the last character of the encoded path to have code 1, as the
            // message says encode produces. The flag is set back to true after each path, so every
            // path is checked on its own.
            if (lastChar != 1) {
                valid = false
            }
            Assert.check(valid, "successor may only operate on paths generated by encode")
            // Raising that last character gives the smallest string above every path that starts
            // with the encoded collection path. That makes the half-open range from encoded to
            // successor hold exactly the paths under this collection.
            lastChar++
            successor.setCharAt(last, lastChar.toChar())
            args[index + 1] = successor.toString()
            // Documents directly in a collection have one more segment than the collection path.
            // For example, collection "rooms" has one segment, so only paths of length 2 match,
            // and documents in deeper subcollections share the prefix but are left out.
            args[index + 2] = path.segments.size + 1
            val seconds = readTime.seconds
            val nanos = readTime.nanoseconds
            // The seconds and nanos bind the three OR terms in order. A row is newer in seconds,
            // or has equal seconds and newer nanos, or has the same time and a path after the
            // offset key's path.
            args[index + 3] = seconds
            args[index + 4] = seconds
            args[index + 5] = nanos
            args[index + 6] = seconds
            args[index + 7] = nanos
            args[index + 8] = PathCodec.encode(documentKey.path)
            index += 9
            valid = true
        }
        // The limit goes in the one slot past the 9-per-path values, which matches the trailing
        // "LIMIT ?".
        args[index] = limit
        val queue = BackgroundQueue()
        val results = HashMap<DocKey, StoredDocument>()
        val statement = (payload as SqlDatabase).prepare(sql.toString())
        statement.bind(args)
        statement.query().use { cursor ->
            while (cursor.moveToNext()) {
                processRow(queue, results, cursor, filter)
                if (counter != null) {
                    // Counts every row read from the cursor, whatever the decode task then does
                    // with it.
                    counter.documentsRead++
                }
            }
        }
        // processRow may have queued decode tasks that write into results, so the queue is drained
        // before the map is returned.
        queue.drain()
        return results
    }

    /**
     * Returns the camera output sizes for a format, corrected for device quirks and cached per
     * format in delegate. A hit returns a clone of the cached array. A miss reads the stream
     * configuration map, adds and removes device-specific sizes, then caches the result. A null or
     * empty reading is logged and returned uncached, so the next call asks the map again.
     */
    fun getOutputSizes(format: Int): Array<Size>? {
        val cache = delegate as HashMap<Int, Array<Size>?>
        val cached = cache.containsKey(format)
        var sizes: Array<Size>? = null
        if (cached) {
            if (cache[format] == null) {
                return null
            }
            // A clone is returned so that callers cannot change the cached array.
            return cache[format]!!.clone()
        }
        try {
            sizes = ((payload as CompatWrapper).target as StreamConfigurationMap).getOutputSizes(format)
        } catch (e: Throwable) {
            Logs.warnWithError("StreamConfigurationMapCompat", "Failed to get output sizes for $format", e)
        }
        if (sizes != null && sizes.size != 0) {
            val corrector = context as OutputSizesCorrector
            val list = ArrayList(Arrays.asList(*sizes))
            // Extra sizes are added only when the corrector carries the extra-size quirk. The one
            // case with extra sizes is format 34 on a single device model named by Build.BRAND and
            // Build.MODEL, which gains 1440x1080 and 960x720.
            if (corrector.extraSizeQuirk as ExtraSupportedOutputSizeQuirk? != null) {
                val extraSizes: Array<Size> = if (format == 34 && "motorola".equals(Build.BRAND, ignoreCase = true) &&
                    "moto e5 play".equals(Build.MODEL, ignoreCase = true)
                ) {
                    arrayOf(Size(1440, 1080), Size(960, 720))
                } else {
                    arrayOf()
                }
                if (extraSizes.size > 0) {
                    list.addAll(Arrays.asList(*extraSizes))
                }
            }
            val camera = corrector.cameraIdentity as CameraIdentity
            val excluded: List<Size>
            // Without the excluded-sizes quirk nothing is removed. With it, the branches below
            // match Build.BRAND and Build.DEVICE, or the ExcludedSizesDevices tests, and build a
            // list that depends on the camera id and the format. For example, camera "0" with
            // format 256 on the first two device checks loses 4160x3120 and 4000x3000.
            if (DeviceQuirks.instance.get(ExcludedSupportedSizesQuirk::class.java) as ExcludedSupportedSizesQuirk? == null) {
                excluded = ArrayList()
            } else {
                val cameraId = camera.id
                val brand = Build.BRAND
                if ("OnePlus".equals(brand, ignoreCase = true) && "OnePlus6".equals(Build.DEVICE, ignoreCase = true)) {
                    val sizesToExclude = ArrayList<Size>()
                    if (cameraId.equals("0") && format == 256) {
                        sizesToExclude.add(Size(4160, 3120))
                        sizesToExclude.add(Size(4000, 3000))
                    }
                    excluded = sizesToExclude
                } else if ("OnePlus".equals(brand, ignoreCase = true) && "OnePlus6T".equals(Build.DEVICE, ignoreCase = true)) {
                    val sizesToExclude = ArrayList<Size>()
                    if (cameraId.equals("0") && format == 256) {
                        sizesToExclude.add(Size(4160, 3120))
                        sizesToExclude.add(Size(4000, 3000))
                    }
                    excluded = sizesToExclude
                } else if ("HUAWEI".equals(brand, ignoreCase = true) && "HWANE".equals(Build.DEVICE, ignoreCase = true)) {
                    val sizesToExclude = ArrayList<Size>()
                    if (cameraId.equals("0") && (format == 34 || format == 35)) {
                        sizesToExclude.add(Size(720, 720))
                        sizesToExclude.add(Size(400, 400))
                    }
                    excluded = sizesToExclude
                } else if (ExcludedSizesDevices.g()) {
                    val sizesToExclude = ArrayList<Size>()
                    if (cameraId.equals("0")) {
                        // Format 34 on camera "0" loses eight sizes, format 35 loses seven, and
                        // any other format loses none.
                        if (format != 34) {
                            if (format == 35) {
                                sizesToExclude.add(Size(4128, 2322))
                                sizesToExclude.add(Size(3088, 3088))
                                sizesToExclude.add(Size(3264, 2448))
                                sizesToExclude.add(Size(3264, 1836))
                                sizesToExclude.add(Size(2048, 1536))
                                sizesToExclude.add(Size(2048, 1152))
                                sizesToExclude.add(Size(1920, 1080))
                            }
                        } else {
                            sizesToExclude.add(Size(4128, 3096))
                            sizesToExclude.add(Size(4128, 2322))
                            sizesToExclude.add(Size(3088, 3088))
                            sizesToExclude.add(Size(3264, 2448))
                            sizesToExclude.add(Size(3264, 1836))
                            sizesToExclude.add(Size(2048, 1536))
                            sizesToExclude.add(Size(2048, 1152))
                            sizesToExclude.add(Size(1920, 1080))
                        }
                    } else if (cameraId.equals("1") && (format == 34 || format == 35)) {
                        sizesToExclude.add(Size(3264, 2448))
                        sizesToExclude.add(Size(3264, 1836))
                        sizesToExclude.add(Size(2448, 2448))
                        sizesToExclude.add(Size(1920, 1920))
                        sizesToExclude.add(Size(2048, 1536))
                        sizesToExclude.add(Size(2048, 1152))
                        sizesToExclude.add(Size(1920, 1080))
                    }
                    excluded = sizesToExclude
                } else if (ExcludedSizesDevices.f()) {
                    val sizesToExclude = ArrayList<Size>()
                    if (cameraId.equals("0")) {
                        if (format != 34) {
                            if (format == 35) {
                                sizesToExclude.add(Size(2048, 1536))
                                sizesToExclude.add(Size(2048, 1152))
                                sizesToExclude.add(Size(1920, 1080))
                            }
                        } else {
                            sizesToExclude.add(Size(4128, 3096))
                            sizesToExclude.add(Size(4128, 2322))
                            sizesToExclude.add(Size(3088, 3088))
                            sizesToExclude.add(Size(3264, 2448))
                            sizesToExclude.add(Size(3264, 1836))
                            sizesToExclude.add(Size(2048, 1536))
                            sizesToExclude.add(Size(2048, 1152))
                            sizesToExclude.add(Size(1920, 1080))
                        }
                    } else if (cameraId.equals("1") && (format == 34 || format == 35)) {
                        sizesToExclude.add(Size(2576, 1932))
                        sizesToExclude.add(Size(2560, 1440))
                        sizesToExclude.add(Size(1920, 1920))
                        sizesToExclude.add(Size(2048, 1536))
                        sizesToExclude.add(Size(2048, 1152))
                        sizesToExclude.add(Size(1920, 1080))
                    }
                    excluded = sizesToExclude
                } else if (!"REDMI".equals(brand, ignoreCase = true) || !"joyeuse".equals(Build.DEVICE, ignoreCase = true)) {
                    if (ExcludedSizesDevices.e()) {
                        val sizesToExclude = ArrayList<Size>()
                        excluded = sizesToExclude
                        if (format == 35) {
                            sizesToExclude.add(Size(3840, 2160))
                            sizesToExclude.add(Size(3264, 2448))
                            sizesToExclude.add(Size(3200, 2400))
                            sizesToExclude.add(Size(2688, 1512))
                            sizesToExclude.add(Size(2592, 1944))
                            sizesToExclude.add(Size(2592, 1940))
                            sizesToExclude.add(Size(1920, 1440))
                        }
                    } else {
                        // A device that reaches here has the quirk but none of the known lists, so
                        // the warning is logged and nothing is excluded.
                        Logs.warn(
                            "ExcludedSupportedSizesQuirk",
                            "Cannot retrieve list of supported sizes to exclude on this device."
                        )
                        excluded = Collections.emptyList()
                    }
                } else {
                    val sizesToExclude = ArrayList<Size>()
                    if (cameraId.equals("0") && format == 256) {
                        sizesToExclude.add(Size(9280, 6944))
                    }
                    excluded = sizesToExclude
                }
            }
            if (!excluded.isEmpty()) {
                // Removal uses Size equality, so a reported size matches an excluded one only when
                // both width and height are the same.
                list.removeAll(excluded)
            }
            // An empty result is still cached and returned. It is only logged, not replaced by the
            // uncorrected sizes.
            if (list.isEmpty()) {
                Logs.warn("OutputSizesCorrector", "Sizes array becomes empty after excluding problematic output sizes.")
            }
            val corrected = list.toTypedArray()
            cache[format] = corrected
            return corrected.clone()
        }
        Logs.warn("StreamConfigurationMapCompat", "Retrieved output sizes array is null or empty for format $format")
        return sizes
    }

    /**
     * Finds the wrapper input class for the requested primitive, then validates the keyset. There
     * must be at least one enabled key, each enabled key must have key data and a known prefix,
     * and at most one enabled key may carry the primary id. For each enabled key it builds a
     * primitive from the key data and one from the parsed key, adds both to a builder, builds a
     * kind-25 primitive set and hands it to the registered wrapper.
     */
    @Throws(GeneralSecurityException::class)
    fun getPrimitive(primitiveClass: Class<*>): Any? {
        var inputClass: Class<*>? = null
        try {
            // A failed lookup is treated like a missing wrapper and is reported by class name
            // below.
            inputClass = com.google.crypto.tink.internal.l_2.b.a(primitiveClass)
        } catch (e: GeneralSecurityException) {
        }
        if (inputClass == null) {
            throw GeneralSecurityException("No wrapper found for " + primitiveClass.name)
        }
        val parsedKeys = context as List<ParsedKeyHolder?>
        val keyset = payload as KeysetMessage
        val primaryId = keyset.primaryKeyId()
        val enabled = KeyStatusType.ENABLED
        var enabledCount = 0
        var hasPrimary = false
        var allPublic = true
        // Only enabled keys are checked and counted. Disabled or destroyed keys may lack data
        // without failing validation.
        for (key in keyset.keys() as List<KeysetEntry>) {
            if (key.state() != enabled) {
                continue
            }
            if (!key.hasPayload()) {
                throw GeneralSecurityException(String.format("key %d has no key data", key.keyId()))
            }
            if (key.prefixType() == OutputPrefixType.UNKNOWN_PREFIX) {
                throw GeneralSecurityException(String.format("key %d has unknown prefix", key.keyId()))
            }
            if (key.state() == KeyStatusType.UNKNOWN_STATUS) {
                throw GeneralSecurityException(String.format("key %d has unknown status", key.keyId()))
            }
            if (key.keyId() == primaryId) {
                if (hasPrimary) {
                    throw GeneralSecurityException("keyset contains multiple primary keys")
                }
                hasPrimary = true
            }
            if (key.payload().materialType() != KeyData.KeyMaterialType.ASYMMETRIC_PUBLIC) {
                allPublic = false
            }
            enabledCount++
        }
        if (enabledCount == 0) {
            throw GeneralSecurityException("keyset must contain at least one ENABLED key")
        }
        // A keyset without a valid primary passes only when every enabled key is an asymmetric
        // public key. One symmetric enabled key without the primary id makes it fail.
        if (!hasPrimary && !allPublic) {
            throw GeneralSecurityException("keyset doesn't contain a valid primary key")
        }
        val builder = f_2(inputClass)
        val annotations = delegate as MonitoringAnnotations
        if (builder.d as ConcurrentHashMap<*, *>? == null) {
            throw IllegalStateException("setAnnotations cannot be called after build")
        }
        builder.e = annotations
        // Index i pairs keyset.keyAt(i) with parsedKeys[i], so the list from fromKeyset must stay
        // in keyset order.
        for (i in 0 until keyset.keyCount()) {
            val key = keyset.keyAt(i)
            if (key.state().equals(enabled)) {
                var fullPrimitive: Any?
                try {
                    val keyPayload = key.payload()
                    fullPrimitive = PrimitiveLookup.fromKeyData(keyPayload.typeUrl(), keyPayload.value(), inputClass)
                } catch (e: GeneralSecurityException) {
                    // Only the missing key manager and unsupported key type messages are
                    // tolerated, and they leave the full primitive null. Any other failure aborts,
                    // and a changed error wording would no longer be tolerated.
                    if (!e.message!!.contains("No key manager found for key type ") &&
                        !e.message!!.contains(" not supported by key manager of type ")
                    ) {
                        throw e
                    }
                    fullPrimitive = null
                }
                // A null parsed key, or a failed conversion, leaves the primitive null while the
                // full primitive may still be set. Both are passed to the builder.
                val primitive: Any? = if (parsedKeys[i] != null) {
                    val parsedKey = parsedKeys[i]!!.key
                    try {
                        PrimitiveLookup.fromKey(parsedKey, inputClass)
                    } catch (e: GeneralSecurityException) {
                        null
                    }
                } else {
                    null
                }
                if (key.keyId() == keyset.primaryKeyId()) {
                    builder.p(primitive, fullPrimitive, key, true)
                } else {
                    builder.p(primitive, fullPrimitive, key, false)
                }
            }
        }
        val primitives = builder.d as ConcurrentHashMap<*, *>? ?: throw IllegalStateException("build cannot be called twice")
        val inputPrimitive = builder.c as Class<*>
        val primitiveSet = SharedResources(primitives, builder.b as PrimaryEntry?, builder.e as MonitoringAnnotations?, inputPrimitive)
        // Clearing the map after it is read makes a second build on the same builder fail with the
        // check above.
        builder.d = null
        val wrappers = (com.google.crypto.tink.internal.l_2.b.a.get() as com.google.crypto.tink.internal.r_2).b
        // The wrapper lookup is keyed by the requested primitive class. Its input class must equal
        // the builder's input class, or the set is rejected.
        if (!wrappers.containsKey(primitiveClass)) {
            throw GeneralSecurityException("No wrapper found for $primitiveClass")
        }
        val wrapper = wrappers[primitiveClass] as WrapperDescriptor
        if (inputPrimitive != wrapper.inputClass() || wrapper.inputClass() != inputPrimitive) {
            throw GeneralSecurityException("Input primitive type of the wrapper doesn't match the type of primitives in the provided PrimitiveSet")
        }
        return wrapper.wrap(primitiveSet)
    }

    /**
     * Returns the primitives stored under the given output prefix. It gives an empty list, never
     * null, when no entry exists for that prefix.
     */
    fun getPrimitives(prefix: ByteArray): List<*> {
        val list = (payload as ConcurrentMap<*, *>)[PrefixKey(prefix)] as List<*>?
        if (list != null) {
            return list
        }
        return Collections.emptyList<Any?>()
    }

    /**
     * An event found in the redispatch set was sent back into the view tree by redispatch. It is
     * removed and reported as unhandled, so the platform handles it normally. Other events go to
     * every responder with one shared reply handler and report handled at once, because the
     * responders answer later. With no responders the event is redispatched immediately.
     */
    fun handleKeyEvent(event: KeyEvent): Boolean {
        val responders = payload as Array<KeyResponder>
        val redispatched = (context as HashSet<KeyEvent>).remove(event)
        if (redispatched) {
            return false
        }
        if (responders.size > 0) {
            val replyHandler = KeyEventReplyHandler(this, event)
            for (responder in responders) {
                responder.handleEvent(event, ReplyWrapper(replyHandler))
            }
            return true
        }
        redispatch(event)
        return true
    }

    /**
     * Uses the low two bits of the rasterizer flags as a cached answer: 0 means not yet checked, 1
     * means no glyph and 2 means glyph present. Bit 4 is kept. For example, flags 4 with the glyph
     * found becomes 6 and the call returns true, and later calls skip the paint check. The text
     * from start to end is copied into a per-thread StringBuilder that is reused across calls.
     */
    fun hasGlyph(text: CharSequence, start: Int, end: Int, rasterizer: GlyphRasterizer): Boolean {
        if ((rasterizer.flags and 3) == 0) {
            val checker = delegate as GlyphChecker
            val table = rasterizer.metadata()
            val offset = table.offsetOf(8)
            if (offset != 0) {
                (table.buffer as ByteBuffer).getShort(offset + table.position)
            }
            val paintChecker = checker as PaintGlyphChecker
            val builders = PaintGlyphChecker.builders
            if (builders.get() == null) {
                builders.set(StringBuilder())
            }
            val builder = builders.get() as StringBuilder
            builder.setLength(0)
            var index = start
            while (index < end) {
                builder.append(text[index])
                index++
            }
            val found = paintChecker.paint.hasGlyph(builder.toString())
            val kept = rasterizer.flags and 4
            rasterizer.flags = if (found) kept or 2 else kept or 1
        }
        return (rasterizer.flags and 3) == 2
    }

    /**
     * Decides whether an entry's effect is already visible remotely, so it can be dropped without
     * replaying. A create counts as applied when the record exists in any other folder. A move
     * counts when the record is at the target and not at the source. A verdict counts only when
     * its destination is DONE and the record exists there. Every other operation returns false,
     * and failed existence checks count as absent.
     */
    suspend fun isAlreadyApplied(entry: OutboxEntry): Boolean {
        val api = context as PebbleStore
        val operation = entry.operation
        if (operation is CreateOperation) {
            return existsInOtherStage(operation.pebble.id, operation.folder)
        }
        if (operation !is Verdict) {
            if (operation is Move) {
                val atTarget = runCatching { api.pebbleExists(operation.id, operation.to) }.getOrDefault(false)
                val atSource = runCatching { api.pebbleExists(operation.id, operation.from) }.getOrDefault(false)
                return atTarget && !atSource
            }
            return false
        }
        val done = Folder.DONE
        if (operation.destination != done) {
            return false
        }
        return runCatching { api.pebbleExists(operation.pebble.id, done) }.getOrDefault(false)
    }

    /**
     * Requires a pending future in context. It clears the future and removes this task from the
     * queue's delayed list, and both steps are asserted. A second call fails the first assertion,
     * which is why cancel checks for null first.
     */
    fun markDone() {
        Assert.check(context as ScheduledFuture<*>? != null, "Caller should have verified scheduledFuture is non-null.")
        context = null
        Assert.check((delegate as TaskQueue).delayedTasks.remove(this), "Delayed task not found.")
    }

    /**
     * Copies the widget's dimension behaviours and current size into the shared MeasureSpecs and
     * runs the measurer. It then writes the measured width, height and baseline back to the
     * widget. An axis with behaviour 3, a positive ratio and match default 4 is measured as
     * behaviour 1 instead. Because the spec object is shared, one measurement must finish before
     * the next begins.
     */
    fun measureWidget(strategy: Int, widget: Widget, measurer: Measurer): Boolean {
        val measure = context as MeasureSpecs
        val behaviours = widget.dimensionBehaviours
        val matchDefaults = widget.matchDefaults
        measure.horizontal = behaviours[0]
        measure.vertical = behaviours[1]
        measure.width = widget.width()
        measure.height = widget.height()
        measure.needsSolverPass = false
        measure.strategy = strategy
        val horizontalMatch = measure.horizontal == 3
        val verticalMatch = measure.vertical == 3
        val horizontalRatio = horizontalMatch && widget.ratio > 0.0f
        val verticalRatio = verticalMatch && widget.ratio > 0.0f
        if (horizontalRatio && matchDefaults[0] == 4) {
            measure.horizontal = 1
        }
        if (verticalRatio && matchDefaults[1] == 4) {
            measure.vertical = 1
        }
        measurer.measure(widget, measure)
        widget.applyWidth(measure.measuredWidth)
        widget.applyHeight(measure.measuredHeight)
        widget.hasBaseline = measure.measuredHasBaseline
        widget.applyBaseline(measure.measuredBaseline)
        // The strategy is reset so that a later use of the shared spec does not carry this call's
        // value.
        measure.strategy = 0
        return measure.needsSolverPass
    }

    /**
     * Tries to apply the key to the focused text input first. Only when that fails is the event
     * marked as redispatched and dispatched through the root view. Events from redispatch return
     * to handleKeyEvent, which finds them in the set and lets them through unhandled.
     */
    fun redispatch(event: KeyEvent) {
        val redispatched = context as HashSet<KeyEvent>
        val viewDelegate = delegate as KeyboardViewDelegate?
        if (viewDelegate != null) {
            val textInput = (viewDelegate as FlutterHostView).textInput
            val acceptingText = textInput.b.isAcceptingText
            var handled = false
            if (acceptingText) {
                val connection = textInput.j
                if (connection != null) {
                    // For this connection type the key is handled locally, and only on key down
                    // (action 0). For any other connection the event goes through sendKeyEvent.
                    if (connection is io.flutter.plugin.editing.d_2) {
                        val editable: SpannableStringBuilder = connection.d
                        if (event.action == 0) {
                            // Key codes 21, 22, 19 and 20 are the Android D-pad left, right, up
                            // and down keys. They are passed to the connection together with the
                            // shift state, and the connection's result decides whether the key
                            // counts as handled.
                            if (event.keyCode == 21) {
                                handled = connection.d(true, event.isShiftPressed)
                            } else if (event.keyCode == 22) {
                                handled = connection.d(false, event.isShiftPressed)
                            } else if (event.keyCode == 19) {
                                handled = connection.e(true, event.isShiftPressed)
                            } else if (event.keyCode == 20) {
                                handled = connection.e(false, event.isShiftPressed)
                            } else {
                                // Enter (66) or numpad Enter (160) in an input without the
                                // multi-line flag 0x20000 performs the editor action selected by
                                // the low byte of imeOptions.
                                if ((event.keyCode == 66 || event.keyCode == 160) &&
                                    (connection.e.inputType and 0x20000) == 0
                                ) {
                                    connection.performEditorAction(connection.e.imeOptions and 0xff)
                                    handled = true
                                } else {
                                    val selectionStart = Selection.getSelectionStart(editable)
                                    val selectionEnd = Selection.getSelectionEnd(editable)
                                    val unicodeChar = event.unicodeChar
                                    // A printable character replaces the selection. For example,
                                    // selection 2..5 and key "x" deletes 2..5, inserts at 2 and
                                    // moves the cursor to 3. The batch edit groups the delete,
                                    // insert and selection into one update.
                                    if (selectionStart >= 0 && selectionEnd >= 0 && unicodeChar != 0) {
                                        val min = Math.min(selectionStart, selectionEnd)
                                        val max = Math.max(selectionStart, selectionEnd)
                                        connection.beginBatchEdit()
                                        if (min != max) {
                                            editable.delete(min, max)
                                        }
                                        editable.insert(min, unicodeChar.toChar().toString())
                                        val cursor = min + 1
                                        connection.setSelection(cursor, cursor)
                                        connection.endBatchEdit()
                                        handled = true
                                    }
                                }
                            }
                        }
                    } else {
                        handled = connection.sendKeyEvent(event)
                    }
                }
            }
            if (!handled) {
                redispatched.add(event)
                (viewDelegate as FlutterHostView).rootView.dispatchKeyEvent(event)
                // The event is still in the set after dispatch only if nothing passed it back to
                // this manager, which is the case the warning reports. The remove also cleans it
                // out of the set.
                if (redispatched.remove(event)) {
                    Log.w("KeyboardManager", "A redispatched key event was consumed before reaching KeyboardManager")
                }
            }
        }
    }

    /**
     * Turns a load request into decode options. The bitmap config falls back to ARGB_8888 in two
     * cases: transformations are present and the config is not transformable, or HARDWARE is
     * refused by the request, its view or the size policy. The request's scale is used only when
     * both dimensions are defined, otherwise FIT. RGB_565 is allowed only without transformations
     * and when the config is not ALPHA_8.
     */
    fun normalizeRequest(request: LoadRequest, size: PixelSize): DecodeOptions {
        val transformations = request.transformations
        var config = request.bitmapConfig
        if (!transformations.isEmpty() && !BitmapConfigs.transformable.contains(config) ||
            config == Bitmap.Config.HARDWARE &&
            (!isHardwareBitmapAllowed(request, config) || !(delegate as HardwareBitmapPolicy).isAllowed(size))
        ) {
            config = Bitmap.Config.ARGB_8888
        }
        val width = size.width
        val undefined = UndefinedExtent.INSTANCE
        val scale = if (!width.equals(undefined) && !size.height.equals(undefined)) request.scale else ScaleMode.FIT
        val allowRgb565 = request.allowRgb565 && request.transformations.isEmpty() && config != Bitmap.Config.ALPHA_8
        return DecodeOptions(
            request.context,
            config,
            null,
            size,
            scale,
            RequestUtils.allowInexactSize(request),
            allowRgb565,
            request.premultipliedAlpha,
            request.diskCacheKey,
            request.headers,
            request.tags,
            request.parameters,
            request.memoryCachePolicy,
            request.diskCachePolicy,
            request.networkCachePolicy
        )
    }

    /**
     * Copies each of the entry's media files from the outbox store, which this instance holds in
     * payload, into a folder named by the operation id under the cache target directory. Missing
     * source files are skipped, existing targets are left alone, and write errors are swallowed,
     * so the copy can never fail a sync.
     */
    suspend fun copyMediaToCache(entry: OutboxEntry) {
        for (name in entry.mediaFilenames) {
            val store = payload as SharedResources
            val entryId = entry.id
            val bytes = withContext(Dispatchers.IO) {
                val file = mediaFile(store, entryId, name)
                if (file.exists()) file.readBytes() else null
            }
            if (bytes != null) {
                runCatching {
                    val cache = delegate as StoreHandle
                    val targetId = entry.operation.id
                    val dir = File(cache.target as File, targetId)
                    dir.mkdirs()
                    val file = File(dir, name)
                    if (!file.exists()) {
                        runCatching { file.writeBytes(bytes) }
                    }
                }
            }
        }
    }

    /**
     * Walks the text one code point at a time through the emoji metadata tree. A state machine
     * tracks the current node and match length. Action 1 means no match and restarts one code
     * point after matchStart, action 2 extends the match, and action 3 completes it and reports it
     * to the callback. At most maxMatches matches are reported, and a callback returning false
     * stops the scan. start must be a valid index into text, so empty text is not accepted.
     */
    fun process(text: CharSequence, start: Int, end: Int, maxMatches: Int, checkExisting: Boolean, callback: GlyphProcessCallback): Any? {
        val machine = MatchStateMachine((context as f_2).b as MetadataNode)
        var index = start
        var codePoint = Character.codePointAt(text, index)
        var matches = 0
        var keepGoing = true
        outer@ while (true) {
            val matchStart = index
            while (index < end && matches < maxMatches && keepGoing) {
                val children: SparseArray<*>? = machine.node.children
                val next: MetadataNode? = if (children == null) {
                    null
                } else {
                    children.get(codePoint) as MetadataNode?
                }
                // 1 = no match, 2 = keep matching, 3 = match complete
                val action: Int
                // Not in a match: a child starts one of length 1, and no child resets and reports
                // no match.
                if (machine.state != 2) {
                    if (next == null) {
                        machine.reset()
                        action = 1
                    } else {
                        machine.state = 2
                        machine.node = next
                        machine.matchLength = 1
                        action = 2
                    }
                } else if (next != null) {
                    machine.node = next
                    machine.matchLength++
                    action = 2
                } else if (codePoint == 65038) {
                    machine.reset()
                    action = 1
                } else if (codePoint != 65039) {
                    val current = machine.node
                    if (current.rasterizer != null) {
                        if (machine.matchLength == 1) {
                            if (!machine.prefersEmoji()) {
                                machine.reset()
                                action = 1
                            } else {
                                machine.matchedNode = machine.node
                                machine.reset()
                                action = 3
                            }
                        } else {
                            machine.matchedNode = current
                            machine.reset()
                            action = 3
                        }
                    } else {
                        machine.reset()
                        action = 1
                    }
                } else {
                    action = 2
                }
                machine.lastCodePoint = codePoint
                if (action != 1) {
                    if (action != 2) {
                        if (action != 3) {
                            continue
                        }
                        // The index is not advanced past the code point that ended the match, so
                        // the match covers matchStart to index and that code point starts the next
                        // scan. With checkExisting false, a sequence the font can already draw is
                        // skipped without a callback.
                        if (!checkExisting && hasGlyph(text, matchStart, index, machine.matchedNode.rasterizer)) {
                            continue@outer
                        }
                        keepGoing = callback.onMatch(text, matchStart, index, machine.matchedNode.rasterizer)
                        matches++
                        continue@outer
                    }
                    // The match continues: advance past this code point, which takes two chars for
                    // a surrogate pair, and read the next one if any is left.
                    index = Character.charCount(codePoint) + index
                    if (index < end) {
                        codePoint = Character.codePointAt(text, index)
                    }
                    continue
                }
                // No match: return to one code point after matchStart. For example, "ab" where "a"
                // starts a path but "b" ends it without a rasterizer restarts the scan at "b".
                index = Character.charCount(Character.codePointAt(text, matchStart)) + matchStart
                if (index < end) {
                    codePoint = Character.codePointAt(text, index)
                }
                continue@outer
            }
            // The text can end in the middle of a match. That trailing match is reported under the
            // same rules as a completed one: a rasterizer, more than one code point or
            // prefersEmoji, the match limit and the glyph check.
            if (machine.state == 2 && machine.node.rasterizer != null &&
                (machine.matchLength > 1 || machine.prefersEmoji()) && matches < maxMatches && keepGoing &&
                (checkExisting || !hasGlyph(text, matchStart, index, machine.node.rasterizer))
            ) {
                callback.onMatch(text, matchStart, index, machine.node.rasterizer)
            }
            return callback.result()
        }
    }

    /**
     * Reads the columns in the order that both feeding SELECTs list them: contents, then read time
     * seconds and nanos. The path column of the range query is not read here. Each row becomes one
     * decode task that writes into the shared results map.
     */
    fun processRow(queue: BackgroundQueue, results: HashMap<DocKey, StoredDocument>, cursor: Cursor, filter: DocumentFilter?) {
        val contents = cursor.getBlob(0)
        val seconds = cursor.getInt(1)
        val nanos = cursor.getInt(2)
        // the last row is decoded on the calling thread
        (if (cursor.isLast) DirectExecutors.direct else queue).execute(
            DocumentDecodeTask(this, contents, seconds, nanos, filter, results)
        )
    }

    /**
     * Loads the remote copy of the record from the given folder and merges it into the local one.
     * Failures other than a missing file propagate to the caller.
     */
    suspend fun refreshRecord(record: Pebble, stage: Folder): Pebble {
        var result = record
        try {
            val remote = (context as PebbleStore).loadPebble(record.id, stage)
            result = record.merge(remote)
        } catch (e: FileNotFoundException) {
            // keep the local record when no remote copy is available
        }
        return result
    }

    /**
     * Tears down EGL only when a display is set. It first unbinds the context and surface from
     * this thread, then destroys them, releases the thread and terminates the display. The slots
     * are then always reset to the EGL "no" values, so a second call skips the teardown.
     */
    fun releaseEgl() {
        if ((payload as EGLDisplay) != EGL14.EGL_NO_DISPLAY) {
            val display = payload as EGLDisplay
            val surface = EGL14.EGL_NO_SURFACE
            EGL14.eglMakeCurrent(display, surface, surface, EGL14.EGL_NO_CONTEXT)
            EGL14.eglDestroySurface(payload as EGLDisplay, delegate as EGLSurface)
            EGL14.eglDestroyContext(payload as EGLDisplay, context as EGLContext)
            EGL14.eglReleaseThread()
            EGL14.eglTerminate(payload as EGLDisplay)
        }
        payload = EGL14.EGL_NO_DISPLAY
        context = EGL14.EGL_NO_CONTEXT
        delegate = EGL14.EGL_NO_SURFACE
    }

    /**
     * Deletes the entry's JSON file and every media file named in it, on the IO dispatcher.
     * Results of the deletes are not checked, so files that are already gone cause no error.
     */
    suspend fun remove(entry: OutboxEntry) {
        withContext(Dispatchers.IO) {
            File(payload as File, entry.id + ".json").delete()
            for (name in entry.mediaFilenames) {
                mediaFile(this@SharedResources, entry.id, name).delete()
            }
        }
    }

    /**
     * Clears the container's minimum width and height while the new size is applied, then restores
     * them, turning negative minimums into 0. Finally the root container is laid out with the
     * strategy as its optimization level.
     */
    fun applySize(container: WidgetContainer, strategy: Int, width: Int, height: Int) {
        val minWidth = container.minWidth
        val minHeight = container.minHeight
        container.minWidth = 0
        container.minHeight = 0
        container.applyWidth(width)
        container.applyHeight(height)
        if (minWidth < 0) {
            container.minWidth = 0
        } else {
            container.minWidth = minWidth
        }
        if (minHeight < 0) {
            container.minHeight = 0
        } else {
            container.minHeight = minHeight
        }
        val root = delegate as WidgetContainer
        root.optimizationLevel = strategy
        root.layout()
    }

    /**
     * Takes the listener list for the key from the registry and removes this instance's thunk from
     * it. The list is stored again only if listeners remain, so after the last one is removed
     * nothing is stored for the key.
     */
    fun removeListener() {
        val registry = payload as StateRegistry
        val key = context as String
        val listeners = registry.consume(key) as MutableList<Any?>?
        if (listeners != null) {
            listeners.remove(delegate as Thunk)
        }
        if (listeners != null && !listeners.isEmpty()) {
            registry.store(key, listeners)
        }
    }

    /**
     * Rebuilds the list of children that have behaviour 3 on either axis. It then marks the
     * container's graph invalidated so it is rebuilt on the next layout.
     */
    fun collectResizableWidgets(container: WidgetContainer) {
        val resizable = payload as ArrayList<Widget>
        resizable.clear()
        val size = container.children.size
        for (i in 0 until size) {
            val widget = container.children[i] as Widget
            val behaviours = widget.dimensionBehaviours
            if (behaviours[0] == 3 || behaviours[1] == 3) {
                resizable.add(widget)
            }
        }
        container.graph.invalidated = true
    }

    /**
     * Adjusts options just before decoding. HARDWARE becomes ARGB_8888 when the policy says it is
     * not available, and network reads are disabled while offline. A new options object is built
     * only when something changed. For example, a HARDWARE config that is available, with network
     * reads on and the device offline, keeps HARDWARE and disables the network policy. The same
     * request while online returns the options unchanged.
     */
    fun applyHardwareFallback(options: DecodeOptions): DecodeOptions {
        var config = options.config
        var networkPolicy = options.networkCachePolicy
        var changed = true
        val configChanged: Boolean
        if (config == Bitmap.Config.HARDWARE && !(delegate as HardwareBitmapPolicy).isAvailable()) {
            config = Bitmap.Config.ARGB_8888
            configChanged = true
        } else {
            configChanged = false
        }
        if (options.networkCachePolicy.readEnabled) {
            val connectivity = context as ConnectivityState
            // The connectivity state is locked while checkRegistered runs and online is read, the
            // same lock onNetworkChanged holds when it writes.
            val online = synchronized(connectivity) {
                connectivity.checkRegistered()
                connectivity.online
            }
            if (!online) {
                networkPolicy = CacheMode.DISABLED
            } else {
                changed = configChanged
            }
        } else {
            changed = configChanged
        }
        if (changed) {
            return DecodeOptions(
                options.context,
                config,
                options.colorSpace,
                options.size,
                options.scale,
                options.allowInexactSize,
                options.allowRgb565,
                options.premultipliedAlpha,
                options.diskCacheKey,
                options.headers,
                options.tags,
                options.parameters,
                options.memoryCachePolicy,
                options.diskCachePolicy,
                networkPolicy
            )
        }
        return options
    }

    /**
     * Uploads each existing media file of the entry to "<folder path>/<record id>/<name>" in the
     * remote store and skips files that are missing locally. Each upload passes the store's hash
     * for that path together with the bytes.
     */
    @Throws(
        NoSuchAlgorithmException::class,
        JSONException::class,
        ConflictException::class,
        HttpException::class,
        NetworkException::class
    )
    suspend fun uploadMedia(entry: OutboxEntry, stage: Folder, recordId: String) {
        for (name in entry.mediaFilenames) {
            val store = payload as SharedResources
            val entryId = entry.id
            val bytes = withContext(Dispatchers.IO) {
                val file = mediaFile(store, entryId, name)
                if (file.exists()) file.readBytes() else null
            }
            if (bytes != null) {
                val api = context as PebbleStore
                // A non-null result aborts with HttpException. Files earlier in the list are
                // already uploaded by then.
                val integrityProblem = p0_2.Z(name, bytes)
                if (integrityProblem != null) {
                    throw HttpException(0, "media integrity: " + integrityProblem)
                }
                val path = api.config.folderPath(stage) + "/" + recordId + "/" + name
                api.upload(path, bytes, api.shaFor(path), true)
            }
        }
    }

    /**
     * True as soon as any network reports the internet capability. With no networks it returns
     * false.
     */
    override fun isOnline(): Boolean {
        val connectivityManager = payload as ConnectivityManager
        val allNetworks = connectivityManager.allNetworks
        for (network in allNetworks) {
            val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
            if (networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                return true
            }
        }
        return false
    }

    /**
     * Passes the output path kept in context to the completion function stored in payload.
     */
    override fun onRotationCompleted(code: Int) {
        Log.d("MoonNativeRotator", "Pixel rotation completed successfully. Code: " + code)
        @Suppress("UNCHECKED_CAST")
        val callback = payload as (Any?) -> Any?
        val outputPath = context as String
        callback.invoke(outputPath)
    }

    override fun onRotationProgress(progress: Double) {
        Log.d("MoonNativeRotator", "Rotation progress: " + (progress * 100).toInt() + "%")
    }

    /**
     * Always 0, whatever the velocity and decay offset.
     */
    override fun approachOffset(velocity: Float, decayOffset: Float): Float {
        return 0.0f
    }

    /**
     * Builds an EAX key. Parameters and key material must both be set, the key length must equal
     * the parameter key size, and an id must be present exactly when the variant is not NONE. The
     * output prefix is empty for NONE, and for the other two variants it is one byte, 0 or 1,
     * followed by the id as four big-endian bytes. For example, id 0x01020304 with
     * ZERO_BYTE_PREFIX gives 00 01 02 03 04.
     */
    @Throws(GeneralSecurityException::class)
    fun build(): EaxKey {
        val parameters = payload as EaxParameters?
        if (parameters != null) {
            val keyMaterial = context as KeyMaterialHolder?
            if (keyMaterial != null) {
                if (parameters.keySize != (keyMaterial.keyBytes as SecretBytes).data.size) {
                    throw GeneralSecurityException("Key size mismatch")
                }
                val variant = parameters.variant
                val noPrefix = EaxVariant.NONE
                if (variant !== noPrefix && delegate as Int? == null) {
                    throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
                }
                if (variant === noPrefix && delegate as Int? != null) {
                    throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
                }
                val outputPrefix = if (variant === noPrefix) {
                    SecretBytes.copyOf(ByteArray(0))
                } else if (variant === EaxVariant.ZERO_BYTE_PREFIX) {
                    SecretBytes.copyOf(ByteBuffer.allocate(5).put(0.toByte()).putInt(delegate as Int).array())
                } else {
                    if (variant !== EaxVariant.ONE_BYTE_PREFIX) {
                        throw IllegalStateException("Unknown AesEaxParameters.Variant: " + (payload as EaxParameters).variant)
                    }
                    SecretBytes.copyOf(ByteBuffer.allocate(5).put(1.toByte()).putInt(delegate as Int).array())
                }
                return EaxKey(parameters, keyMaterial.keyBytes as SecretBytes, delegate as Int?, outputPrefix)
            }
        }
        throw GeneralSecurityException("Cannot build without parameters and/or key material")
    }

    /**
     * Reports cancellation to the callback in delegate as a message string.
     */
    override fun onRotationCancelled() {
        Log.w("MoonNativeRotator", "Rotation canceled")
        (delegate as ResultCallback).invoke("Video rotation was cancelled")
    }

    /**
     * Runs the range query for the single collection path of the query with no practical row
     * limit. The filter is built from the query and the given keys.
     */
    override fun getMatching(query: CollectionQuery, offset: ReadOffset, keys: Set<*>, counter: QueryCounter?): HashMap<DocKey, StoredDocument> {
        return queryRemoteDocuments(
            Collections.singletonList(query.path),
            offset,
            Int.MAX_VALUE,
            io.ably.lib.rest.b_2(7, query, keys),
            counter
        )
    }

    /**
     * Gets a settle target from the anchors, the current offset and the velocity using the decay
     * spec. If confirmChange rejects that target, the current value is used instead. Returns the
     * distance from the current offset to that anchor. For example, offset 120 with a target
     * anchored at 300 returns 180.
     */
    override fun snapOffset(velocity: Float): Float {
        val state = payload as AnchorState
        val offset = state.offset()
        val target = DecayMath.settledValue(state.anchors(), offset, velocity, context as Mapper, delegate as DecaySpec)
        val settled = if (!(state.confirmChange.invoke(target) as Boolean)) state.currentValue.value else target
        return state.anchors().positionOf(settled) - offset
    }

    /**
     * Encodes the document as missing, found or unknown, with its name and version, marks whether
     * it has committed mutations, and writes it under its encoded path with the given read time.
     * INSERT OR REPLACE means adding the same path again overwrites the row. The parent collection
     * is then recorded with the index manager so collection-group queries can find it.
     */
    override fun add(document: StoredDocument, readTime: ReadVersion) {
        // A read time of zero is rejected, because the range query orders and filters rows by read
        // time.
        Assert.check(!readTime.equals(ReadVersion.NONE), "Cannot add document to the RemoteDocumentCache with a read time of zero")
        val key = document.key
        val timestamp = readTime.timestamp
        val serializer = (context as SerializerHolder).serializer as RemoteSerializer
        val builder: A_2 = CachedDocumentProto.newBuilder()
        if (document.isMissing()) {
            val missingBuilder: A_2 = MissingDocumentProto.newBuilder()
            val name = serializer.encodeKey(key)
            missingBuilder.d()
            MissingDocumentProto.setName(missingBuilder.b as MissingDocumentProto, name)
            val version: A0_2 = RemoteSerializer.encodeTimestamp(document.version.timestamp)
            missingBuilder.d()
            MissingDocumentProto.setReadTime(missingBuilder.b as MissingDocumentProto, version)
            val missing = missingBuilder.b() as MissingDocumentProto
            builder.d()
            CachedDocumentProto.setMissing(builder.b as CachedDocumentProto, missing)
        } else if (document.isFound()) {
            val foundBuilder: A_2 = FoundDocumentProto.newBuilder()
            val name = serializer.encodeKey(key)
            foundBuilder.d()
            FoundDocumentProto.setName(foundBuilder.b as FoundDocumentProto, name)
            val fields = document.data.asProto().mapValue().fields()
            foundBuilder.d()
            FoundDocumentProto.mutableFields(foundBuilder.b as FoundDocumentProto).putAll(fields)
            val version: A0_2 = RemoteSerializer.encodeTimestamp(document.version.timestamp)
            foundBuilder.d()
            FoundDocumentProto.setUpdateTime(foundBuilder.b as FoundDocumentProto, version)
            val found = foundBuilder.b() as FoundDocumentProto
            builder.d()
            CachedDocumentProto.setFound(builder.b as CachedDocumentProto, found)
        } else {
            // Only type 4 may fall through to the unknown encoding. Any other type is a failed
            // assertion.
            if (!EnumCompare.matches(document.type, 4)) {
                Assert.fail("Cannot encode invalid document %s", document)
                throw NullPointerException()
            }
            val unknownBuilder: A_2 = UnknownDocumentProto.newBuilder()
            val name = serializer.encodeKey(key)
            unknownBuilder.d()
            UnknownDocumentProto.setName(unknownBuilder.b as UnknownDocumentProto, name)
            val version: A0_2 = RemoteSerializer.encodeTimestamp(document.version.timestamp)
            unknownBuilder.d()
            UnknownDocumentProto.setVersion(unknownBuilder.b as UnknownDocumentProto, version)
            val unknown = unknownBuilder.b() as UnknownDocumentProto
            builder.d()
            CachedDocumentProto.setUnknown(builder.b as CachedDocumentProto, unknown)
        }
        val committed = EnumCompare.matches(document.state, 2)
        builder.d()
        CachedDocumentProto.setHasCommittedMutations(builder.b as CachedDocumentProto, committed)
        val args = arrayOfNulls<Any>(5)
        val proto: a_2 = builder.b() as CachedDocumentProto
        val db = payload as SqlDatabase
        args[0] = PathCodec.encode(key.path)
        // path_length is stored as the segment count, which queryRemoteDocuments compares against
        // the collection's segment count plus one.
        args[1] = key.path.segments.size
        args[2] = timestamp.seconds
        args[3] = timestamp.nanoseconds
        args[4] = proto.d()
        db.execute(
            "INSERT OR REPLACE INTO remote_documents (path, path_length, read_time_seconds, read_time_nanos, contents) VALUES (?, ?, ?, ?, ?)",
            args
        )
        (delegate as DocumentIndexManager).addParent(key.collectionPath())
    }

    /**
     * Must run on the task queue. It cancels the pending future without interrupting a running
     * task, then clears it through markDone. If no future is pending the call does nothing.
     */
    fun cancel() {
        (delegate as TaskQueue).assertOnQueue()
        val future: Future<*>? = context as ScheduledFuture<*>?
        if (future != null) {
            future.cancel(false)
            markDone()
        }
    }

    /**
     * Counts only the entries that readEntries could parse. Unreadable files are not included.
     */
    suspend fun count(): Int {
        val entries = withContext(Dispatchers.IO) { readEntries(this@SharedResources) }
        return entries.size
    }

    /**
     * Must be called before add, removeAll or getAllInCollectionGroup, since each of them casts
     * delegate to the index manager.
     */
    override fun setIndexManager(indexManager: DocumentIndexManager) {
        delegate = indexManager
    }

    /**
     * Seeds the result with an invalid placeholder for every key, then overwrites the ones found
     * in the table. The result therefore has an entry for each distinct key, present or not.
     * ChunkedQuery splits the paths across several IN statements, and each of them is run until no
     * paths remain.
     */
    override fun getAll(keys: Iterable<DocKey>): HashMap<DocKey, StoredDocument> {
        val results = HashMap<DocKey, StoredDocument>()
        val encodedPaths = ArrayList<Any?>()
        for (key in keys) {
            encodedPaths.add(PathCodec.encode(key.path))
            results[key] = StoredDocument.invalid(key)
        }
        val db = payload as SqlDatabase
        val query = ChunkedQuery(0)
        query.kind = 0
        query.db = db
        query.head = "SELECT contents, read_time_seconds, read_time_nanos FROM remote_documents WHERE path IN ("
        query.fixedArgs = Collections.emptyList<Any?>()
        query.tail = ") ORDER BY path"
        query.pending = encodedPaths.iterator()
        val queue = BackgroundQueue()
        while ((query.pending as Iterator<*>).hasNext()) {
            query.nextStatement().query().use { cursor ->
                while (cursor.moveToNext()) {
                    processRow(queue, results, cursor, null)
                }
            }
        }
        queue.drain()
        return results
    }

    /**
     * An empty list returns at once, without notifying the index manager. Otherwise paths are
     * deleted in batches of up to 900 per statement, so 2000 keys run as batches of 900, 900 and
     * 200. The index manager then receives every key as a missing document with no read time.
     */
    override fun removeAll(keys: ArrayList<*>) {
        if (keys.isEmpty()) {
            return
        }
        val encodedPaths = ArrayList<Any?>()
        var deletions = DocCollections.EMPTY
        for (key in keys as ArrayList<DocKey>) {
            encodedPaths.add(PathCodec.encode(key.path))
            deletions = deletions.insert(key, StoredDocument.missing(key, ReadVersion.NONE))
        }
        val db = payload as SqlDatabase
        val prefixArgs = Collections.emptyList<Any?>()
        val iterator = encodedPaths.iterator()
        while (iterator.hasNext()) {
            val batch = ArrayList<Any?>(prefixArgs)
            var i = 0
            while (iterator.hasNext() && i < 900 - prefixArgs.size) {
                batch.add(iterator.next())
                i++
            }
            val args = batch.toTypedArray()
            db.execute("DELETE FROM remote_documents WHERE path IN (" + SqlUtil.repeatJoined(args.size, "?", ", ") + ")", args)
        }
        (delegate as DocumentIndexManager).onDocumentsRemoved(deletions)
    }

    /**
     * Reports the failure to the callback in delegate, with the exception message in the text.
     */
    override fun onRotationFailed(error: Exception) {
        Log.e("MoonNativeRotator", "Rotation failed", error)
        (delegate as ResultCallback).invoke("Video rotation failed: " + error.message)
    }

    /**
     * Unregisters the adapter that the kind-12 constructor registered. After this,
     * onNetworkChanged gets no more events from it.
     */
    override fun shutdown() {
        (payload as ConnectivityManager).unregisterNetworkCallback(delegate as NetworkCallbackAdapter)
    }

    /**
     * Because getAll seeds every key with an invalid placeholder, this returns that placeholder
     * rather than null for an absent document.
     */
    override fun get(key: DocKey): StoredDocument? {
        return getAll(Collections.singletonList(key))[key]
    }

    /**
     * Kind 11 describes a Dart callback from the bundle path in context and the callback
     * information in delegate. Kind 24 describes the keyset. Every other kind uses the default
     * text.
     */
    override fun toString(): String {
        when (kind) {
            11 -> {
                val builder = StringBuilder("DartCallback( bundle path: ").append(context as String)
                    .append(", library path: ")
                val info = delegate as FlutterCallbackInformation
                return builder.append(info.callbackLibraryPath).append(", function: ").append(info.callbackName)
                    .append(" )").toString()
            }
            24 -> return KeysetInfoUtil.describe(payload as KeysetMessage).toString()
            else -> return super.toString()
        }
    }

    fun dispatchAction(nodeId: Int, action: AccessibilityBridge.Action) {
        (context as FlutterJNI).dispatchSemanticsAction(nodeId, action)
    }

    fun dispatchActionWithArgs(nodeId: Int, action: AccessibilityBridge.Action, args: Serializable?) {
        (context as FlutterJNI).dispatchSemanticsAction(nodeId, action, args)
    }

    /**
     * Replays queued entries in readEntries order. An entry tried recently waits out a backoff,
     * unless this is a manual sync and the entry is stale. An entry whose effect already exists
     * remotely is dropped. Otherwise it is processed, its media are copied to the cache and it is
     * removed. A failure rewrites the entry with one more attempt, the time and the error. The
     * summary counts synced and failed entries, and entries skipped by backoff appear only in the
     * remaining count.
     */
    suspend fun syncPending(manual: Boolean): SyncSummary {
        val store = payload as SharedResources
        val now = OffsetDateTime.now(ZoneOffset.UTC).toEpochSecond()
        val entries = withContext(Dispatchers.IO) { readEntries(store) }
        var synced = 0
        var failed = 0
        for (entry in entries) {
            val skipBackoff = manual && entry.isStale(now)
            if (!skipBackoff) {
                // An entry that has never been attempted has no timestamp and is never held back.
                val lastAttempt = DateTimes.parseTimestamp(entry.lastAttemptAt)
                if (lastAttempt != null) {
                    val elapsed = now - lastAttempt.toEpochSecond()
                    val attempts = entry.attempts
                    // seconds to wait before retrying, growing with the number of attempts
                    val backoff = when (attempts) {
                        0 -> 0L
                        1 -> 5L
                        2 -> 30L
                        3 -> 120L
                        4 -> 600L
                        else -> 1800L
                    }
                    // For example, attempts 2 gives a 30-second backoff: an entry tried 20 seconds
                    // ago is skipped, and one tried 31 seconds ago is retried.
                    if (elapsed < backoff) {
                        continue
                    }
                }
            }
            if (isAlreadyApplied(entry)) {
                store.remove(entry)
                synced++
                continue
            }
            try {
                processEntry(entry)
                copyMediaToCache(entry)
                store.remove(entry)
                synced++
            } catch (error: Exception) {
                // A conflict may mean an earlier attempt already succeeded remotely. If the check
                // confirms that, the entry counts as synced instead of failed.
                if (error is ConflictException && isAlreadyApplied(entry)) {
                    store.remove(entry)
                    synced++
                } else {
                    // The message falls back from the store exception's message to the generic
                    // message and then to "unknown error".
                    val message = (error as? GitHubException)?.message ?: error.message ?: "unknown error"
                    val failedAt = DateTimes.nowIso()
                    withContext(Dispatchers.IO) {
                        writeEntry(
                            store,
                            entry.copy(attempts = entry.attempts + 1, lastAttemptAt = failedAt, lastError = message)
                        )
                    }
                    failed++
                }
            }
        }
        val remaining = store.count()
        return SyncSummary(synced, failed, remaining)
    }

    /**
     * Stores each attachment as "<id>__<name>" in the media directory and writes the entry, which
     * lists only the attachment names, with a new random id and the queue time.
     */
    suspend fun enqueue(operation: OutboxOperation, media: List<AudioAttachment> = emptyList()) {
        val id = UUID.randomUUID().toString()
        val createdAt = DateTimes.nowIso()
        withContext(Dispatchers.IO) {
            // The media are stored before the entry, so a sync never sees an entry without them.
            for (attachment in media) mediaFile(this@SharedResources, id, attachment.name).writeBytes(attachment.bytes)
            writeEntry(
                this@SharedResources,
                OutboxEntry(id = id, operation = operation, mediaFilenames = media.map { it.name }, queuedAt = createdAt)
            )
        }
    }

    companion object {
        @JvmField
        var sharedInstance: SharedResources? = null

        /**
         * Created lazily by instance() and reused on every later call.
         */
        @JvmField
        var injector: SharedResources? = null

        /**
         * Parses each keyset entry into a key object. RAW keys get no id requirement and every
         * other prefix uses the key id. A serialization failure is rethrown as TinkBugException. A
         * parse failure, or a status ordinal other than 1, 2 or 3, stores null for that entry. The
         * list stays in keyset order and is wrapped read-only, which getPrimitive relies on when
         * it pairs entries by index.
         */
        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun fromKeyset(keyset: KeysetMessage): SharedResources {
            if (keyset.keyCount() <= 0) {
                throw GeneralSecurityException("empty keyset")
            }
            val count = keyset.keyCount()
            val parsedKeys = ArrayList<ParsedKeyHolder?>(count)
            for (key in keyset.keys() as List<KeysetEntry>) {
                val keyId = key.keyId()
                val idRequirement: Int? = if (key.prefixType() == OutputPrefixType.RAW) null else keyId
                val serialization = try {
                    com.google.crypto.tink.internal.s_2.e(
                        key.payload().typeUrl(),
                        key.payload().value(),
                        key.payload().materialType(),
                        key.prefixType(),
                        idRequirement
                    )
                } catch (e: GeneralSecurityException) {
                    throw TinkBugException("Creating a protokey serialization failed", e)
                }
                try {
                    val parsedKey = com.google.crypto.tink.internal.m_2.b.a(serialization)
                    val ordinal = key.state().ordinal
                    if (ordinal != 1 && ordinal != 2 && ordinal != 3) {
                        throw GeneralSecurityException("Unknown key status")
                    }
                    parsedKeys.add(ParsedKeyHolder(parsedKey))
                } catch (e: GeneralSecurityException) {
                    parsedKeys.add(null)
                }
            }
            val unmodifiable = Collections.unmodifiableList(parsedKeys)
            return SharedResources(keyset, unmodifiable)
        }

        /**
         * Builds the kind-3 holder on first use: a loader that is not yet initialized, a JNI
         * factory, and a cached thread pool whose threads are named "flutter-worker-0",
         * "flutter-worker-1" and so on. Later calls return the same instance.
         */
        @JvmStatic
        fun instance(): SharedResources? {
            if (injector == null) {
                val jniFactory = JniFactory()
                val threadFactory = NamedThreadFactory(Executors.defaultThreadFactory(), "flutter-worker-%d", AtomicLong(0), null)
                val service = Executors.newCachedThreadPool(threadFactory)
                val jni = FlutterJNI()
                val loader = FlutterLoaderImpl()
                loader.initialized = false
                loader.initStarted = false
                loader.flutterJni = jni
                loader.executor = service
                val created = SharedResources(3, false)
                created.payload = loader
                created.context = jniFactory
                created.delegate = service
                injector = created
            }
            return injector
        }

        /**
         * Configs other than HARDWARE are always allowed. HARDWARE needs allowHardware. It is then
         * allowed for targets that are not views, and for views that are detached or hardware
         * accelerated. An attached view drawn in software gets false.
         */
        @JvmStatic
        fun isHardwareBitmapAllowed(request: LoadRequest, config: Bitmap.Config): Boolean {
            if (config == Bitmap.Config.HARDWARE) {
                if (request.allowHardware) {
                    val target = request.target
                    if (target !is ViewLoadTarget) {
                        return true
                    }
                    val view: View = target.view
                    if (!view.isAttachedToWindow || view.isHardwareAccelerated) {
                        return true
                    }
                }
                return false
            }
            return true
        }

        /**
         * Parses the sealed keyset from the stream and closes the stream even if parsing fails. It
         * then decrypts the ciphertext with empty associated data and parses the keyset. Empty
         * ciphertext, an empty keyset and corrupt decrypted bytes each raise
         * GeneralSecurityException. The result is then built by fromKeyset.
         */
        @JvmStatic
        @Throws(IOException::class, GeneralSecurityException::class)
        fun readEncrypted(source: KeysetSource, cipher: Aead): SharedResources {
            val associatedData = ByteArray(0)
            val stream = source.stream as ByteArrayInputStream
            val sealed: SealedKeyset
            try {
                sealed = SealedKeyset.parse(stream, com.google.crypto.tink.shaded.protobuf.n.a())
            } finally {
                stream.close()
            }
            if (sealed.ciphertext().size() == 0) {
                throw GeneralSecurityException("empty keyset")
            }
            val keyset: KeysetMessage
            try {
                keyset = KeysetMessage.parse(
                    cipher.decrypt(sealed.ciphertext().i(), associatedData),
                    com.google.crypto.tink.shaded.protobuf.n.a()
                )
                if (keyset.keyCount() <= 0) {
                    throw GeneralSecurityException("empty keyset")
                }
            } catch (e: com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException) {
                throw GeneralSecurityException("invalid keyset, corrupted key material")
            }
            return fromKeyset(keyset)
        }

        /**
         * The store must be the outbox instance, whose context is the media directory. For
         * example, id "abc" and name "clip.m4a" give "abc__clip.m4a".
         */
        @JvmStatic
        fun mediaFile(store: SharedResources, id: String, name: String): File {
            return File(store.context as File, id + "__" + name)
        }

        /**
         * Recomputes whether any network is usable. The network that changed counts by the
         * available flag and every other network by its internet capability. While the loader
         * reference is set, the result is stored under the connectivity lock. Once it is cleared,
         * the state is shut down instead.
         */
        @JvmStatic
        fun onNetworkChanged(monitor: SharedResources, network: Network, available: Boolean) {
            val allNetworks = (monitor.payload as ConnectivityManager).allNetworks
            var online = false
            for (candidate in allNetworks) {
                val usable: Boolean
                if (candidate == network) {
                    usable = available
                } else {
                    val networkCapabilities = (monitor.payload as ConnectivityManager).getNetworkCapabilities(candidate)
                    usable = networkCapabilities != null &&
                        networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                }
                if (usable) {
                    online = true
                    break
                }
            }
            val connectivity = monitor.context as ConnectivityState
            synchronized(connectivity) {
                if (connectivity.loaderRef.get() != null) {
                    connectivity.online = online
                } else {
                    connectivity.shutdown()
                }
            }
        }

        /**
         * Lists the entry files that pass the JSON filter and skips any file that fails to decode.
         * A directory that cannot be listed gives an empty list. The entries are returned sorted
         * by GroupComparator, which sets the replay order for syncPending.
         */
        @JvmStatic
        fun readEntries(store: SharedResources): List<OutboxEntry> {
            val files = (store.payload as File).listFiles(JsonFileFilter()) ?: return emptyList()
            val entries = ArrayList<OutboxEntry>()
            for (file in files) {
                val entry = runCatching {
                    PebbleJsonCodec.json.decodeFromString(OutboxEntry.serializer(), file.readText())
                }.getOrNull()
                if (entry != null) {
                    entries.add(entry)
                }
            }
            return entries.sortedWith(GroupComparator(17))
        }

        /**
         * Encodes the entry and writes it to "<id>.json", replacing any earlier version of the
         * same entry.
         */
        @JvmStatic
        fun writeEntry(store: SharedResources, entry: OutboxEntry) {
            val text = PebbleJsonCodec.json.encodeToString(OutboxEntry.serializer(), entry)
            val file = File(store.payload as File, entry.id + ".json")
            // write to a temporary file first so a crash never leaves a half-written entry
            val temp = File(file.parentFile, file.name + ".tmp")
            temp.writeText(text)
            // If the rename fails, the old file is deleted and the rename is tried once more.
            if (!temp.renameTo(file)) {
                file.delete()
                temp.renameTo(file)
            }
        }

        /**
         * Acts only for an unmodified key and a collapsed selection. It deletes a whole glyph span
         * when the cursor sits at the span's start on a forward delete, at its end on a backward
         * delete, or strictly inside it. For example, a span at 4..6 with the cursor at 6 and a
         * backward delete removes 4..6. The first matching span wins, and the method returns true
         * only when something was deleted.
         */
        @JvmStatic
        fun deleteSpanAtCursor(editable: Editable, event: KeyEvent, forward: Boolean): Boolean {
            if (KeyEvent.metaStateHasNoModifiers(event.metaState)) {
                val selectionStart = Selection.getSelectionStart(editable)
                val selectionEnd = Selection.getSelectionEnd(editable)
                if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                    val spans = editable.getSpans(selectionStart, selectionEnd, GlyphSpan::class.java)
                    if (spans != null && spans.size > 0) {
                        for (span in spans) {
                            val spanStart = editable.getSpanStart(span)
                            val spanEnd = editable.getSpanEnd(span)
                            if (forward && spanStart == selectionStart || !forward && spanEnd == selectionStart ||
                                selectionStart > spanStart && selectionStart < spanEnd
                            ) {
                                editable.delete(spanStart, spanEnd)
                                return true
                            }
                        }
                    }
                }
            }
            return false
        }

        /**
         * A NullDataException uses the fallback drawable and falls back to the error drawable when
         * there is none. Any other failure uses the error drawable directly. Both results carry
         * the original throwable.
         */
        @JvmStatic
        fun buildErrorResult(request: LoadRequest, throwable: Throwable): FailureResult {
            val drawable: Drawable?
            if (throwable is NullDataException) {
                val defaults = request.defaults
                drawable = defaults.fallback
                    ?: RequestUtils.drawableOf(request, request.errorOverride, request.errorResId, defaults.error)
            } else {
                drawable = RequestUtils.drawableOf(request, request.errorOverride, request.errorResId, request.defaults.error)
            }
            return FailureResult(drawable, request, throwable)
        }
    }
}
