// Compose UI's materializeModifier (Composer, Modifier), which the library publishes for compiled code
// only, for compiled-form composables that call it by name: hands on to the library's own.
@file:JvmName("MaterializeModifierAccess")

package androidx.compose.ui

import androidx.compose.runtime.Composer

fun materializeModifier(composer: Composer, modifier: Modifier): Modifier =
    MaterializeAccess.materializeModifier(composer, modifier)
