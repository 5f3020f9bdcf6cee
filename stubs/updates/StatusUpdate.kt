// Stand-in for a camera status update under an invented name.
package updates

class StatusUpdate(@JvmField val status: String)
