// Stand-in for Tink's Aead under an invented name: the real interface, so real Aead primitives
// decrypt the keyset.
package cipher

typealias AuthenticatedCipher = com.google.crypto.tink.Aead
