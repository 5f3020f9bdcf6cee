// Stand-in for material3's shape helpers of segmented buttons (R8 short name X0.G4_2, internal to the
// library): c(token, composer) is the theme's shape for the token, d / a the shape with square end /
// start corners (CornerBasedShape.start() / end()).
package X0;

import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.material3.ShapesKt;
import androidx.compose.material3.tokens.ShapeKeyTokens;
import androidx.compose.ui.graphics.Shape;

public final class G4_2 {
    private G4_2() {}

    public static Shape c(ShapeKeyTokens token, a1.k_2 composer) {
        return ShapesKt.getValue(token, composer.getReal(), 0);
    }

    public static CornerBasedShape d(CornerBasedShape shape) {
        return ShapesKt.start(shape);
    }

    public static CornerBasedShape a(CornerBasedShape shape) {
        return ShapesKt.end(shape);
    }
}
