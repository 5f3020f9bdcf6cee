// Stand-in for the Intercom SDK's push-token and user-identity stores (not served): each loads its
// preferences file from the context.
package io.intercom.android.sdk.identity

import android.content.Context
import android.content.SharedPreferences

object PushTokenStore {
    fun load(context: Context): SharedPreferences = context.getSharedPreferences("intercom_push_token", Context.MODE_PRIVATE)
}

object UserIdentityStore {
    fun load(context: Context): SharedPreferences = context.getSharedPreferences("intercom_user_identity", Context.MODE_PRIVATE)
}
