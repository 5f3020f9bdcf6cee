// Stand-in for Firestore's SQLitePersistence (library internals that the rebuilt code names in
// package app.core): statements with bind arguments on an SQLite database.
package app.core

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteProgram

/**
 * Runs SQL on the wrapped database; a prepared Query keeps its bind arguments and binds them,
 * one-based, while the cursor is being built.
 */
class SqlDatabase(@JvmField val db: SQLiteDatabase) {
    fun prepare(sql: String): Query = Query(sql)

    fun execute(sql: String, args: Array<Any?>) {
        db.execSQL(sql, args)
    }

    inner class Query(private val sql: String) {
        private var args: Array<Any?> = emptyArray()

        fun bind(args: Array<Any?>): Query {
            this.args = args
            return this
        }

        fun query(): Cursor = db.rawQueryWithFactory({ _, driver, table, program ->
            bindAll(program, args)
            SQLiteCursor(driver, table, program)
        }, sql, null, "")
    }

    private fun bindAll(program: SQLiteProgram, args: Array<Any?>) {
        for (i in args.indices) {
            val index = i + 1
            when (val arg = args[i]) {
                null -> program.bindNull(index)
                is String -> program.bindString(index, arg)
                is Int -> program.bindLong(index, arg.toLong())
                is Long -> program.bindLong(index, arg)
                is Double -> program.bindDouble(index, arg)
                is ByteArray -> program.bindBlob(index, arg)
                else -> throw IllegalArgumentException("Unknown argument $arg of type ${arg.javaClass}")
            }
        }
    }
}
