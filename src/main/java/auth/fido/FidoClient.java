/*
 * Client for the FIDO2 API: the static block builds one shared API descriptor with a fresh client
 * key, and the constructor hands every argument to the base client unchanged.
 */
package auth.fido;

import D8.c_2;

import P9.e_2;

import android.content.Context;

import androidx.credentials.playservices.HiddenActivity;

import com.google.android.gms.common.api.d_2;
import com.google.android.gms.common.api.h_2;
import com.google.android.gms.common.api.i_2;

public final class FidoClient extends i_2 {
    public static final e_2 API;

    static {
        d_2 clientKey = new d_2();
        API = new e_2("Fido.FIDO2_API", new c_2(4), clientKey);
    }

    public FidoClient(Context context, HiddenActivity hiddenActivity, e_2 api, com.google.android.gms.common.api.b_2 options, h_2 settings) {
        super(context, hiddenActivity, api, options, settings);
    }
}
