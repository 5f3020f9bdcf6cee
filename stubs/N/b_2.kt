// Stand-in for Guava's ListenableFuture under its shrunk name (R8 N.b_2): the real interface.
package N

typealias b_2<V> = com.google.common.util.concurrent.ListenableFuture<V>
