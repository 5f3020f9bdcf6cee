// Stand-in for a camera capture session under an invented name.
package camera

class Session {
    var released = false
        private set

    fun release() {
        released = true
    }
}
