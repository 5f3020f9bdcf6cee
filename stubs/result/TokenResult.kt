// Stand-in for Firebase Auth's GetTokenResult under an invented name.
package result

class TokenResult(val token: String?)
