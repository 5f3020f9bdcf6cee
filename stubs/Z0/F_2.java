// Stand-in for material3's shape tokens (R8 short name Z0.F_2, internal to the library): `j` is the real
// ShapeKeyTokens.CornerFull.
package Z0;

import androidx.compose.material3.tokens.ShapeKeyTokens;

public final class F_2 {
    private F_2() {}

    public static final ShapeKeyTokens j = ShapeKeyTokens.CornerFull;
}
