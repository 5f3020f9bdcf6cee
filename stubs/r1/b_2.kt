// Stand-in for Compose UI's AndroidAutofillManager (R8 short name r1.b_2): the platform manager (a, whose b
// is Android's AutofillManager), the host view (c) and the rectangle it reuses for each request (f).
package r1

import android.graphics.Rect
import android.view.View
import android.view.autofill.AutofillManager

class b_2(@JvmField val a: Platform, @JvmField val c: View) {
    @JvmField val f = Rect()

    /** The platform side of the manager (PlatformAutofillManagerImpl): Android's AutofillManager. */
    class Platform(@JvmField val b: AutofillManager)
}
