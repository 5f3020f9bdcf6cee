// Stand-in for Tink's OutputPrefixType proto enum under an invented name: the real enum.
package keysetproto

typealias PrefixType = com.google.crypto.tink.proto.OutputPrefixType
