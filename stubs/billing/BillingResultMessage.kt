// Stand-in for the in_app_purchase plugin's PlatformBillingResult under an invented name.
package billing

class BillingResultMessage(val responseCode: Int, val debugMessage: String)
