// Stand-in for Tink's KeysetHandle.Entry under an invented name: the parsed key of one keyset key.
package primitives

class ParsedKeyHolder(@JvmField val key: Any?)
