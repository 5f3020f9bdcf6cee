package app.outbox

/** One entry of a pebble's results: a test verdict or an agent action, told apart by [id]. */
interface ResultEntry {
    val at: String
    val id: String
}

typealias PebbleResult = ResultEntry

/** Annotation carried by the test result descriptor. */
@kotlinx.serialization.SerialInfo
@Target(AnnotationTarget.CLASS)
annotation class ExtraAnnotations
