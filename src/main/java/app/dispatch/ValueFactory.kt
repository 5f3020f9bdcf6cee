/*
 * Groups stateless single-argument callbacks under one function type; the opcode given at
 * construction picks a branch in invoke and is the only state kept. Several branches come in pairs
 * that convert enum constants to their ordinals and back. Others build objects from list elements
 * or log a failed result under a fixed label, and some only check the argument's type before
 * returning Unit or null. Secondary constructors only forward an opcode.
 */
package app.dispatch

import A0.M_2
import A0.y_2
import C0.D0_2
import Dc.f0_2
import Dc.l0_2
import ke.a0_2
import ke.i0_2
import model.Category
import model.Entry
import model.Level
import model.Status
import java.util.NoSuchElementException
import java.util.UUID

/**
 * Single-argument function without captured state whose body is chosen by [opcode].
 */
class ValueFactory(val opcode: Int) : (Any?) -> Any? {

    /**
     * Both the Int and the y_2 are discarded, and the instance always behaves as opcode 2.
     */
    constructor(ignored: Int, result: y_2) : this(2)

    /**
     * The f0_2 argument is not kept; only the opcode is used.
     */
    constructor(reporter: f0_2, opcode: Int) : this(opcode)

    override fun invoke(value: Any?): Any? {
        when (opcode) {
            0 -> {
                // Only checks that the argument is an Int; the result is null for every value.
                value as Int
                return null
            }
            1 -> {
                val list: List<*> = value as List<*>
                // The list needs at least two Number elements, or it throws
                // IndexOutOfBoundsException; each element is truncated to Int, so 2.9 becomes 2.
                val first: Int = (list[0] as Number).toInt()
                val second: Int = (list[1] as Number).toInt()
                return M_2(first, second)
            }
            2 -> {
                val d: D0_2 = value as D0_2
                return Unit
            }
            3 -> {
                val list: List<*> = value as List<*>
                val first: Int = (list[0] as Number).toInt()
                val second: Int = (list[1] as Number).toInt()
                // Same list handling as opcode 1, but it builds a B0.D_2.
                return B0.D_2(first, second)
            }
            4 -> {
                value as Int
                return emptyList<Any?>()
            }
            5 -> {
                value as Int
                // Returns -1 for any Int argument.
                return -1
            }
            6 -> {
                // Negates the Int; Int.MIN_VALUE overflows back to itself.
                return -(value as Int)
            }
            7 -> {
                // Same result as opcode 6.
                return -(value as Int)
            }
            8 -> {
                val list: List<*> = value as List<*>
                // Both list elements must be IntArray, or the cast throws ClassCastException.
                return D0.z_2(
                    list[0] as IntArray,
                    list[1] as IntArray
                )
            }
            9 -> {
                val uuid: UUID = value as UUID
                // Returns the UUID unchanged; only the cast can fail.
                return uuid
            }
            10 -> {
                val result: l0_2 = value as l0_2
                // When d is true, c must be non-null or the assertion throws, and f0_2.a receives
                // a fixed label naming the source. Opcodes 13 to 16 repeat this with other labels,
                // and every one of them returns null.
                if (result.d) {
                    f0_2.a("Analyzer.analyze", result.c!!)
                }
                return null
            }
            11 -> {
                // Opcodes 11 and 12 accept any Result, do nothing with it, and return Unit.
                value as Result<*>
                return Unit
            }
            12 -> {
                value as Result<*>
                return Unit
            }
            13 -> {
                val result: l0_2 = value as l0_2
                if (result.d) {
                    f0_2.a("DeviceOrientationManager.onDeviceOrientationChanged", result.c!!)
                }
                return null
            }
            14 -> {
                val result: l0_2 = value as l0_2
                if (result.d) {
                    f0_2.a("Observer.onChanged", result.c!!)
                }
                return null
            }
            15 -> {
                val result: l0_2 = value as l0_2
                if (result.d) {
                    f0_2.a("SystemServicesManager.onCameraError", result.c!!)
                }
                return null
            }
            16 -> {
                val result: l0_2 = value as l0_2
                if (result.d) {
                    f0_2.a("VideoRecordEventListener.onEvent", result.c!!)
                }
                return null
            }
            17 -> {
                val list: List<*> = value as List<*>
                val id_1: Int = list[0] as Int
                val durationMillis: Float = list[1] as Float
                // Unlike opcode 1, the elements are not converted: the first must be a boxed Int
                // and the second a Float, and the whole list is also passed to E0.b_2 with 0.
                return E0.c_2(id_1, durationMillis, E0.b_2(0, list))
            }
            18 -> {
                val semantics: Y1.z_2 = value as Y1.z_2
                // Sets the v_2.e entry to Unit on the given semantics object.
                semantics.a(Y1.v_2.e, Unit)
                return Unit
            }
            19 -> {
                val level: Level = value as Level
                // Opcodes 19 and 20, 24 and 25, and 26 and 27 are ordinal round trips: a constant
                // with ordinal 2 maps to 2, and 2 maps back to that constant.
                return level.ordinal
            }
            20 -> {
                val v: Int = value as Int
                // Linear scan of the entries; an ordinal outside the range throws
                // NoSuchElementException instead of returning null.
                for (o: Level in Level.entries) {
                    if (o.ordinal == v) {
                        return o
                    }
                }
                throw NoSuchElementException("Collection contains no element matching the predicate.")
            }
            21 -> {
                val m: Entry = value as Entry
                // Returns the details' primaryKey, while opcode 22 returns secondaryKey.
                return m.details.primaryKey
            }
            22 -> {
                val m_1: Entry = value as Entry
                return m_1.details.secondaryKey
            }
            23 -> {
                val `$this$buildClassSerialDescriptor`: ie.a_2 = value as ie.a_2
                // Declares three elements in this order: type and description use i0_2.b, and
                // httpResponseCode uses ke.E_2.b.
                val stringDescriptor: a0_2 = i0_2.b
                `$this$buildClassSerialDescriptor`.a("type", stringDescriptor)
                `$this$buildClassSerialDescriptor`.a("httpResponseCode", ke.E_2.b)
                `$this$buildClassSerialDescriptor`.a("description", stringDescriptor)
                return Unit
            }
            24 -> {
                val it_1: Category = value as Category
                return it_1.ordinal
            }
            25 -> {
                val v_1: Int = value as Int
                // Same scan as opcode 20 over Category entries, with the same exception for an
                // unknown ordinal.
                for (o_1: Category in Category.entries) {
                    if (o_1.ordinal == v_1) {
                        return o_1
                    }
                }
                throw NoSuchElementException("Collection contains no element matching the predicate.")
            }
            26 -> {
                val it_2: Status = value as Status
                return it_2.ordinal
            }
            27 -> {
                val v_2: Int = value as Int
                // Same scan over Status entries, with the same exception for an unknown ordinal.
                for (o_2: Status in Status.entries) {
                    if (o_2.ordinal == v_2) {
                        return o_2
                    }
                }
                throw NoSuchElementException("Collection contains no element matching the predicate.")
            }
            28 -> {
                val b: b2.M_2 = value as b2.M_2
                // Only the argument's type is checked, and Unit is returned.
                return Unit
            }
            else -> {
                // Any opcode not listed, including negative ones, expects a g2.w_2 and returns
                // Unit.
                val visibleInfo: g2.w_2 = value as g2.w_2
                return Unit
            }
        }
    }
}
