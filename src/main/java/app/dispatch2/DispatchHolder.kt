/*
 * Bundles several separate jobs into one object. The kind value, fixed by the constructor, decides
 * what the seven untyped slots hold. The jobs are a method-channel handler that presents, shows,
 * hides and dismisses a Compose calendar overlay; Tink keyset loading and storing in
 * SharedPreferences with an optional Android Keystore master key; per-track segment and codec
 * bookkeeping for a media pipeline; camera-stream and encoder config builders; a JSON builder and
 * lookup callback for account email requests; and gRPC connectivity timing. Each method casts the
 * slots to the types its own constructor stored, so it only works on a holder of that kind. The
 * overlay methods share the view, controller, dispatcher and visibility slots, and the keyset
 * methods hand results to each other through quinary and septenary.
 */
package app.dispatch2

import android.app.Activity
import com.google.crypto.tink.proto.KeyStatusType
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.BinaryMessenger
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.runtime.MutableState
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import androidx.lifecycle.Lifecycle
import androidx.fragment.app.FragmentActivity
import io.flutter.plugin.common.MethodChannel
import android.content.Context
import android.content.SharedPreferences
import android.opengl.EGL14
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.text.TextUtils
import android.util.Log
import android.util.Range
import android.util.Size
import android.view.ViewGroup
import android.widget.FrameLayout
import actions.ViewAction
import animations.EndAction
import androidx.compose.ui.platform.ComposeView
import async.BackgroundExecutors
import async.TaskQueue
import async.TimerKind
import authsettings.AccountDetails
import authsettings.CodeSettings
import backends.BackendLookup
import calendar.AssetFont
import calendar.CalendarController
import calendar.CalendarDialog
import calendar.DetachAction
import app.workout.ui.FontCache
import app.workout.ui.MultiActionCallback
import calendar.OverwritePrompt
import calendar.ResultAction
import calendar.ToastMessage
import calendar.ToastStyle
import callables.CallableTask
import callbacks.DismissAction
import cameracore.ColorRange
import cameraimpl.ConfigOptions
import cameraimpl.StreamSpecValue
import cameraimpl.Timebase
import cameraimpl.VideoProfile
import clock.UptimeSource
import clock.WallTimeSource
import com.google.android.gms.internal.firebase_auth_api.C
import com.google.android.gms.internal.firebase_auth_api.I_2
import com.google.android.gms.internal.firebase_auth_api.J_2
import com.google.android.gms.internal.firebase_auth_api.Q_2
import com.google.android.gms.internal.firebase_auth_api.c4_2
import com.google.android.gms.internal.firebase_auth_api.j0_2
import com.google.android.gms.internal.firebase_auth_api.l0_2
import com.google.android.gms.internal.firebase_auth_api.o0_2
import com.google.android.gms.internal.firebase_auth_api.r0_2
import com.google.android.gms.internal.firebase_auth_api.v4
import com.google.android.gms.tasks.Tasks
import com.google.crypto.tink.shaded.protobuf.h_2
import com.google.crypto.tink.shaded.protobuf.n
import com.google.firebase.messaging.A_2
import common.Helpers
import composeinternal.ComposableLambda
import composeplatform.CompositionStrategies
import composables.ContentLambda
import composeui.UiAction
import confirm.ConfirmCallback
import daggerglue.SchedulerSource
import di.ValueSource
import dispatch.ActionDispatcher
import dispatch.PendingRequest
import egl.WindowSurface
import eglcore.GlCore
import encoder.AudioEncoderSettings
import encoder.VideoEncoderSettings
import engine.JobListener
import errors.NoBranchException
import executors.PoolExecutor
import flutterchannel.Channel
import flutterchannel.ConnectionListener
import flutterchannel.DismissListener
import flutterchannel.StateListener
import functions.Thunk
import glsurface.GlConstants
import glsurface.GlDisplay
import glsurface.GlSurface
import grpcchannel.ConnectionChannel
import grpcstate.LinkState
import handles.MultiHandle
import host.HostActivity
import inject.ValueProvider
import io.flutter.embedding.engine.plugins.lifecycle.HiddenLifecycleReference
import java.io.ByteArrayInputStream
import java.io.CharConversionException
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.KeyStoreException
import java.security.ProviderException
import java.util.Objects
import java.util.concurrent.Executor
import keystore.KeysetStore
import keystore.KeystoreClient
import keystore.MasterKey
import listutil.ListUtils
import listutil.NoItems
import loader.AssetLoader
import logging.TagLogger
import misc.Toolkit
import org.json.JSONException
import org.json.JSONObject
import permissiondelegate.ModernAccessDelegate
import permissiondelegate.VersionedAccessDelegate
import persistence.EventStorage
import persistence.HealthStore
import pipeline.EndOfStream
import pipeline.Pipeline
import pipeline.Step
import pluginbinding.ActivityBindingApi
import pools.ObjectPools
import remote.ChannelCallback
import remote.CredentialSource
import resolve.EncoderMath
import runnables.RunAction
import runtime.ContentState
import runtime.StateFactory
import scheduling.EventUploader
import scheduling.WorkScheduler
import segments.PipelineFactory
import source.MediaSource
import strings.StringOps
import strings.StringPredicates
import support.InstanceFactory
import support.StringJoin
import sync.SyncGuard
import text.ErrorMessages
import textfont.FileFont
import textfont.FontGroup
import tinkcore.KeyTemplateSpec
import tinkcore.KeysetInfos
import tinkcore.KeysetTool
import tinkproto.EncryptedKeysetProto
import tinkproto.KeysetProto
import tinkproto.KeysetProtoBuilder
import track.TrackKind
import trackutil.TrackMaps
import transcode.CodecEntry
import transcode.CodecSlots
import transcode.TrackSegment
import transcode.TrackSlots
import transcode.TrackSources
import videospec.VideoSettings

/**
 * Multi-purpose holder: [kind] selects which role the untyped fields play.
 */
class DispatchHolder : ValueProvider, Q_2, I_2, ActivityBindingApi, MethodChannel.MethodCallHandler {
    /**
     * Set once per constructor. Most constructors hard-code it, while the Char, Byte and
     * seven-argument overloads take it from the caller. get() tests only for 6 and treats every
     * other value as the video-encoder case.
     */
    val kind: Int
    /**
     * For kind 15 the slots hold, in order: the attached activity, the method Channel, a
     * main-thread Handler, the ComposeView overlay, its CalendarController, the ActionDispatcher
     * and the MutableState visibility flag. The view, controller and dispatcher stay null until
     * "present" builds them, and disposeView returns them to null.
     */
    var primary: Any? = null
    /**
     * For the keyset methods the slots hold, in order: the Context, the pref key of the keyset,
     * the pref file name (null means default preferences), the master key name (null means
     * plaintext storage), the MasterKey, the KeyTemplateSpec used to generate, and the resulting
     * KeysetTool.
     */
    var secondary: Any? = null
    /**
     * For kind 8 the slots hold the TrackSources, the A_2 status, the PipelineFactory, a logger,
     * the current TrackSegment per type, the index of that segment per type (starting at -1) and
     * the requested index per type (starting at 0).
     */
    var tertiary: Any? = null
    /**
     * For kind 13: primary is the Task started in the constructor, secondary the TaskQueue, and
     * quaternary the pending connectivity timer handle or null. Context, dispatcher and
     * credentials follow in quinary to septenary.
     */
    var quaternary: Any? = null
    /**
     * For kind 9, built for a lookup reply: primary is the Q_2 callback that receives error
     * messages, followed by the provider id, email, flag, AccountDetails, the C client and the
     * o0_2 request info, all read by l().
     */
    var quinary: Any? = null
    /**
     * The config builders read the slots by position in the order of the object they build. The
     * same slot therefore means resolution in buildCaptureConfig, mime type in buildEncoderConfig,
     * and mime type again in the video branch of get().
     */
    var senary: Any? = null
    var septenary: Any? = null

