// Stand-in for a library's Level enum (model.Level) whose library the code does not tell: only its ordinal and
// entries are used, and its constants are unknown, so it lists none.
package model

enum class Level
