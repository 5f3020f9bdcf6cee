// Stand-in for Tink's KeyStatusType proto enum under an invented name: the real enum.
package keysetproto

typealias KeyState = com.google.crypto.tink.proto.KeyStatusType
