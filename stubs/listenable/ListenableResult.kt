// Stand-in name for Guava's ListenableFuture: hands on to the real interface.
package listenable

typealias ListenableResult = com.google.common.util.concurrent.ListenableFuture<Any?>