    /**
     * The marker is never read. It only gives this overload a signature distinct from
     * constructor(kind: Int), and every slot stays null.
     */
    constructor(kind: Int, marker: Char) {
        this.kind = kind
    }

    /**
     * Fills all seven slots by position and takes kind from the caller. The caller must therefore
     * order the values the way the methods for that kind cast them.
     */
    constructor(primary: Any?, secondary: Any?, tertiary: Any?, quaternary: Any?, quinary: Any?, senary: Any?, septenary: Any?, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
        this.quaternary = quaternary
        this.quinary = quinary
        this.senary = senary
        this.septenary = septenary
    }

    /**
     * The argument is not used as the kind: the holder always becomes kind 10, and the argument is
     * turned into its request-type name for zza(). Passing 4 stores "VERIFY_EMAIL", and any
     * unlisted code stores "REQUEST_TYPE_UNSET_ENUM_VALUE".
     */
    constructor(kind: Int) {
        this.kind = 10
        this.primary = requestTypeToString(kind)
    }

    /**
     * Kind 1 leaves every slot null. Any other kind picks an access delegate by SDK level and
     * starts three empty lists in quaternary to senary. The Byte marker is not read.
     */
    constructor(kind: Int, marker: Byte) {
        this.kind = kind
        when (kind) {
            1 -> {
                this.primary = null
                this.secondary = null
                this.tertiary = null
                this.quaternary = null
                this.quinary = null
                this.senary = null
            }

            else -> {
                // SDK below 29 gets VersionedAccessDelegate(0), 29 to 32 gets (1), 33 gets (2),
                // and 34 or higher gets ModernAccessDelegate. Every value below 34 is caught by
                // the earlier branches, so the throw is reached only at Int.MAX_VALUE. For
                // example, SDK 31 gets VersionedAccessDelegate(1).
                val sdk = Build.VERSION.SDK_INT
                val delegate: AccessDelegate = if (sdk < 29) {
                    VersionedAccessDelegate(0)
                } else if (sdk in 29..32) {
                    VersionedAccessDelegate(1)
                } else if (sdk == 33) {
                    VersionedAccessDelegate(2)
                } else if (sdk < 34 || sdk >= Int.MAX_VALUE) {
                    throw UnsupportedOperationException("This sdk version is not supported yet.")
                } else {
                    ModernAccessDelegate(0)
                }
                this.tertiary = delegate
                this.quaternary = ArrayList<Any?>()
                this.quinary = ArrayList<Any?>()
                this.senary = ArrayList<Any?>()
            }
        }
    }

    /**
     * Captures everything l() needs to patch the looked-up user and hand it on. Nothing is sent
     * from here.
     */
    constructor(
        request: c4_2,
        callback: Q_2,
        providerId: String?,
        email: String?,
        flag: Boolean?,
        details: AccountDetails?,
        client: C,
        requestInfo: o0_2
    ) {
        this.kind = 9
        this.primary = callback
        this.secondary = providerId
        this.tertiary = email
        this.quaternary = flag
        this.quinary = details
        this.senary = client
        this.septenary = requestInfo
    }

    constructor(tracks: TrackSources, status: A_2, factory: PipelineFactory) {
        this.kind = 8
        this.primary = tracks
        this.secondary = status
        this.tertiary = factory
        this.quaternary = TagLogger("Segments")
        // No segment exists for either type until getOrCreateSegment stores one.
        this.quinary = TrackSlots(null, null)
        // A current index of -1 against a requested index of 0 makes the first getOrCreateSegment
        // call for each type see requested > index and build segment 0.
        val initialIndex: Int = -1
        this.senary = TrackSlots(initialIndex, initialIndex)
        val requestedIndex: Int = 0
        this.septenary = TrackSlots(requestedIndex, requestedIndex)
    }

    /**
     * Codec-side holder. It keeps the track sources, the status and the TrackSlots passed in as
     * current, and builds its own CodecSlots, whose entries releaseSurfaces walks.
     */
    constructor(tracks: TrackSources, status: A_2, current: TrackSlots) {
        this.kind = 7
        this.primary = tracks
        this.secondary = status
        this.tertiary = current
        this.quaternary = TagLogger("Codecs")
        this.quinary = CodecSlots(this)
        this.senary = TrackSlots(this, 0)
        this.septenary = TrackSlots(this, 1)
    }

    constructor(messenger: BinaryMessenger) {
        this.kind = 15
        // setHandler runs last, after the Handler and visibility state exist, so incoming calls
        // routed to onMethodCall never see those slots unset.
        val channel = Channel(messenger, "atg/native_calendar")
        this.secondary = channel
        // Main-looper handler, given to each ActionDispatcher built in "present".
        this.tertiary = Handler(Looper.getMainLooper())
        // Visibility flag for the overlay. showView and "present" set it true, and "hide" sets it
        // false.
        this.septenary = StateFactory.mutableState(java.lang.Boolean.TRUE)
        channel.setHandler(this)
    }

    constructor(queue: TaskQueue, context: Context, dispatcher: ActionDispatcher, credentials: CredentialSource) {
        this.kind = 13
        this.secondary = queue
        this.quinary = context
        this.senary = dispatcher
        this.septenary = credentials
        // Assigned after the other slots because the task receives this and starts on the
        // background executor right away. primary holds the Task itself, not its result.
        this.primary = Tasks.call(BackgroundExecutors.background, CallableTask(this, 3))
    }

    constructor(
        firstExecutor: PoolExecutor,
        secondExecutor: PoolExecutor,
        thirdExecutor: PoolExecutor,
        fourthExecutor: PoolExecutor,
        firstListener: JobListener,
        secondListener: JobListener
    ) {
        this.kind = 3
        // Thread-safe object pool whose items are made by an InstanceFactory bound to this holder.
        // The executors and job listeners go in primary to senary.
        this.septenary = ObjectPools.threadSafe(150, InstanceFactory(this, 17))
        this.primary = firstExecutor
        this.secondary = secondExecutor
        this.tertiary = thirdExecutor
        this.quaternary = fourthExecutor
        this.quinary = firstListener
        this.senary = secondListener
    }

    constructor(activity: FragmentActivity, lifecycle: Lifecycle) {
        this.kind = 14
        // One HashSet per listener category, so a repeated add is a no-op and removing an absent
        // listener changes nothing.
        this.tertiary = HashSet<Any?>()
        this.quaternary = HashSet<Any?>()
        this.quinary = HashSet<Any?>()
        this.senary = HashSet<Any?>()
        HashSet<Any?>()
        this.septenary = HashSet<Any?>()
        this.primary = activity
        this.secondary = HiddenLifecycleReference(lifecycle)
    }

    /**
     * Forwards an error message to the Q_2 callback in primary. This only works on kind 9 holders.
     */
    override fun zza(message: String) {
        (this.primary as Q_2).zza(message)
    }

