// Stand-in for a material-icons getter under its shrunk name (W5.v_2.F = Icons.Filled.Cancel), as the
// icon type of compiled-form code; `q` is Compose foundation's createHandleImage (internal to the library).
package W5

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageBitmapConfig
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import kotlin.math.ceil

object v_2 {
    @JvmStatic
    fun F(): D1.f_2 = D1.f_2(Icons.Filled.Cancel)

    /**
     * The mask of a selection or cursor handle: a circle of [radius] with a square covering its top-left
     * quarter, on an alpha bitmap twice the rounded-up radius wide.
     */
    @JvmStatic
    fun q(scope: u1.c_2, radius: Float): ImageBitmap {
        val edge = ceil(radius).toInt() * 2
        val image = ImageBitmap(edge, edge, ImageBitmapConfig.Alpha8)
        CanvasDrawScope().draw(scope.real, scope.real.layoutDirection, Canvas(image), Size(edge.toFloat(), edge.toFloat())) {
            drawRect(Color.Black, size = Size(radius, radius))
            drawCircle(Color.Black, radius, Offset(radius, radius))
        }
        return image
    }
}
