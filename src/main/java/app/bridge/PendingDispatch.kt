package app.bridge

/** An action held until the screen is ready; it receives the callback to run then. */
typealias PendingDispatch = (Any?) -> Any?
