// Stand-in for a future's result holder under an invented name.
package results

class FutureResult(@JvmField val value: Any?)
