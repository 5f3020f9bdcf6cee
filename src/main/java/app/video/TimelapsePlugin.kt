/*
 * Serves the workout timelapse method channel. Open, append and close run in order on one
 * background thread and share the codec, muxer and timestamp fields below, while isSupported
 * answers at once. drainEncoder pulls encoded output into the muxer, which starts only after the
 * encoder reports its output format. runAsync turns each step's return value or exception into a
 * reply posted on the main thread. Close drains, releases everything and returns the path that was
 * open.
 */
package app.video

import android.media.MediaCodec
import android.media.MediaCodecList
import android.media.MediaFormat
import android.media.MediaMuxer
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class TimelapsePlugin(messenger: BinaryMessenger) : MethodChannel.MethodCallHandler {
  val channel: MethodChannel
  val executor: ExecutorService = Executors.newSingleThreadExecutor()
  val mainHandler = Handler(Looper.getMainLooper())

  var codec: MediaCodec? = null
  var muxer: MediaMuxer? = null
  /**
   * Stays -1 until the encoder's output format adds the track.
   */
  var videoTrackIndex = -1
  var muxerStarted = false
  var outputPath: String? = null
  /**
   * Timestamp of the last queued frame in microseconds, used to reject frames that do not move
   * forward.
   */
  var lastPtsUs = -1L
  /**
   * Reused for every dequeue, and only touched from the executor thread.
   */
  val bufferInfo = MediaCodec.BufferInfo()

  init {
    channel = MethodChannel(messenger, "moon_native/workout_timelapse")
    channel.setMethodCallHandler(this)
  }

  override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
    when (call.method) {
      "isSupported" -> result.success(findEncoder(1280, 720, MediaFormat.MIMETYPE_VIDEO_AVC) != null)

      "open" -> executor.execute(DeferredDispatchRunnable(this, result, call, 0))

      "append" -> executor.execute(DeferredDispatchRunnable(this, result, call, 1))

      "close" -> executor.execute(RunnableDispatch(5, this, result))

      else -> result.notImplemented()
    }
  }

  fun drainEncoder(endOfStream: Boolean) {
    val codec = codec ?: return
    val muxer = muxer ?: return
    // Without end of stream, the deadline is now, so the loop returns on the first empty poll.
    // With end of stream, polling in 10 ms waits may last up to 5 seconds.
    val deadline = System.currentTimeMillis() + (if (endOfStream) 5000 else 0).toInt()
    while (true) {
      val timeoutUs = (if (endOfStream) 10000 else 0).toLong()
      val index = codec.dequeueOutputBuffer(bufferInfo, timeoutUs)
      if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
        if (!endOfStream || System.currentTimeMillis() > deadline) return
        continue
      }
      // The track can be added only once the real output format is known, and the muxer starts
      // right after.
      if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
        videoTrackIndex = muxer.addTrack(codec.outputFormat)
        muxer.start()
        muxerStarted = true
        continue
      }
      // Other negative status codes carry no buffer and are skipped.
      if (index < 0) continue
      val buffer = codec.getOutputBuffer(index)
      val isConfig = (bufferInfo.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0
      // Codec config buffers are not written, because the muxer takes that data from the track
      // format. Samples that arrive before the muxer starts are dropped.
      if (buffer != null && muxerStarted && !isConfig && bufferInfo.size > 0) {
        buffer.position(bufferInfo.offset)
        buffer.limit(bufferInfo.offset + bufferInfo.size)
        muxer.writeSampleData(videoTrackIndex, buffer, bufferInfo)
      }
      codec.releaseOutputBuffer(index, false)
      // A buffer flagged as end of stream ends the drain after it is released.
      if ((bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) return
    }
  }

  fun releaseCodecs() {
    // Each release step has its own try, so one failure does not skip the rest. A muxer that never
    // started is not stopped.
    try { codec?.stop() } catch (e: Exception) { Log.w(TAG, "codec stop", e) }
    try { codec?.release() } catch (e: Exception) { Log.w(TAG, "codec release", e) }
    try { if (muxerStarted) muxer?.stop() } catch (e: Exception) { Log.w(TAG, "muxer stop", e) }
    try { muxer?.release() } catch (e: Exception) { Log.w(TAG, "muxer release", e) }
    codec = null
    muxer = null
    outputPath = null
    muxerStarted = false
  }

  fun runAsync(result: MethodChannel.Result, block: () -> Any?) {
    val mainHandler = mainHandler
    try {
      val value = block()
      // Replies are posted to the main thread, where Flutter expects method results.
      mainHandler.post { result.success(value) }
    } catch (e: Exception) {
      Log.e(TAG, "workout timelapse", e)
      mainHandler.post {
        result.error("timelapse_failed", e.message, null)
      }
    }
  }

  companion object {
    private const val TAG = "WorkoutTimelapse"

    @JvmStatic
    fun findEncoder(
      width: Int,
      height: Int,
      mime: String,
    ): String? {
      val list = MediaCodecList(MediaCodecList.REGULAR_CODECS)
      for (info in list.codecInfos) {
        if (!info.isEncoder) continue
        // Before Android Q the flag is unavailable, so software encoders are excluded by their
        // name prefixes.
        val hardwareAccelerated =
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            info.isHardwareAccelerated
          } else {
            val lower = info.name.lowercase(Locale.ROOT)
            !lower.startsWith("omx.google.") && !lower.startsWith("c2.android.")
          }
        if (!hardwareAccelerated) continue
        if (info.supportedTypes.none { it.equals(mime, ignoreCase = true) }) continue
        @Suppress("TooGenericExceptionCaught")
        val supports =
          try {
            info.getCapabilitiesForType(mime).videoCapabilities.isSizeSupported(width, height)
          } catch (_: Exception) {
            false
          }
        // The first hardware encoder that fits is returned.
        if (supports) return info.name
      }
      return null
    }
  }
}
