// Stand-in for Glide's ModelLoaderFactory in R8's short form: `f` builds a loader from the multi-factory.
package Q6

interface s_2 {
    fun f(multiFactory: x_2): r_2
}
