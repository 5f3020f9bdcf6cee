// Stand-in for Glide's ModelLoader in R8's short form: the loader a factory builds.
package Q6

interface r_2
