// Stand-in for DataTransport's BackendRegistry under an invented name: backends by name.
package backends

class BackendLookup(private val backends: Map<String, Any>) {
    fun get(name: String): Any? = backends[name]
}
