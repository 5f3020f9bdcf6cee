/*
 * Standalone helpers grouped in one object: wake-word detection and command extraction over speech
 * transcripts, URL path and query handling, Firebase Storage error mapping, vector icons, Flutter
 * message-channel registration, stream-to-byte-array reading, and small Android and Compose
 * compatibility shims. The wake-word functions share normalizeWord, normalizePhonetic,
 * levenshteinDistance and isFuzzyWakeWordMatch, so a change to normalization alters both
 * containsWakeWord and extractCommand. The two icon getters build their vector once and keep it in
 * a field of the object, which every later call returns. Apart from those cache fields, the
 * functions keep no state between calls and need no call order.
 */
package com.bumptech.glide

import android.content.Context
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Base64
import android.util.Base64OutputStream
import android.util.DisplayMetrics
import android.view.View
import android.view.inputmethod.ExtractedText

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.Collections
import java.util.Locale

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.math.roundToLong
import kotlin.properties.ReadOnlyProperty

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import x.S_2
import x.w_2

object e_2 {
    /** Starts a transcoder pipeline with its first two steps. */
    @JvmStatic
    fun B(first: Any, second: Any): transcode.StepChain = transcode.StepChain(listOf(first, second))

    var iconCache: ImageVector? = null
    /**
     * Null until getDeleteIcon first runs; it then holds the built icon, which is handed to every
     * later caller.
     */
    var cachedDeleteIcon: ImageVector? = null
    /**
     * Null until getSyncIcon first runs; it then holds the built icon, which is handed to every
     * later caller.
     */
    var cachedSyncIcon: ImageVector? = null

    /**
     * Only the text after the first '?' is parsed, and both key and value are URL-decoded as
     * UTF-8, so "+" becomes a space. A malformed percent escape makes URLDecoder throw, and that
     * exception is not caught here. With duplicate keys, toMap keeps the last value.
     */
    fun parseQueryParams(url: String): Map<String, String> {
        val qIdx = url.indexOf('?')
        // No '?' means no query, so the result is an empty map rather than null.
        if (qIdx < 0) return emptyMap()
        val query = url.substring(qIdx + 1)
        if (query.isBlank()) return emptyMap()
        return query.split(*charArrayOf()).mapNotNull { pair ->
            val eqIdx = pair.indexOf('=')
            // Requires a non-empty key; a piece like "=x" has eqIdx 0 and falls through to the
            // next branch, where the whole "=x" becomes a key with an empty value.
            if (eqIdx > 0) {
                val key = java.net.URLDecoder.decode(pair.substring(0, eqIdx), "UTF-8")
                // Only the first '=' separates key from value, so "a=b=c" yields key "a" and value
                // "b=c".
                val value = java.net.URLDecoder.decode(pair.substring(eqIdx + 1), "UTF-8")
                key to value
            } else if (pair.isNotBlank()) {
                // A bare key such as "flag" maps to an empty string, so containsKey works for
                // flags without values.
                java.net.URLDecoder.decode(pair, "UTF-8") to ""
            } else null
        }.toMap()
    }

    /**
     * Returns true if the transcript seems to contain the wake word. Short wake words need an
     * exact token or token-pair match, while longer ones also accept listed misspellings and fuzzy
     * matches. An empty normalized wake word never matches.
     */
    fun containsWakeWord(transcript: String, wakeWord: String): Boolean {
        val needle = normalizeWord(wakeWord)
        if (needle.isEmpty()) return false
        // Wake words of four or fewer normalized characters skip all fuzzy matching, because a
        // one-letter edit on so short a word would match too many ordinary words.
        if (needle.length <= 4) {
            val lowerTokens = transcript
                .split(Regex(""))
                .filter { it.isNotEmpty() }
                .map { normalizeWord(it) }
            if (lowerTokens.contains(needle)) return true
            // Catches a short wake word split by the recognizer into two tokens; with zero or one
            // token the range is empty and the loop does nothing.
            val mergedNeedle = (0 until lowerTokens.size - 1).any { i ->
                lowerTokens[i] + lowerTokens[i + 1] == needle
            }
            if (mergedNeedle) return true
            // Following the CJK rule stated in extractCommand, characters at or above 0x2E80 count
            // as CJK, and such text is often written without spaces, so a plain substring test on
            // the whole normalized transcript is used instead of tokens.
            if (needle.any { it.code >= 0x2E80 }) {
                return normalizeWord(transcript).contains(needle)
            }
            return false
        }
        // normalizeWord drops spaces and punctuation too, so word boundaries vanish; "peb ble"
        // becomes "pebble" and passes the substring test below.
        val normalizedTranscript = normalizeWord(transcript)
        if (normalizedTranscript.contains(needle)) return true

        val variations = mutableSetOf<String>()
        variations.add(needle)
        // The misspelling lists are compared against the normalized wake word, so a configured
        // "Pebble!" still selects this list; any other wake word is tested only as itself and
        // through the fuzzy checks.
        if (needle == "pebble") {
            variations.addAll(
                listOf(
                    "pebbles", "", "pebbel", "peble", "pebbl", "pebbal", "pebball", "pebblee",
                    "pevile", "pevble", "pebbil", "peable", "pebele", "pevvel", "pavo", "pavlo",
                    "pablo", "peblo", "pebblo", "pebel", "peeble", "peppel", "pebo"
                )
            )
        }
        if (needle == "pebbles") {
            variations.addAll(
                listOf(
                    "pevvles", "pebbels", "", "pevles", "pebles", "pebls", "pebbls", "pebbals",
                    "pebballs", "pebbless", "pebbleses", "peviles", "pevbles", "pebbils", "pebblis",
                    "peables", "pebeles", "pevvels", "pavos", "pavlos", "pablos", "peblos",
                    "pebblos", "pebels", "peebles"
                )
            )
        }
        val expanded = mutableSetOf<String>()
        for (v in variations) {
            if (v.contains('b')) expanded.add(v.replace("", ""))
            if (v.contains('v')) expanded.add(v.replace("", ""))
            if (v.contains("bb")) expanded.add(v.replace("bb", ""))
            if (v.contains('b') && !v.contains("bb")) expanded.add(v.replace("", "bb"))
            if (v.contains("vv")) expanded.add(v.replace("vv", ""))
        }
        // Rewritten forms are gathered in a separate set and merged after the loop, because adding
        // to variations while iterating it would throw ConcurrentModificationException.
        variations.addAll(expanded)

        // Any listed form found anywhere in the space-free transcript counts, even inside a longer
        // word.
        if (variations.isNotEmpty() && variations.any { normalizedTranscript.contains(it) }) {
            return true
        }
        // splitWords only lowercases and splits; isFuzzyWakeWordMatch normalizes each word again,
        // so punctuation on a word does not block a match.
        val lowercaseWords = splitWords(transcript)
        if (lowercaseWords.any { isFuzzyWakeWordMatch(it, needle) }) return true
        for (i in 0 until lowercaseWords.size - 1) {
            // A cheap length filter before the edit-distance work: with the needle "pebble" (6), a
            // pair is tried only if the two raw words total at most 8 characters, so "hello" +
            // "pebble" (11) is skipped. The lengths are measured before normalization, so
            // punctuation counts.
            if (lowercaseWords[i].length + lowercaseWords[i + 1].length > needle.length + 2) continue
            if (isFuzzyWakeWordMatch(lowercaseWords[i] + lowercaseWords[i + 1], needle)) return true
        }
        return false
    }

