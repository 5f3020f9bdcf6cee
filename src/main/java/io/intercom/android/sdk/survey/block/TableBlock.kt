/*
 * Renders a table block as a rounded, bordered surface with a caption header above a grid that
 * scrolls both ways. TableBlock builds a model from the block, then draws TableHeader and
 * TableBody inside one Column. TableBody hands the visible width to TableGrid, whose custom
 * measure policy sizes columns and rows, places every cell and draws dividers between rows. The
 * mode decides the layout: inline caps the body height and may offer an expand button, while
 * expanded fills the height it is given and shows a close button. ExpandedTableBlockDialog shows
 * the expanded form inside a full-width dialog.
 */
package io.intercom.android.sdk.survey.block

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import io.intercom.android.sdk.blocks.lib.BlockType
import io.intercom.android.sdk.blocks.lib.models.Block
import io.intercom.android.sdk.blocks.lib.models.TableCell
import io.intercom.android.sdk.blocks.lib.models.TableRow
import io.intercom.android.sdk.ui.IntercomPreviews
import io.intercom.android.sdk.ui.R
import io.intercom.android.sdk.ui.theme.IntercomTheme

/**
 * Caps the inline body's height; taller content scrolls vertically instead of growing the surface.
 */
private val TABLE_MAX_HEIGHT = 400.dp
private val TABLE_CORNER_RADIUS = 8.dp
private val TABLE_EXPANDED_CORNER_RADIUS = 12.dp
/**
 * Each cell is measured no wider than this, so long text wraps instead of widening its column
 * without limit.
 */
private val TABLE_MAX_COLUMN_WIDTH = 220.dp
private val TABLE_COLUMN_SPACING = 16.dp
/**
 * These aliases tie spacings together: changing the corner radius also changes cell vertical
 * padding and bottom padding.
 */
private val TABLE_CELL_VERTICAL_PADDING = TABLE_CORNER_RADIUS
private val TABLE_HORIZONTAL_PADDING = TABLE_COLUMN_SPACING
private val TABLE_BOTTOM_PADDING = TABLE_CELL_VERTICAL_PADDING
private val TABLE_DIVIDER_HEIGHT = 1.dp
private val HEADER_ICON_SIZE = 20.dp
private val HEADER_ICON_BUTTON_SIZE = 40.dp
private val TABLE_EXPANDED_HEADER_TOP_PADDING = TABLE_HORIZONTAL_PADDING
/**
 * Resolves through the aliases to the column spacing, so the dialog margin is 16dp.
 */
private val EXPANDED_DIALOG_MARGIN = TABLE_EXPANDED_HEADER_TOP_PADDING

@Composable
internal fun TableBlock(
    block: Block,
    modifier: Modifier = Modifier,
    mode: TableBlockMode = TableBlockMode.Inline(),
    shape: Shape? = null,
) {
    // The model is rebuilt only when the block changes, not on every recomposition.
    val model = remember(block) { block.toTableModel() }
    // A table with no columns draws nothing at all, not even its caption.
    if (model.columnCount == 0) return

    val isExpanded = mode is TableBlockMode.Expanded
    val cornerRadius = if (isExpanded) TABLE_EXPANDED_CORNER_RADIUS else TABLE_CORNER_RADIUS
    // A caller-supplied shape overrides both corner radii and is used for clipping and for the
    // border, so the two outlines match.
    val clipShape = shape ?: RoundedCornerShape(cornerRadius)

    // Clipping comes before the background so the fill respects the rounded corners, and the
    // border is drawn on top along the same shape.
    val surfaceModifier = modifier
        .fillMaxWidth()
        .clip(clipShape)
        .background(
            color = IntercomTheme.colors.container.codeBlock,
        )
        .border(
            width = 1.dp,
            color = IntercomTheme.colors.border.neutral,
            shape = clipShape,
        )

    // The header comes first; in expanded mode the body then takes the remaining height through
    // the Column's weight.
    Column(modifier = surfaceModifier) {
        TableHeader(
            caption = block.caption,
            mode = mode,
        )
        TableBody(
            model = model,
            isExpanded = isExpanded,
        )
    }
}

