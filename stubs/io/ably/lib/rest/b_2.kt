// Stand-in for an R8-merged lambda class (io.ably.lib.rest.b_2); kind 7 is Firestore's remote
// document filter: a document matching the query, or one of the given keys; kind 9 opens a gRPC
// call on the channel the task gives, kind 8 maps an aggregation's results back to their aliases.
package io.ably.lib.rest

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import datastore.GrpcChannel
import docmodel.StoredDocument
import rpc.MethodDescriptor
import queries.CollectionQuery
import tasks.DocumentFilter

class b_2(@JvmField val kind: Int, @JvmField val a: Any?, @JvmField val b: Any?) : RawContinuation<Task<Any?>>(), DocumentFilter {
    override fun apply(document: StoredDocument): Boolean = when (kind) {
        7 -> (a as CollectionQuery).matches(document) || (b as Set<*>).contains(document.key)
        else -> throw IllegalStateException("b_2 kind $kind is not a document filter")
    }

    override fun thenAny(task: Task<*>): Any? = when (kind) {
        9 -> Tasks.forResult((task.result as GrpcChannel).newCall(b as MethodDescriptor))
        8 -> {
            val values = task.result as Map<*, *>
            val byAlias = HashMap<String, Any?>()
            for ((key, value) in values) byAlias[(b as Map<*, *>)[key] as String? ?: key as String] = value
            byAlias
        }
        else -> throw IllegalStateException("b_2 kind $kind is not a continuation")
    }
}
