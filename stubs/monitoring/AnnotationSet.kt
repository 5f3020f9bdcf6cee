// Stand-in for Tink's MonitoringAnnotations under an invented name.
package monitoring

class AnnotationSet(@JvmField val entries: Map<String, String>) {
    companion object {
        @JvmField
        val EMPTY = AnnotationSet(emptyMap())
    }
}
