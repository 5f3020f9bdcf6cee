// Stand-in for Intercom's table layout model (io.intercom.android.sdk.survey.block): a table block's first
// row is its header; every row is given columnCount cells (missing ones empty); a cell's text is its
// blocks' text, one per line; a column is as wide as its widest cell, up to the cap.
package io.intercom.android.sdk.survey.block

import io.intercom.android.sdk.blocks.lib.models.Block

class Cell(val text: String)

class TableModel(val header: List<Cell>, val rows: List<List<Cell>>, val columnCount: Int)

fun Block.toTableModel(): TableModel {
    val cells = rows.map { row -> row.cells.map { cell -> Cell(cell.content.joinToString("\n") { it.text.orEmpty() }) } }
    val columnCount = cells.maxOfOrNull { it.size } ?: 0
    val padded = cells.map { it + List(columnCount - it.size) { Cell("") } }
    return TableModel(padded.firstOrNull().orEmpty(), padded.drop(1), columnCount)
}

fun columnWidths(cellWidths: List<List<Int>>, maxColumnWidthPx: Int): List<Int> {
    val columnCount = cellWidths.maxOfOrNull { it.size } ?: 0
    return (0 until columnCount).map { column ->
        minOf(cellWidths.maxOf { it.getOrElse(column) { 0 } }, maxColumnWidthPx)
    }
}