    /**
     * Serializes a kind 10 request. The name in primary is mapped back to its numeric code, the
     * reverse of requestTypeToString, so "EMAIL_SIGNIN" writes requestType 6 and the unset name
     * writes 0. Each optional string is written only when non-null, so absent values are left out
     * of the JSON rather than written as null.
     */
    @Throws(JSONException::class)
    override fun zza(): String {
        val json = JSONObject()
        val str = this.primary as String
        val i = when (str) {
            "PASSWORD_RESET" -> 1
            "VERIFY_EMAIL" -> 4
            "VERIFY_AND_CHANGE_EMAIL" -> 7
            "EMAIL_SIGNIN" -> 6
            else -> 0
        }
        json.put("requestType", i)
        val email = this.secondary as String?
        if (email != null) {
            json.put("email", email)
        }
        val newEmail = this.tertiary as String?
        if (newEmail != null) {
            json.put("newEmail", newEmail)
        }
        val idToken = this.quaternary as String?
        if (idToken != null) {
            json.put("idToken", idToken)
        }
        // When CodeSettings is present, its two Boolean fields are always written, while each of
        // its string fields is written only when non-null.
        if (this.quinary as CodeSettings? != null) {
            json.put("androidInstallApp", (this.quinary as CodeSettings).androidInstallApp)
            json.put("canHandleCodeInApp", (this.quinary as CodeSettings).canHandleCodeInApp)
            val url = (this.quinary as CodeSettings).url
            if (url != null) {
                json.put("continueUrl", url)
            }
            val iosBundleId = (this.quinary as CodeSettings).iosBundleId
            if (iosBundleId != null) {
                json.put("iosBundleId", iosBundleId)
            }
            val iosAppStoreId = (this.quinary as CodeSettings).iosAppStoreId
            if (iosAppStoreId != null) {
                json.put("iosAppStoreId", iosAppStoreId)
            }
            val androidPackageName = (this.quinary as CodeSettings).androidPackageName
            if (androidPackageName != null) {
                json.put("androidPackageName", androidPackageName)
            }
            val androidMinimumVersion = (this.quinary as CodeSettings).androidMinimumVersion
            if (androidMinimumVersion != null) {
                json.put("androidMinimumVersion", androidMinimumVersion)
            }
            val dynamicLinkDomain = (this.quinary as CodeSettings).dynamicLinkDomain
            if (dynamicLinkDomain != null) {
                json.put("dynamicLinkDomain", dynamicLinkDomain)
            }
            val linkDomain = (this.quinary as CodeSettings).linkDomain
            if (linkDomain != null) {
                json.put("linkDomain", linkDomain)
            }
        }
        val tenantId = this.senary as String?
        if (tenantId != null) {
            json.put("tenantId", tenantId)
        }
        // A captcha response is written through v4.z and suppresses clientType. Without one,
        // clientType is set to CLIENT_TYPE_ANDROID, so the output carries exactly one of the two.
        val captchaResp = this.septenary as String?
        if (captchaResp != null) {
            v4.z(json, "captchaResp", captchaResp)
        } else {
            json.put("clientType", "CLIENT_TYPE_ANDROID")
        }
        return json.toString()
    }

    /**
     * The listener methods cast the sets without checking, so they belong to a kind 14 holder.
     * quaternary holds state listeners, quinary dismiss listeners and tertiary connection
     * listeners.
     */
    fun addStateListener(listener: StateListener) {
        (this.quaternary as HashSet<StateListener>).add(listener)
    }

    fun addDismissListener(listener: DismissListener) {
        (this.quinary as HashSet<DismissListener>).add(listener)
    }

    fun addConnectionListener(listener: ConnectionListener) {
        (this.tertiary as HashSet<ConnectionListener>).add(listener)
    }

    /**
     * Only state listeners can be removed here; dismiss and connection listeners have no remove
     * method in this class.
     */
    fun removeStateListener(listener: StateListener) {
        (this.quaternary as HashSet<StateListener>).remove(listener)
    }

    /**
     * Loads or creates the keyset under two locks: this holder's monitor and KeysetStore.LOCK.
     * Concurrent callers therefore cannot both find the pref empty and each generate a different
     * keyset. The result is left in septenary, and the returned KeysetStore wraps this holder.
     */
    @Synchronized
    @Throws(IOException::class, GeneralSecurityException::class)
    fun getKeysetHandle(): KeysetStore {
        if (this.secondary as String? == null) {
            throw IllegalArgumentException("keysetName cannot be null")
        }
        return synchronized(KeysetStore.LOCK) {
            val keysetFromPrefs = readKeysetFromPrefs(
                this.primary as Context,
                this.secondary as String?,
                this.tertiary as String?
            )
            // There are three cases. With no stored keyset, one is generated, creating the master
            // key first only if a master key name is set. A stored keyset with a master key name
            // is decrypted. A stored keyset without one is parsed as plaintext.
            // getOrCreateMasterKey may return null, and the new keyset is then written
            // unencrypted.
            if (keysetFromPrefs == null) {
                if (this.quaternary as String? != null) {
                    this.quinary = getOrCreateMasterKey()
                }
                this.septenary = generateAndStoreKeyset()
            } else if (this.quaternary as String? != null) {
                this.septenary = decryptKeyset(keysetFromPrefs)
            } else {
                this.septenary = parseKeyset(keysetFromPrefs)
            }
            KeysetStore(this)
        }
    }

    /**
     * Checks every required slot and reports all missing ones in a single exception. senary
     * (ConfigOptions) is the only optional slot. For example, with only resolution and
     * originalConfiguredResolution unset, str becomes " resolution originalConfiguredResolution"
     * and the message reads "Missing required properties: resolution
     * originalConfiguredResolution".
     */
    fun buildCaptureConfig(): StreamSpecValue {
        var str = ""
        if (this.primary as Size? == null) {
            str = " resolution"
        }
        if (this.secondary as Size? == null) {
            str = "$str originalConfiguredResolution"
        }
        if (this.tertiary as ColorRange? == null) {
            str = StringJoin.append(str, " dynamicRange")
        }
        if (this.quaternary as Int? == null) {
            str = StringJoin.append(str, " sessionType")
        }
        if (this.quinary as Range<Int>? == null) {
            str = StringJoin.append(str, " expectedFrameRateRange")
        }
        if (this.septenary as Boolean? == null) {
            str = StringJoin.append(str, " zslDisabled")
        }
        // An empty str means every required slot is set, so the non-null casts below do not meet a
        // null.
        if (str.isEmpty()) {
            return StreamSpecValue(
                this.primary as Size,
                this.secondary as Size,
                this.tertiary as ColorRange,
                this.quaternary as Int,
                this.quinary as Range<Int>,
                this.senary as ConfigOptions?,
                this.septenary as Boolean
            )
        }
        throw IllegalStateException("Missing required properties:".plus(str))
    }

    /**
     * Uses the same missing-field pattern as buildCaptureConfig. secondary, the profile, is not in
     * the check list, and the value -1 in it stands for no AAC profile.
     */
    fun buildEncoderConfig(): AudioEncoderSettings {
        var str = ""
        if (this.primary as String? == null) {
            str = " mimeType"
        }
        if (this.tertiary as Timebase? == null) {
            str = StringJoin.append(str, " inputTimebase")
        }
        if (this.quaternary as Int? == null) {
            str = StringJoin.append(str, " bitrate")
        }
        if (this.quinary as Int? == null) {
            str = StringJoin.append(str, " captureSampleRate")
        }
        if (this.senary as Int? == null) {
            str = StringJoin.append(str, " encodeSampleRate")
        }
        if (this.septenary as Int? == null) {
            str = StringJoin.append(str, " channelCount")
        }
        if (str.isEmpty()) {
            val mimeType = this.primary as String
            val profile = this.secondary as Int
            val settings = AudioEncoderSettings(
                mimeType,
                profile,
                this.tertiary as Timebase,
                this.quaternary as Int,
                this.quinary as Int,
                this.senary as Int,
                this.septenary as Int
            )
            // The settings are built first and then rejected only for the AAC mime type with
            // profile -1. "audio/mp4a-latm" with -1 throws, the same mime with any other profile
            // returns, and any other mime type returns whatever the profile is.
            if (!Objects.equals(mimeType, "audio/mp4a-latm") || profile != -1) {
                return settings
            }
            throw IllegalArgumentException("Encoder mime set to AAC, but no AAC profile was provided.")
        }
        throw IllegalStateException("Missing required properties:".plus(str))
    }

