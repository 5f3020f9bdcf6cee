/*
 * Six composable bodies in one class, picked by kind. Kind 1 chooses a color scheme from the
 * calendar snapshot's dark-mode flag and passes it to O2_2.b along with a kind 2 instance, and
 * kind 2 renders CalendarScreen. Kinds 0, 3 and 4 replay SetHeaderRow, CalendarScreen and
 * uploadStatusChip. The default branch draws an icon with a screenshot-attachment description,
 * tinted according to enabled. Kinds 1 and 2 and the default branch first test their Integer
 * argument and may return before drawing anything.
 */
package app.workout.ui;

import X0.A2_2;
import X0.O2_2;
import app.chat.ComposeScreens;

public final class ScreenshotSheetContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;
    public final boolean enabled;

    public ScreenshotSheetContent(boolean enabled, int i) {
        this.kind = i;
        this.enabled = enabled;
    }

    /**
     * kind is the last int in both constructors, so (enabled, 2) and (enabled, x, 2) build the
     * same body.
     */
    public ScreenshotSheetContent(boolean z, int i, int i2) {
        this.kind = i2;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch(this.kind) {
            case 0:
                a1.k_2 composer = (a1.k_2) obj;
                ((Integer) obj2).getClass();
                WorkoutDialogs.INSTANCE.SetHeaderRow(this.enabled, composer.getReal(), a1.q_2.H(1));
                return kotlin.Unit.INSTANCE;
            case 1:
                a1.k_2 composer2 = (a1.k_2) obj;
                // Группу можно пропустить, если входные данные не менялись
                if ((((Integer) obj2).intValue() & 3) == 2) {
                    // The early return needs the low two bits of the Integer to equal 2 and E() on
                    // the composer to return true, and V() is called before returning. For
                    // example, 6 & 3 = 2 qualifies, while 7 & 3 = 3 does not.
                    a1.H_2 composerImpl = (a1.H_2) composer2;
                    if (composerImpl.E()) {
                        composerImpl.V();
                        return kotlin.Unit.INSTANCE;
                    }
                }
                NativeCalendarSnapshot s = WorkoutCalendarKt.currentState(composer2.getReal(), 0).getSnapshot();
                X0.h0_2 p;
                // A missing snapshot counts as dark mode, so the first scheme is used until a
                // snapshot exists.
                if (s != null ? s.isDarkMode() : true) {
                    p = X0.i0_2.c(0L, -1, 0L);
                } else {
                    a1.d1_2 colorSchemeLocal = X0.i0_2.a;
                    // sharedColor fills two slots of the light scheme: the first argument and the
                    // twentieth.
                    long sharedColor = Z0.l_2.z;
                    p = X0.i0_2.g(sharedColor, Z0.l_2.j, Z0.l_2.A, Z0.l_2.k, Z0.l_2.e, Z0.l_2.E, Z0.l_2.n, Z0.l_2.F,
                            Z0.l_2.o, Z0.l_2.R, Z0.l_2.t, Z0.l_2.S, Z0.l_2.u, Z0.l_2.a, Z0.l_2.g, Z0.l_2.I,
                            Z0.l_2.r, Z0.l_2.Q, Z0.l_2.s, sharedColor, Z0.l_2.f, Z0.l_2.d, Z0.l_2.b, Z0.l_2.h, Z0.l_2.c,
                            Z0.l_2.i, Z0.l_2.x, Z0.l_2.y, Z0.l_2.D, Z0.l_2.J, Z0.l_2.K, Z0.l_2.L, Z0.l_2.M,
                            Z0.l_2.N, Z0.l_2.O, Z0.l_2.P, 0, 65520);
                }
                // The inner content is a kind 2 instance carrying the same enabled flag, so this
                // path ends in CalendarScreen.
                O2_2.b(p, null, null, k1.g_2.e(189072372, composer2, new ScreenshotSheetContent(this.enabled, 2)), composer2, 3072, 6);
                return kotlin.Unit.INSTANCE;
            case 2:
                a1.k_2 composer3 = (a1.k_2) obj;
                if ((((Integer) obj2).intValue() & 3) == 2) {
                    a1.H_2 composerImpl2 = (a1.H_2) composer3;
                    if (composerImpl2.E()) {
                        composerImpl2.V();
                        return kotlin.Unit.INSTANCE;
                    }
                }
                // This call passes 0 as the last argument, where the kind 3 replay passes
                // a1.q_2.H(1).
                WorkoutCalendarKt.CalendarScreen(this.enabled, composer3.getReal(), 0);
                return kotlin.Unit.INSTANCE;
            case 3:
                a1.k_2 composer4 = (a1.k_2) obj;
                ((Integer) obj2).getClass();
                WorkoutCalendarKt.CalendarScreen(this.enabled, composer4.getReal(), a1.q_2.H(1));
                return kotlin.Unit.INSTANCE;
            case 4:
                a1.k_2 composer5 = (a1.k_2) obj;
                ((Integer) obj2).getClass();
                ComposeScreens.uploadStatusChip(this.enabled, composer5, a1.q_2.H(1));
                return kotlin.Unit.INSTANCE;
            default:
                a1.k_2 c = (a1.k_2) obj;
                if ((((Integer) obj2).intValue() & 3) == 2) {
                    a1.H_2 composerImpl3 = (a1.H_2) c;
                    if (composerImpl3.E()) {
                        composerImpl3.V();
                        return kotlin.Unit.INSTANCE;
                    }
                }
                D1.f_2 icon = a.a_2.q();
                a1.H_2 h = (a1.H_2) c;
                long c2;
                // When enabled, the tint is PebbleColors.colorMuted. Otherwise it is field a of
                // the value read through h.j(X0.s0_2.a). Each branch opens with its own b0 key and
                // calls p(false).
                if (this.enabled) {
                    h.b0(-409989419);
                    h.p(false);
                    c2 = app.chat.PebbleColors.colorMuted;
                } else {
                    h.b0(-409988458);
                    c2 = ((x1.r_2) h.j(X0.s0_2.a)).a;
                    h.p(false);
                }
                A2_2.b(icon, "Attach a screenshot of the current screen", null, c2, c, 48, 4);
                return kotlin.Unit.INSTANCE;
        }
    }
}
