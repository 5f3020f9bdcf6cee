/*
 * Composable lambda that keeps a modifier, a requested time range, a suggested name, an auto-stop
 * callback and change flags, and on invoke passes them all with the composer to
 * renderActionButton, returning Unit.
 */
package app.voice;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import a1.k_2;
import a1.q_2;

import kotlin.Unit;

public final class ForegroundRecorder implements Function2<Object, Object, Object> {
    public final D1.f_2 $modifier;
    public final Function0<Object> $onAutoStop;
    public final int $$changed;
    public final long $requestedFrom;
    public final long $requestedTo;
    public final String $suggestedName;

    public ForegroundRecorder(D1.f_2 modifier, long j, long j2, String suggestedName, Function0<Object> onAutoStop, int changed) {
        this.$modifier = modifier;
        this.$requestedFrom = j;
        this.$requestedTo = j2;
        this.$suggestedName = suggestedName;
        this.$onAutoStop = onAutoStop;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        long j = this.$requestedFrom;
        D1.f_2 modifier = this.$modifier;
        // The first argument must be the composer and the second a Number, or the casts throw.
        k_2 composer = (k_2) p0;
        ((Number) p1).intValue();
        // Bit 0 is forced on in the captured flags before q_2.H; e.g. changed 6 becomes 7.
        int iH = q_2.H(this.$$changed | 1);
        long j2 = this.$requestedTo;
        String suggestedName = this.$suggestedName;
        Function0<Object> callback = this.$onAutoStop;
        com.bumptech.glide.c_2.renderActionButton(modifier, j, j2, suggestedName, callback, composer, iH);
        return Unit.INSTANCE;
    }
}
