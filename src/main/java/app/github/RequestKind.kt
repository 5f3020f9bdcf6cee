package app.github

/** What a GitHub API request does, for the usage counters: the tree, a read or a write. */
enum class RequestKind { TREE, READ, WRITE }
