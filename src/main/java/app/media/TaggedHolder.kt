/*
 * Puts many unrelated roles on one class: the integer type set at construction decides whether an
 * instance acts as a MediaPlayer-backed player, a provider-settings bundle builder, a
 * keyset-backed public-key and decryption helper, a token-store wrapper, a transport-backend
 * registry, a program-association-section reader, a file-output builder, a run-once canceller, a
 * codec adapter factory, an audio-buffer callback or a node position dispatcher. Each constructor
 * sets type and stores that role's state in first and second. Each method casts those fields to
 * what its role expects, so calling a method on an instance built for another role fails with
 * ClassCastException or NullPointerException. Among the methods only then() reads type. The
 * companion object holds one shared crypto helper in instance, plus the recursive tree walk that
 * dispatch() runs over pending nodes after sorting them.
 */
package app.media

import act.Action
import androidx.compose.runtime.MutableState
import com.google.common.base.Splitter
import act.Texts

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.BitmapDrawable
import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.media.MediaPlayer
import android.os.BaseBundle
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Trace
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.Surface

import androidx.camera.core.internal.compat.quirk.ImageCaptureFailedForSpecificCombinationQuirk
import androidx.camera.core.internal.compat.quirk.PreviewGreenTintQuirk

import api.AuthApiClient

import app.AppHandle

import atomic.AtomicFlag

import audio.AudioContextConfig

import auth.AuthException

import buffer.BufferProvider
import buffer.InputBuffer

import capture.AudioCapture
import capture.AudioStream
import capture.PacketInfo
import capture.StreamException

import checks.Checks

import codec.AsyncCodecAdapter

import collection.GrowableArray

import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.google.android.gms.internal.firebase_auth_api.H3_2
import com.google.android.gms.internal.firebase_auth_api.I3_2
import com.google.android.gms.internal.firebase_auth_api.X1_2
import com.google.android.gms.internal.firebase_auth_api.c4_2
import com.google.android.gms.internal.firebase_auth_api.l3_2
import com.google.android.gms.internal.firebase_auth_api.v4
import com.google.android.gms.internal.play_billing.p0_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaTasksClient
import com.google.firebase.auth.FirebaseAuth

import common.TaggedPair

import compat.PackageFlags

import data.DataStore

import decode.HeaderListener

import encode.FileEncoder
import encode.Options

import engine.ResourceHandle

import events.Counters

import exec.PostedTask

import extractor.SectionConsumer
import extractor.SectionReader
import extractor.TrackIds
import extractor.TransportStreamExtractor

import futures.ResultCallback

import guard.Guard

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.lang.reflect.InvocationTargetException
import java.nio.Buffer
import java.nio.charset.StandardCharsets
import java.security.GeneralSecurityException
import java.util.Collections
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

import keyset.KeysetBuilder

import layout.LayoutPolicy

import log.Logs

import media.BitReader
import media.ByteReader
import media.Platform
import media.TimeAdjuster

import mediacodec.BufferEnqueuer
import mediacodec.CodecAdapterFactory
import mediacodec.CodecCallback
import mediacodec.CodecInfo
import mediacodec.ThreadSupplier

import modifier.ChainNode

import node.DelegatingNode
import node.DepthComparator
import node.NodeOps
import node.NodeState
import node.PositionAwareNode
import node.TreeNode

import output.ExtractorSink

import parse.Parser

import player.BufferingUpdateListener
import player.CompletionListener
import player.ErrorListener
import player.Player
import player.PreparedListener
import player.SeekCompleteListener
import player.WrappedPlayer

import playlist.PlaylistParserFactory
import playlist.SegmentList
import playlist.VariantList

import pool.BitmapCache

import quirks.QuirkRegistry

import resource.BitmapEncoder
import resource.BitmapResource
import resource.DrawableResource
import resource.ValueBox

import result.TokenResult

import rpc.CallStatus

import runtime.Cancelable
import runtime.States

import shared.FieldBag

import source.Source

import state.StateOwner
import state.StateView

import strings.Joiner

import sync.Barrier

import task.TaggedRunnable

import token.Token

import tokens.TokenStore

import ts.PmtReader

import version.VersionInfo

import video.FileOutput
import video.FileOutputSpec

import work.CleanupLoop

/**
 * Holder whose [type] selects which of its roles it plays; [first] and [second] keep that role's state.
 */
