// Stand-in for Compose foundation's LegacyTextFieldState (R8 short name I0.g0_2; library internals): the
// field state a text input node keeps.
package I0

abstract class g0_2