    /**
     * Returns the text after the last wake word found, trimmed of surrounding whitespace and
     * punctuation; if no wake word is found, the whole text is returned trimmed. If the wake word
     * is the final word, the result is empty.
     */
    fun extractCommand(text: String, wakeWords: List<String>): String {
        // A wake word containing CJK characters may be written directly in front of the command
        for (wake in wakeWords) {
            // CJK wake words are checked first, in list order, with an exact case-sensitive
            // indexOf on the raw text; the first wake word that occurs ends the search, and only
            // its first occurrence is used.
            if (wake.any { it.code >= 0x2E80 }) {
                val cjkIdx = text.indexOf(wake)
                if (cjkIdx >= 0) {
                    val remaining = text.substring(cjkIdx + wake.length)
                    return remaining.trimNonLetters()
                }
            }
        }

        val words = text.split(*charArrayOf()).filter { it.isNotEmpty() }
        // The loop keeps running after a match, so this ends up at the last wake word; "pebble
        // stop pebble play" yields "play".
        var wakeWordEndIdx = -1

        for (i in words.indices) {
            val normalized = normalizeWord(words[i])
            var matched = false

            // A single word matching a wake word
            if (wakeWords.any { isFuzzyWakeWordMatch(normalized, it) }) {
                matched = true
                wakeWordEndIdx = i
            }

            // Or the wake word split across two adjacent words
            if (!matched && i + 1 < words.size) {
                val nextNormalized = normalizeWord(words[i + 1])
                val joined = normalized + nextNormalized
                // A wake word split across two words must match exactly after normalization; fuzzy
                // matching is not applied to the joined pair here.
                if (wakeWords.any { normalizeWord(it) == joined }) {
                    wakeWordEndIdx = i + 1
                }
            }
        }

        if (wakeWordEndIdx < 0) {
            return text.trimNonLetters()
        }
        // The remaining words are rejoined with single spaces, so the original spacing after the
        // wake word is not kept.
        val afterWake = words.drop(wakeWordEndIdx + 1).joinToString(" ")
        return afterWake.trimNonLetters()
    }

    /**
     * Builds a rough sound-alike key: after lowercasing, 'r' becomes 'l' and both 'f' and 'v'
     * become 'b', characters that are not letters (such as digits) are dropped, and runs of one
     * repeated letter are reduced to one.
     */
    fun normalizePhonetic(word: String): String {
        val sb = StringBuilder()
        for (c in word.lowercase(Locale.ROOT)) {
            var replacement = c
            if (replacement == 'r') replacement = 'l'
            if (replacement == 'f') replacement = 'b'
            if (replacement == 'v') replacement = 'b'
            if (replacement.isLetter() && !"".contains(replacement)) {
                // The comparison is with the last appended character, so runs are collapsed after
                // mapping; an 'f' followed by a 'v' ends up as a single 'b'.
                if (sb.isEmpty() || sb.last() != replacement) {
                    sb.append(replacement)
                }
            }
        }
        return sb.toString()
    }

    /**
     * Normalizes both words and returns true on an exact match. Wake words longer than four
     * characters also match within an edit-distance threshold, or through the phonetic keys.
     * Either side being empty after normalization gives false.
     */
    fun isFuzzyWakeWordMatch(actualWord: String, wakeWord: String): Boolean {
        val a = normalizeWord(actualWord)
        val b = normalizeWord(wakeWord)
        if (b.isEmpty() || a.isEmpty()) return false
        if (a == b) return true
        // Short wake words accept only exact equality, matching the strict path in
        // containsWakeWord.
        if (b.length <= 4) return false

        // Plain edit distance with substitution cost 1. "pebbel" against "pebble" has distance 2,
        // since the swapped "le" needs two edits.
        val distance = levenshteinDistance(a, b, 1)
        // A five-character wake word allows one edit and six or more allow two, so "pebbel"
        // matches "pebble" while a one-letter-longer tolerance is not given to shorter words.
        val threshold = when {
            b.length >= 6 -> 2
            else -> 1
        }
        if (distance <= threshold) return true

        val aPhonetic = normalizePhonetic(a)
        val bPhonetic = normalizePhonetic(b)

        // The phonetic fallback needs a wake-word key of at least four letters and a heard key of
        // three letters up to one letter longer than it, which limits matches on very short or
        // much longer words.
        if (bPhonetic.length >= 4 && aPhonetic.length >= 3 && aPhonetic.length <= bPhonetic.length + 1) {
            // Sound-alike keys must start with the same letter; without this, one insertion or
            // deletion at the front would let unrelated words through.
            if (aPhonetic[0] != bPhonetic[0]) return false

            // A substitution costs more than any other edit path, so only insertions and deletions count
            val phoneticDistance = levenshteinDistance(
                aPhonetic,
                bPhonetic,
                maxOf(aPhonetic.length, bPhonetic.length) + 1
            )
            // A distance of at most one means the two phonetic keys differ by a single inserted or
            // deleted letter.
            if (phoneticDistance <= 1) return true
        }
        return false
    }

