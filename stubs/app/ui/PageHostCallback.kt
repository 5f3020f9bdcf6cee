// Stand-in for Compose foundation's drag-end (kind 0) and drag-cancel (kind 1) lambdas of a text drag
// observer (library internals).
package app.ui

class PageHostCallback(val host: PageHost, val kind: Int) : () -> Unit {
    override fun invoke() = if (kind == 0) host.onStop() else host.onCancel()
}
