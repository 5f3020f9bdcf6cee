/*
 * A state named unavailable that carries its reason as text in why.
 */
package app.voice

data class Unavailable(val why: String) : NamedState("unavailable")