    /**
     * Edit distance by dynamic programming that keeps only two rows: cost[j] holds the distance
     * from the first i-1 characters of lhs to the first j of rhs. Time is lhs length times rhs
     * length, and memory is one row per side. An empty lhs returns the length of rhs, and "cat"
     * against "cut" gives 1 with substitution cost 1.
     */
    private fun levenshteinDistance(lhs: String, rhs: String, substitutionCost: Int): Int {
        val lhsLength = lhs.length
        val rhsLength = rhs.length
        var cost = IntArray(rhsLength + 1) { it }
        var newCost = IntArray(rhsLength + 1)

        for (i in 1..lhsLength) {
            newCost[0] = i
            for (j in 1..rhsLength) {
                val match = if (lhs[i - 1] == rhs[j - 1]) 0 else substitutionCost
                val costReplace = cost[j - 1] + match
                val costInsert = newCost[j - 1] + 1
                val costDelete = cost[j] + 1
                newCost[j] = minOf(costInsert, costDelete, costReplace)
            }
            // The rows swap roles instead of allocating a new array each pass; after the swap,
            // cost holds the row just filled, which is why the final answer is read from cost.
            val swap = cost
            cost = newCost
            newCost = swap
        }
        return cost[rhsLength]
    }

    /**
     * Lowercasing with Locale.ROOT keeps results the same on every device locale, for example
     * under Turkish dotted-i rules. Letters and digits of any script are kept, so "Hey, Pebble!"
     * becomes "heypebble".
     */
    fun normalizeWord(word: String): String {
        return buildString {
            for (char in word.lowercase(Locale.ROOT)) {
                if (char.isLetterOrDigit()) {
                    append(char)
                }
            }
        }
    }

    /**
     * Tokens are lowercased and empty pieces are filtered out. They are not otherwise normalized,
     * so punctuation stays attached.
     */
    fun splitWords(text: String): ArrayList<String> {
        return text
            .lowercase(Locale.ROOT)
            .split(Regex(""))
            .filterTo(ArrayList()) { it.isNotEmpty() }
    }

    /**
     * Null or blank input gives "/", and otherwise everything from the first '?' is cut. An input
     * that starts with '?' therefore gives an empty string, not "/".
     */
    fun stripQueryString(urlPath: String?): String {
        val p = urlPath ?: return "/"
        if (p.isBlank()) return "/"
        val qi = p.indexOf('?')
        return if (qi >= 0) p.substring(0, qi) else p
    }

    fun normalizeUrlPath(input: String?): String? {
        if (input.isNullOrBlank()) return null
        return try {
            if (input.startsWith("http://") || input.startsWith("https://") || input.startsWith("//")) {
                val url = if (input.startsWith("//")) java.net.URL("https:$input") else java.net.URL(input)
                val path = url.path
                val normalizedPath = extractUrlPath(path)
                val query = url.query
                if (query.isNullOrBlank()) normalizedPath else "$normalizedPath?$query"
            } else {
                val raw = if (input.startsWith("/")) input else "/$input"
                val qIdx = raw.indexOf('?')
                val pathPart = if (qIdx >= 0) raw.substring(0, qIdx) else raw
                val queryPart = if (qIdx >= 0) raw.substring(qIdx + 1) else null
                val normalizedPath = extractUrlPath(pathPart)
                if (queryPart.isNullOrBlank()) normalizedPath else "$normalizedPath?$queryPart"
            }
        } catch (e: Exception) {
            android.util.Log.e("UrlHelpers", "[Detour:TYPE_ERROR] Error parsing URL", e)
            null
        }
    }

    /**
     * Drops the first path segment: "/app/home" becomes "/home", and "/app" and blank input become
     * "/". The search starts at index 1, so "a/b" without a leading slash becomes "/b".
     */
    fun extractUrlPath(path: String): String {
        if (path.isBlank() || path == "/") return "/"
        val idx = path.indexOf('/', 1)
        return if (idx == -1) "/" else path.substring(idx)
    }

