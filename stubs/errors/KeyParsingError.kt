// Stand-in for Tink's TinkBugException under an invented name: the real exception.
package errors

typealias KeyParsingError = com.google.crypto.tink.internal.TinkBugException
