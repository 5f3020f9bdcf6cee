// Stand-in for Tink's TinkBugException under an invented name.
package errors

class KeyParsingError(message: String, cause: Throwable) : RuntimeException(message, cause)
