// Stand-in for an analytics event type under an invented name.
package events

class EventType
