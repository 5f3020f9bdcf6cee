/*
 * Performs one step of a timelapse encode on the plugin's shared codec state. Mode 0 opens an MP4
 * file with a hardware video encoder. Any other mode copies one three-plane YUV frame into the
 * encoder and drains what it produced. Open fills the plugin's codec, muxer, path and timestamp
 * fields that append and close rely on, so appends have no effect until an open succeeds. Frames
 * that are invalid or arrive at a bad time are reported by returning false. A missing argument or
 * a failed setup throws and reaches the caller through runAsync.
 */
package app.video

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.media.MediaMuxer
import io.flutter.plugin.common.MethodCall
import java.io.File

/**
 * Open (mode 0) and append (any other mode) steps of the workout timelapse: encodes YUV frames
 * to an H.264/H.265 MP4 with MediaCodec + MediaMuxer.
 */
class EncoderOperation(private val plugin: TimelapsePlugin, private val call: MethodCall, private val mode: Int) : () -> Any? {
  override fun invoke(): Any? {
    return when (mode) {
      0 -> {
        // Only one file can be open at a time, so close must release the codec first.
        if (plugin.codec != null) throw IllegalStateException("a file is already open")
        val path = call.argument<String>("path")!!
        val width = call.argument<Number>("width")!!.toInt()
        val height = call.argument<Number>("height")!!.toInt()
        val rotationDegrees = call.argument<Int>("rotation") ?: 0
        val bitrate = call.argument<Int>("bitrate") ?: 300_000

        // Prefer HEVC; fall back to H.264 where no HEVC encoder fits.
        val mime = listOf("video/hevc", "video/avc").firstOrNull {
          // The same lookup runs again below to get the codec name for the chosen type.
          TimelapsePlugin.findEncoder(width, height, it) != null
        } ?: throw IllegalStateException("no video encoder for ${width}x$height")
        val format = MediaFormat.createVideoFormat(mime, width, height).apply {
          setInteger(
            MediaFormat.KEY_COLOR_FORMAT,
            MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible,
          )
          setInteger(MediaFormat.KEY_BIT_RATE, bitrate)
          // A frame rate of 2 with a 10 second key frame interval asks for a key frame about every
          // 20 frames.
          setInteger(MediaFormat.KEY_FRAME_RATE, 2)
          setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 10)
        }
        // Any file left at the path is removed before the muxer writes there.
        File(path).delete()
        val codec =
          MediaCodec.createByCodecName(TimelapsePlugin.findEncoder(width, height, mime)!!)
        val muxer = try {
          codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
          codec.start()
          MediaMuxer(path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4).apply {
            // Normalizes any angle to 0..359: -90 gives 270 and 450 gives 90.
            setOrientationHint(((rotationDegrees % 360) + 360) % 360)
          }
        } catch (e: Throwable) {
          codec.release()
          throw e
        }
        plugin.codec = codec
        plugin.muxer = muxer
        plugin.outputPath = path
        // These are reset here because releaseCodecs leaves the track index and last timestamp
        // untouched. A value of -1 lets a first frame at 0 ms pass the increasing-timestamp check.
        plugin.videoTrackIndex = -1
        plugin.muxerStarted = false
        plugin.lastPtsUs = -1L
        // The caller learns which codec was picked.
        if (mime == "video/hevc") "hevc" else "h264"
      }
      else -> {
        val codec = plugin.codec
        if (codec == null) {
          // An append with no open file is ignored.
          false
        } else {
          val width = call.argument<Number>("width")!!.toInt()
          val height = call.argument<Number>("height")!!.toInt()
          val planes = call.argument<List<ByteArray>>("planes")!!
          val bytesPerRow = call.argument<List<Number>>("bytesPerRow")!!
          val bytesPerPixel = call.argument<List<Number>>("bytesPerPixel")!!
          // Milliseconds become microseconds: 1500 ms gives 1500000 us.
          val ptsUs = call.argument<Number>("ptsMs")!!.toLong() * 1000L
          // A video PTS must be strictly increasing.
          if (planes.size < 3 || ptsUs <= plugin.lastPtsUs) {
            false
          } else {
            // Waits up to 20 ms for an input buffer. When none frees up, draining output gives the
            // encoder room, and the frame is dropped.
            val inputIndex = codec.dequeueInputBuffer(20_000)
            if (inputIndex < 0) {
              plugin.drainEncoder(false)
              false
            } else {
              val image = codec.getInputImage(inputIndex)
              if (image == null) {
                // Without an image, the buffer is queued back empty so its index returns to the
                // codec, and the frame counts as dropped.
                codec.queueInputBuffer(inputIndex, 0, 0, ptsUs, 0)
                false
              } else {
                // Copy the three YUV planes, honoring the row/pixel strides of both sides.
                for (p in 0 until 3) {
                  // Chroma planes are half size in both directions, so a 1280x720 frame has
                  // 640x360 U and V planes.
                  val planeWidth = if (p == 0) width else width / 2
                  val planeHeight = if (p == 0) height else height / 2
                  val src = planes[p]
                  val srcRowStride = bytesPerRow[p].toInt()
                  val srcPixelStride =
                    bytesPerPixel.getOrElse(p) { 1 }.toInt().coerceAtLeast(1)
                  val plane = image.planes[p]
                  val dstBuffer = plane.buffer
                  val dstRowStride = plane.rowStride
                  val dstPixelStride = plane.pixelStride
                  for (row in 0 until planeHeight) {
                    val srcRowStart = row * srcRowStride
                    val dstRowStart = row * dstRowStride
                    // When rows are tightly packed on both sides, each row is copied in one bulk
                    // put, clamped to what remains in the source and the image buffer.
                    if (srcPixelStride == 1 && dstPixelStride == 1) {
                      val count = minOf(planeWidth, src.size - srcRowStart, dstBuffer.capacity() - dstRowStart)
                      // A row with nothing left to copy ends this plane, since later rows start
                      // even further along.
                      if (count <= 0) break
                      dstBuffer.position(dstRowStart)
                      dstBuffer.put(src, srcRowStart, count)
                    } else {
                      // Interleaved layouts are copied byte by byte with absolute puts, stopping a
                      // row at the end of either buffer.
                      for (col in 0 until planeWidth) {
                        val srcIndex = srcRowStart + col * srcPixelStride
                        val dstIndex = dstRowStart + col * dstPixelStride
                        if (srcIndex >= src.size || dstIndex >= dstBuffer.capacity()) break
                        dstBuffer.put(dstIndex, src[srcIndex])
                      }
                    }
                  }
                }
                // The queued size is a full 4:2:0 frame: 1280x720 gives 1382400 bytes.
                codec.queueInputBuffer(inputIndex, 0, width * height * 3 / 2, ptsUs, 0)
                // Recorded only after a successful queue, so a rejected frame never moves the
                // timestamp floor.
                plugin.lastPtsUs = ptsUs
                plugin.drainEncoder(false)
                true
              }
            }
          }
        }
      }
    }
  }
}