@Composable
private fun TableHeader(
    caption: String,
    mode: TableBlockMode,
) {
    val isExpanded = mode is TableBlockMode.Expanded
    val captionStyle = IntercomTheme.typography.type04Point5.copy(fontWeight = FontWeight.Bold)

    // In expanded mode the action button is as tall as one caption line.
    val actionButtonSize = if (isExpanded) {
        // Converts the caption's line height to dp at the current density.
        with(LocalDensity.current) { captionStyle.lineHeight.toDp() }
    } else {
        HEADER_ICON_BUTTON_SIZE
    }
    // Worked example: if the caption line converts to 24dp, the minimum height is 20 + (12 + 16) =
    // 48dp.
    val expandedMinHeight =
        (HEADER_ICON_BUTTON_SIZE / 2) + ((actionButtonSize / 2) + TABLE_EXPANDED_HEADER_TOP_PADDING)

    val headerModifier = Modifier
        .fillMaxWidth()
        .then(if (isExpanded) Modifier.heightIn(min = expandedMinHeight) else Modifier)
        .padding(
            start = 16.dp,
            top = if (!isExpanded) 8.dp else TABLE_EXPANDED_HEADER_TOP_PADDING,
            end = 12.dp,
            bottom = 8.dp,
        )

    // In expanded mode the caption can wrap, so top alignment keeps the close button level with
    // its first line.
    Row(
        modifier = headerModifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = if (isExpanded) Alignment.Top else Alignment.CenterVertically,
    ) {
        val captionColor = IntercomTheme.colors.text.moreOnSide
        // Inline captions stay on one line and end in an ellipsis, while expanded captions show
        // every line.
        val captionMaxLines = if (isExpanded) Int.MAX_VALUE else 1
        val captionOverflow = if (isExpanded) TextOverflow.Clip else TextOverflow.Ellipsis

        // The weight gives the caption all remaining width, which keeps the action button at the
        // end of the row.
        Text(
            text = caption,
            modifier = Modifier.weight(1f),
            color = captionColor,
            style = captionStyle,
            maxLines = captionMaxLines,
            overflow = captionOverflow,
        )

        val iconTint = IntercomTheme.colors.icon.muted
        when (mode) {
            is TableBlockMode.Inline -> {
                // The inline header shows an expand button only when an expand callback is
                // present.
                mode.onExpand?.let { onExpand ->
                    TableHeaderAction(
                        iconRes = R.drawable.intercom_ic_expand,
                        contentDescription = "Expand table",
                        tint = iconTint,
                        onClick = onExpand,
                        buttonSize = actionButtonSize,
                    )
                }
            }

            is TableBlockMode.Expanded -> {
                // The expanded header always shows a close button wired to the mode's close
                // callback.
                TableHeaderAction(
                    iconRes = R.drawable.intercom_ic_close,
                    contentDescription = "Close expanded table",
                    tint = iconTint,
                    onClick = mode.onClose,
                    buttonSize = actionButtonSize,
                )
            }
        }
    }
}

@Composable
private fun TableHeaderAction(
    iconRes: Int,
    contentDescription: String,
    tint: Color,
    onClick: () -> Unit,
    buttonSize: Dp,
) {
    // The outer box sets how much room the action takes in the header row and centres the button
    // inside it.
    Box(
        modifier = Modifier.size(buttonSize),
        contentAlignment = Alignment.Center,
    ) {
        // The button's semantics carry the description and the button role, and the icon's
        // description is null, so assistive tools announce the action once.
        IconButton(
            onClick = onClick,
            modifier = Modifier
                .size(HEADER_ICON_BUTTON_SIZE)
                .semantics {
                    this.contentDescription = contentDescription
                    role = Role.Button
                },
        ) {
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier.size(HEADER_ICON_SIZE),
                tint = tint,
            )
        }
    }
}

@Composable
private fun ColumnScope.TableBody(
    model: TableModel,
    isExpanded: Boolean,
) {
    // Expanded mode fills the remaining height, which needs the ColumnScope receiver for weight;
    // inline mode is capped at TABLE_MAX_HEIGHT.
    val bodyModifier = if (isExpanded) {
        Modifier
            .fillMaxWidth()
            .weight(1f)
    } else {
        Modifier
            .fillMaxWidth()
            .heightIn(max = TABLE_MAX_HEIGHT)
    }
    // Vertical scrolling sits on this box and horizontal scrolling on the grid, so a wide and tall
    // table scrolls on both axes.
    BoxWithConstraints(
        modifier = bodyModifier
            .verticalScroll(rememberScrollState()),
    ) {
        // The box's maximum width is the visible width, so the grid can stretch to fill it even
        // when its columns are narrow.
        val availableWidthPx = with(LocalDensity.current) { maxWidth.roundToPx() }

        TableGrid(
            model = model,
            availableWidthPx = availableWidthPx,
            modifier = Modifier.horizontalScroll(rememberScrollState()),
        )
    }
}

