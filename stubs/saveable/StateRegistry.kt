// Stand-in for Compose's SaveableStateRegistry value map under an invented name: consume takes the
// entry for a key out, store puts one back.
package saveable

class StateRegistry {
    private val values = HashMap<String, Any?>()

    @Synchronized
    fun consume(key: String): Any? = values.remove(key)

    @Synchronized
    fun store(key: String, value: Any?) {
        values[key] = value
    }
}
