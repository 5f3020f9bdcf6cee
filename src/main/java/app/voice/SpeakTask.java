/*
 * Runnable that acts on a speech queue for one utterance id: classId 2 records that utterance's
 * stored text as the queue's current text, and every other classId reports the utterance as
 * finished to the queue.
 */
package app.voice;

public final class SpeakTask implements Runnable {
    public final int classId;
    public final SpeechQueue queue;
    public final String utteranceId;

    public SpeakTask(SpeechQueue queue, String utteranceId, int classId) {
        this.classId = classId;
        this.queue = queue;
        this.utteranceId = utteranceId;
    }

    @Override
    public final void run() {
        switch (this.classId) {
            case 0:
                SpeechQueue.onUtteranceFinished(this.queue, this.utteranceId);
                return;
            case 1:
                SpeechQueue.onUtteranceFinished(this.queue, this.utteranceId);
                return;
            case 2:
                String id = this.utteranceId;
                SpeechQueue speechQueue = this.queue;
                String text = (String) speechQueue.utteranceTexts.get(id);
                // An id with no stored text leaves currentText as it was rather than setting it to
                // null.
                if (text != null) {
                    speechQueue.currentText = text;
                }
                break;
            default:
                SpeechQueue.onUtteranceFinished(this.queue, this.utteranceId);
                return;
        }
    }
}
