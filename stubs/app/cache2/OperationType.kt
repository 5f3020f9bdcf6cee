// Stand-in for a file plugin's operation type under an invented name.
package app.cache2

enum class OperationType { COPY, MOVE }
