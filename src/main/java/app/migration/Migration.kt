/*
 * Base class for a database schema step between two version numbers. The connection overload
 * forwards to the SupportSQLiteDatabase overload only for a BundledConnection. With any other
 * connection, or when neither overload is overridden, the call ends in NotImplementedError.
 */
package app.migration

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase
import driver.BundledConnection

abstract class Migration(val startVersion: Int, val endVersion: Int) {

    open fun migrate(connection: SQLiteConnection) {
        if (connection is BundledConnection) {
            migrate(connection.supportDb)
        } else {
            throw NotImplementedError(
                """
                Migration functionality with a provided SQLiteDriver requires overriding the migrate(SQLiteConnection) function.
                """.trimIndent()
            )
        }
    }

    open fun migrate(db: SupportSQLiteDatabase) {
        throw NotImplementedError(
            """
            Migration functionality with a SupportSQLiteDatabase (without a provided SQLiteDriver) requires overriding the migrate(SupportSQLiteDatabase) function.
            """.trimIndent()
        )
    }
}
