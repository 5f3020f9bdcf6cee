// Stand-in for Firestore's remote Datastore and gRPC channel (library internals under invented
// names): the serializer, the channel's call task and queues, and a gRPC channel's calls.
package datastore

import com.google.android.gms.tasks.Task
import firestorecore.CoreTarget
import queue.AsyncQueue
import rpc.MethodDescriptor

/** One unary exchange: the request in, the response out. */
fun interface GrpcCall {
    fun call(request: Any): Any?
}

fun interface GrpcChannel {
    fun newCall(method: MethodDescriptor): GrpcCall
}

class CallTask(val task: Task<GrpcChannel>, val queue: Any?)

class FirestoreChannel(val callTask: CallTask, val asyncQueue: AsyncQueue)

class QueryTarget(private val parent: String, private val structuredQuery: Any) {
    fun getParent(): String = parent
    fun getStructuredQuery(): Any = structuredQuery
}

/** Encodes a target as its parent path and the structured query (the collection and its order). */
class RemoteSerializer(val databasePath: String) {
    fun encodeQueryTarget(target: CoreTarget): QueryTarget =
        QueryTarget("$databasePath/documents", mapOf("from" to target.path, "orderBy" to target.orderBy))
}

class Datastore(val serializer: RemoteSerializer, val channel: FirestoreChannel, val workerQueue: AsyncQueue)
