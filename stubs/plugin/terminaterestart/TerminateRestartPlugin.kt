// Stand-in for the terminate_restart plugin's TerminateRestartPlugin (not served): the activity it
// restarts or terminates.
package plugin.terminaterestart

import android.app.Activity

class TerminateRestartPlugin(@JvmField var activity: Activity?)
