/*
 * Constant list of spoken phrases that count as a skip command.
 */
package app.voice;

import java.util.List;

public abstract class SkipCommands {
    public static final List<String> skipPhrases = Vb.c_2.u0(new String[]{"next", "skip", "skip it", "next one", "next message"});
}
