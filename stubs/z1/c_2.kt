// Stand-in for Compose's ContentDrawScope (R8 short name z1.c_2): hands on to the real scope.
package z1

class c_2(@JvmField val real: androidx.compose.ui.graphics.drawscope.ContentDrawScope)
