// Stand-in for the Firestore v1 aggregation protos (protobuf-lite messages under invented names):
// each message's builder, in R8's short form (d = copyOnWrite, b = the instance, b() = build), and
// the static setters the generated code calls.
package proto

abstract class ProtoMessage {
    abstract fun copy(): ProtoMessage
}

class ProtoBuilder(instance: ProtoMessage) {
    @JvmField
    var b: Any? = instance
    private var built = false

    /** Copies the instance before the first change after a build. */
    fun d() {
        if (built) {
            b = (b as ProtoMessage).copy()
            built = false
        }
    }

    fun b(): Any? {
        built = true
        return b
    }
}

class FieldReference : ProtoMessage() {
    var fieldPath: String = ""
    override fun copy() = FieldReference().also { it.fieldPath = fieldPath }

    companion object {
        @JvmStatic fun newBuilder() = ProtoBuilder(FieldReference())
        @JvmStatic fun setFieldPath(message: FieldReference, value: String) { message.fieldPath = value }
    }
}

class CountAggregation : ProtoMessage() {
    override fun copy() = this

    companion object {
        private val DEFAULT = CountAggregation()
        @JvmStatic fun getDefaultInstance() = DEFAULT
    }
}

class SumAggregation : ProtoMessage() {
    var field: FieldReference? = null
    override fun copy() = SumAggregation().also { it.field = field }

    companion object {
        @JvmStatic fun newBuilder() = ProtoBuilder(SumAggregation())
        @JvmStatic fun setField(message: SumAggregation, value: FieldReference) { message.field = value }
    }
}

class AvgAggregation : ProtoMessage() {
    var field: FieldReference? = null
    override fun copy() = AvgAggregation().also { it.field = field }

    companion object {
        @JvmStatic fun newBuilder() = ProtoBuilder(AvgAggregation())
        @JvmStatic fun setField(message: AvgAggregation, value: FieldReference) { message.field = value }
    }
}

class Aggregation : ProtoMessage() {
    var operator: ProtoMessage? = null
    var alias: String = ""
    override fun copy() = Aggregation().also { it.operator = operator; it.alias = alias }

    companion object {
        @JvmStatic fun newBuilder() = ProtoBuilder(Aggregation())
        @JvmStatic fun setCount(message: Aggregation, value: CountAggregation) { message.operator = value }
        @JvmStatic fun setSum(message: Aggregation, value: SumAggregation) { message.operator = value }
        @JvmStatic fun setAvg(message: Aggregation, value: AvgAggregation) { message.operator = value }
        @JvmStatic fun setAlias(message: Aggregation, value: String) { message.alias = value }
    }
}

class AggregationQuery : ProtoMessage() {
    var structuredQuery: Any? = null
    val aggregations = ArrayList<Aggregation>()
    override fun copy() = AggregationQuery().also { it.structuredQuery = structuredQuery; it.aggregations.addAll(aggregations) }

    companion object {
        @JvmStatic fun newBuilder() = ProtoBuilder(AggregationQuery())
        @JvmStatic fun setStructuredQuery(message: AggregationQuery, value: Any) { message.structuredQuery = value }
        /**
         * Null elements in values are added as they are in this stub, unlike protobuf-lite's
         * generated addAllAggregations, which throws NullPointerException on a null element.
         */
        @JvmStatic fun addAllAggregations(message: AggregationQuery, values: Iterable<Aggregation>) { message.aggregations.addAll(values) }
    }
}

class AggregationRequest : ProtoMessage() {
    var parent: String = ""
    var aggregationQuery: AggregationQuery? = null
    override fun copy() = AggregationRequest().also { it.parent = parent; it.aggregationQuery = aggregationQuery }

    companion object {
        private val DEFAULT = AggregationRequest()
        @JvmStatic fun newBuilder() = ProtoBuilder(AggregationRequest())
        @JvmStatic fun getDefaultInstance() = DEFAULT
        @JvmStatic fun setParent(message: AggregationRequest, value: String) { message.parent = value }
        @JvmStatic fun setAggregationQuery(message: AggregationRequest, value: AggregationQuery) { message.aggregationQuery = value }
    }
}

class AggregationResponse : ProtoMessage() {
    val aggregateFields = LinkedHashMap<String, Any?>()
    override fun copy() = AggregationResponse().also { it.aggregateFields.putAll(aggregateFields) }

    companion object {
        private val DEFAULT = AggregationResponse()
        @JvmStatic fun getDefaultInstance() = DEFAULT
    }
}
