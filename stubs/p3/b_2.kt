// Stand-in for emoji2's DefaultEmojiCompatConfig helper from API 28 (R8 short name p3.b_2): the
// signatures come from the signing info.
package p3

import android.content.pm.PackageManager
import android.content.pm.Signature

class b_2 : Z3.t_2() {
    override fun A(packageManager: PackageManager, packageName: String): Array<Signature> {
        val info = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo
        return info?.apkContentsSigners ?: emptyArray()
    }
}
