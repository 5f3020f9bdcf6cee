// Stand-in for WorkManager's StartStopToken under an invented name.
package token

class Token(val id: Any?)
