package app.voice

import app.dispatch.ActionLambda
import app.ui.keys.KeyHashes
import app.ui.layout.BoxPolicies
import app.ui.layout.Spacing
import app.ui.modifier.Alignments
import app.ui.modifier.EmptyModifier
import app.ui.modifier.ModifierMaterializer
import app.ui.node.NodeSetters
import app.ui.runtime.ComposerSupport
import app.ui.runtime.UiComposer
import app.ui.runtime.UiComposerImpl

/**
 * Composable content lambda. The constructor without the extra int builds the padded box
 * variant (kind 0); the one with it calls the content directly (kind 1).
 */
class ComposeLambda : Function2<Any?, Any?, Any?> {
    val kind: Int
    val host: OfflineVoiceController
    val model: SpeechQueue
    val handler: VoiceTheme
    val owner: ActionLambda

    constructor(host: OfflineVoiceController, model: SpeechQueue, handler: VoiceTheme, owner: ActionLambda) {
        this.kind = 0
        this.host = host
        this.model = model
        this.handler = handler
        this.owner = owner
    }

    constructor(host: OfflineVoiceController, model: SpeechQueue, handler: VoiceTheme, owner: ActionLambda, marker: Int) {
        this.kind = 1
        this.host = host
        this.model = model
        this.handler = handler
        this.owner = owner
    }

    override fun invoke(`$composer`: Any?, `$changed`: Any?): Any? =
        when (kind) {
            0 -> {
                val composer = `$composer` as UiComposer
                // When the low two bits of $changed are 2 and the composer is skipping, the whole
                // group is skipped and the content is not called.
                if (((`$changed` as Int) and 3) == 2 && (composer as UiComposerImpl).isSkipping()) {
                    (composer as UiComposerImpl).skipGroup()
                } else {
                    // Box with 24 of bottom padding around the content.
                    val bottom_padding: Float = 24f
                    // Only the bottom edge gets padding (24); the other sides are 0.
                    val modifier = Spacing.padded(EmptyModifier.INSTANCE, 0.0f, 0.0f, 0.0f, bottom_padding, 7)
                    val measure_policy = BoxPolicies.policyFor(Alignments.DEFAULT, false)
                    val key_hash = ComposerSupport.keyHash(composer)
                    val composer_impl = composer as UiComposerImpl
                    val locals = composer_impl.currentLocals()
                    val materialized = ModifierMaterializer.materialize(composer, modifier)
                    val node_factory = NodeSetters.CONSTRUCTOR
                    composer_impl.startReusable()
                    // A new node is created while inserting; on recomposition the existing node is
                    // reused.
                    if (composer_impl.inserting) {
                        composer_impl.createNode(node_factory)
                    } else {
                        composer_impl.useNode()
                    }
                    ComposerSupport.update(NodeSetters.SET_MEASURE_POLICY, composer, measure_policy)
                    ComposerSupport.update(NodeSetters.SET_LOCALS, composer, locals)
                    val set_key_hash = NodeSetters.SET_KEY_HASH
                    // The key hash is written only on insert or when it differs from the
                    // remembered value.
                    if (composer_impl.inserting || composer_impl.rememberedValue() != key_hash) {
                        KeyHashes.store(key_hash, composer_impl, key_hash, set_key_hash)
                    }
                    ComposerSupport.update(NodeSetters.SET_MODIFIER, composer, materialized)
                    com.bumptech.glide.c_2.b(host, model, handler, owner, composer, 0)
                    // Closes the group opened by startReusable; the two must stay paired.
                    composer_impl.endGroup(true)
                }
                Unit
            }
            else -> {
                val composer = `$composer` as UiComposer
                // Flags are computed from 1 instead of forwarding the caller's $changed.
                val flags = ComposerSupport.changedFlags(1)
                com.bumptech.glide.c_2.b(host, model, handler, owner, composer, flags)
                Unit
            }
        }
}
