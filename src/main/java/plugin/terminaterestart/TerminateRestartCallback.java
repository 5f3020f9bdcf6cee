/*
 * Two-argument callback whose classId picks one of four actions and sets what target and argument
 * must be. Id 0 completes a data-clearing request: a non-null throwable in the second argument is
 * logged and reported as DATA_CLEAR_ERROR, otherwise success is logged and a follow-up PluginTask
 * with the flag and result is posted. Id 1, id 2 and every other id take the first argument as a
 * composer and redraw a piece of UI from the captured target, argument and flag.
 */
package plugin.terminaterestart;

import kotlin.jvm.functions.Function2;

import Ra.h_2;

import X0.w4_2;

import a1.k_2;
import a1.q_2;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.workout.ui.ChatSectionsKt;
import app.workout.ui.NCPalette;
import app.workout.ui.NativeExercisePage;
import app.workout.ui.WorkoutCalendarKt;

import kotlin.Unit;

public final class TerminateRestartCallback implements Function2<Object, Object, Object> {
    public final int classId;
    public final Object target;
    public final boolean flag;
    public final Object argument;

    public TerminateRestartCallback(int flags, int classId, Object target, Object argument, boolean flag) {
        this.classId = classId;
        this.target = target;
        this.flag = flag;
        this.argument = argument;
    }

    /**
     * Always selects the data-clearing branch, id 0.
     */
    public TerminateRestartCallback(TerminateRestartPlugin plugin, h_2 result, boolean flag) {
        this.classId = 0;
        this.target = plugin;
        this.argument = result;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        boolean z = this.flag;
        switch (this.classId) {
            case 0: {
                TerminateRestartPlugin plugin = (TerminateRestartPlugin) this.target;
                h_2 result = (h_2) this.argument;
                Throwable error = (Throwable) p2;
                // The first argument is ignored here; only the throwable decides success or error.
                if (error != null) {
                    Log.e("TerminateRestartPlugin", "Data clearing failed: " + error);
                    result.error("DATA_CLEAR_ERROR", error.getMessage(), null);
                } else {
                    Log.d("TerminateRestartPlugin", "Data clearing completed successfully");
                    // Posting to a Handler on the main looper runs the follow-up on the main
                    // thread, whatever thread completed the clearing.
                    new Handler(Looper.getMainLooper()).post(new PluginTask(plugin, z, result, 0));
                }
                return Unit.INSTANCE;
            }
            case 1: {
                w4_2 obj = (w4_2) this.target;
                Function2<Object, Object, Object> obj2 = (Function2<Object, Object, Object>) this.argument;
                k_2 composer = (k_2) p1;
                ((Number) p2).intValue();
                // This branch passes 3073 through q_2.H, while the other drawing branches pass 1.
                int iH = q_2.H(3073);
                obj.b(z, obj2, composer, iH);
                break;
            }
            case 2: {
                NativeExercisePage obj = (NativeExercisePage) this.target;
                NCPalette obj2 = (NCPalette) this.argument;
                k_2 composer = (k_2) p1;
                ((Number) p2).intValue();
                int iH = q_2.H(1);
                // The composer goes through k_2.real before being handed on.
                ChatSectionsKt.MessageContent(obj, z, obj2, k_2.real(composer), iH);
                break;
            }
            default: {
                NCPalette obj = (NCPalette) this.target;
                q1.q_2 obj2 = (q1.q_2) this.argument;
                k_2 composer = (k_2) p1;
                ((Number) p2).intValue();
                int iH = q_2.H(1);
                WorkoutCalendarKt.SelectionIndicator(obj, z, obj2, k_2.real(composer), iH);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
