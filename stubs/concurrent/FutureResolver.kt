// Stand-in name for CallbackToFutureAdapter.Resolver: hands on to androidx.concurrent.futures.
package concurrent

typealias FutureResolver = androidx.concurrent.futures.CallbackToFutureAdapter.Resolver<Any?>
