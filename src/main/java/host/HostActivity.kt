package host

/** The activity the calendar overlay is shown over: the Flutter host activity. */
typealias HostActivity = com.selremex.clientapp.MainActivity
