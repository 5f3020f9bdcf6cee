/*
 * Turns a list of recorded file names and a title into a voice Pebble and starts a
 * SendVoiceNoteJob for it on the repository's scope. invoke builds a fresh copy through create and
 * runs invokeSuspend once. The job is launched and not awaited, so invoke returns Unit right away.
 * invokeSuspend reads each found file into an AudioAttachment, derives a random id from the title
 * and picks the folder from useQueue. It then passes the pebble, the folder and the attachments to
 * the job.
 */
package app.chat

import app.sync.AudioAttachment
import androidx.compose.runtime.MutableState
import app.outbox.Folder
import app.outbox.Pebble
import app.pebbles.PebbleRepository
import app.pebbles.SendVoiceNoteJob
import app.screenshot.AppEnv
import java.io.File
import java.util.ArrayList
import java.util.UUID
import java.util.regex.Pattern

/**
 * Collects the recorded files, builds a voice [Pebble] and hands it to the repository for sending.
 */
class SubmitVoiceNoteCoroutine(
    @JvmField val fileNames: ArrayList<String>,
    @JvmField val title: String,
    @JvmField val repository: PebbleRepository,
    @JvmField val useQueue: MutableState<Any?>,
    completion: Ad.c_2?,
) : Cd.i_2(2, completion), (Any?, Any?) -> Any? {

    /**
     * The value argument is ignored; only the captured fields and the new completion go into the
     * copy.
     */
    override fun create(value: Any?, completion: Ad.c_2?): Ad.c_2 {
        return SubmitVoiceNoteCoroutine(fileNames, title, repository, useQueue, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p1 reaches create only as the ignored value, and p2 must be a completion or null.
        val coroutine = create(p1, p2 as Ad.c_2?) as SubmitVoiceNoteCoroutine
        coroutine.invokeSuspend(Result.success(Unit))
        return Unit
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A file may live in the audio or the images folder; the first existing one is used
        val attachments = fileNames.mapNotNull { name ->
            listOf(File(AppEnv.appFile("PebbleAudio"), name), File(AppEnv.appFile("PebbleImages"), name))
                .firstOrNull { it.exists() }
                ?.let { AudioAttachment(it.readBytes(), it.name) }
        }
        // Excluded names are only left out of the pebble's list; their bytes still go to the job
        // in attachments.
        val attachmentNames = attachments.map { it.name }
            .filterNot { ComposeScreens.isExcludedAttachment(it) }

        // Id is a slug of the title plus a random suffix, or "voice-" plus a random part
        val id: String
        if (title.length > 0) {
            val lower = title.lowercase()
            // Each run of characters other than a-z and 0-9 becomes one dash, so "My Note!" turns
            // into "my-note-".
            val pattern = Pattern.compile("[^a-z0-9]+")
            val dashed = pattern.matcher(lower).replaceAll("-")
            val slug = Td.q_2.i1(40, Td.q_2.l1(dashed, '-'))
            // An empty slug result falls back to the same voice- form used for an empty title.
            if (slug.length == 0) {
                val uuid = UUID.randomUUID().toString()
                id = "voice-" + Td.q_2.i1(8, uuid)
            } else {
                val uuid = UUID.randomUUID().toString()
                id = A0.u_2.j(slug, "-", Td.q_2.i1(4, uuid))
            }
        } else {
            val uuid = UUID.randomUUID().toString()
            id = "voice-" + Td.q_2.i1(8, uuid)
        }
        val pebbleTitle = if (title.length == 0) "Voice pebble" else title
        val pebble = Pebble(id = id, description = pebbleTitle, imageUrls = attachmentNames, platform = "android")
        // useQueue.value must hold a Boolean; null or any other type throws here before anything
        // is launched.
        val folder = if (useQueue.value as Boolean) Folder.QUEUE else Folder.AGENT
        val repo = repository
        Wd.D_2.B(repo.scope, null, null, SendVoiceNoteJob(repo, pebble, folder, attachments), 3)
        return Unit
    }
}
