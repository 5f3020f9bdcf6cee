// Stand-in name for the future CallbackToFutureAdapter makes: hands on to Guava's ListenableFuture.
package concurrent

typealias CompleterFuture = com.google.common.util.concurrent.ListenableFuture<Any?>
