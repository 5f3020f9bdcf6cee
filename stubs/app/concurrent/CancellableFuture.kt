// Stand-in for a cancellable future (library internals under an invented name): the real Future interface.
package app.concurrent

interface CancellableFuture : java.util.concurrent.Future<Any?>
