// Stand-in for a Flutter EventChannel stream handler holding its sink, under an invented name.
package streams

import channels.EventSender

class EventStreamHandler {
    @JvmField
    var eventSink: EventSender? = null
}
