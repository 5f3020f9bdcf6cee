/*
 * Constant set of voice states as shared singletons; NamedState defines no equals, so they compare
 * by identity, and each label is a lowercase name.
 */
package app.voice;

public final class VoiceState extends NamedState {
    public static final VoiceState OFF = new VoiceState("off");
    public static final VoiceState STARTING = new VoiceState("starting");
    public static final VoiceState LISTENING = new VoiceState("listening");
    public static final VoiceState CAPTURING = new VoiceState("capturing");
    public static final VoiceState TRANSCRIBING = new VoiceState("transcribing");

    public VoiceState(String str) {
        super(str);
    }
}
