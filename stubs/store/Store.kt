// Stand-in for Firestore's client types under invented names: a store's documents and named
// queries, queries and their snapshots, aggregates and aggregate snapshots, field paths and errors.
package store

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class StoreFieldPath(val segments: List<String>) {
    override fun toString() = segments.joinToString(".")

    companion object {
        @JvmStatic
        fun of(path: String?): StoreFieldPath = StoreFieldPath(path.orEmpty().split('.'))
    }
}

open class Aggregate(private val fieldPath: StoreFieldPath?, val operator: String) {
    val alias: String get() = if (fieldPath == null) operator else "${operator}_$fieldPath"
    fun getFieldPath(): String = fieldPath?.toString() ?: ""
}

class CountAggregate : Aggregate(null, "count")
class SumAggregate(fieldPath: StoreFieldPath, operator: String) : Aggregate(fieldPath, operator)
class AverageAggregate(fieldPath: StoreFieldPath, operator: String) : Aggregate(fieldPath, operator)

class AggregateList : ArrayList<Aggregate>()

/** Values by aggregate alias. */
class AggregateSnapshot(private val values: Map<String, Any?>) {
    fun getCount(): Long = (values["count"] as Number? ?: 0L).toLong()
    fun getSum(aggregate: SumAggregate): Any? = values[aggregate.alias]
    fun getAverage(aggregate: AverageAggregate): Any? = values[aggregate.alias]
}

class StoreQuerySnapshot(val documents: List<Map<String, Any?>>)

/** The documents under [collection] of [store]. */
class StoreQuery(val store: StoreInstance, val collection: String) {
    /**
     * The source argument is ignored: this always reads the in-memory documents and returns an
     * already-finished Task, whereas Firestore's Query.get(Source) can serve from the server or
     * the cache and can fail offline.
     */
    fun get(source: String): Task<StoreQuerySnapshot> =
        Tasks.forResult(StoreQuerySnapshot(store.documentsUnder(collection)))
}

/** Counts, sums and averages [aggregates] over the documents of [query]. */
class AggregateQuery(val query: StoreQuery, val aggregates: List<Aggregate>) {
    fun get(): Task<AggregateSnapshot> {
        val documents = query.store.documentsUnder(query.collection)
        val values = HashMap<String, Any?>()
        for (aggregate in aggregates) {
            // The whole dotted path is looked up as one top-level key, so nested fields are never
            // reached as in Firestore, and sums always come back as Double.
            val numbers = documents.mapNotNull { (it[aggregate.getFieldPath()] as? Number)?.toDouble() }
            values[aggregate.alias] = when (aggregate) {
                is CountAggregate -> documents.size.toLong()
                is SumAggregate -> numbers.sum()
                is AverageAggregate -> if (numbers.isEmpty()) null else numbers.average()
                else -> null
            }
        }
        return Tasks.forResult(AggregateSnapshot(values))
    }
}

class StoreInstance(val appName: String) {
    private val documents = LinkedHashMap<String, Map<String, Any?>>()
    val namedQueries = HashMap<String, StoreQuery>()

    fun write(path: String, data: Map<*, *>?, merge: Boolean) = synchronized(documents) {
        if (data == null) {
            documents.remove(path)
        } else {
            val fields = LinkedHashMap<String, Any?>()
            // Merge keeps stored fields only at the top level, so a nested map replaces the stored
            // one whole, unlike Firestore's merge, which merges nested fields.
            if (merge) documents[path]?.let { fields.putAll(it) }
            for ((key, value) in data) fields[key.toString()] = value
            documents[path] = fields
        }
    }

    fun documentsUnder(collection: String): List<Map<String, Any?>> = synchronized(documents) {
        documents.filterKeys { it.substringBeforeLast('/') == collection }.values.toList()
    }

    fun getNamedQuery(name: String): Task<StoreQuery?> = Tasks.forResult(namedQueries[name])
}

enum class StoreErrorCode { UNAVAILABLE }

class StoreException(message: String, val code: StoreErrorCode) : Exception(message)
