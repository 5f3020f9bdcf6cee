// Stand-in for Intercom's block display modes (io.intercom.android.sdk.survey.block): a code or table
// block shows inline, with an expand action when one is given, or expanded with a close action.
package io.intercom.android.sdk.survey.block

sealed class CodeBlockMode {
    class Inline(val onExpand: (() -> Unit)? = null) : CodeBlockMode()
    class Expanded(val onClose: () -> Unit) : CodeBlockMode()
}

sealed class TableBlockMode {
    class Inline(val onExpand: (() -> Unit)? = null) : TableBlockMode()
    class Expanded(val onClose: () -> Unit) : TableBlockMode()
}
