// Stand-in for the interaction source compiled code forwards interactions into (invented name):
// Compose's MutableInteractionSource.
package app.picker

typealias InteractionTracker = androidx.compose.foundation.interaction.MutableInteractionSource
