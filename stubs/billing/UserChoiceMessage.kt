// Stand-in for the in_app_purchase plugin's PlatformUserChoiceDetails under an invented name.
package billing

class UserChoiceMessage(
    val originalExternalTransactionId: String?,
    val externalTransactionToken: String,
    val products: List<ProductMessage>,
)
