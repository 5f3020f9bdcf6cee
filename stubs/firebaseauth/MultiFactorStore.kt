// Stand-in for the firebase_auth plugin's stored resolvers and assertions under an invented name.
package firebaseauth

import auth.MultiFactorAssertion

object MultiFactorStore {
    val resolvers = HashMap<String, MultiFactorResolverEntry>()
    val assertions = HashMap<String?, MultiFactorAssertion>()
}
