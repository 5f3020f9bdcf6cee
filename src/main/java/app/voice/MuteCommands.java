/*
 * Constant list of spoken phrases that count as a mute command.
 */
package app.voice;

import java.util.List;

public abstract class MuteCommands {
    public static final List<String> mutePhrases = Vb.c_2.u0(new String[]{"mute", "be quiet", "shut up", "stop talking", "stop speaking", "be silent"});
}
