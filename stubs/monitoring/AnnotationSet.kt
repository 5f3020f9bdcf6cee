// Stand-in for Tink's MonitoringAnnotations under an invented name: the real annotations.
package monitoring

typealias AnnotationSet = com.google.crypto.tink.internal.MonitoringAnnotations
