// Stand-in for emoji2's DefaultEmojiCompatConfig helper (R8 short name Z3.t_2): `A` gives a
// package's signatures.
package Z3

import android.content.pm.PackageManager
import android.content.pm.Signature

open class t_2 {
    @Suppress("DEPRECATION")
    open fun A(packageManager: PackageManager, packageName: String): Array<Signature> =
        packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures ?: emptyArray()
}
