// Stand-in for ConstraintLayout's DependencyGraph under an invented name: whether it must be rebuilt.
package constraints

class DependencyGraph {
    @JvmField
    var invalidated = true
}
