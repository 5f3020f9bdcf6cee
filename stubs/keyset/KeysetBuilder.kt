// Stand-in for Tink's AndroidKeysetManager.Builder under an invented name: hands on to tink-android.
package keyset

import android.content.Context
import com.google.android.gms.internal.firebase_auth_api.c4_2
import com.google.crypto.tink.KeyTemplate
import com.google.crypto.tink.integration.android.AndroidKeysetManager

class KeysetBuilder(val kind: Int) {
    var context: Context? = null
    var keysetName: String? = null
    var preferencesName: String? = null
    var template: KeyTemplate? = null
    var masterKeyUri: String? = null

    /**
     * A null context, keyset name or template throws NullPointerException here rather than
     * reaching Tink's builder.
     */
    fun build(): c4_2 = c4_2(
        AndroidKeysetManager.Builder()
            .withSharedPref(context!!, keysetName!!, preferencesName)
            .withKeyTemplate(template!!)
            .withMasterKeyUri(masterKeyUri)
            .build()
    )
}
