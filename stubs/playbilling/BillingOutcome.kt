// Stand-in for Play Billing's BillingResult under an invented name (Play Billing is not served here).
package playbilling

class BillingOutcome(val responseCode: Int, val debugMessage: String)
