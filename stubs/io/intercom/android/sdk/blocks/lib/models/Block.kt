// Stand-in for Intercom's message block model (io.intercom.android.sdk.blocks.lib.models.Block): the
// fields the code and table blocks read; absent text reads as "".
package io.intercom.android.sdk.blocks.lib.models

class Block(
    val type: String = "",
    val attribution: String = "",
    val text: String? = "",
    val highlightedHtml: String? = "",
    val language: String = "",
    val caption: String = "",
    val rows: List<TableRow> = emptyList(),
) {
    class Builder {
        private var type = ""
        private var text = ""
        private var caption = ""
        private var rows: List<TableRow> = emptyList()

        fun withType(type: String) = apply { this.type = type }

        fun withText(text: String) = apply { this.text = text }

        fun withCaption(caption: String) = apply { this.caption = caption }

        fun withRows(rows: List<TableRow.Builder>) = apply { this.rows = rows.map { it.build() } }

        fun build() = Block(type = type, text = text, caption = caption, rows = rows)
    }
}
