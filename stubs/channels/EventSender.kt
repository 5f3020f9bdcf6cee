// Stand-in for Flutter's EventChannel.EventSink under an invented name: hands on to the Flutter stand-in's sink.
package channels

import io.flutter.plugin.common.EventChannel

class EventSender(private val sink: EventChannel.EventSink) {
    fun success(event: Any?) = sink.success(event)
}
