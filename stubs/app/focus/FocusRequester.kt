// Stand-in for Compose UI's focus group node of an embedded Android view (library internals, under the
// name the code uses): holds the embedded view and the Compose host view it sits in.
package app.focus

import android.view.View

class FocusRequester(@JvmField val embeddedView: View, @JvmField val hostView: View)
