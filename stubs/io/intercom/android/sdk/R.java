// Stand-in for the Intercom SDK's resource ids (io.intercom.android.sdk.R): the app's own resources.
package io.intercom.android.sdk;

public final class R {
    public static final class string {
        public static final int intercom_code_block_label = com.selremex.clientapp.R.string.intercom_code_block_label;
    }
}
