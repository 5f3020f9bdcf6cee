// Stand-in for Compose's AndroidTypeface wrapper under its shrunk name (R8 Tc.o_2): holds the platform typeface.
package Tc

class o_2(@JvmField val real: android.graphics.Typeface)