    /**
     * Retires a finished segment. It releases each pipeline step's stage, deselects the type on
     * the segment's source when the status marks the type active, and sets the requested index for
     * the type to one past the segment: finishing segment 2 sets requested to 3. The current index
     * is left alone, so the next getOrCreateSegment sees requested > index and builds the next
     * segment.
     */
    fun advanceSegment(segment: TrackSegment) {
        val pipeline = segment.pipeline
        var index = segment.index
        val type = segment.type
        for (step in pipeline.steps as ArrayList<Step>) {
            step.stage.release()
        }
        val source = (this.primary as TrackSources).sourcesFor(type).get(index) as MediaSource
        if (((this.secondary as A_2).e as TrackSlots).has(type)) {
            source.deselect(type)
        }
        val requestedIndex = this.septenary as TrackSlots
        index++
        requestedIndex.put(type, index)
    }

    /**
     * Kind 6 builds a new EventUploader from the providers in all seven slots. It pulls each
     * dependency fresh on every call and adds new wall-clock and uptime sources. Every other kind
     * resolves video encoder settings from the slots.
     */
    override fun get(): Any? {
        when (this.kind) {
            6 -> {
                val context = (this.primary as ValueSource).get() as Context
                val backendLookup = (this.secondary as ValueSource).get() as BackendLookup
                val eventStorage = (this.tertiary as ValueSource).get() as EventStorage
                val workScheduler = (this.quaternary as SchedulerSource).get() as WorkScheduler
                val executor = (this.quinary as ValueSource).get() as Executor
                val syncGuard = (this.senary as ValueSource).get() as SyncGuard
                return EventUploader(
                    context,
                    backendLookup,
                    eventStorage,
                    workScheduler,
                    executor,
                    syncGuard,
                    WallTimeSource(),
                    UptimeSource(),
                    (this.septenary as ValueSource).get() as HealthStore
                )
            }

            else -> {
                // Video branch slots: primary is the mime type, secondary the input timebase,
                // tertiary the VideoSettings, quaternary the target Size, quinary the base
                // VideoProfile, senary the ColorRange, and septenary an optional expected
                // frame-rate range passed to frame-rate resolution.
                val videoSettings = this.tertiary as VideoSettings
                val frameRates = EncoderMath.resolveFrameRates(
                    videoSettings,
                    this.septenary as Range<Int>?
                )
                val captureRate = frameRates.captureRate
                val encodeRate = frameRates.encodeRate
                Toolkit.debug(
                    "VidEncVdPrflRslvr",
                    "Resolved VIDEO frame rates: Capture frame rate = " + captureRate + "fps. Encode frame rate = " + encodeRate + "fps."
                )
                val bitrateRange = videoSettings.bitrateRange
                Toolkit.debug(
                    "VidEncVdPrflRslvr",
                    "Using resolved VIDEO bitrate from EncoderProfiles"
                )
                val profile = this.quinary as VideoProfile
                val baseBitrate = profile.bitrate
                val bitDepth = (this.senary as ColorRange).bitDepth
                val baseBitDepth = profile.bitDepth
                val actualFrameRate = frameRates.encodeRate
                val baseFrameRate = profile.frameRate
                val size = this.quaternary as Size
                // The profile's bitrate is scaled by comparing actual and profile bit depth,
                // encode frame rate and profile frame rate, and target and profile width and
                // height. The settings' bitrate range is passed in too. The encode rate, not the
                // capture rate, is the one compared.
                val bitrate = EncoderMath.scaleBitrate(
                    baseBitrate,
                    bitDepth,
                    baseBitDepth,
                    actualFrameRate,
                    baseFrameRate,
                    size.width,
                    profile.width,
                    size.height,
                    profile.height,
                    bitrateRange
                )
                val codecProfile = profile.profile
                val mimeType = this.primary as String
                val dataSpace = EncoderMath.dataSpaceFor(codecProfile, mimeType)
                val builder = VideoEncoderSettings.builder()
                builder.mimeType = mimeType
                // The timebase is the only value checked here. A null raises NullPointerException
                // before the builder is finished.
                val inputTimebase = this.secondary as Timebase?
                if (inputTimebase == null) {
                    throw NullPointerException("Null inputTimebase")
                }
                builder.inputTimebase = inputTimebase
                builder.resolution = size
                builder.bitrate = bitrate
                builder.captureFrameRate = captureRate
                builder.encodeFrameRate = encodeRate
                builder.profile = codecProfile
                builder.dataSpace = dataSpace
                return builder.build()
            }
        }
    }

    /**
     * Tears down the overlay. With no view, it only completes resultAction. Otherwise disposeView
     * clears the slots first, sending "dismissed" only when notifyChannel is true, and the local
     * view reference carries the removal through. A visible view fades out while sliding down 48
     * dp over 220 ms, then EndAction runs the hide action and resultAction. A view that is not
     * visible is hidden and completed at once.
     */
    fun dismissView(notifyChannel: Boolean, resultAction: ResultAction?) {
        val view = this.quaternary as ComposeView?
        if (view == null) {
            resultAction?.invoke()
            return
        }
        disposeView(notifyChannel)
        val hideAction = ViewAction(view, 6)
        if (view.visibility == 0) {
            view.animate().cancel()
            // The slide distance is converted from dp to pixels, so on a screen with density 2.0
            // it is 96 px. Cancelling first stops a running show or hide animation from fighting
            // this one.
            view.animate().alpha(0.0f).translationY(48 * view.resources.displayMetrics.density).setDuration(220L).withEndAction(EndAction(11, hideAction, resultAction)).start()
        } else {
            hideAction.invoke()
            resultAction?.invoke()
        }
    }

