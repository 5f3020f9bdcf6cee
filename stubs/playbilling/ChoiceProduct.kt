// Stand-in for Play Billing's UserChoiceDetails.Product under an invented name (Play Billing is not served here).
package playbilling

class ChoiceProduct(val id: String, val offerToken: String?, val type: String)
