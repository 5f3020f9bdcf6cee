/*
 * Compose content lambda whose constructor picks one of two bodies. With mode 0, invoke emits a
 * layout node. It calls i6.p_2.c with title, then an X0.h4_2.j button wired to onIconClick, with
 * ComposeScreens.toolbarIconContent as its content. With mode 1 it calls
 * ComposeScreens.imagePreviewDialog with the same two fields, so one class serves both the toolbar
 * and the dialog restart.
 */
package app.chat

import y0.C0_2

/**
 * Mode 0 is the toolbar box content (title plus icon button); mode 1 recomposes [ComposeScreens.imagePreviewDialog].
 */
class ToolbarLambda : (Any?, Any?) -> Any? {

    /**
     * Set only by the constructor: the two-argument form gives 0 and the three-argument form gives
     * 1. invoke treats any value other than 0 like 1.
     */
    @JvmField
    val mode: Int

    @JvmField
    val title: Any?

    @JvmField
    val onIconClick: () -> Any?

    constructor(title: Any?, onIconClick: () -> Any?) {
        mode = 0
        this.title = title
        this.onIconClick = onIconClick
    }

    /**
     * changed is not stored; mode 1 always passes flags computed from the constant 49 instead.
     */
    constructor(title: Any?, onIconClick: () -> Any?, changed: Int) {
        mode = 1
        this.title = title
        this.onIconClick = onIconClick
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (mode) {
            0 -> {
                val composer = p1 as a1.k_2
                // p2 holds the changed flags. When their low two bits equal 2 and E() returns
                // true, only V() runs and no node is emitted.
                if (((p2 as Int) and 3) == 2 && (composer as a1.H_2).E()) {
                    composer.V()
                } else {
                    val fillMaxWidth = C0_2.c
                    val boxModifier = s0.y_2.g(fillMaxWidth, x1.r_2.b, x1.z_2.b)
                    val measurePolicy = y0.p_2.d(q1.b_2.e, false)
                    val compoundKeyHash = a1.q_2.t(composer)
                    val composerImpl = composer as a1.H_2
                    val localMap = composerImpl.l()
                    val materializedModifier = q1.a_2.c(composer, boxModifier)
                    val nodeFactory = Q1.g_2.b
                    // Node setup keeps a fixed order. First f0(), then k or p0 depending on S,
                    // then the measure policy, local map, key hash and modifier, all before any
                    // child. The p(true) after the children ends this sequence.
                    composerImpl.f0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.p0()
                    }
                    a1.q_2.F(Q1.g_2.f, composer, measurePolicy)
                    a1.q_2.F(Q1.g_2.e, composer, localMap)
                    val setCompositeKeyHash = Q1.g_2.g
                    if (composerImpl.S || composerImpl.P() != compoundKeyHash) {
                        La.i_2.o(compoundKeyHash, composerImpl, compoundKeyHash, setCompositeKeyHash)
                    }
                    a1.q_2.F(Q1.g_2.d, composer, materializedModifier)
                    i6.p_2.c(title, fillMaxWidth, composer, 1573296, 4024)
                    val alignment = q1.b_2.c
                    val buttonModifier = y0.d_2.z(y0.s_2.a.a(q1.n.a, alignment), 8)
                    X0.h4_2.j(onIconClick, buttonModifier, false, null, ComposeScreens.toolbarIconContent, composer, 196608, 28)
                    composerImpl.p(true)
                }
                return Unit
            }
            else -> {
                val composer = p1 as a1.k_2
                // Restart with updated changed flags
                val changedFlags = a1.q_2.H(49)
                ComposeScreens.imagePreviewDialog(title, onIconClick, composer, changedFlags)
                return Unit
            }
        }
    }
}
