// Stand-in for Play Billing's UserChoiceDetails under an invented name (Play Billing is not served here).
package records

import org.json.JSONObject
import playbilling.ChoiceProduct

/** The details as the store sent them ([json]) and the [products] chosen. */
class DetailsRecord(val json: JSONObject, val products: ArrayList<ChoiceProduct>) {
    override fun toString(): String = "DetailsRecord(${json})"
}
