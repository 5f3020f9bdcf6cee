// Stand-in for the in_app_purchase plugin's PlatformBillingConfigResponse under an invented name.
package billing

class BillingConfigResponse(val billingResult: BillingResultMessage, val countryCode: String)
