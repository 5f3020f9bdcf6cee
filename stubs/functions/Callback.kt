// Stand-in name for a no-argument function that gives a value (Kotlin's Function0).
package functions

typealias Callback<T> = () -> T
