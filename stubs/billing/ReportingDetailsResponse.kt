// Stand-in for the in_app_purchase plugin's PlatformAlternativeBillingOnlyReportingDetailsResponse under an invented name.
package billing

class ReportingDetailsResponse(val billingResult: BillingResultMessage, val externalTransactionToken: String)
