// Stand-in for Kotlin's Result.Failure under an invented name: a failed result holding its [exception].
package core

class Failure(@JvmField val exception: Throwable)
