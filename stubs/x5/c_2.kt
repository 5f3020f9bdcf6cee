// Stand-in for AndroidX SQLite's SQLiteStatement (R8 short name x5.c_2): `h0` steps to the next row
// (step) and getLong reads a column; both hand on to the real statement.
package x5

import androidx.sqlite.SQLiteStatement

class c_2(@JvmField val real: SQLiteStatement) {
    fun h0(): Boolean = real.step()

    fun getLong(index: Int): Long = real.getLong(index)
}
