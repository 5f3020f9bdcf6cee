// Stand-in for Tink's KeyData.KeyMaterialType proto enum under an invented name: the real enum.
package keysetproto

typealias MaterialKind = com.google.crypto.tink.proto.KeyData.KeyMaterialType
