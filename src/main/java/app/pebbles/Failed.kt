/*
 * Badge variant that carries a text reason, with data-class value equality.
 */
package app.pebbles

data class Failed(val reason: String) : PebbleBadge()
