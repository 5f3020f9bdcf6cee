// Stand-in for Firestore's Value message (R8 short name La.I0_2; not served here): a value of one kind.
// P() is the kind (1 null, 2 boolean, 3 integer, 4 double, 5 timestamp, 6 string, 7 bytes,
// 8 reference, 9 geo point, 10 array, 11 map); F/K/I/O/N/G/M/J/E/L read the value of that kind.
package La

class I0_2(private val kind: Int, private val value: Any?) {
    class Timestamp(private val seconds: Long, private val nanos: Int) {
        fun x(): Long = seconds

        fun w(): Int = nanos
    }

    class GeoPoint(private val latitude: Double, private val longitude: Double) {
        fun w(): Double = latitude

        fun x(): Double = longitude
    }

    class ArrayValue(private val values: List<I0_2>) {
        fun a(): List<I0_2> = values

        fun y(): Int = values.size
    }

    class MapValue(private val fields: Map<String, I0_2>) {
        fun w(): Map<String, I0_2> = fields
    }

    fun P(): Int = kind

    fun F(): Boolean = value as Boolean

    fun K(): Long = value as Long

    fun I(): Double = value as Double

    fun O(): Timestamp = value as Timestamp

    fun N(): String = value as String

    fun G(): ByteArray = value as ByteArray

    fun M(): String = value as String

    fun J(): GeoPoint = value as GeoPoint

    fun E(): ArrayValue = value as ArrayValue

    fun L(): MapValue = value as MapValue

    override fun equals(other: Any?): Boolean = other is I0_2 && other.kind == kind && other.value == value

    override fun hashCode(): Int = kind * 31 + (value?.hashCode() ?: 0)
}