    /**
     * Generates a fresh keyset from the template in senary, makes its new key primary, and writes
     * it to SharedPreferences. The keyset is encrypted with the master key in quinary when there
     * is one, and stored as plain hex otherwise.
     */
    @Throws(IOException::class, GeneralSecurityException::class)
    fun generateAndStoreKeyset(): KeysetTool {
        if (this.senary as KeyTemplateSpec? == null) {
            throw GeneralSecurityException("cannot read or generate keyset")
        }
        val manager = KeysetTool(KeysetProto.newBuilder(), 3)
        val template = this.senary as KeyTemplateSpec
        synchronized(manager) {
            manager.addTemplate(template.proto)
        }
        // The key id reported by the keyset info after the template was added. The loop below
        // looks that key up by id.
        val keyId = KeysetInfos.infoOf(manager.handle().content as KeysetProto).keyInfo().keyId()
        synchronized(manager) {
            var index = 0
            // Linear search for the key with that id. The key must be ENABLED before it is made
            // primary, and running past keyCount means the id was not found. Both failures throw
            // GeneralSecurityException.
            while (true) {
                if (index >= ((manager.builder as KeysetProtoBuilder).b as KeysetProto).keyCount()) {
                    throw GeneralSecurityException("key not found: " + keyId)
                }
                val key = ((manager.builder as KeysetProtoBuilder).b as KeysetProto).keyAt(index)
                if (key.keyId() == keyId) {
                    if (!key.status().equals(KeyStatusType.ENABLED)) {
                        throw GeneralSecurityException("cannot set key as primary because it's not enabled: " + keyId)
                    }
                    val builder = manager.builder as KeysetProtoBuilder
                    builder.e()
                    KeysetProto.assignPrimaryKeyId(builder.b as KeysetProto, keyId)
                    break
                }
                index++
            }
        }
        val context: Context = this.primary as Context
        val keysetName: String? = this.secondary as String?
        val prefFileName: String? = this.tertiary as String?
        if (keysetName == null) {
            throw IllegalArgumentException("keysetName cannot be null")
        }
        val applicationContext: Context = context.applicationContext
        // A null pref file name selects the app's default SharedPreferences, as
        // readKeysetFromPrefs does, so the keyset is read back from the same file it was written
        // to.
        val edit: SharedPreferences.Editor = if (prefFileName == null) {
            PreferenceManager.getDefaultSharedPreferences(applicationContext).edit()
        } else {
            applicationContext.getSharedPreferences(prefFileName, Context.MODE_PRIVATE).edit()
        }
        if (this.quinary as MasterKey? != null) {
            val handle = manager.handle()
            val masterKey = this.quinary as MasterKey
            val associatedData = ByteArray(0)
            val keyset = handle.content as KeysetProto
            // The ciphertext is decrypted, parsed again and compared with the original keyset. A
            // mismatch or an unparsable result throws before anything is written, so a master key
            // that cannot round-trip never leaves an unreadable keyset in prefs. encrypt and
            // decrypt use the same associatedData array.
            val encrypted: ByteArray = masterKey.encrypt(keyset.e(), associatedData)
            try {
                if (!KeysetProto.parseFromBytes(masterKey.decrypt(encrypted, associatedData), n.a()).equals(keyset)) {
                    throw GeneralSecurityException("cannot encrypt keyset")
                }
            } catch (invalid: InvalidProtocolBufferException) {
                throw GeneralSecurityException("invalid keyset, corrupted key material")
            }
            // Stores the ciphertext together with the keyset info in an EncryptedKeysetProto, then
            // hex-encodes its serialized form as the pref value.
            val encryptedBuilder = EncryptedKeysetProto.newBuilder()
            val encryptedBytes = h_2.e(encrypted, 0, encrypted.size)
            encryptedBuilder.e()
            EncryptedKeysetProto.assignEncryptedKeyset(encryptedBuilder.b as EncryptedKeysetProto, encryptedBytes)
            val keysetInfo = KeysetInfos.infoOf(keyset)
            encryptedBuilder.e()
            EncryptedKeysetProto.assignKeysetInfo(encryptedBuilder.b as EncryptedKeysetProto, keysetInfo)
            // commit() writes synchronously and returns false on failure, which becomes
            // IOException. The plaintext branch below follows the same rule.
            if (!edit.putString(keysetName, com.google.crypto.tink.subtle.Hex.encode((encryptedBuilder.b() as EncryptedKeysetProto).e())).commit()) {
                throw IOException("Failed to write to SharedPreferences")
            }
        } else if (!edit.putString(keysetName, com.google.crypto.tink.subtle.Hex.encode((manager.handle().content as KeysetProto).e())).commit()) {
            throw IOException("Failed to write to SharedPreferences")
        }
        return manager
    }

    /**
     * Returns false when the type has no sources, or when the current segment has reached
     * EndOfStream and its index is at or past Toolkit.lastIndex of the type's source list. Returns
     * true in every other case, including before any segment exists and while a segment is still
     * running.
     */
    fun isSegmentReady(type: TrackKind): Boolean {
        val tracks = this.primary as TrackSources
        if (!tracks.has(type)) {
            return false
        }
        val current = this.quinary as TrackSlots
        val segment = TrackMaps.getOrNull(current, type) as TrackSegment?
        if (segment != null) {
            val list = TrackMaps.getOrNull(tracks, type) as List<*>? ?: return false
            val lastIndex = Toolkit.lastIndex(list)
            val state = segment.state
            if (state != null && state is EndOfStream && segment.index >= lastIndex) {
                return false
            }
        }
        return true
    }

    /**
     * Returns the segment for a type, creating it when the requested index has moved past the
     * current one, and returns null when no source exists at the requested index. From the initial
     * slots, current -1 and requested 0 build segment 0. When that segment reaches EndOfStream,
     * advanceSegment sets requested to 1, and the recursive call builds segment 1 or returns null
     * if there is no source 1.
     */
    fun getOrCreateSegment(type: TrackKind): TrackSegment? {
        val current = this.quinary as TrackSlots
        val currentIndex = this.senary as TrackSlots
        val index = (currentIndex.valueFor(type) as Number).toInt()
        val requested = ((this.septenary as TrackSlots).valueFor(type) as Number).toInt()
        // The requested index may run ahead of the current index but never behind it. A lower
        // requested index throws IllegalStateException with both numbers in the message.
        check(requested >= index) { "Requested index " + requested + " smaller than " + index + "." }
        if (requested > index) {
            val status = this.secondary as A_2
            val active = status.e as TrackSlots
            val tracks = this.primary as TrackSources
            // A null source returns null without updating any slot.
            val source = ListUtils.getOrNull(requested, tracks.sourcesFor(type)) as MediaSource? ?: return null
            (this.quaternary as TagLogger).info("tryCreateSegment($type, $requested): created!")
            // Selection happens only for types the status marks active, matching the deselect in
            // advanceSegment.
            if (active.has(type)) {
                source.select(type)
                // The other track type, selected too when the same source serves it.
                val otherType: TrackKind = when (type.ordinal) {
                    0 -> TrackKind.VIDEO
                    1 -> TrackKind.AUDIO
                    else -> throw NoBranchException()
                }
                // The other type is selected only when it is active too and the very same source
                // instance, compared with ===, appears in its list. The mapping above pairs
                // ordinal 0 with VIDEO and ordinal 1 with AUDIO, and throws for any other kind.
                if (active.has(otherType)) {
                    val others = tracks.sourcesFor(otherType)
                    for (item in others) {
                        if (item === source) {
                            source.select(otherType)
                            break
                        }
                    }
                }
            }
            // The pipeline factory receives the type, the new segment index, the number of sources
            // for the type, and that type's values from the status's c and d slots.
            currentIndex.put(type, requested)
            val pipeline = (this.tertiary as PipelineFactory).invoke(
                type,
                requested,
                tracks.sourcesFor(type).size,
                (status.c as TrackSlots).valueFor(type),
                (status.d as TrackSlots).valueFor(type)
            ) as Pipeline
            val segment = TrackSegment(type, requested, pipeline)
            current.put(type, segment)
            return segment
        }
        // With equal indices, the current segment is reused unless it has ended; then it is
        // advanced and the method recurses. The recursion goes at most one level deep, because
        // advanceSegment leaves requested greater than index.
        val state = (current.valueFor(type) as TrackSegment).state
        if (state != null && state is EndOfStream) {
            advanceSegment(current.valueFor(type) as TrackSegment)
            return getOrCreateSegment(type)
        }
        return current.valueFor(type) as TrackSegment
    }

