// Stand-in for Intercom's preview annotation (io.intercom.android.sdk.ui.IntercomPreviews).
package io.intercom.android.sdk.ui

annotation class IntercomPreviews
