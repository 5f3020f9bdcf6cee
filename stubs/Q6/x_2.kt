// Stand-in for Glide's MultiModelLoaderFactory in R8's short form: `a` builds the loader for a
// model and data class from the factories registered for them.
package Q6

class x_2(private val factories: Map<Pair<Class<*>, Class<*>>, s_2>) {
    fun a(model: Class<*>, data: Class<*>): r_2 =
        factories[model to data]?.f(this) ?: throw IllegalStateException("no loader for $model to $data")
}
