// androidx.core.util.Consumer under R8's short name.
package N2

typealias a_2<T> = androidx.core.util.Consumer<T>