@Composable
private fun TableGrid(
    model: TableModel,
    availableWidthPx: Int,
    modifier: Modifier = Modifier,
) {
    // Putting the header first makes row index 0 the header, which sets its colour in the content
    // below.
    val allRows = remember(model) { listOf(model.header) + model.rows }
    val columnCount = model.columnCount
    // Only rows that have a row after them get a divider: one row gives 0 dividers, and the
    // coercion guards against no rows.
    val dividerCount = (allRows.size - 1).coerceAtLeast(0)
    val textStyle = IntercomTheme.typography.type04Point5
    val headerTextColor = IntercomTheme.colors.text.style.strong
    val bodyTextColor = IntercomTheme.colors.text.moreOnSide
    val dividerColor = IntercomTheme.colors.border.neutral

    val density = LocalDensity.current
    val maxColumnWidthPx = with(density) { TABLE_MAX_COLUMN_WIDTH.roundToPx() }
    val columnSpacingPx = with(density) { TABLE_COLUMN_SPACING.roundToPx() }
    val horizontalPaddingPx = with(density) { TABLE_HORIZONTAL_PADDING.roundToPx() }
    val verticalPaddingPx = with(density) { TABLE_CELL_VERTICAL_PADDING.roundToPx() }
    val bottomPaddingPx = with(density) { TABLE_BOTTOM_PADDING.roundToPx() }
    val dividerHeightPx = with(density) { TABLE_DIVIDER_HEIGHT.roundToPx() }

    // The policy is rebuilt only when a value it reads changes; colours and text style act on the
    // content, not on measurement.
    val measurePolicy = remember(
        availableWidthPx,
        allRows,
        columnCount,
        maxColumnWidthPx,
        verticalPaddingPx,
        columnSpacingPx,
        horizontalPaddingPx,
        bottomPaddingPx,
        dividerHeightPx,
    ) {
        MeasurePolicy { measurables, constraints ->
            // Cells come first, followed by one divider per boundary between rows.
            val cellCount = allRows.size * columnCount
            // This split depends on the content emitting the cells in row-major order before any
            // divider.
            val cellMeasurables = measurables.take(cellCount)
            val dividerMeasurables = measurables.drop(cellCount)

            val cellPlaceables = cellMeasurables.map {
                // Cells get no minimum and unbounded height, so each one takes its natural size
                // and wraps at the column cap.
                it.measure(Constraints(maxWidth = maxColumnWidthPx))
            }
            // The flat list is regrouped as [row][column]; with 3 columns, row 2 column 1 sits at
            // index 2*3+1 = 7.
            val cellWidths = allRows.indices.map { rowIndex ->
                (0 until columnCount).map { columnIndex ->
                    cellPlaceables[rowIndex * columnCount + columnIndex].width
                }
            }
            // Column widths are worked out from the per-cell widths and the cap.
            val columnWidthsPx = columnWidths(cellWidths, maxColumnWidthPx)
            // A row is as tall as its tallest cell plus padding above and below; at 8px of padding
            // and a 40px tallest cell, the row is 56px.
            val rowHeights = allRows.indices.map { rowIndex ->
                val rowOffset = rowIndex * columnCount
                (0 until columnCount).maxOf { columnIndex ->
                    cellPlaceables[columnIndex + rowOffset].height
                } + verticalPaddingPx * 2
            }

            // Example: columns of 100, 60 and 200px with 16px spacing give 360 + 2*16 = 392px.
            val contentWidth = columnWidthsPx.sum() + columnSpacingPx * (columnCount - 1).coerceAtLeast(0)
            // With 16px padding on each side that example needs 424px; against a 360px viewport
            // the grid is 424px wide and scrolls, while narrow content is widened to fill the
            // viewport.
            val totalWidth = maxOf(
                contentWidth + horizontalPaddingPx * 2,
                maxOf(availableWidthPx, constraints.minWidth),
            )
            // Only bottom padding is added, because each row already carries its own vertical
            // padding.
            val totalHeight = rowHeights.sum() + bottomPaddingPx

            // Dividers span the padded inner width, so they line up with the cell edges rather
            // than the surface edges.
            val dividerWidth = (totalWidth - horizontalPaddingPx * 2).coerceAtLeast(0)
            val dividerPlaceables = dividerMeasurables.map {
                it.measure(Constraints.fixed(dividerWidth, dividerHeightPx))
            }

            layout(totalWidth, totalHeight) {
                var y = 0
                for (rowIndex in allRows.indices) {
                    var x = horizontalPaddingPx
                    for (columnIndex in 0 until columnCount) {
                        // Each cell sits below its row's top padding, and x advances by the column
                        // width rather than the cell's own width, so every row lines up on the
                        // same columns.
                        cellPlaceables[rowIndex * columnCount + columnIndex].place(
                            x = x,
                            y = y + verticalPaddingPx,
                        )
                        x += columnWidthsPx[columnIndex] + columnSpacingPx
                    }

                    // Each divider sits at the bottom of its row and covers that row's last pixels
                    // of padding, so it adds no height; the last row has no divider, so getOrNull
                    // yields null there.
                    y += rowHeights[rowIndex]
                    dividerPlaceables.getOrNull(rowIndex)?.place(
                        x = horizontalPaddingPx,
                        y = y - dividerHeightPx,
                    )
                }
            }
        }
    }

    // The order of the content must match the measure policy: every cell in row-major order first,
    // then the dividers.
    Layout(
        content = {
            allRows.forEachIndexed { rowIndex, row ->
                row.forEach { cell ->
                    TableCellContent(
                        cell = cell,
                        textStyle = textStyle,
                        color = if (rowIndex == 0) headerTextColor else bodyTextColor,
                    )
                }
            }

            repeat(dividerCount) {
                // The divider box has no size of its own; the policy measures it at a fixed width
                // and height.
                Box(
                    modifier = Modifier.background(color = dividerColor),
                )
            }
        },
        modifier = modifier,
        measurePolicy = measurePolicy,
    )
}

