// Stand-in for WorkManager's StartStopTokens under an invented name: one token per work id.
package tokens

import token.Token

class TokenStore {
    val entries = HashMap<Any?, Token>()

    fun obtain(id: Any?): Token = entries.getOrPut(id) { Token(id) }

    fun remove(id: Any?): Token? = entries.remove(id)
}
