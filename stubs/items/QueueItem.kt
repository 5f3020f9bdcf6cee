// Stand-in for an item of a delivery queue under an invented name.
package items

class QueueItem(@JvmField val value: Any?)
