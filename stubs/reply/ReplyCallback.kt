// Stand-in for a pigeon host's result callback (invented name): keeps the last result Dart gave.
package reply

class ReplyCallback(val kind: Int) : (Result<Any?>) -> Unit {
    var last: Result<Any?>? = null
        private set

    override fun invoke(result: Result<Any?>) {
        last = result
    }
}
