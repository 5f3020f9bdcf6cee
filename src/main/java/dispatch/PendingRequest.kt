package dispatch

/** A held presentSetGrid request: the group and day the set grid is shown for, and the answer to give. */
class PendingRequest(val groupKey: String, val day: Int, val kind: Int, val callback: Any)
