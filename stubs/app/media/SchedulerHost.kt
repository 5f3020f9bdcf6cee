// Stand-in for a scheduler's owner (DataTransport's uploader) under an invented name.
package app.media

class SchedulerHost
