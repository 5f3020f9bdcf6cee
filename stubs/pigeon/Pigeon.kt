// Stand-in for the cloud_firestore plugin's pigeon types (invented names): the app, aggregate specs
// and results, query and batch options, and the result callback.
package pigeon

enum class AggregateSource { SERVER }

enum class AggregateType { COUNT, SUM, AVERAGE }

class AggregateSpec(val type: AggregateType, val field: String?)

class AggregateResult {
    var type: AggregateType? = null
    var field: String? = null
    var value: Double? = null
}

class PigeonApp(val appName: String)

class QueryOptions(val source: String?, val timestampBehavior: String?)

class BatchOptions(val merge: Boolean = false)

/** Hands the answer on to [callback]: a value, or the error. */
class PigeonResult(private val callback: (Result<Any?>) -> Unit) {
    fun success(value: Any?) = callback(Result.success(value))
    fun error(error: Throwable) = callback(Result.failure(error))
}
