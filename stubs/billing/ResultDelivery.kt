// Stand-in for the in_app_purchase plugin's result delivery under an invented name.
package billing

object ResultDelivery {
    fun success(value: Any?, callback: BillingCallback) = callback.onResult(Result.success(value))
}
