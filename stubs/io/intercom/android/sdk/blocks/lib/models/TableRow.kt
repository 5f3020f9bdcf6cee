// Stand-in for Intercom's table row and cell models (io.intercom.android.sdk.blocks.lib.models): a row
// holds its cells, a cell the blocks of its content.
package io.intercom.android.sdk.blocks.lib.models

class TableRow(val cells: List<TableCell>) {
    class Builder {
        private var cells: List<TableCell.Builder> = emptyList()

        fun withCells(cells: List<TableCell.Builder>) = apply { this.cells = cells }

        fun build() = TableRow(cells.map { it.build() })
    }
}

class TableCell(val content: List<Block>) {
    class Builder {
        private var content: List<Block.Builder> = emptyList()

        fun withContent(content: List<Block.Builder>) = apply { this.content = content }

        fun build() = TableCell(content.map { it.build() })
    }
}
