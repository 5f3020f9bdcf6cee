// Stand-in for a Tink key builder's key material slot under an invented name.
package common

class KeyMaterialHolder(@JvmField val keyBytes: Any?)