    /**
     * Converts an exception into a code and message pair. A null exception gives "UNKNOWN"; any
     * other non-Storage exception keeps "UNKNOWN" and appends its message, which reads "null" when
     * the message is absent. A StorageException gets a lowercase hyphenated code and a fixed
     * message, so callers see "UNKNOWN" and "unknown" as two different codes.
     */
    fun storageExceptionToError(e: Exception?): Lc.d_2 {
        if (e == null) {
            return Lc.d_2("UNKNOWN", "An unknown error occurred")
        }

        var code = "UNKNOWN"
        var message = "An unknown error occurred:" + e.message

        if (e is com.google.firebase.storage.StorageException) {
            code = when (e.errorCode) {
                com.google.firebase.storage.StorageException.ERROR_OBJECT_NOT_FOUND -> "object-not-found"
                com.google.firebase.storage.StorageException.ERROR_BUCKET_NOT_FOUND -> "bucket-not-found"
                com.google.firebase.storage.StorageException.ERROR_PROJECT_NOT_FOUND -> "project-not-found"
                com.google.firebase.storage.StorageException.ERROR_QUOTA_EXCEEDED -> "quota-exceeded"
                com.google.firebase.storage.StorageException.ERROR_NOT_AUTHENTICATED -> "unauthenticated"
                com.google.firebase.storage.StorageException.ERROR_NOT_AUTHORIZED -> "unauthorized"
                com.google.firebase.storage.StorageException.ERROR_RETRY_LIMIT_EXCEEDED -> "retry-limit-exceeded"
                com.google.firebase.storage.StorageException.ERROR_INVALID_CHECKSUM -> "invalid-checksum"
                com.google.firebase.storage.StorageException.ERROR_CANCELED -> "canceled"
                // ERROR_UNKNOWN and any code not listed both map to "unknown", and both take the
                // generic message from the else branch below.
                com.google.firebase.storage.StorageException.ERROR_UNKNOWN -> "unknown"
                else -> "unknown"
            }
            message = when (e.errorCode) {
                com.google.firebase.storage.StorageException.ERROR_OBJECT_NOT_FOUND -> "No object exists at the desired reference."
                com.google.firebase.storage.StorageException.ERROR_BUCKET_NOT_FOUND -> "No bucket is configured for Firebase Storage."
                com.google.firebase.storage.StorageException.ERROR_PROJECT_NOT_FOUND -> "No project is configured for Firebase Storage."
                com.google.firebase.storage.StorageException.ERROR_QUOTA_EXCEEDED -> "Quota on your Firebase Storage bucket has been exceeded."
                com.google.firebase.storage.StorageException.ERROR_NOT_AUTHENTICATED -> "User is unauthenticated. Authenticate and try again."
                com.google.firebase.storage.StorageException.ERROR_NOT_AUTHORIZED -> "User is not authorized to perform the desired action."
                com.google.firebase.storage.StorageException.ERROR_RETRY_LIMIT_EXCEEDED -> "The maximum time limit on an operation (upload, download, delete, etc.) has been exceeded."
                com.google.firebase.storage.StorageException.ERROR_INVALID_CHECKSUM -> "File on the client does not match the checksum of the file received by the server."
                com.google.firebase.storage.StorageException.ERROR_CANCELED -> "User cancelled the operation."
                else -> "An unknown error occurred"
            }
        }
        return Lc.d_2(code, message)
    }

    /**
     * A 24 dp icon on a 24 by 24 viewport with a black fill. It is built on the first call only
     * and then read from cachedDeleteIcon.
     */
    fun getDeleteIcon(): ImageVector {
        val cached = cachedDeleteIcon
        if (cached != null) return cached
        val builder = ImageVector.Builder(
            name = "Filled.Delete",
            defaultWidth = 24.0f.dp,
            defaultHeight = 24.0f.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
            autoMirror = false
        )
        val pathBuilder = PathBuilder()
        // First subpath: the bin body from x 6 to 18 and y 7 to 21, with rounded bottom corners of
        // radius 2.
        pathBuilder.moveTo(6.0f, 19.0f)
        pathBuilder.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
        pathBuilder.horizontalLineToRelative(8.0f)
        pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
        pathBuilder.verticalLineTo(7.0f)
        pathBuilder.horizontalLineTo(6.0f)
        pathBuilder.verticalLineToRelative(12.0f)
        pathBuilder.close()
        // Second subpath: the lid bar from x 5 to 19 between y 4 and 6, with a raised handle step
        // in the middle.
        pathBuilder.moveTo(19.0f, 4.0f)
        pathBuilder.horizontalLineToRelative(-3.5f)
        pathBuilder.lineToRelative(-1.0f, -1.0f)
        pathBuilder.horizontalLineToRelative(-5.0f)
        pathBuilder.lineToRelative(-1.0f, 1.0f)
        pathBuilder.horizontalLineTo(5.0f)
        pathBuilder.verticalLineToRelative(2.0f)
        pathBuilder.horizontalLineToRelative(14.0f)
        pathBuilder.verticalLineTo(4.0f)
        pathBuilder.close()
        builder.addPath(pathData = pathBuilder.nodes, pathFillType = DefaultFillType, fill = SolidColor(Color.Black))
        val icon = builder.build()
        // Storing the built icon makes later calls skip path building; the field is read before
        // building, so the first result is the one reused.
        cachedDeleteIcon = icon
        return icon
    }

    /**
     * Same build-once pattern as getDeleteIcon, cached in cachedSyncIcon.
     */
    fun getSyncIcon(): ImageVector {
        val cached = cachedSyncIcon
        if (cached != null) return cached
        val builder = ImageVector.Builder(
            name = "Filled.Sync",
            defaultWidth = 24.0f.dp,
            defaultHeight = 24.0f.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
            autoMirror = false
        )
        val pathBuilder = PathBuilder()
        // Upper half: an arrowhead pointing left at (8,5) that joins an arc of radius 6 around the
        // centre, ending in a short inner return segment.
        pathBuilder.moveTo(12.0f, 4.0f)
        pathBuilder.lineTo(12.0f, 1.0f)
        pathBuilder.lineTo(8.0f, 5.0f)
        pathBuilder.lineToRelative(4.0f, 4.0f)
        pathBuilder.lineTo(12.0f, 6.0f)
        pathBuilder.curveToRelative(3.31f, 0.0f, 6.0f, 2.69f, 6.0f, 6.0f)
        pathBuilder.curveToRelative(0.0f, 1.01f, -0.25f, 1.97f, -0.7f, 2.8f)
        pathBuilder.lineToRelative(1.46f, 1.46f)
        pathBuilder.curveTo(19.54f, 15.03f, 20.0f, 13.57f, 20.0f, 12.0f)
        pathBuilder.curveToRelative(0.0f, -4.42f, -3.58f, -8.0f, -8.0f, -8.0f)
        pathBuilder.close()
        // Lower half: the mirror image, with an arc from the left and an arrowhead pointing right
        // near (16,19).
        pathBuilder.moveTo(12.0f, 18.0f)
        pathBuilder.curveToRelative(-3.31f, 0.0f, -6.0f, -2.69f, -6.0f, -6.0f)
        pathBuilder.curveToRelative(0.0f, -1.01f, 0.25f, -1.97f, 0.7f, -2.8f)
        pathBuilder.lineTo(5.24f, 7.74f)
        pathBuilder.curveTo(4.46f, 8.97f, 4.0f, 10.43f, 4.0f, 12.0f)
        pathBuilder.curveToRelative(0.0f, 4.42f, 3.58f, 8.0f, 8.0f, 8.0f)
        pathBuilder.verticalLineToRelative(3.0f)
        pathBuilder.lineToRelative(4.0f, -4.0f)
        pathBuilder.lineToRelative(-4.0f, -4.0f)
        pathBuilder.verticalLineToRelative(3.0f)
        pathBuilder.close()
        builder.addPath(pathData = pathBuilder.nodes, pathFillType = DefaultFillType, fill = SolidColor(Color.Black))
        val icon = builder.build()
        cachedSyncIcon = icon
        return icon
    }