    /**
     * Handles a lookup reply for kind 9. With no users, it reports "No users." through primary.
     * Otherwise it writes the email into e of the provider entry whose d equals providerId, or of
     * the first entry when providerId is empty. It then copies the flag and AccountDetails into j
     * and k, and passes the request info and user to p on the C client.
     */
    override fun l(response: J_2) {
        val email = this.tertiary as String?
        val providerId = this.secondary as String?
        val users: List<*>? = (response as j0_2).a.a
        if (users != null && !users.isEmpty()) {
            val user = users.get(0) as l0_2
            val info = user.f
            val providers: List<*>? = if (info != null) info.a else null
            if (providers != null && !providers.isEmpty()) {
                // TextUtils.isEmpty treats null and "" alike, so both go to the first provider. A
                // providerId with no matching entry changes no entry, and an empty provider list
                // skips this step.
                if (!TextUtils.isEmpty(providerId)) {
                    for (i in 0 until providers.size) {
                        if ((providers.get(i) as r0_2).d.equals(providerId)) {
                            (providers.get(i) as r0_2).e = email
                            break
                        }
                    }
                } else {
                    (providers.get(0) as r0_2).e = email
                }
            }
            user.j = this.quaternary as Boolean?
            user.k = this.quinary as AccountDetails?
            (this.senary as C).p(this.septenary as o0_2?, user)
            return
        }
        (this.primary as Q_2).zza("No users.")
    }

    /**
     * Reacts to the channel's current gRPC state. Any pending connectivity timer in quaternary is
     * cancelled and cleared first, so this holder keeps at most one outstanding. While CONNECTING,
     * a new 15000 ms timer is queued with ChannelCallback(this, channel, 1). Finally
     * ChannelCallback(this, channel, 2) is registered for the next change from the state read
     * here.
     */
    fun observeConnectivity(channel: ConnectionChannel) {
        val state = channel.delegate.currentState()
        Helpers.log(1, "GrpcCallProvider", "Current gRPC connectivity state: " + state)
        if (this.quaternary as MultiHandle? != null) {
            Helpers.log(1, "GrpcCallProvider", "Clearing the connectivityAttemptTimer")
            (this.quaternary as MultiHandle).cancel()
            this.quaternary = null
        }
        if (state == LinkState.CONNECTING) {
            Helpers.log(1, "GrpcCallProvider", "Setting the connectivityAttemptTimer")
            val queue = this.secondary as TaskQueue
            val callback = ChannelCallback(this, channel, 1)
            this.quaternary = queue.enqueueAfterDelay(TimerKind.CONNECTIVITY_ATTEMPT_TIMER, 15000L, callback)
        }
        channel.onStateChange(state, ChannelCallback(this, channel, 2))
    }

    /**
     * Dispatches channel calls by method name. Non-Map arguments are treated as no arguments, and
     * an unknown or null method gets notImplemented. Branches that open a prompt or grid request
     * keep the Result and complete it later through a callback object, so they return without
     * answering.
     */
    override fun onMethodCall(methodCall: MethodCall, result: MethodChannel.Result) {
        val valueHolder = this.septenary as MutableState<Boolean?>
        val arguments = methodCall.arguments
        val map = if (arguments is Map<*, *>) arguments else null
        val method = methodCall.method
        var presented = false
        if (method != null) {
            when (method) {
                "present" -> {
                    val snapshot = CalendarDialog.parseSnapshot(map?.get("snapshot"))
                    val controller = this.quinary as CalendarController?
                    if (this.quaternary as ComposeView? != null && controller != null) {
                        if (snapshot != null) {
                            controller.applySnapshot(snapshot)
                        }
                        showView(UiAction(14))
                        presented = true
                    } else {
                        val activity = this.primary as Activity?
                        val hostActivity = if (activity is HostActivity) activity else null
                        if (hostActivity != null) {
                            val assetLoader = MultiHandle.shared().content as AssetLoader
                            // The font cache is global and loaded only once, since the flag is set
                            // before loading and never reset here. Asset fonts that cannot be
                            // opened are skipped, and files in filesDir named Inter_*.ttf are read
                            // as extra weights.
                            if (!FontCache.loaded) {
                                FontCache.loaded = true
                                FontCache.assets = hostActivity.assets
                                for (assetFont in AssetFont.values()) {
                                    val key = assetLoader.lookupKeyForAsset(assetFont.path)
                                    try {
                                        // Opening and closing the asset only probes that it
                                        // exists. A failing font is left out of keyedCache instead
                                        // of failing the call.
                                        hostActivity.assets.open(key).close()
                                    } catch (e: Exception) {
                                        continue
                                    }
                                    FontCache.keyedCache.put(assetFont, key)
                                }
                                val filesDir = hostActivity.filesDir
                                val fontGroup: FontGroup?
                                if (filesDir != null) {
                                    val files = filesDir.listFiles()
                                    if (files != null) {
                                        val fonts = ArrayList<FileFont>()
                                        for (file in files) {
                                            val name = file.name
                                            var font: FileFont? = null
                                            if (StringPredicates.startsWith(name, "Inter_", false) && StringPredicates.endsWith(
                                                    name,
                                                    ".ttf",
                                                    false
                                                )
                                            ) {
                                                // The weight comes from the second "_"-separated
                                                // piece of the file name: "regular" means 400, an
                                                // integer is used as the weight, and anything else
                                                // skips the file.
                                                val suffix = ListUtils.getOrNull(
                                                    1,
                                                    StringOps.split(name, arrayOf("_"), 6)
                                                ) as String?
                                                if (suffix != null) {
                                                    val weightValue: Int? = if (suffix == "regular") {
                                                        400
                                                    } else {
                                                        StringPredicates.toIntOrNull(suffix)
                                                    }
                                                    if (weightValue != null) {
                                                        val weight = FontWeight(weightValue)
                                                        font = FileFont(file, weight, Helpers.variationFor(weight))
                                                    }
                                                }
                                            }
                                            if (font != null) {
                                                fonts.add(font)
                                            }
                                        }
                                        // With no usable files, the font family stays null.
                                        fontGroup = if (fonts.isNotEmpty()) FontGroup(fonts) else null
                                    } else {
                                        fontGroup = null
                                    }
                                } else {
                                    fontGroup = null
                                }
                                FontCache.fontFamily = fontGroup
                            }
                            // New overlay. The dispatcher goes into senary so disposeView can
                            // deactivate it, and the controller into quinary so later calls such
                            // as toast, snapshot and confirmOverwrite can reach it.
                            val dispatcher = ActionDispatcher(this.secondary as Channel, this.tertiary as Handler, ViewAction(this, 7))
                            val newController = CalendarController(dispatcher, snapshot, DismissAction(this, 3))
                            val contentState = ContentState(0)
                            newController.onDismiss = ViewAction(contentState, 8)
                            val composeView = ComposeView(hostActivity)
                            composeView.setViewCompositionStrategy(CompositionStrategies.standard)
                            val content = ContentLambda(13, newController, contentState, this)
                            composeView.setContent(ComposableLambda(content, true, -1704908321))
                            composeView.isClickable = true
                            composeView.isFocusable = true
                            composeView.isFocusableInTouchMode = true
                            // Starts transparent and 48 dp low, then animates to opaque and into
                            // place over 280 ms. The view is added full-size, since -1 is
                            // MATCH_PARENT in both directions.
                            composeView.alpha = 0.0f
                            newController.onDetach = DetachAction(1, this, hostActivity, composeView)
                            newController.backdrop = MultiActionCallback(1, this, hostActivity, composeView)
                            hostActivity.addContentView(composeView, FrameLayout.LayoutParams(-1, -1))
                            composeView.translationY = 48 * hostActivity.resources.displayMetrics.density
                            composeView.animate().alpha(1.0f).translationY(0.0f).setDuration(280L).start()
                            this.senary = dispatcher
                            this.quinary = newController
                            this.quaternary = composeView
                            valueHolder.value = true
                            presented = true
                        }
                    }
                    (result as MethodChannel.Result).success(presented)
                    return
                }

                "presentSetGrid" -> {
                    // Needs a controller, a numeric day and a non-empty groupKey; otherwise it
                    // answers null at once. A grid request already waiting has its callback
                    // invoked before it is replaced, so every held Result is completed once. The
                    // new Result is answered later through the ResultAction in the pending
                    // request.
                    val controller = this.quinary as CalendarController?
                    val number = map?.get("day")
                    val day = if (number is Number) number.toInt() else null
                    val groupKeyValue = map?.get("groupKey")
                    var groupKey: String? = groupKeyValue as? String
                    if (groupKey != null && groupKey.isEmpty()) {
                        groupKey = null
                    }
                    if (controller != null && day != null && groupKey != null) {
                        val resultAction = ResultAction(result as MethodChannel.Result, 3)
                        val pending = controller.pendingGrid
                        if (pending != null) {
                            (pending.callback as ResultAction).invoke()
                        }
                        controller.pendingGrid = PendingRequest(groupKey, day, 27, resultAction)
                        controller.refresh()
                        return
                    }
                    (result as MethodChannel.Result).success(null)
                    return
                }

                "hide" -> {
                    // Fades the view out over 250 ms and clears the visibility flag, leaving the
                    // view and controller in place for a later "show". A missing or not-visible
                    // view (0 is View.VISIBLE) completes the result immediately.
                    val resultAction = ResultAction(result as MethodChannel.Result, 1)
                    val composeView = this.quaternary as ComposeView?
                    if (composeView != null && composeView.visibility == 0) {
                        valueHolder.value = false
                        composeView.animate().cancel()
                        composeView.animate().alpha(0.0f).setDuration(250L).withEndAction(EndAction(12, composeView, resultAction)).start()
                        return
                    }
                    resultAction.invoke()
                    return
                }

                "show" -> {
                    showView(ResultAction(result as MethodChannel.Result, 2))
                    return
                }

                "toast" -> {
                    // Builds a toast only when text is present. The style comes from the border
                    // color, and the duration defaults to 3000 ms. The call is answered null
                    // whether or not a controller was there to show the toast.
                    val toastArgs = if (arguments is Map<*, *>) arguments else null
                    var toast: ToastMessage? = null
                    val text: String? = if (toastArgs != null) CalendarDialog.asText(toastArgs["text"]) else null
                    if (toastArgs != null && text != null) {
                        val none = ToastStyle.none
                        val borderValue = toastArgs["borderColor"]
                        val number = if (borderValue is Number) borderValue else null
                        val color: Long? = number?.toLong()
                        // Compares the byte at bits 16–23 with the byte at bits 8–15, which are
                        // red and green in Android's ARGB packing. 0xFFE53935 has 0xE5 > 0x39 and
                        // gets error, while 0xFF43A047 has 0x43 < 0xA0 and gets success. Equal
                        // bytes also give success.
                        val style = if (color != null) {
                            if (((color shr 16) and 0xffL) > ((color shr 8) and 0xffL)) ToastStyle.error else ToastStyle.success
                        } else {
                            none
                        }
                        toast = ToastMessage(
                            text,
                            style,
                            CalendarDialog.asFlag(toastArgs["atBottom"]),
                            (CalendarDialog.asInt(toastArgs["milliseconds"]) ?: 3000).toLong()
                        )
                    }
                    if (toast != null) {
                        val controller = this.quinary as CalendarController?
                        if (controller != null) {
                            controller.toast = toast
                            controller.refresh()
                        }
                    }
                    (result as MethodChannel.Result).success(null)
                    return
                }

                "confirmOverwrite" -> {
                    // Without a controller, answers false. Otherwise conflict days are collected
                    // from the list, with non-numbers dropped and numbers truncated to Int. A
                    // prompt already open is answered false first, then replaced by a new
                    // OverwritePrompt whose ConfirmCallback answers this call later.
                    val controller = this.quinary as CalendarController?
                    if (controller == null) {
                        (result as MethodChannel.Result).success(false)
                        return
                    }
                    val conflictValue = map?.get("conflictDays")
                    val conflicts: Iterable<*> = (if (conflictValue is List<*>) conflictValue else null) ?: (NoItems.instance as Iterable<*>)
                    val days = ArrayList<Any?>()
                    for (item in conflicts) {
                        val day = if (item is Number) item.toInt() else null
                        if (day != null) {
                            days.add(day)
                        }
                    }
                    val confirmCallback = ConfirmCallback(result as MethodChannel.Result, 6)
                    var prompt: OverwritePrompt? = null
                    val dialog = controller.dialog
                    if (dialog is OverwritePrompt) {
                        prompt = dialog
                    }
                    if (prompt != null) {
                        prompt.callback.invoke(false)
                    }
                    controller.dialog = OverwritePrompt(days, confirmCallback)
                    controller.refresh()
                    return
                }

                "snapshot" -> {
                    // An unparsable snapshot or a missing controller is ignored, and the call is
                    // answered null in every case.
                    val snapshot = CalendarDialog.parseSnapshot(map?.get("snapshot"))
                    if (snapshot != null) {
                        val controller = this.quinary as CalendarController?
                        controller?.applySnapshot(snapshot)
                    }
                    (result as MethodChannel.Result).success(null)
                    return
                }

                "dismiss" -> {
                    // Passes notifyChannel false because the caller started the dismissal, so no
                    // "dismissed" message is sent back. The result completes after the fade-out.
                    dismissView(false, ResultAction(result as MethodChannel.Result, 0))
                    return
                }
            }
        }
        (result as MethodChannel.Result).notImplemented()
    }

