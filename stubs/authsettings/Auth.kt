// Stand-in for Firebase Auth's ActionCodeSettings and account details under invented names.
package authsettings

/**
 * A null url is accepted here, unlike Firebase's ActionCodeSettings builder, which throws when no
 * url is set.
 */
class CodeSettings(
    @JvmField val url: String?,
    @JvmField val iosBundleId: String?,
    @JvmField val iosAppStoreId: String?,
    @JvmField val androidPackageName: String?,
    @JvmField val androidInstallApp: Boolean,
    @JvmField val androidMinimumVersion: String?,
    @JvmField val canHandleCodeInApp: Boolean,
    @JvmField val dynamicLinkDomain: String?,
    @JvmField val linkDomain: String?,
)

class AccountDetails(@JvmField val displayName: String?, @JvmField val photoUrl: String?)