    /**
     * Reads the platform emoji consistency set by reflection, so the code runs on platform
     * versions whose SDK lacks the class. It returns either a set whose every element is an
     * IntArray or the empty set. A missing class or method, a null result or any other failure
     * gives the empty set.
     */
    fun emojiConsistencySet(): Set<*> {
        return try {
            val result = Class.forName("android.text.EmojiConsistency")
                .getMethod("getEmojiConsistencySet")
                .invoke(null) ?: return Collections.EMPTY_SET
            // A non-Set result throws ClassCastException here, and the Throwable handler below
            // turns it into the empty set.
            val set = result as Set<*>
            for (item in set) {
                // One element of the wrong type rejects the whole set, so callers never have to
                // check element types.
                if (item !is IntArray) return Collections.EMPTY_SET
            }
            set
        } catch (e: Throwable) {
            Collections.EMPTY_SET
        }
    }

    @Suppress("DEPRECATION")
    fun getParcelableCompat(bundle: Bundle, key: String?, clazz: Class<*>): Any? {
        // From API 34 the call is handed to D2.b_2.b together with the requested class.
        if (Build.VERSION.SDK_INT >= 34) {
            return D2.b_2.b(bundle, key, clazz)
        }
        val parcelable = bundle.getParcelable<Parcelable>(key)
        // Older versions read the value untyped and then filter it: a missing key or a value of
        // another class gives null.
        return if (clazz.isInstance(parcelable)) parcelable else null
    }

    @Suppress("DEPRECATION")
    fun getParcelableArrayListCompat(bundle: Bundle, key: String?, clazz: Class<*>): ArrayList<*>? {
        if (Build.VERSION.SDK_INT >= 34) {
            // From API 34 the call is handed to D2.b_2.c with the class; the older branch below
            // returns the list without checking element types.
            return D2.b_2.c(bundle, key, clazz)
        }
        return bundle.getParcelableArrayList<Parcelable>(key)
    }

    /** Trims whitespace and punctuation from both ends. */
    fun String.trimNonLetters(): String = trim { ch ->
        val type = Character.getType(ch).toByte()
        // Character.getType returns an Int while the category constants are Bytes in Kotlin, hence
        // the toByte above. Only whitespace and the listed punctuation categories are stripped
        // from the ends, so letters, digits and symbols such as "$" or "+" stay, and inner
        // punctuation is never touched.
        ch.isWhitespace() ||
            type == Character.CONNECTOR_PUNCTUATION ||
            type == Character.DASH_PUNCTUATION ||
            type == Character.START_PUNCTUATION ||
            type == Character.END_PUNCTUATION ||
            type == Character.INITIAL_QUOTE_PUNCTUATION ||
            type == Character.FINAL_QUOTE_PUNCTUATION ||
            type == Character.OTHER_PUNCTUATION
    }

    fun wrapBoth(first: fb.b_2, second: hb.a_2): hb.d_2 {
        // The list passed on holds first ahead of second.
        return hb.d_2(listOf(first) + second)
    }

