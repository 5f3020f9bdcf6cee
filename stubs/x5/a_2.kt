// Stand-in for androidx.sqlite's SQLiteConnection under its shrunk name (R8 x5.a_2): n0 is prepare.
package x5

import androidx.sqlite.SQLiteConnection

class a_2(@JvmField val real: SQLiteConnection) {
    fun n0(sql: String): c_2 = c_2(real.prepare(sql))
}
