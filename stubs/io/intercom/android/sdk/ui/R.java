// Stand-in for the Intercom UI library's resource ids (io.intercom.android.sdk.ui.R): the app's own
// placeholder drawables.
package io.intercom.android.sdk.ui;

public final class R {
    public static final class drawable {
        public static final int intercom_ic_check = com.selremex.clientapp.R.drawable.intercom_ic_check;
        public static final int intercom_ic_copy = com.selremex.clientapp.R.drawable.intercom_ic_copy;
        public static final int intercom_ic_expand = com.selremex.clientapp.R.drawable.intercom_ic_expand;
        public static final int intercom_ic_close = com.selremex.clientapp.R.drawable.intercom_ic_close;
    }
}