    fun preferencesStore(
        name: String,
        corruptionHandler: ReplaceFileCorruptionHandler<Preferences>? = null,
        produceMigrations: (Context) -> List<DataMigration<Preferences>> = { emptyList() }
    ): ReadOnlyProperty<Context, DataStore<Preferences>> {
        // Each call makes its own IO scope; the SupervisorJob keeps one failed child from
        // cancelling the others. DataStore allows only one active instance per file, so the
        // returned delegate belongs on a single top-level property per name.
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        return preferencesDataStore(name, corruptionHandler, produceMigrations, scope)
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    fun <E> produceChannel(
        scope: CoroutineScope,
        capacity: Int = 0,
        block: suspend ProducerScope<E>.() -> Unit
    ): ReceiveChannel<E> {
        // A capacity of 0 gives a rendezvous channel, where each send waits for a receiver. The
        // channel closes when block returns, and cancelling scope cancels the producer.
        return scope.produce(EmptyCoroutineContext, capacity, block)
    }

    /**
     * With no style, a single id returns the entry from styles itself, several ids give a new
     * R4.g_2 with a called on it once per looked-up entry in array order, and a null or empty id
     * array gives null. With a style, a is called on that style for each id's entry in order, and
     * the same style object is returned. An id missing from styles passes null to a.
     */
    fun combineNodes(style: R4.g_2?, styleIds: Array<String>?, styles: Map<String, R4.g_2>): R4.g_2? {
        if (style == null) {
            if (styleIds == null) return null
            if (styleIds.size == 1) return styles[styleIds[0]]
            if (styleIds.size > 1) {
                val chained = R4.g_2()
                for (id in styleIds) {
                    chained.a(styles[id])
                }
                return chained
            }
        } else {
            if (styleIds != null && styleIds.size == 1) {
                style.a(styles[styleIds[0]])
                return style
            }
            if (styleIds != null && styleIds.size > 1) {
                for (id in styleIds) {
                    style.a(styles[id])
                }
            }
        }
        return style
    }

    fun setOperationArg(operations: e1.L_2, parameter: Int, value: Any?) {
        // The slot is base + parameter, where base is i minus the b of element e-1 of d; for
        // example, i 10, b 3 and parameter 1 write to h[8]. e must be at least 1.
        operations.h[operations.i - operations.d[operations.e - 1].b + parameter] = value
    }

    fun setOperationArgs(operations: e1.L_2, first: Int, firstValue: Any?, second: Int, secondValue: Any?) {
        // The base is computed once and shared by both writes, giving the same slots as two
        // setOperationArg calls.
        val base = operations.i - operations.d[operations.e - 1].b
        val objectArgs = operations.h
        objectArgs[first + base] = firstValue
        objectArgs[base + second] = secondValue
    }

    /**
     * Registers one Flutter message channel per builder call under fixed pigeon names, which must
     * match the Dart side exactly. Each handler is Dc.O_2 with the api and an index from 0 to 5,
     * and that index decides which call a channel serves, so names and indices must stay paired. A
     * null api clears every handler, and the fallback codec is used only then.
     */
    fun setUpFocusMeteringActionBuilder(binaryMessenger: BinaryMessenger, api: Dc.f_2?) {
        val codec: MessageCodec<Any?> = if (api != null) api.a.a() else Dc.p_2(0)
        val constructorChannel = BasicMessageChannel(
            binaryMessenger,
            "dev.flutter.pigeon.camera_android_camerax.FocusMeteringActionBuilder.pigeon_defaultConstructor",
            codec
        )
        if (api != null) {
            // Index 0 serves the default constructor, and indices 1 to 5 below follow the channel
            // order.
            constructorChannel.setMessageHandler(Dc.O_2(api, 0))
        } else {
            constructorChannel.setMessageHandler(null)
        }
        val withModeChannel = BasicMessageChannel(
            binaryMessenger,
            "dev.flutter.pigeon.camera_android_camerax.FocusMeteringActionBuilder.withMode",
            codec
        )
        if (api != null) {
            withModeChannel.setMessageHandler(Dc.O_2(api, 1))
        } else {
            withModeChannel.setMessageHandler(null)
        }
        val addPointChannel = BasicMessageChannel(
            binaryMessenger,
            "dev.flutter.pigeon.camera_android_camerax.FocusMeteringActionBuilder.addPoint",
            codec
        )
        if (api != null) {
            addPointChannel.setMessageHandler(Dc.O_2(api, 2))
        } else {
            addPointChannel.setMessageHandler(null)
        }
        val addPointWithModeChannel = BasicMessageChannel(
            binaryMessenger,
            "dev.flutter.pigeon.camera_android_camerax.FocusMeteringActionBuilder.addPointWithMode",
            codec
        )
        if (api != null) {
            addPointWithModeChannel.setMessageHandler(Dc.O_2(api, 3))
        } else {
            addPointWithModeChannel.setMessageHandler(null)
        }
        val disableAutoCancelChannel = BasicMessageChannel(
            binaryMessenger,
            "dev.flutter.pigeon.camera_android_camerax.FocusMeteringActionBuilder.disableAutoCancel",
            codec
        )
        if (api != null) {
            disableAutoCancelChannel.setMessageHandler(Dc.O_2(api, 4))
        } else {
            disableAutoCancelChannel.setMessageHandler(null)
        }
        val buildChannel = BasicMessageChannel(
            binaryMessenger,
            "dev.flutter.pigeon.camera_android_camerax.FocusMeteringActionBuilder.build",
            codec
        )
        if (api != null) {
            buildChannel.setMessageHandler(Dc.O_2(api, 5))
        } else {
            buildChannel.setMessageHandler(null)
        }
    }

    /**
     * Same scheme as setUpFocusMeteringActionBuilder with four CookieManager channels, indices 0
     * to 3. A null api clears all four handlers, and the codec then comes from Dc.p_2(8).
     */
    fun setUpCookieManager(binaryMessenger: BinaryMessenger, api: Wc.i_2?) {
        val registrar = api?.a
        val codec: MessageCodec<Any?> = if (registrar != null) registrar.v() else Dc.p_2(8)
        val instanceChannel = BasicMessageChannel(
            binaryMessenger,
            "dev.flutter.pigeon.webview_flutter_android.CookieManager.instance",
            codec
        )
        if (api != null) {
            instanceChannel.setMessageHandler(Wc.u_2(api, 0))
        } else {
            instanceChannel.setMessageHandler(null)
        }
        val setCookieChannel = BasicMessageChannel(
            binaryMessenger,
            "dev.flutter.pigeon.webview_flutter_android.CookieManager.setCookie",
            codec
        )
        if (api != null) {
            setCookieChannel.setMessageHandler(Wc.u_2(api, 1))
        } else {
            setCookieChannel.setMessageHandler(null)
        }
        val removeAllCookiesChannel = BasicMessageChannel(
            binaryMessenger,
            "dev.flutter.pigeon.webview_flutter_android.CookieManager.removeAllCookies",
            codec
        )
        if (api != null) {
            removeAllCookiesChannel.setMessageHandler(Wc.u_2(api, 2))
        } else {
            removeAllCookiesChannel.setMessageHandler(null)
        }
        val thirdPartyCookiesChannel = BasicMessageChannel(
            binaryMessenger,
            "dev.flutter.pigeon.webview_flutter_android.CookieManager.setAcceptThirdPartyCookies",
            codec
        )
        if (api != null) {
            thirdPartyCookiesChannel.setMessageHandler(Wc.u_2(api, 3))
        } else {
            thirdPartyCookiesChannel.setMessageHandler(null)
        }
    }

    /**
     * Reads the stream to its end into buffers that grow in size. Integer.highestOneBit(0) is 0,
     * so the first buffer is 128 bytes; sizes then grow fourfold below 4096 and twofold above,
     * giving 128, 512, 2048, 8192, 16384 and so on. Total size is capped at Int.MAX_VALUE - 8, and
     * more data than that throws OutOfMemoryError.
     */
    @Throws(IOException::class)
    fun toByteArray(input: com.google.firebase.messaging.d_2): ByteArray {
        val buffers = java.util.ArrayDeque<ByteArray>(20)
        var bufferSize = minOf(8192, maxOf(128, Integer.highestOneBit(0) * 2))
        var totalLength = 0
        // 2147483639 is Int.MAX_VALUE - 8, the upper bound on the total length
        while (totalLength < 2147483639) {
            // The last buffer is shrunk so the running total can never pass the cap.
            val chunkSize = minOf(bufferSize, 2147483639 - totalLength)
            val buffer = ByteArray(chunkSize)
            buffers.add(buffer)
            var offset = 0
            while (offset < chunkSize) {
                val read = input.read(buffer, offset, chunkSize - offset)
                // End of stream may come partway through a buffer; combineBuffers copies only
                // totalLength bytes, so the unfilled tail is dropped.
                if (read == -1) {
                    return combineBuffers(buffers, totalLength)
                }
                offset += read
                totalLength += read
            }
            // The product is taken as a Long so that doubling a large size cannot overflow Int
            // before it is clamped.
            val grown = bufferSize.toLong() * (if (bufferSize < 4096) 4 else 2)
            bufferSize = grown.coerceIn(Int.MIN_VALUE.toLong(), Int.MAX_VALUE.toLong()).toInt()
        }
        // Reaching the cap exactly is only accepted if one more read shows end of stream; any
        // further byte means the data does not fit.
        if (input.read() != -1) {
            throw OutOfMemoryError("input is too large to fit in a byte array")
        }
        return combineBuffers(buffers, 2147483639)
    }

    /**
     * Consumes the deque by removing buffers from it, then joins their first totalLength bytes. An
     * empty deque gives an empty array. A single buffer of exactly totalLength is returned without
     * copying, and a totalLength of 0 gives an empty array because copyOf(0) is used and the loop
     * never runs.
     */
    fun combineBuffers(buffers: java.util.ArrayDeque<ByteArray>, totalLength: Int): ByteArray {
        if (buffers.isEmpty()) {
            return ByteArray(0)
        }
        val first = buffers.remove()
        if (first.size == totalLength) {
            return first
        }
        var remaining = totalLength - first.size
        // copyOf keeps the first buffer's bytes and pads to full length; with buffers of 128 and
        // 512 and a total of 300, the remaining 172 bytes then come from the second buffer.
        val result = first.copyOf(totalLength)
        while (remaining > 0) {
            val buffer = buffers.remove()
            val bytesToCopy = minOf(remaining, buffer.size)
            System.arraycopy(buffer, 0, result, totalLength - remaining, bytesToCopy)
            remaining -= bytesToCopy
        }
        return result
    }

    /**
     * Flattens nested J.q_2 groups depth-first, keeping their order. An S_2 adds its a field, and
     * any other callback is added wrapped in w_2.
     */
    fun collectCaptureCallbacks(callback: J.p_2, callbacks: ArrayList<Any?>) {
        if (callback is J.q_2) {
            @Suppress("UNCHECKED_CAST")
            for (child in callback.a as ArrayList<J.p_2>) {
                collectCaptureCallbacks(child, callbacks)
            }
            return
        }
        if (callback is S_2) {
            callbacks.add(callback.a)
            return
        }
        callbacks.add(w_2(callback))
    }

    /**
     * Fills ExtractedText with the whole current text. partialStartOffset -1 tells the input
     * method that the full text is reported, not a changed range. The selection ends come from
     * b2.P_2.f and b2.P_2.e, and FLAG_SINGLE_LINE is set only when the text has no newline.
     */
    fun toExtractedText(value: g2.w_2): ExtractedText {
        val extractedText = ExtractedText()
        val text = value.a.b
        extractedText.text = text
        extractedText.startOffset = 0
        extractedText.partialEndOffset = text.length
        extractedText.partialStartOffset = -1
        val selection = value.b
        extractedText.selectionStart = b2.P_2.f(selection)
        extractedText.selectionEnd = b2.P_2.e(selection)
        extractedText.flags = if (!value.a.b.contains('\n')) ExtractedText.FLAG_SINGLE_LINE else 0
        return extractedText
    }

    fun getLongVersionCode(info: PackageInfo): Long {
        // From API 28, longVersionCode also carries the major version in its high 32 bits; older
        // devices have only the int versionCode, which is widened.
        if (Build.VERSION.SDK_INT >= 28) {
            return info.longVersionCode
        }
        @Suppress("DEPRECATION")
        return info.versionCode.toLong()
    }

    fun createDefaultInstance(): n2.d_2 {
        return n2.d_2(1.0f, 1.0f)
    }

    /**
     * Returns true if position falls inside the node's bounds, edges included, and false when
     * either X flag is off. Points and sizes are packed into a Long with x in the high 32 bits and
     * y in the low 32. Points hold float bits, while the size holds integers. With an origin of
     * (10,20) and a size of 100 by 50, x must lie in 10..110 and y in 20..70.
     */
    fun containsPosition(node: t1.f_2, position: Long): Boolean {
        if (node.a.X) {
            val coordinator = Q1.l_2.x(node).p0.d as Q1.t_2
            if (coordinator.C0.X) {
                // 0L packs the local point (0,0), since both floats are all-zero bits, so this
                // yields the node's origin in the coordinator's space.
                val origin = coordinator.U(0L)
                val left = Float.fromBits((origin shr 32).toInt())
                val top = Float.fromBits((origin and 0xffffffffL).toInt())
                val size = node.a0
                val bottom = (size and 0xffffffffL).toInt() + top
                val positionX = Float.fromBits((position shr 32).toInt())
                if (left <= positionX && positionX <= (size shr 32).toInt() + left) {
                    val positionY = Float.fromBits((position and 0xffffffffL).toInt())
                    if (top <= positionY && positionY <= bottom) {
                        return true
                    }
                }
            }
        }
        return false
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun awaitClose(scope: ProducerScope<*>, block: () -> Unit) {
        // In a producer coroutine the context Job is the ProducerScope itself, so the identity
        // check rejects calls made from any other coroutine.
        check(coroutineContext[Job] === scope) { "awaitClose() can only be invoked from the producer context" }
        try {
            suspendCancellableCoroutine<Unit> { continuation ->
                scope.invokeOnClose { continuation.resume(Unit) }
            }
        } finally {
            block()
        }
    }

    @Suppress("DEPRECATION")
    fun encodeToDataUrl(bitmap: Bitmap, format: Bitmap.CompressFormat): String? {
        // A recycled or zero-sized bitmap gives null instead of an exception from compress.
        if (!isBitmapValid(bitmap)) {
            return null
        }
        val sdk = Build.VERSION.SDK_INT
        // Before API 30, the lossy and lossless WebP constants do not exist, so both names fall
        // back to WEBP and the when branch below repeats that case harmlessly.
        val webpLossy = if (sdk >= 30) Bitmap.CompressFormat.WEBP_LOSSY else Bitmap.CompressFormat.WEBP
        val webpLossless = if (sdk >= 30) Bitmap.CompressFormat.WEBP_LOSSLESS else Bitmap.CompressFormat.WEBP
        val type = when (format) {
            Bitmap.CompressFormat.JPEG -> "jpeg"
            Bitmap.CompressFormat.PNG -> "png"
            Bitmap.CompressFormat.WEBP -> ""
            webpLossy, webpLossless -> ""
            else -> "jpeg"
        }
        // The starting buffer is width times height divided by 12, computed as a Long, with a
        // floor of 4096; a 1000 by 800 bitmap starts at 66666 bytes. The buffer still grows if the
        // estimate is too small.
        val estimatedSize = bitmap.width.toLong() * bitmap.height / 12
        ByteArrayOutputStream((if (estimatedSize < 4096L) 4096L else estimatedSize).toInt()).use { output ->
            output.write("data:image/$type;base64,".toByteArray())
            // NO_CLOSE lets closing the Base64 stream flush the final encoded block without
            // closing output, which is read after that. Quality 30 applies to lossy formats only.
            Base64OutputStream(output, Base64.NO_CLOSE).use { base64 ->
                bitmap.compress(format, 30, base64)
            }
            // The prefix and the Base64 text are ASCII only, so decoding as US-ASCII keeps every
            // byte.
            return output.toString("US-ASCII")
        }
    }

    /**
     * Only IOException is swallowed; a null closeable is skipped, and any other exception from
     * close propagates.
     */
    fun closeQuietly(closeable: O3.h_2?) {
        if (closeable != null) {
            try {
                closeable.close()
            } catch (e: IOException) {
                // ignored
            }
        }
    }

    @Composable
    fun <T> collectAsStateWithLifecycle(flow: StateFlow<T>): State<T> {
        val lifecycle = LocalLifecycleOwner.current.lifecycle
        val minActiveState = Lifecycle.State.STARTED
        val context: CoroutineContext = EmptyCoroutineContext
        return produceState(flow.value, flow, lifecycle, minActiveState, context) {
            lifecycle.repeatOnLifecycle(minActiveState) {
                withContext(context) {
                    flow.collect { this@produceState.value = it }
                }
            }
        }
    }

    /** [collectAsStateWithLifecycle] on the composer of compiled-form code. */
    @JvmStatic
    fun g(flow: StateFlow<*>, composer: a1.k_2): androidx.compose.runtime.State<Any?> {
        // The composed state is read on each access of value, so the wrapper always reports the
        // latest collected value.
        val state = a1.composing(composer) { collectAsStateWithLifecycle(flow) }
        return object : androidx.compose.runtime.State<Any?> {
            override val value: Any?
                get() = state.value
        }
    }

    /** [getDeleteIcon] as the icon type of compiled-form code. */
    @JvmStatic
    fun n(): D1.f_2 = D1.f_2(getDeleteIcon())

    /** [getSyncIcon] as the icon type of compiled-form code. */
    @JvmStatic
    fun r(): D1.f_2 = D1.f_2(getSyncIcon())

    fun currentScrollOffset(state: E0.K_2): Long {
        // The result is the int part times state.n() plus the float part times n(), rounded;
        // values 3 and 0.25 with n() of 100 give 300 + 25 = 325.
        val pageOffset = (state.d.d as a1.j0_2).h().toLong() * state.n()
        return ((state.d.e as a1.i0_2).h() * state.n()).roundToLong() + pageOffset
    }

    fun getDisplayMetrics(context: Context): DisplayMetrics {
        return context.resources.displayMetrics
    }

    fun objectsEqual(first: Any?, second: Any?): Boolean {
        // The identity test covers two nulls and the same reference; otherwise equals decides, the
        // same rule as java.util.Objects.equals.
        return first === second || (first != null && first == second)
    }

    /**
     * For non-empty text, when paragraphs.d gives the same result for offset and an adjacent
     * offset, layoutResult.a decides; otherwise, and for empty text, layoutResult.g does. Offset 0
     * checks only the next offset, and an offset at the text end checks only the previous one.
     */
    fun getTextDirection(layoutResult: b2.M_2, offset: Int): androidx.compose.ui.text.style.ResolvedTextDirection {
        val input = layoutResult.a
        val paragraphs = layoutResult.b
        if (input.a.b.length != 0) {
            val line = paragraphs.d(offset)
            if (offset != 0 && line == paragraphs.d(offset - 1) ||
                offset != input.a.b.length && line == paragraphs.d(offset + 1)
            ) {
                return layoutResult.a(offset)
            }
        }
        return layoutResult.g(offset)
    }

    fun hashLong(value: Long): Int {
        // XOR of the high and low 32-bit halves, the same value as Long.hashCode; (1 shl 32) or 1
        // gives 1 xor 1 = 0.
        return (value xor (value ushr 32)).toInt()
    }

    fun viewTreeObserverAlive(view: View): Boolean {
        val viewTreeObserver = view.viewTreeObserver
        // An observer that is no longer alive throws IllegalStateException on most calls, so
        // callers check this before adding or removing listeners.
        return viewTreeObserver != null && viewTreeObserver.isAlive
    }

    fun isBitmapValid(bitmap: Bitmap): Boolean {
        // compress and other pixel access fail on a recycled bitmap, and a zero width or height
        // has nothing to encode.
        return !bitmap.isRecycled && bitmap.width > 0 && bitmap.height > 0
    }
}
