// Stand-in for Room's DBUtil.performBlocking (a newer Room than the one served) under an invented
// name: runs a block against the database, in a transaction when asked.
package room

import androidx.room.RoomDatabase

object RoomUtils {
    @JvmStatic
    fun performBlocking(database: RoomDatabase, readOnly: Boolean, inTransaction: Boolean, block: (RoomDatabase) -> Any?): Any? =
        if (inTransaction) database.runInTransaction<Any?> { block(database) } else block(database)
}
