/*
 * Composable body chosen by kind. Kind 0 emits the fixed label "Cancel" in weight 600, size
 * D2.e_2.X(15) and the palette's secondary content color. Any other kind hands palette to
 * NCScreen.ListItem. Each branch skips emitting when p3 masked by 0x11 equals 16 and composer.E()
 * is true.
 */
package app.workout.ui

import X0.O5

// kind 0: "Cancel" text button label; otherwise: a list item.
class CancelAndListItemContent(
    val palette: NCPalette,
    val kind: Int,
) : Function3<Any?, a1.k_2, Int, Unit> {
    override fun invoke(p1: Any?, p2: a1.k_2, p3: Int) {
        if (kind == 0) {
            if ((p3 and 0x11) == 16) {
                val composer = p2 as a1.H_2
                if (composer.E()) {
                    composer.V()
                    return
                }
            }
            O5.b(
                "Cancel", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                b2.Q_2.a(
                    NCType.style(600, D2.e_2.X(15)), palette.secondaryContentColor(), 0L, null, null, 0L, 0, 0L, null,
                    16777214
                ),
                p2, 6, 0, 65534
            )
        } else {
            if ((p3 and 0x11) == 16) {
                val composer = p2 as a1.H_2
                if (composer.E()) {
                    composer.V()
                    return
                }
            }
            NCScreen.ListItem(palette, p2, 0)
        }
    }
}