class TaggedHolder : Player, Continuation<Any?, Any?>, FileEncoder<Any>, SectionConsumer, PlaylistParserFactory,
    CodecAdapterFactory, Cancelable, ResultCallback<Any?> {

    /**
     * Fixed per dedicated constructor (1 player, 2 policy state, 7 provider bundle, 11 crypto
     * helper, 12 section reader, 15 token store, 16 backend registry, 18 state view, 20 file
     * output, 23 store map, 24 canceller). then() treats 8 as the token path and every other value
     * as the site-key path.
     */
    @JvmField
    val type: Int

    /**
     * Primary state of the role, read back through unchecked casts; it never changes after
     * construction, while getBackendFactory and dispatch replace second.
     */
    @JvmField
    val first: Any?

    @JvmField
    var second: Any? = null

    /**
     * Stores the three values as given; the caller must supply objects that the methods of the
     * chosen type will cast successfully.
     */
    constructor(type: Int, first: Any?, second: Any?) {
        this.type = type
        this.first = first
        this.second = second
    }

    /**
     * Same result as the first constructor, but second comes before first in the argument list and
     * flag is not stored.
     */
    constructor(second: Any?, first: Any?, flag: Boolean, type: Int) {
        this.type = type
        this.first = first
        this.second = second
    }

    /**
     * Type 29 keeps value in second and glide in first; api is not stored.
     */
    constructor(value: String?, glide: com.bumptech.glide.c_2?, api: com.google.android.gms.common.api.d_2?) {
        type = 29
        second = value
        first = glide
    }

    /**
     * Type 1 player role: a new MediaPlayer reports its prepared, completion, seek, error and
     * buffering events to listeners that wrap the same WrappedPlayer. It receives that player's
     * audio attributes before it goes into second, where every Player method reads it.
     */
    constructor(wrappedPlayer: WrappedPlayer) {
        type = 1
        first = wrappedPlayer
        val player = MediaPlayer()
        player.setOnPreparedListener(PreparedListener(wrappedPlayer))
        player.setOnCompletionListener(CompletionListener(wrappedPlayer, 0))
        player.setOnSeekCompleteListener(SeekCompleteListener(wrappedPlayer))
        player.setOnErrorListener(ErrorListener(wrappedPlayer))
        player.setOnBufferingUpdateListener(BufferingUpdateListener(wrappedPlayer))
        player.setAudioAttributes(wrappedPlayer.audioContext.buildAttributes())
        second = player
    }

    /**
     * Type 7 provider-settings role: first is the outgoing bundle of API key, provider id, client
     * version, tenant, app name and auth domain. second is the custom-parameters bundle nested
     * under its own key, kept so putCustomParameters can fill it after construction.
     */
    constructor(providerId: String?, auth: FirebaseAuth) {
        type = 7
        val bundle = Bundle()
        first = bundle
        val customParameters = Bundle()
        second = customParameters
        val app = auth.a
        // The app is checked for deletion before its API key is read, and checked again before its
        // name is read.
        app.ensureNotDeleted()
        bundle.putString("com.google.firebase.auth.KEY_API_KEY", app.options.apiKey)
        bundle.putString("com.google.firebase.auth.KEY_PROVIDER_ID", providerId)
        bundle.putBundle("com.google.firebase.auth.KEY_PROVIDER_CUSTOM_PARAMS", customParameters)
        bundle.putString("com.google.firebase.auth.internal.CLIENT_VERSION", VersionInfo.getInstance().getClientVersion())
        bundle.putString("com.google.firebase.auth.KEY_TENANT_ID", auth.f())
        val sameApp = auth.a
        sameApp.ensureNotDeleted()
        bundle.putString("com.google.firebase.auth.KEY_FIREBASE_APP_NAME", sameApp.name)
        bundle.putString("com.google.firebase.auth.KEY_CUSTOM_AUTH_DOMAIN", auth.A)
    }

    /**
     * Type 23 starts with an empty HashMap in first and the given store in second.
     */
    constructor(store: DataStore?) {
        type = 23
        first = HashMap<Any?, Any?>()
        second = store
    }

    /**
     * The type chooses the contents: 4 holds two quirk lookups, which may be null through the
     * nullable casts; 5 holds a 16-slot reference array and a ReferenceQueue; 25 holds an empty
     * AtomicReference and Barrier(0). Any other value gets a 16-slot node array for dispatch(),
     * and second stays null, which dispatch reads as no cached copy array yet.
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            4 -> {
                first = QuirkRegistry.instance.get(ImageCaptureFailedForSpecificCombinationQuirk::class.java)
                    as ImageCaptureFailedForSpecificCombinationQuirk?
                second = QuirkRegistry.instance.get(PreviewGreenTintQuirk::class.java) as PreviewGreenTintQuirk?
            }
            5 -> {
                first = GrowableArray(arrayOfNulls<Reference<*>>(16))
                second = ReferenceQueue<Any>()
            }
            25 -> {
                first = AtomicReference<Any?>()
                second = Barrier(0)
            }
            else -> first = GrowableArray(arrayOfNulls<TreeNode>(16))
        }
    }

    /**
     * Type 2 keeps the node in first and a state created from policy in second; getPolicy later
     * reads the policy back as that MutableState's value.
     */
    constructor(node: TreeNode?, policy: LayoutPolicy?) {
        type = 2
        first = node
        second = States.create(policy)
    }

    /**
     * Type 11 crypto role: first is the app name that getInstance compares, and second is the
     * keyset manager from KeysetBuilder. A GeneralSecurityException or IOException during setup
     * leaves second null instead of throwing. A null context throws IllegalArgumentException,
     * which is not caught.
     */
    constructor(context: Context?, appName: String?) {
        type = 11
        first = appName
        var keysetManager: c4_2?
        try {
            H3_2.a()
            val builder = KeysetBuilder(5)
            // The preferences name and the master key URI both end in appName, so each app name
            // gets separate keyset storage; for appName "x" the preferences name is
            // "com.google.firebase.auth.api.crypto.x".
            val preferencesName = "com.google.firebase.auth.api.crypto." + appName
            if (context == null) {
                throw IllegalArgumentException("need an Android context")
            }
            builder.context = context
            builder.keysetName = "GenericIdpKeyset"
            builder.preferencesName = preferencesName
            builder.template = I3_2.a
            val masterKeyUri = "android-keystore://firebear_master_key_id." + appName
            if (!masterKeyUri.startsWith("android-keystore://")) {
                throw IllegalArgumentException("key URI must start with android-keystore://")
            }
            builder.masterKeyUri = masterKeyUri
            keysetManager = builder.build()
        } catch (e: GeneralSecurityException) {
            // After this failure getPublicKey and decryptPayload see a null second, log an error
            // and return null.
            Texts.logError("Exception encountered during crypto setup:\n", e.message, "FirebearCryptoHelper")
            keysetManager = null
        } catch (e: IOException) {
            Texts.logError("Exception encountered during crypto setup:\n", e.message, "FirebearCryptoHelper")
            keysetManager = null
        }
        second = keysetManager
    }

    /**
     * Type 24 canceller: the action runs from cancel(), and the AtomicFlag starting at 0 records
     * whether it has already run.
     */
    constructor(action: Action?) {
        type = 24
        first = action
        second = AtomicFlag(0)
    }

    constructor(status: CallStatus?, value: Any?) {
        type = 19
        p0_2.o(status, "status")
        first = status
        second = value
    }

    /**
     * Type 0 keeps the executor in first and the scheduler in second; host is not stored.
     */
    constructor(host: SchedulerHost?, executor: Executor?, scheduler: ScheduledExecutorService?) {
        type = 0
        first = executor
        second = scheduler
    }

    /**
     * Type 15: second is a fresh plain object used as the monitor in tokenFor, removeToken and
     * hasToken, so those three calls on one holder run one at a time.
     */
    constructor(store: TokenStore?) {
        type = 15
        first = store
        second = Any()
    }

    /**
     * Type 16 backend registry: context in first. A null second means the backend map has not been
     * loaded yet, and getBackendFactory fills it on its first call.
     */
    constructor(context: Context?) {
        type = 16
        second = null
        first = context
    }

    /**
     * Type 20 file-output builder: the same ValueBox sits in first and second, holding the file in
     * first and both limits in second and third, which start at 0L, for buildFileOutput to read.
     */
    constructor(file: File?) {
        type = 20
        val box = ValueBox(16, false)
        first = box
        box.third = 0L
        box.second = 0L
        second = box
        box.first = file
    }

    /**
     * Type 18 keeps the owner in second and a StateView over it in first.
     */
    constructor(owner: StateOwner?) {
        type = 18
        second = owner
        first = StateView(owner)
    }

    /**
     * Type 12 section reader: second is the extractor whose reader table consume updates, and
     * first is a 4-byte bit reader reused for each program entry.
     */
    constructor(extractor: TransportStreamExtractor?) {
        type = 12
        second = extractor
        first = BitReader(ByteArray(4), 4)
    }

    companion object {

        /**
         * Shared crypto helper for getInstance; it is replaced whenever a different app name is
         * requested, and nothing here synchronizes access to it.
         */
        @JvmField
        var instance: TaggedHolder? = null

        /**
         * Runs the global position callbacks of [node] and then of its children.
         */
        @JvmStatic
        fun dispatchHierarchy(node: TreeNode) {
            // A node with no active count is skipped with its whole subtree: its children are not
            // visited and its needsPositionedDispatch flag is not cleared.
            if (node.activeCount > 0) {
                val state = node.layoutDelegate.state
                val idle = NodeState.Idle
                var i = 0
                // Callbacks run only for a node that is idle, has no pending layout or measure, is
                // not deactivated and is placed. Otherwise the flag is still cleared and the
                // children are still visited.
                if (state == idle && !node.isLayoutPending() && !node.isMeasurePending() && !node.isDeactivated && node.isPlaced()) {
                    var head: ChainNode? = node.nodes.head as ChainNode
                    // 0x100 is the same kind bit that is passed as 256 to requireCoordinator. If
                    // the head's aggregateMask lacks it, the whole modifier chain is skipped.
                    if ((head!!.aggregateMask and 0x100) != 0) {
                        while (head != null) {
                            if ((head.kindMask and 0x100) != 0) {
                                var current: ChainNode? = head
                                var stack: GrowableArray? = null
                                // Depth-first walk over one chain entry and its delegates. The
                                // explicit stack is allocated only when a delegating node has two
                                // or more matching delegates.
                                while (current != null) {
                                    if (current is PositionAwareNode) {
                                        val aware = current as PositionAwareNode
                                        aware.onPositioned(NodeOps.requireCoordinator(aware, 256))
                                    } else if ((current.kindMask and 0x100) != 0 && current is DelegatingNode) {
                                        // Delegates are scanned in child order. The first match
                                        // becomes current. On the second match, that first one is
                                        // pushed, current is cleared and the new one is pushed,
                                        // and every later match is pushed too. Example: with
                                        // matching delegates A and B the stack ends up holding A
                                        // and B, count is 2, and the walk continues from popNext.
                                        var delegate: ChainNode? = (current as DelegatingNode).firstDelegate
                                        var count = 0
                                        while (delegate != null) {
                                            if ((delegate.kindMask and 0x100) != 0) {
                                                count++
                                                if (count == 1) {
                                                    current = delegate
                                                } else {
                                                    if (stack == null) {
                                                        stack = GrowableArray(arrayOfNulls<ChainNode>(16))
                                                    }
                                                    if (current != null) {
                                                        stack.add(current)
                                                        current = null
                                                    }
                                                    stack.add(delegate)
                                                }
                                            }
                                            delegate = delegate.child
                                        }
                                        // A single matching delegate is visited next without touching the stack.
                                        if (count == 1) {
                                            continue
                                        }
                                    }
                                    // Takes the next pushed node; the walk over this entry ends
                                    // when popNext returns null.
                                    current = NodeOps.popNext(stack)
                                }
                            }
                            // Stops walking the chain once the current entry's aggregateMask no
                            // longer carries the bit.
                            if ((head.aggregateMask and 0x100) == 0) {
                                break
                            }
                            head = head.child
                        }
                    }
                }
                // Cleared for every active node, even when its callbacks were skipped, so
                // dispatch() does not walk the node again for the same request.
                node.needsPositionedDispatch = false
                val children = node.children()
                val content = children.content
                val size = children.size
                while (i < size) {
                    // Each child goes through the same checks, so the recursion is as deep as the
                    // tree.
                    dispatchHierarchy(content[i] as TreeNode)
                    i++
                }
            }
        }

        /**
         * Returns the cached helper when its first equals tenantId. Otherwise it builds a new one,
         * whose keyset may be null if setup fails. Example: calls with "a", "a", "b" build twice
         * and reuse once.
         */
        @JvmStatic
        fun getInstance(context: Context, tenantId: String): TaggedHolder? {
            val current = instance
            if (current == null || current.first as String? != tenantId) {
                instance = TaggedHolder(context, tenantId)
            }
            return instance
        }

        @JvmStatic
        fun buildDeviceInfo(holder: TaggedHolder): Map<String, String?> {
            // Expects a type 16 holder with a Context in first. Any failure while looking up the
            // version gives a null app_version instead of an exception, and API 33 and later use
            // the flags overload of getPackageInfo.
            val context = holder.first as Context
            val appVersion = runCatching {
                if (Build.VERSION.SDK_INT >= 33) {
                    context.packageManager.getPackageInfo(context.packageName, PackageFlags.defaultFlags()).versionName
                } else {
                    context.packageManager.getPackageInfo(context.packageName, 0).versionName
                }
            }.getOrNull()
            return mapOf(
                "os_version" to Build.VERSION.RELEASE,
                "app_version" to appVersion,
                "device_model" to Build.MODEL,
            )
        }

        @JvmStatic
        @Throws(IOException::class)
        fun decodeAnimated(source: ImageDecoder.Source, width: Int, height: Int, options: Options): DrawableResource {
            // The header listener receives the requested size and options; any drawable that is
            // not an AnimatedImageDrawable is rejected with IOException.
            val drawable = ImageDecoder.decodeDrawable(source, HeaderListener(width, height, options))
            if (drawable !is AnimatedImageDrawable) {
                throw IOException("Received unexpected drawable type for animated image, failing: $drawable")
            }
            return DrawableResource(drawable, 2)
        }
    }

    /**
     * Builds the name-to-class map once, then resolves name to a newly created factory. A missing
     * package manager, missing service info, NameNotFoundException or absent metadata leaves an
     * empty map cached in second, so later calls do not retry the lookup.
     */
    fun getBackendFactory(name: String?): CctBackendFactory? {
        if (second as Map<*, *>? == null) {
            val context = first as Context
            var metadata: BaseBundle?
            try {
                val packageManager = context.packageManager
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.")
                    metadata = null
                } else {
                    // 128 is PackageManager.GET_META_DATA, which is needed for metaData to be
                    // filled in.
                    val serviceInfo: ServiceInfo? = packageManager.getServiceInfo(
                        ComponentName(context, TransportBackendDiscovery::class.java), 128
                    )
                    if (serviceInfo != null) {
                        metadata = serviceInfo.metaData
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.")
                        metadata = null
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.w("BackendRegistry", "Application info not found.")
                metadata = null
            }
            val backends: Map<*, *>
            if (metadata == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.")
                backends = Collections.emptyMap<Any, Any>()
            } else {
                val found = HashMap<String, String>()
                // Only String values under keys starting with "backend:" count. Example: key
                // "backend:pkg.MyFactory" with value "a, b ," maps "a" and "b" to "pkg.MyFactory"
                // after the 8-character prefix is removed, and the blank third entry is dropped. A
                // name that appears under two keys keeps whichever key is read last.
                for (key in metadata.keySet()) {
                    val value = metadata.get(key)
                    if (value is String && key.startsWith("backend:")) {
                        for (entry in value.split(",")) {
                            val trimmed = entry.trim { it <= ' ' }
                            if (trimmed.isNotEmpty()) {
                                found[trimmed] = key.substring(8)
                            }
                        }
                    }
                }
                backends = found
            }
            second = backends
        }
        // An unknown name returns null. A known one is created through its no-argument
        // constructor, and each listed reflection failure is logged and ends in null.
        val className = (second as Map<*, *>)[name] as String? ?: return null
        try {
            return Class.forName(className).asSubclass(CctBackendFactory::class.java)
                .getDeclaredConstructor().newInstance()
        } catch (e: ClassNotFoundException) {
            Log.w("BackendRegistry", "Class $className is not found.", e)
        } catch (e: IllegalAccessException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
        } catch (e: InstantiationException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
        } catch (e: NoSuchMethodException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
        } catch (e: InvocationTargetException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
        }
        return null
    }

    /**
     * Valid only for type 2, whose second holds the MutableState created from the policy.
     */
    fun getPolicy(): LayoutPolicy = (second as MutableState<*>).value as LayoutPolicy

    /**
     * Type 15 only: the store call runs while holding the monitor object in second.
     */
    fun tokenFor(id: CleanupLoop): Token? {
        return synchronized(second!!) {
            (first as TokenStore).obtain(id)
        }
    }

    fun removeToken(id: CleanupLoop): Token? {
        return synchronized(second!!) {
            (first as TokenStore).remove(id)
        }
    }

    /**
     * Needs the type 11 keyset manager in second. The public keyset is written into the stream
     * while holding that manager's monitor, and any security or I/O failure is logged and gives
     * null.
     */
    fun getPublicKey(): String? {
        if ((second as c4_2?) == null) {
            Log.e("FirebearCryptoHelper", "KeysetManager failed to initialize - unable to get Public key")
            return null
        }
        val stream = ByteArrayOutputStream()
        val writer = c4_2(stream, 12)
        try {
            synchronized(second as c4_2) {
                (second as c4_2).s().q0().m0(writer)
            }
        } catch (e: GeneralSecurityException) {
            Texts.logError("Exception encountered when attempting to get Public Key:\n", e.message, "FirebearCryptoHelper")
            return null
        } catch (e: IOException) {
            Texts.logError("Exception encountered when attempting to get Public Key:\n", e.message, "FirebearCryptoHelper")
            return null
        }
        // Flag 8 is Base64.URL_SAFE, so the key uses the URL-safe alphabet that decryptPayload
        // also decodes with.
        return Base64.encodeToString(stream.toByteArray(), 8)
    }

    /**
     * Decodes payload as URL-safe Base64, decrypts it with the primitive taken from the keyset
     * handle while holding the manager's monitor, and returns the plaintext as UTF-8. A missing
     * manager or a GeneralSecurityException gives null.
     */
    fun decryptPayload(payload: String?): String? {
        val keysetManager = second as c4_2?
        if (keysetManager == null) {
            Log.e("FirebearCryptoHelper", "KeysetManager failed to initialize - unable to decrypt payload")
            return null
        }
        try {
            val decrypted = synchronized(keysetManager) {
                val handle = (second as c4_2).s()
                try {
                    // The FIPS refusal is rethrown as IllegalStateException, which the outer catch
                    // does not handle, so it reaches the caller instead of producing null.
                    if (l3_2.a()) {
                        throw GeneralSecurityException("Cannot use non-FIPS-compliant HybridConfigurationV1 in FIPS mode")
                    }
                } catch (e: GeneralSecurityException) {
                    throw IllegalStateException(e)
                }
                val decrypt = handle.i0(v4.u, X1_2::class.java) as X1_2
                String(decrypt.b(Base64.decode(payload, 8), null), StandardCharsets.UTF_8)
            }
            return decrypted
        } catch (e: GeneralSecurityException) {
            Texts.logError("Exception encountered while decrypting bytes:\n", e.message, "FirebearCryptoHelper")
            return null
        }
    }

    override fun pause() {
        (second as MediaPlayer).pause()
    }

    /**
     * Preparation is asynchronous; completion arrives through the PreparedListener installed by
     * the player constructor.
     */
    override fun prepare() {
        (second as MediaPlayer).prepareAsync()
    }

    override fun init(adjuster: TimeAdjuster, output: ExtractorSink, idGenerator: TrackIds) {
        // This reader needs no setup.
    }

    /**
     * The action runs only when compareAndSet(0, 1) succeeds; after that, repeated calls find the
     * flag at 1 and do nothing.
     */
    override fun cancel() {
        if ((second as AtomicFlag).compareAndSet(0, 1)) {
            (first as Action).invoke()
        }
    }

    /**
     * Reads an MPEG-TS program association section. The first byte must be table id 0 and the next
     * must have the section-syntax bit 0x80, otherwise nothing happens; the second byte is not
     * read when the first is nonzero. The 6 skipped bytes cover the rest of the section header.
     */
    override fun consume(data: ByteReader) {
        val extractor = second as TransportStreamExtractor
        val readers = extractor.readers
        val bits = first as BitReader
        if (data.readUnsignedByte() == 0 && (data.readUnsignedByte() and 0x80) != 0) {
            data.skipBytes(6)
            // Every remaining 4 bytes form one program entry, and any remainder under 4 bytes is
            // ignored.
            val programCount = data.bytesLeft() / 4
            for (i in 0 until programCount) {
                data.readBytes(bits.data, 0, 4)
                bits.setPosition(0)
                // Entry layout: 16-bit program number, 3 reserved bits, 13-bit PID. Example: bytes
                // 00 01 E1 00 give program 1 and PID 0x100 (256). Program 0 carries no PMT PID
                // here, so its 13 bits are skipped.
                val programNumber = bits.readBits(16)
                bits.skipBits(3)
                if (programNumber == 0) {
                    bits.skipBits(13)
                } else {
                    val pid = bits.readBits(13)
                    // A PID that already has a reader is left alone, so a repeated table adds no
                    // readers and does not raise remainingPmts again.
                    if (readers.get(pid) == null) {
                        readers.put(pid, SectionReader(PmtReader(extractor, pid)))
                        extractor.remainingPmts++
                    }
                }
            }
            // Outside mode 2 the reader for PID 0 is removed after the first table, so later
            // association sections are not parsed.
            if (extractor.mode != 2) {
                readers.remove(0)
            }
        }
    }

    /**
     * Acts only while the capture's current buffer provider is the one this callback was created
     * for; a callback for a replaced provider is ignored.
     */
    override fun onFailure(error: Throwable) {
        val capture = second as AudioCapture
        if (capture.bufferProvider === first as BufferProvider?) {
            Logs.debug(
                "AudioSource",
                "Unable to get input buffer, the BufferProvider could be transitioning to INACTIVE state."
            )
            // IllegalStateException is only logged, as the provider may be changing state. Other
            // errors go to the audio callback on its executor, and only when both are set.
            if (error !is IllegalStateException) {
                val executor = capture.callbackExecutor
                val callback = capture.audioCallback
                if (executor != null && callback != null) {
                    executor.execute(TaggedRunnable(5, callback, error))
                }
            }
        }
    }

    override fun setLooping(looping: Boolean) {
        (second as MediaPlayer).isLooping = looping
    }

    /**
     * The player reports -1 when the duration is not available; that becomes null, which
     * isLiveStream counts as live along with 0.
     */
    override fun getDuration(): Int? {
        val duration = (second as MediaPlayer).duration
        return if (duration == -1) null else duration
    }

    /**
     * Audio attributes are always reapplied. Wake mode 1 (PowerManager.PARTIAL_WAKE_LOCK) is set
     * only when stayAwake is true; otherwise any earlier wake mode is left as it was.
     */
    override fun updateContext(context: AudioContextConfig) {
        val player = second as MediaPlayer
        player.setAudioAttributes(context.buildAttributes())
        if (context.stayAwake) {
            val applicationContext = (first as WrappedPlayer).plugin.context.applicationContext
            player.setWakeMode(applicationContext, 1)
            return
        }
    }

    override fun seekTo(position: Int) {
        (second as MediaPlayer).seekTo(position)
    }

    override fun setVolume(left: Float, right: Float) {
        (second as MediaPlayer).setVolume(left, right)
    }

    /**
     * Wraps the parser from the factory in first together with the list in second, which may be
     * null, as a type 26 pair; the overload without arguments does the same.
     */
    override fun createParser(main: VariantList, previous: SegmentList?): Parser {
        return TaggedPair(26, (first as PlaylistParserFactory).createParser(main, previous), second as List<*>?)
    }

    override fun createParser(): Parser {
        return TaggedPair(26, (first as PlaylistParserFactory).createParser(), second as List<*>?)
    }

    /**
     * The resource must hold a BitmapDrawable. Its bitmap is rewrapped with the pool in first and
     * passed to the encoder in second, whose result is returned.
     */
    override fun encode(data: Any, file: File, options: Options): Boolean {
        val resource = data as ResourceHandle
        val encoder = second as BitmapEncoder
        val bitmap = (resource.get() as BitmapDrawable).bitmap
        val pool = first as BitmapCache
        return encoder.encode(BitmapResource(pool, bitmap), file, options)
    }

    override fun isLiveStream(): Boolean {
        val duration = getDuration()
        return duration == null || duration == 0
    }

    /**
     * Reads the current playback parameters and changes only the speed, keeping the other fields.
     */
    override fun setRate(rate: Float) {
        val player = second as MediaPlayer
        player.playbackParams = player.playbackParams.setSpeed(rate)
    }

    /**
     * Handles a newly granted input buffer. If the capture is not sending, or its provider has
     * changed, the buffer is cancelled and no further read is requested. Otherwise data is read
     * from the real or silent stream, zeroed when muted, sampled for amplitude, timestamped and
     * submitted, and readNext asks for the next buffer.
     */
    override fun onSuccess(result: Any?) {
        val buffer = result as InputBuffer
        val capture = second as AudioCapture
        val sending = capture.isSending
        val silentStream = capture.silentStream
        var stream: AudioStream = silentStream
        val audioStream = capture.audioStream
        if (sending && capture.bufferProvider === first as BufferProvider?) {
            // While retrying, the silent stream fills buffers. Once retryInterval has passed since
            // retryStartTime, both streams are restarted and retrying ends.
            if (capture.retrying) {
                Checks.checkState(null, capture.retryStartTime > 0L)
                if (System.nanoTime() - capture.retryStartTime >= capture.retryInterval) {
                    Checks.checkState(null, capture.retrying)
                    try {
                        audioStream.start()
                        Logs.debug("AudioSource", "Retry start AudioStream succeed")
                        silentStream.start()
                        silentStream.paused.set(false)
                        capture.retrying = false
                    } catch (e: StreamException) {
                        Logs.warnWithCause("AudioSource", "Retry start AudioStream failed", e)
                        // A failed restart resets the clock, so the next attempt waits another
                        // full interval.
                        capture.retryStartTime = System.nanoTime()
                    }
                }
            }
            // A restart that succeeded in this same call already uses the real stream for this
            // buffer.
            if (!capture.retrying) {
                stream = audioStream
            }
            // Thrown before readNext, so a buffer that was already used also ends the read loop.
            if (buffer.isTerminated.get()) {
                throw IllegalStateException("The buffer is submitted or canceled.")
            }
            val byteBuffer = buffer.byteBuffer
            val packetInfo: PacketInfo = stream.read(byteBuffer)
            val size = packetInfo.size
            val timestampNs = packetInfo.timestampNs
            if (size > 0) {
                // The bytes just read are overwritten with zeros from a reused array, which grows
                // only when a packet is larger. Example: a cached 1024-byte array with a 2048-byte
                // packet is replaced by a 2048-byte one.
                if (capture.muted) {
                    val zeroBytes = capture.zeroBytes
                    if (zeroBytes == null || zeroBytes.size < size) {
                        capture.zeroBytes = ByteArray(size)
                    }
                    // Writing the zeros moves the position forward, so the limit is set at the end
                    // of the zeros and the position goes back to the packet start.
                    val position = byteBuffer.position()
                    byteBuffer.put(capture.zeroBytes, 0, size)
                    (byteBuffer as Buffer).limit(byteBuffer.position()).position(position)
                }
                val executor = capture.callbackExecutor
                // Amplitude is taken only when an executor exists and the packet timestamp is at
                // least 200 past the last sample time. The time is updated even when the format
                // gives no amplitude.
                if (executor != null && timestampNs - capture.lastAmplitudeTime >= 200L) {
                    capture.lastAmplitudeTime = timestampNs
                    val callback = capture.audioCallback
                    // Format 2 is AudioFormat.ENCODING_PCM_16BIT. The short view has its own
                    // position, so scanning it does not move the byte buffer. Example: a peak
                    // sample of -16384 gives amplitude 16384 / 32767, about 0.5.
                    if (capture.audioFormat == 2) {
                        val samples = byteBuffer.asShortBuffer()
                        var peak = 0.0
                        while (samples.hasRemaining()) {
                            peak = Math.max(peak, Math.abs(samples.get().toInt()).toDouble())
                        }
                        capture.amplitude = peak / 32767.0
                        if (callback != null) {
                            executor.execute(TaggedRunnable(8, capture, callback))
                        }
                    }
                }
                (byteBuffer as Buffer).limit(byteBuffer.position() + size)
                // The nanosecond timestamp is converted to microseconds, so 1,500,000 ns becomes
                // 1500.
                buffer.setPresentationTime(TimeUnit.NANOSECONDS.toMicros(timestampNs))
                buffer.submit()
            } else {
                Logs.warn("AudioSource", "Unable to read data from AudioStream.")
                // An empty or failed read cancels only this buffer; readNext still runs, so
                // capture continues.
                buffer.cancel()
            }
            capture.readNext()
            return
        }
        buffer.cancel()
    }

    /**
     * The player is reset before the new source is applied, so a source can be set whatever state
     * playback was in.
     */
    override fun setSource(source: Source) {
        reset()
        source.setForMediaPlayer(second as MediaPlayer)
    }

    override fun getCurrentPosition(): Int? = (second as MediaPlayer).currentPosition

    override fun getStrategy(options: Options): Int = 2

    override fun release() {
        val player = second as MediaPlayer
        player.reset()
        player.release()
    }

    override fun reset() {
        (second as MediaPlayer).reset()
    }

    /**
     * No MediaPlayer start call is made here; playback is driven by applying the wrapped player's
     * rate through setRate.
     */
    override fun start() {
        setRate((first as WrappedPlayer).rate)
    }

    override fun stop() {
        (second as MediaPlayer).stop()
    }

    /**
     * Type 7 only: each entry is written into the custom-parameters bundle in second. A key or
     * value that is not a String fails the cast.
     */
    fun putCustomParameters(map: HashMap<*, *>) {
        for ((key, value) in map) {
            (second as Bundle).putString(key as String?, value as String?)
        }
    }

    /**
     * Type 8 turns a token result into the next auth task. Any other type turns a configuration
     * result into a site-key client task. A failed input task becomes a failed output task in both
     * branches.
     */
    override fun then(task: Task<Any?>): Any? {
        when (type) {
            8 -> {
                val auth = second as FirebaseAuth
                val next: Task<*>
                // The incoming exception must be non-null and is passed on unchanged.
                if (!task.isSuccessful) {
                    val exception = task.exception
                    Guard.checkNotNull(exception)
                    next = Tasks.forException<Any>(exception!!)
                } else {
                    val client: AuthApiClient = auth.e
                    val identifier = first as String?
                    val token = (task.result as TokenResult).token
                    Guard.checkNotNull(token)
                    val tenantId = auth.k
                    next = client.S(
                        com.google.android.gms.internal.firebase_auth_api.p_2(identifier, token, tenantId, 4)
                    )
                }
                return next
            }
            else -> {
                // The failure is wrapped in AuthException with the original message, which must be
                // non-null.
                val next: Task<RecaptchaTasksClient>
                if (!task.isSuccessful) {
                    val exception: Throwable? = task.exception
                    Guard.checkNotNull(exception)
                    val message = exception!!.message
                    Guard.checkNotNull(message)
                    next = Tasks.forException(AuthException(message!!))
                } else {
                    val config = task.result as com.google.android.gms.internal.firebase_auth_api.p0_2
                    val siteKeyPath = config.a
                    // When v4.Y accepts the path, the task fails with the no-site-key message
                    // naming the tenant in first.
                    if (v4.Y(siteKeyPath)) {
                        val message = Joiner.join(
                            "No Recaptcha Enterprise siteKey configured for tenant/project ",
                            first as String?
                        )
                        next = Tasks.forException(AuthException(message))
                    } else {
                        // The key is the fourth of exactly four slash-separated parts. Example:
                        // "projects/p/keys/k1" gives "k1", while "keys/k1" has two parts and fails
                        // with the invalid-format message.
                        val parts = Splitter.on('/').splitToList(siteKeyPath)
                        val siteKey: String? = if (parts.size != 4) {
                            null
                        } else {
                            parts[3] as String?
                        }
                        if (TextUtils.isEmpty(siteKey)) {
                            val message = "Invalid siteKey format " + siteKeyPath
                            next = Tasks.forException(Exception(message))
                        } else {
                            if (Log.isLoggable("RecaptchaHandler", 4)) {
                                Log.i("RecaptchaHandler", "Successfully obtained site key for tenant ${first as String?}")
                            }
                            // The client task is cached before it completes. The configuration
                            // goes into handler.third and the task into the map in handler.second,
                            // both written while holding the lock on handler.first.
                            val handler = second as FieldBag
                            val app = handler.fourth as AppHandle
                            app.ensureNotDeleted()
                            val application = app.applicationContext as Application
                            next = Recaptcha.fetchTaskClient(application, siteKey!!)
                            val sameHandler = second as FieldBag
                            val tenant = first as String?
                            synchronized(sameHandler.first!!) {
                                sameHandler.third = config
                                (sameHandler.second as HashMap<String?, Any?>).put(tenant, next)
                            }
                        }
                    }
                }
                return next
            }
        }
    }

    /**
     * Collects the names of every missing property before failing. Example: with second and third
     * null the message is "Missing required properties: fileSizeLimit durationLimitMillis".
     */
    fun buildFileOutput(): FileOutput {
        val builder = second as ValueBox
        var missing: String
        if (builder.third as Long? == null) {
            missing = " fileSizeLimit"
        } else {
            missing = ""
        }
        if (builder.second as Long? == null) {
            missing = missing + " durationLimitMillis"
        }
        if (builder.first as File? == null) {
            missing = Texts.join(missing, " file")
        }
        if (missing.isNotEmpty()) {
            val message = "Missing required properties:" + missing
            throw IllegalStateException(message)
        }
        val fileSizeLimit = builder.third as Long
        val durationLimitMillis = builder.second as Long
        val file = builder.first as File
        val spec = FileOutputSpec(fileSizeLimit, durationLimitMillis, file)
        return FileOutput(spec)
    }

    /**
     * Type 15 only: the key check runs while holding the same monitor as tokenFor and removeToken.
     */
    fun hasToken(id: CleanupLoop): Boolean {
        return synchronized(second!!) {
            (first as TokenStore).entries.containsKey(id)
        }
    }

    /**
     * Creates the codec by name. The enqueuer runs on the thread from the supplier in second and
     * the callbacks on the thread from the supplier in first, and the adapter starts in state 0.
     */
    @Throws(IOException::class)
    override fun createAdapter(configuration: FieldBag): AsyncCodecAdapter {
        val name = (configuration.first as CodecInfo).name
        var adapter: AsyncCodecAdapter? = null
        var codec: MediaCodec? = null
        try {
            Trace.beginSection("createCodec:$name")
            codec = MediaCodec.createByCodecName(name)
            val enqueuer = BufferEnqueuer(codec, (second as ThreadSupplier).get() as HandlerThread)
            val callbackThread = (first as ThreadSupplier).get() as HandlerThread
            val loudnessController = configuration.sixth as ValueBox?
            val created = AsyncCodecAdapter()
            created.codec = codec
            created.callback = CodecCallback(callbackThread)
            created.bufferEnqueuer = enqueuer
            created.loudnessController = loudnessController
            created.state = 0
            adapter = created
            Trace.endSection()
            val surface = configuration.fourth as Surface?
            // Flag 8 asks for a codec configured without an output surface.
            val flags = if (surface == null && (configuration.first as CodecInfo).supportsDetachedSurface && Platform.sdkInt >= 35) 8 else 0
            AsyncCodecAdapter.initialize(created, configuration.second as MediaFormat?, surface, configuration.fifth as MediaCrypto?, flags)
            return created
        } catch (e: Exception) {
            if (adapter == null) {
                codec?.release()
            } else {
                adapter.release()
            }
            throw e
        }
    }

    /**
     * Acquires and releases the counters' monitor, then posts a type 29 task carrying this holder
     * and counters. If first holds no Handler, nothing is posted.
     */
    fun postCounters(counters: Counters) {
        synchronized(counters) {}
        val handler = first as Handler?
        if (handler != null) {
            handler.post(PostedTask(29, this, counters))
        }
    }

    /**
     * Sorts the pending nodes by depth and runs the position callbacks of those that need it.
     */
    fun dispatch() {
        // Pending nodes are copied out of the list in first into a reusable array kept in second.
        // A pass on 3 nodes visits indexes 2, 1 and 0.
        val nodes = first as GrowableArray
        nodes.sortWith(DepthComparator.instance)
        var size = nodes.size
        // The copy array is reused when large enough; otherwise it grows to max(16, size), so 20
        // pending nodes get 20 slots.
        var cached = second as Array<TreeNode?>?
        if (cached == null || cached.size < size) {
            cached = arrayOfNulls<TreeNode>(Math.max(16, size))
        }
        // second is cleared during the pass, so a nested dispatch from a callback allocates its
        // own array instead of overwriting the one being walked.
        second = null
        for (i in 0 until size) {
            cached[i] = nodes.content[i] as TreeNode?
        }
        // The list is cleared before any callback runs, so nodes queued during the callbacks stay
        // for the next pass instead of being lost.
        nodes.clear()
        size--
        while (-1 < size) {
            val node = cached[size]!!
            if (node.needsPositionedDispatch) {
                dispatchHierarchy(node)
            }
            // Each visited slot is emptied, so the cached array keeps no node references between
            // passes.
            cached[size] = null
            size--
        }
        // The array goes back into second for the next pass, unless a nested pass stored one
        // first.
        second = cached
    }
}
