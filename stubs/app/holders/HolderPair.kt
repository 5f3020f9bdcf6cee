// Stand-in for a pair of references that can be cleared (library internals under an invented name).
package app.holders

class HolderPair(@JvmField var first: Any?, @JvmField var second: Any?)
