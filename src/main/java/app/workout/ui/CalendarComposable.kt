/*
 * Draws one of three camera-control bodies around a single CameraController, picked by caseIndex.
 * Cases 0 and 1 each emit one layout node through the composer and draw one icon inside it: a
 * volume icon, slashed when isAudioMuted is true, or a flash icon, slashed when isFlashOn is
 * false. Any other index passes the controller straight to CameraControls. invoke takes the
 * composer as obj and the change flags as obj2.
 */
package app.workout.ui

public final class CalendarComposable : (Any?, Any?) -> Any? {
    /**
     * Selects the branch in invoke: 0 is the audio icon, 1 the flash icon, and any other value,
     * including the 2 set by the first constructor, is CameraControls.
     */
    public val caseIndex: Int
    public val condition: CameraController

    // This form always renders the full controls.
    public constructor(condition: CameraController, changed: Int) {
        this.caseIndex = 2
        this.condition = condition
    }

    public constructor(condition: CameraController, caseIndex: Int, marker: Byte) {
        this.caseIndex = caseIndex
        this.condition = condition
    }

    override fun invoke(obj: Any?, obj2: Any?): Any? {
        when (this.caseIndex) {
            0 -> {
                val composer = obj as a1.k_2
                // When the low two bits of obj2 are 2 (for example obj2 = 6, since 6 and 3 is 2)
                // and E() returns true, only V() runs and nothing is drawn; flags such as 3
                // rebuild the content.
                if (((obj2 as Int) and 3) == 2 && (composer as a1.H_2).E()) {
                    (composer as a1.H_2).V()
                } else {
                    val measurePolicy = y0.p_2.d(q1.b_2.e, false)
                    val compositeKeyHash = a1.q_2.t(composer)
                    val impl = composer as a1.H_2
                    val localMap = impl.l()
                    val modifier = q1.n.a
                    val materialized = q1.a_2.c(composer, modifier)
                    val constructor = Q1.g_2.b
                    // After f0, the node goes through k(constructor) when S is true and p0()
                    // otherwise, and the F calls that set measure policy, local map and modifier
                    // run only after one of these.
                    impl.f0()
                    if (impl.S) {
                        impl.k(constructor)
                    } else {
                        impl.p0()
                    }
                    a1.q_2.F(Q1.g_2.f, composer, measurePolicy)
                    a1.q_2.F(Q1.g_2.e, composer, localMap)
                    val setCompositeKeyHash = Q1.g_2.g
                    // La.i_2.o runs only when S is true or P() differs from the hash computed
                    // above, so an unchanged hash skips it.
                    if (impl.S || impl.P() != compositeKeyHash) {
                        La.i_2.o(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
                    }
                    a1.q_2.F(Q1.g_2.d, composer, materialized)
                    val icon = AppIcon.volumeUp
                    val size = 22f
                    val color = x1.r_2.e
                    CameraControlsKt.ControlIcon(icon, size, color, null, null, composer, 438, 24)
                    if (this.condition.isAudioMuted) {
                        impl.b0(495762311)
                        CameraControlsKt.MutedSlash(color, y0.C0_2.k(modifier, size), composer, 54)
                    } else {
                        impl.b0(-1832999355)
                    }
                    // p(false) then p(true) follow both outcomes of the mute check, so the call
                    // sequence ends the same way whether or not MutedSlash ran.
                    impl.p(false)
                    impl.p(true)
                }
                return Unit
            }
            1 -> {
                val composer = obj as a1.k_2
                if (((obj2 as Int) and 3) == 2 && (composer as a1.H_2).E()) {
                    (composer as a1.H_2).V()
                } else {
                    val measurePolicy = y0.p_2.d(q1.b_2.e, false)
                    val compositeKeyHash = a1.q_2.t(composer)
                    val impl = composer as a1.H_2
                    val localMap = impl.l()
                    val modifier = q1.n.a
                    val materialized = q1.a_2.c(composer, modifier)
                    val constructor = Q1.g_2.b
                    impl.f0()
                    if (impl.S) {
                        impl.k(constructor)
                    } else {
                        impl.p0()
                    }
                    a1.q_2.F(Q1.g_2.f, composer, measurePolicy)
                    a1.q_2.F(Q1.g_2.e, composer, localMap)
                    val setCompositeKeyHash = Q1.g_2.g
                    if (impl.S || impl.P() != compositeKeyHash) {
                        La.i_2.o(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
                    }
                    a1.q_2.F(Q1.g_2.d, composer, materialized)
                    val color = x1.r_2.e
                    val controller = this.condition
                    val zIsFlashOn = controller.isFlashOn
                    CameraControlsKt.FlashIcon(390, color, composer, y0.C0_2.k(modifier, 20f), zIsFlashOn)
                    // The test is the reverse of the audio case: flash on shows only the 20f icon,
                    // while flash off adds a 22f slash in the same color.
                    if (!controller.isFlashOn) {
                        impl.b0(-1643946238)
                        CameraControlsKt.MutedSlash(color, y0.C0_2.k(modifier, 22f), composer, 54)
                    } else {
                        impl.b0(554893354)
                    }
                    impl.p(false)
                    impl.p(true)
                }
                return Unit
            }
            else -> {
                val composer = obj as a1.k_2
                // obj2 is only cast, which throws if it is not an Int; CameraControls receives
                // a1.q_2.H(1) as its changed value instead.
                obj2 as Int
                val changed = a1.q_2.H(1)
                CameraControlsKt.CameraControls(this.condition, composer, changed)
                return Unit
            }
        }
    }
}
