// Stand-in for the in_app_purchase plugin's pigeon result callback under an invented name.
package billing

fun interface BillingCallback {
    fun onResult(result: Result<Any?>)
}
