// Stand-in for the terminate_restart plugin's follow-up task (not served): kind 0 restarts the app
// through its launch intent when [restart] is set, else terminates the activity's task, and answers
// [result] with true.
package plugin.terminaterestart

import android.content.Intent
import io.flutter.plugin.common.MethodChannel

class PluginTask(
    private val plugin: TerminateRestartPlugin,
    private val restart: Boolean,
    private val result: MethodChannel.Result,
    private val kind: Int,
) : Runnable {
    override fun run() {
        val activity = plugin.activity
        if (activity == null) {
            result.error("NO_ACTIVITY", "No activity to restart", null)
            return
        }
        if (restart) {
            val launch = activity.packageManager.getLaunchIntentForPackage(activity.packageName)
                ?: Intent(activity, activity.javaClass)
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            activity.startActivity(launch)
            activity.finish()
        } else {
            activity.finishAndRemoveTask()
        }
        result.success(true)
    }
}
