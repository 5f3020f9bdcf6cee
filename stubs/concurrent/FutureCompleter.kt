// Stand-in name for CallbackToFutureAdapter.Completer: hands on to androidx.concurrent.futures.
package concurrent

typealias FutureCompleter = androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>
