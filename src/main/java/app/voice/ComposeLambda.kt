/*
 * Provides a two-argument composable callback whose kind picks between emitting a layout node
 * itself and delegating straight to com.bumptech.glide.c_2.speak with the same host, model,
 * handler and owner. Kind 0 emits the node by hand: it starts it, creates or reuses it, and sets
 * the measure policy, locals, key hash and modifier before calling speak inside it. Kind 1 only
 * supplies a flags value and calls speak.
 */
package app.voice


/**
 * Composable content lambda. The constructor without the extra int builds the padded box
 * variant (kind 0); the one with it calls the content directly (kind 1).
 */
class ComposeLambda : Function2<Any?, Any?, Any?> {
    val kind: Int
    val host: OfflineVoiceController
    val model: SpeechQueue?
    val handler: VoiceTheme
    val owner: (() -> Any?)?

    constructor(host: OfflineVoiceController, model: SpeechQueue?, handler: VoiceTheme, owner: (() -> Any?)?) {
        this.kind = 0
        this.host = host
        this.model = model
        this.handler = handler
        this.owner = owner
    }

    constructor(host: OfflineVoiceController, model: SpeechQueue?, handler: VoiceTheme, owner: (() -> Any?)?, marker: Int) {
        this.kind = 1
        this.host = host
        this.model = model
        this.handler = handler
        this.owner = owner
    }

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? =
        when (kind) {
            0 -> {
                val composer = composerArg as a1.k_2
                // Emission is skipped entirely when the low two bits of changedArg equal 2 and E()
                // on the composer returns true; in that case V() is the only call made.
                if (((changedArg as Int) and 3) == 2 && (composer as a1.H_2).E()) {
                    (composer as a1.H_2).V()
                } else {
                    // Box with 24 of bottom padding around the content.
                    val bottom_padding: Float = 24f
                    val modifier = y0.d_2.D(q1.n.a, 0.0f, 0.0f, 0.0f, bottom_padding, 7)
                    val measure_policy = y0.p_2.d(q1.b_2.a, false)
                    val key_hash = a1.q_2.t(composer)
                    val composer_impl = composer as a1.H_2
                    val locals = composer_impl.l()
                    val materialized = q1.a_2.c(composer, modifier)
                    val node_factory = Q1.g_2.b
                    composer_impl.f0()
                    // S decides whether a new node is created from the factory or the current one
                    // is reused; the property writes below must come after this step and before
                    // speak.
                    if (composer_impl.S) {
                        composer_impl.k(node_factory)
                    } else {
                        composer_impl.p0()
                    }
                    a1.q_2.F(Q1.g_2.f, composer, measure_policy)
                    a1.q_2.F(Q1.g_2.e, composer, locals)
                    val set_key_hash = Q1.g_2.g
                    // The key hash is written only when the node is new or the stored value
                    // differs from the current hash.
                    if (composer_impl.S || composer_impl.P() != key_hash) {
                        La.i_2.o(key_hash, composer_impl, key_hash, set_key_hash)
                    }
                    a1.q_2.F(Q1.g_2.d, composer, materialized)
                    com.bumptech.glide.c_2.speak(host, model, handler, owner, composer, 0)
                    // Pairs with the f0() call above, so speak runs between the two.
                    composer_impl.p(true)
                }
                Unit
            }
            else -> {
                val composer = composerArg as a1.k_2
                // Kind 1 ignores changedArg and passes a1.q_2.H(1) as the flags where kind 0
                // passes 0.
                val flags = a1.q_2.H(1)
                com.bumptech.glide.c_2.speak(host, model, handler, owner, composer, flags)
                Unit
            }
        }
}
