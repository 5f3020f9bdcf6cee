// Stand-in for Room's SQLiteStatementUtil.getColumnIndexOrThrow (R8 V5.J_2.w; the served Room is older):
// the index of the named column of a prepared statement.
package V5

object J_2 {
    @JvmStatic
    fun w(statement: x5.c_2, name: String): Int {
        val names = (0 until statement.real.getColumnCount()).map { statement.real.getColumnName(it) }
        val index = names.indexOf(name)
        require(index >= 0) { "Column '$name' does not exist. Available columns: $names" }
        return index
    }
}
