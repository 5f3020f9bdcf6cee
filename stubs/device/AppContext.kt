// Stand-in for the Detour SDK's context holder under an invented name.
package device

import android.content.Context

class AppContext(val androidContext: Context)
