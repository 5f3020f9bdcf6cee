package app.workout.ui

/** A pending event the menu's close closes first: [d] is its dismiss callback. */
class EventSink(@JvmField val d: Any)
