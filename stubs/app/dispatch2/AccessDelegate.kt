// Stand-in for photo_manager's permission delegate interface: the permissions to ask for media access.
package app.dispatch2

interface AccessDelegate {
    fun permissions(): List<String>
}
