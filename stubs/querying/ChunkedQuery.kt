// Stand-in for Firestore's SQLitePersistence.LongQuery under an invented name: runs
// head + "?, ?, ..." + tail over the pending arguments, at most 900 bind arguments per statement
// (the fixed arguments first).
package querying

import app.core.SqlDatabase

class ChunkedQuery(@JvmField var kind: Int) {
    @JvmField
    var db: SqlDatabase? = null

    @JvmField
    var head: String = ""

    @JvmField
    var fixedArgs: List<Any?> = emptyList()

    @JvmField
    var tail: String = ""

    @JvmField
    var pending: Any? = null

    fun nextStatement(): SqlDatabase.Query {
        val iterator = pending as Iterator<*>
        val args = ArrayList<Any?>(fixedArgs)
        var count = 0
        while (iterator.hasNext() && count < 900 - fixedArgs.size) {
            args.add(iterator.next())
            count++
        }
        val placeholders = (0 until count).joinToString(", ") { "?" }
        return db!!.prepare(head + placeholders + tail).bind(args.toTypedArray())
    }
}
