package app.chat

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** "Open Settings" of the microphone notice ([kind] as the notice passes it): the app's page in the system settings. */
class OpenAppSettingsAction(private val context: Context, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
        )
        return Unit
    }
}
