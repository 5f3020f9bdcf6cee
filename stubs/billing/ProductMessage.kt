// Stand-in for the in_app_purchase plugin's PlatformUserChoiceProduct under an invented name.
package billing

class ProductMessage(val id: String, val offerToken: String?, val type: ProductKind)