@Composable
private fun TableCellContent(
    cell: Cell,
    textStyle: TextStyle,
    color: Color,
) {
    // Cells are never truncated; long text wraps at the column width cap and makes the row taller.
    Text(
        text = cell.text,
        color = color,
        style = textStyle,
        maxLines = Int.MAX_VALUE,
        overflow = TextOverflow.Clip,
    )
}

/**
 * Turning off the platform default width lets the table span the window; safe-drawing insets and
 * then the margin keep it clear of the system bars, and both the close button and a dismiss
 * request call onDismiss.
 */
@Composable
internal fun ExpandedTableBlockDialog(
    block: Block,
    onDismiss: () -> Unit,
) {
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
        ),
    ) {
        TableBlock(
            block = block,
            modifier = Modifier
                .windowInsetsPadding(WindowInsets.safeDrawing)
                .padding(EXPANDED_DIALOG_MARGIN)
                .fillMaxWidth(),
            mode = TableBlockMode.Expanded(onClose = onDismiss),
        )
    }
}

@IntercomPreviews
@Composable
fun TableBlockPreview() {
    IntercomTheme {
        TableBlock(
            block = sampleTableBlock(),
            mode = TableBlockMode.Inline(),
        )
    }
}

/**
 * Uses the same margin as the dialog but no Dialog, so the expanded layout shows inline in
 * previews.
 */
@IntercomPreviews
@Composable
fun ExpandedTableBlockPreview() {
    IntercomTheme {
        TableBlock(
            block = sampleTableBlock(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(EXPANDED_DIALOG_MARGIN),
            mode = TableBlockMode.Expanded(onClose = {}),
        )
    }
}

/**
 * Builds a table block with a header row and three body rows of four cells each.
 */
private fun sampleTableBlock(): Block {
    // Each cell wraps its text in one paragraph block.
    fun cell(text: String): TableCell.Builder = TableCell.Builder().withContent(listOf(Block.Builder().withText(text).withType(BlockType.PARAGRAPH.serializedName)))

    fun row(vararg cells: TableCell.Builder): TableRow.Builder = TableRow.Builder().withCells(cells.asList())

    return Block.Builder()
        .withType(BlockType.TABLE.serializedName)
        .withCaption("Miyazaki feature films ranked by worldwide IMDb rating and critical acclaim")
        .withRows(
            listOf(
                row(
                    cell("Title"),
                    cell("Year"),
                    cell("IMDb rating"),
                    cell("Notes"),
                ),
                row(
                    cell("Spirited Away"),
                    cell("2001"),
                    cell("8.6"),
                    cell("Often his most acclaimed film worldwide; Oscar winner."),
                ),
                row(
                    cell("Princess Mononoke"),
                    cell("1997"),
                    cell("8.3"),
                    cell("Darker, more violent fantasy epic; consistently near the top."),
                ),
                row(
                    cell("My Neighbor Totoro"),
                    cell("1988"),
                    cell("8.1"),
                    cell("Gentle childhood fantasy that became Ghibli's mascot."),
                ),
            ),
        )
        .build()
}
