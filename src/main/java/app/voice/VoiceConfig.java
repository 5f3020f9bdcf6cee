/*
 * Value type for listening settings: wake words, a locale, a pauseToEnd amount and hints, with
 * commands set from one shared list. Equality, hash and string form cover those five fields, and
 * toString also reports a 120-second note limit and background listening as constants for every
 * instance.
 */
package app.voice;

import java.util.List;

public final class VoiceConfig {
    public final List<String> commands;
    public final List<String> hints;
    public final List<String> wakeWords;
    public final String locale;
    public final double pauseToEnd;

    public VoiceConfig(List<String> list, String str, double d, List<String> list2) {
        this.wakeWords = list;
        this.locale = str;
        this.pauseToEnd = d;
        this.hints = list2;
        // commands is not a constructor argument; every instance gets the same list.
        this.commands = xd.t_2.a;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VoiceConfig)) {
            return false;
        }
        VoiceConfig voiceConfig = (VoiceConfig) other;
        // Double.compare makes NaN equal to NaN and 0.0 differ from -0.0, consistent with the
        // Double.hashCode used in hashCode.
        return this.wakeWords.equals(voiceConfig.wakeWords) && this.locale.equals(voiceConfig.locale) && Double.compare(this.pauseToEnd, voiceConfig.pauseToEnd) == 0 && this.hints.equals(voiceConfig.hints) && this.commands.equals(voiceConfig.commands) && Double.compare(120.0d, 120.0d) == 0;
    }

    @Override
    public final int hashCode() {
        int iU = La.i_2.u(this.wakeWords.hashCode() * 31, 31, this.locale);
        double d = this.pauseToEnd;
        int iDJ = A0.u_2.d(A0.u_2.d((Double.hashCode(d) + iU) * 31, 31, this.hints), 31, this.commands);
        return Boolean.hashCode(true) + ((Double.hashCode(120.0d) + iDJ) * 31);
    }

    @Override
    public final String toString() {
        return "VoiceConfig(wakeWords=" + this.wakeWords + ", locale=" + this.locale + ", pauseToEnd=" + this.pauseToEnd + ", hints=" + this.hints + ", commands=" + this.commands + ", maxNoteSeconds=120.0, keepListeningInBackground=true)";
    }
}
