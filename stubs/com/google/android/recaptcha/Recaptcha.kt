// Stand-in for reCAPTCHA Enterprise's Recaptcha entry point (com.google.android.recaptcha is not served here).
// No reCAPTCHA service can be reached here, so fetching a client fails as it does without a network.
package com.google.android.recaptcha

import android.app.Application
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object Recaptcha {
    @JvmStatic
    fun fetchTaskClient(application: Application, siteKey: String): Task<RecaptchaTasksClient> =
        Tasks.forException(java.io.IOException("Unable to reach the reCAPTCHA service for site key $siteKey"))
}
