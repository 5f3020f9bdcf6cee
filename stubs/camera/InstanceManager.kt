// Stand-in for the camera_android_camerax plugin's pigeon instance manager under an invented name.
package camera

/** The objects Dart refers to by identifier. */
class InstanceManager {
    private val instances = HashMap<Long, Any>()

    /** Stores [instance] under [identifier]; an identifier already in use is refused. */
    fun addInstance(instance: Any, identifier: Long) {
        synchronized(instances) {
            if (instances.containsKey(identifier)) {
                throw IllegalArgumentException("Identifier has already been added: $identifier")
            }
            instances[identifier] = instance
        }
    }

    fun getInstance(identifier: Long): Any? = synchronized(instances) { instances[identifier] }
}
