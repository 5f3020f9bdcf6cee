// Stand-in for Compose UI's autofill request (R8 short name r1.e_2; library internals): [a] the value the
// platform filled in.
package r1

import android.view.autofill.AutofillValue

class e_2(@JvmField val a: AutofillValue)