    /**
     * Decrypts a stored keyset with the Keystore master key named in quaternary, leaving that key
     * in quinary. If getting the key or decrypting fails, it falls back to reading the bytes as a
     * plaintext keyset; only the key failure is logged. If that parse also fails with IOException,
     * the earlier exception is thrown instead, so the caller sees the Keystore or decryption
     * error.
     */
    @Throws(IOException::class, GeneralSecurityException::class)
    fun decryptKeyset(bArr: ByteArray): KeysetTool {
        try {
            this.quinary = KeystoreClient().aeadFor(this.quaternary as String?)
        } catch (e: GeneralSecurityException) {
            try {
                val manager = parseKeyset(bArr)
                Log.w("a", "cannot use Android Keystore, it'll be disabled", e)
                return manager
            } catch (e3: IOException) {
                throw e
            }
        } catch (e: ProviderException) {
            try {
                val manager = parseKeyset(bArr)
                Log.w("a", "cannot use Android Keystore, it'll be disabled", e)
                return manager
            } catch (e3: IOException) {
                throw e
            }
        }
        try {
            // Reads the bytes as an encrypted keyset and decrypts it with the master key, then
            // copies the result into a KeysetTool built the same way as in parseKeyset.
            val handle = MultiHandle.readEncrypted(KeysetTool(ByteArrayInputStream(bArr), 1), this.quinary as MasterKey?)
            return KeysetTool((handle.content as KeysetProto).toBuilder() as KeysetProtoBuilder, 3)
        } catch (e: IOException) {
            try {
                return parseKeyset(bArr)
            } catch (e3: IOException) {
                throw e
            }
        } catch (e: GeneralSecurityException) {
            try {
                return parseKeyset(bArr)
            } catch (e3: IOException) {
                throw e
            }
        }
    }

