// Stand-in for Room's SupportSQLiteConnection under an invented name: a driver connection over a SupportSQLiteDatabase.
package driver

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase

abstract class BundledConnection(val supportDb: SupportSQLiteDatabase) : SQLiteConnection {
    override fun close() = supportDb.close()
}
