// Stand-in for Firestore's log level setting under the name the code uses.
package settings

object PebbleBadge {
    /** 1 logs debug output, 2 only warnings. */
    @JvmField
    var mode = 2
}
