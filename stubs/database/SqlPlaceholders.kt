// Stand-in for an SQL helper's placeholder holder under an invented name: its one instance.
package database

class SqlPlaceholders private constructor() {
    companion object {
        @JvmField val instance = SqlPlaceholders()
    }
}
