// Stand-in for Compose foundation's legacy text input session block (R8 short name R0.d_2; library
// internals): a(scope) runs the input session on the platform's session scope; it never returns.
package R0

import androidx.compose.ui.platform.PlatformTextInputSessionScope

abstract class d_2 {
    abstract suspend fun a(scope: PlatformTextInputSessionScope): Nothing
}
