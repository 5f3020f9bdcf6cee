// Stand-in for androidx.sqlite's SQLiteStatement under its shrunk name (R8 x5.c_2): d bindLong, h0 step,
// P getText; the other members keep their names and hand on to the real statement.
package x5

import androidx.sqlite.SQLiteStatement

class c_2(@JvmField val real: SQLiteStatement) {
    fun d(index: Int, value: Long) = real.bindLong(index, value)

    fun h0(): Boolean = real.step()

    fun P(index: Int): String = real.getText(index)

    fun getLong(index: Int): Long = real.getLong(index)

    fun getBlob(index: Int): ByteArray = real.getBlob(index)

    fun isNull(index: Int): Boolean = real.isNull(index)

    fun close() = real.close()
}
