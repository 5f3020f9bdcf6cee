// Stand-in for a WorkManager DAO query block by work spec id (library internals under an invented
// name). Kind 28: whether the spec has no unfinished work left (gone or finished).
package queries

import androidx.room.RoomDatabase
import androidx.work.impl.WorkDatabase

class IdQueryBlock(val id: String, val kind: Int) : (RoomDatabase) -> Any? {
    override fun invoke(database: RoomDatabase): Any? {
        val spec = (database as WorkDatabase).workSpecDao().getWorkSpec(id)
        return spec == null || spec.state.isFinished
    }
}
