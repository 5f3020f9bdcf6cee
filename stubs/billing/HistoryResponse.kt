// Stand-in for the in_app_purchase plugin's PlatformPurchaseHistoryResponse under an invented name.
package billing

class HistoryResponse(val billingResult: BillingResultMessage, val records: List<Any?>)