    /**
     * Makes sure the Keystore key named in quaternary exists and returns an AEAD for it, or null
     * to run without the Keystore. A failure while generating returns null after a warning. If
     * getting the AEAD fails, a key created by this call gives a warning and null, but a key that
     * already existed throws KeyStoreException. generateKeyIfMissing's return value tells the two
     * cases apart.
     */
    @Throws(KeyStoreException::class)
    fun getOrCreateMasterKey(): MasterKey? {
        val client = KeystoreClient()
        val generated: Boolean = try {
            KeystoreClient.generateKeyIfMissing(this.quaternary as String?)
        } catch (e: GeneralSecurityException) {
            Log.w("a", "cannot use Android Keystore, it'll be disabled", e)
            return null
        } catch (e: ProviderException) {
            Log.w("a", "cannot use Android Keystore, it'll be disabled", e)
            return null
        }
        try {
            return client.aeadFor(this.quaternary as String?)
        } catch (e2: GeneralSecurityException) {
            if (!generated) {
                throw KeyStoreException(ErrorMessages.concat("the master key ", this.quaternary as String?, " exists but is unusable"), e2)
            }
            Log.w("a", "cannot use Android Keystore, it'll be disabled", e2)
            return null
        } catch (e3: ProviderException) {
            if (!generated) {
                throw KeyStoreException(ErrorMessages.concat("the master key ", this.quaternary as String?, " exists but is unusable"), e3)
            }
            Log.w("a", "cannot use Android Keystore, it'll be disabled", e3)
            return null
        }
    }

    /**
     * For each codec entry that has a surface holder, destroys its EGL window surface on the
     * core's display, resets the window to no surface and size -1 by -1, and releases the Android
     * Surface. The GL core is released only after that, so the display is still live when the
     * surface is destroyed. Entries without a holder are skipped.
     */
    fun releaseSurfaces() {
        val codecs = this.quinary as CodecSlots
        val iterator: Iterator<*> = TrackMaps.iterate(codecs)
        while (iterator.hasNext()) {
            val surfaceHolder = (iterator.next() as CodecEntry).surfaceHolder
            if (surfaceHolder != null) {
                val window = surfaceHolder.window as WindowSurface
                val core = window.core as GlCore
                val eglSurface = window.eglSurface as GlSurface
                EGL14.eglDestroySurface((core.display as GlDisplay).handle, eglSurface.handle)
                window.eglSurface = GlConstants.noSurface
                window.height = -1
                window.width = -1
                val surface = window.surface
                surface?.release()
                window.surface = null
                (surfaceHolder.core as GlCore).release()
            }
        }
    }

    /**
     * Detaching, meaning null while an activity was set, removes the overlay view from its parent
     * and disposes it with notifyChannel true. The other side then gets "dismissed" if a
     * controller existed. Attaching or re-attaching only stores the activity. The removal uses the
     * view read before disposeView clears the slot.
     */
    fun attachActivity(activity: Activity?) {
        if (activity == null && this.primary as Activity? != null) {
            val composeView = this.quaternary as ComposeView?
            if (composeView != null) {
                val parent = composeView.parent
                val group = if (parent is ViewGroup) parent else null
                group?.removeView(composeView)
            }
            disposeView(true)
        }
        this.primary = activity
    }

    /**
     * With no overlay, the action runs at once. Otherwise the visibility flag is set true, and a
     * view that is already visible and fully opaque runs the action immediately. In any other
     * state, a running animation such as a hide fade is cancelled, the view is made visible, and
     * it fades to opaque over 250 ms before the action runs.
     */
    fun showView(action: Thunk) {
        val composeView = this.quaternary as ComposeView?
        if (composeView == null) {
            action.invoke()
            return
        }
        (this.septenary as MutableState<Boolean?>).value = true
        if (composeView.visibility == 0 && composeView.alpha == 1.0f) {
            action.invoke()
        } else {
            composeView.animate().cancel()
            composeView.visibility = android.view.View.VISIBLE
            composeView.animate().alpha(1.0f).setDuration(250L).withEndAction(RunAction(action, 7)).start()
        }
    }

    /**
     * Ends the overlay state. An open dialog is closed, and a waiting grid request is cleared and
     * refreshed before its callback completes the held Result. Then the controller's onDismiss is
     * detached, the view, controller and dispatcher slots are nulled, and the dispatcher is marked
     * inactive. "dismissed" is sent only when notifyChannel is true and a controller existed, so a
     * second call after teardown sends nothing.
     */
    fun disposeView(notifyChannel: Boolean) {
        val controller = this.quinary as CalendarController?
        val hadController = controller != null
        if (controller != null) {
            val dialog = controller.dialog
            if (dialog != null) {
                controller.closeDialog(dialog, false)
            }
            val pending = controller.pendingGrid
            if (pending != null) {
                controller.pendingGrid = null
                controller.refresh()
                (pending.callback as ResultAction).invoke()
            }
        }
        val currentController = this.quinary as CalendarController?
        if (currentController != null) {
            currentController.onDismiss = null
        }
        this.quinary = null
        this.quaternary = null
        val dispatcher = this.senary as ActionDispatcher?
        if (dispatcher != null) {
            dispatcher.active = false
        }
        this.senary = null
        if (!notifyChannel || !hadController) {
            return
        }
        (this.secondary as Channel).send("dismissed", null, null)
    }

    companion object {
        /**
         * Returns the stored keyset bytes, or null when the key is absent. A non-string pref value
         * (ClassCastException) and bad hex (IllegalArgumentException) are both reported as
         * CharConversionException naming the pref key.
         */
        @JvmStatic
        @Throws(CharConversionException::class)
        fun readKeysetFromPrefs(context: Context, keysetName: String?, prefFileName: String?): ByteArray? {
            if (keysetName == null) {
                throw IllegalArgumentException("keysetName cannot be null")
            }
            val applicationContext = context.applicationContext
            val sharedPreferences = if (prefFileName == null) {
                PreferenceManager.getDefaultSharedPreferences(applicationContext)
            } else {
                applicationContext.getSharedPreferences(prefFileName, Context.MODE_PRIVATE)
            }
            return try {
                val string = sharedPreferences.getString(keysetName, null) ?: return null
                com.google.crypto.tink.subtle.Hex.decode(string)
            } catch (e: ClassCastException) {
                throw CharConversionException(ErrorMessages.concat("can't read keyset; the pref value ", keysetName, " is not a valid hex string"))
            } catch (e: IllegalArgumentException) {
                throw CharConversionException(ErrorMessages.concat("can't read keyset; the pref value ", keysetName, " is not a valid hex string"))
            }
        }

        /**
         * Parses plaintext keyset bytes, closing the stream even if parsing throws. The keyset
         * goes through MultiHandle.fromKeyset and is then copied into a fresh builder for the
         * returned KeysetTool.
         */
        @JvmStatic
        @Throws(IOException::class, GeneralSecurityException::class)
        fun parseKeyset(bArr: ByteArray): KeysetTool {
            val byteArrayInputStream = ByteArrayInputStream(bArr)
            val keyset = try {
                KeysetProto.parseFromStream(byteArrayInputStream, n.a())
            } finally {
                byteArrayInputStream.close()
            }
            val handle = MultiHandle.fromKeyset(keyset)
            return KeysetTool((handle.content as KeysetProto).toBuilder() as KeysetProtoBuilder, 3)
        }

        /**
         * Maps codes 1, 4, 6 and 7 to their names, and every other value, including 0, to
         * REQUEST_TYPE_UNSET_ENUM_VALUE. zza() performs the reverse, so codes outside those four
         * come back as 0.
         */
        @JvmStatic
        fun requestTypeToString(i: Int): String {
            if (i == 1) {
                return "PASSWORD_RESET"
            }
            if (i == 4) {
                return "VERIFY_EMAIL"
            }
            if (i == 6) {
                return "EMAIL_SIGNIN"
            }
            if (i == 7) {
                return "VERIFY_AND_CHANGE_EMAIL"
            }
            return "REQUEST_TYPE_UNSET_ENUM_VALUE"
        }
    }
}
