// Stand-in for reCAPTCHA Enterprise's RecaptchaTasksClient (com.google.android.recaptcha is not served here).
package com.google.android.recaptcha

class RecaptchaTasksClient(val siteKey: String)
