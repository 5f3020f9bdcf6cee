// Stand-in for androidx.concurrent's CallbackToFutureAdapter.Completer under its shrunk name (R8 s2.h_2):
// the real class.
package s2

typealias h_2 = androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>
