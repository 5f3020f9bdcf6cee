/*
 * Composable lambda that keeps a start time, a remaining amount and a theme, and on invoke passes
 * them with the composer to renderCountdown. Both classId branches make the same call with the
 * same arguments, so classId does not change what is drawn.
 */
package app.voice;

import kotlin.jvm.functions.Function2;

import a1.k_2;
import a1.q_2;

import kotlin.Unit;

public final class TimedCaptureCallback implements Function2<Object, Object, Object> {
    public final double $remaining;
    public final int classId;
    public final Long $startedAt;
    public final VoiceTheme $theme;

    public TimedCaptureCallback(Long startedAt, double remaining, VoiceTheme theme, int flags, int classId) {
        this.classId = classId;
        this.$startedAt = startedAt;
        this.$remaining = remaining;
        this.$theme = theme;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int i = this.classId;
        // startedAt is a boxed Long that may be null and is passed on unchanged.
        Long l = this.$startedAt;
        int i2 = 1;
        double d = this.$remaining;
        VoiceTheme voiceTheme = this.$theme;
        switch (i) {
            case 0:
                k_2 composer = (k_2) p0;
                ((Number) p1).intValue();
                // i2 is always 1, so the flags passed on are q_2.H(1) for every instance.
                int iH = q_2.H(i2 | 1);
                com.bumptech.glide.c_2.renderCountdown(l, d, voiceTheme, composer, iH);
                break;
            default:
                k_2 composer2 = (k_2) p0;
                ((Number) p1).intValue();
                int iH2 = q_2.H(i2 | 1);
                com.bumptech.glide.c_2.renderCountdown(l, d, voiceTheme, composer2, iH2);
                break;
        }
        return Unit.INSTANCE;
    }
}
