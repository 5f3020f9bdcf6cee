// Stand-in for the request a PostHog client action runs (library internals under an invented name).
package app.tasks

class ExecutionRequest(val name: String)
