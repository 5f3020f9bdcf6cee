// Stand-in for an API 33 PackageManager flags helper under an invented name.
package compat

import android.content.pm.PackageManager

object PackageFlags {
    @JvmStatic
    fun defaultFlags(): PackageManager.PackageInfoFlags = PackageManager.PackageInfoFlags.of(0)
}
