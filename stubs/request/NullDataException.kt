// Stand-in for Coil's NullRequestDataException under an invented name.
package request

class NullDataException : RuntimeException("The request's data is null.")
