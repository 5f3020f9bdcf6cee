// Stand-in for foundation's Android edge-effect overscroll (R8 short name s0.u_2), made from a context,
// a density, a glow colour and a draw padding: hands on to the served AndroidEdgeEffectOverscrollEffect,
// which takes the colour and padding as an OverscrollConfiguration and reads the density from the context.
package s0

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.OverscrollConfiguration
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Density

@OptIn(ExperimentalFoundationApi::class)
class u_2(context: Context, density: Density, glowColor: Color, drawPadding: PaddingValues) :
    OverscrollEffect by OverscrollAccess.edgeEffect(context, OverscrollConfiguration(glowColor, drawPadding))
