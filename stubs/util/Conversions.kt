// Stand-in for the in_app_purchase plugin's Translator under an invented name.
package util

import billing.BillingResultMessage
import playbilling.BillingOutcome

object Conversions {
    fun fromBillingResult(result: BillingOutcome) = BillingResultMessage(result.responseCode, result.debugMessage)

    fun fromRecordList(list: List<*>?): List<Any?> = list?.toList() ?: emptyList()
}
