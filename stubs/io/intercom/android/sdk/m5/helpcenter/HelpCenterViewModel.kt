// Stand-in for the Intercom SDK help center view model (not served).
package io.intercom.android.sdk.m5.helpcenter

class HelpCenterViewModel
