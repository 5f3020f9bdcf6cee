// Stand-in for the in_app_purchase plugin's PlatformProductType under an invented name.
package billing

enum class ProductKind { INAPP, SUBS }
