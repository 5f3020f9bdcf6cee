/*
 * Renders a code snippet as a bordered Compose card with a header row (label, copy button, and an
 * expand or close button) above a scrollable, line-numbered body. EnhancedCodeBlock builds two
 * views of the same source from one Spanned value. The styled text passes through
 * toSyntaxHighlightedHtml (when highlighted HTML is present), then preserveCodeIndentation,
 * Html.fromHtml and toAnnotatedString. A plain string is taken from the same Spanned and used both
 * for copying and for counting lines. The plain string goes to CodeBlockHeader, while the styled
 * text and line count go to CodeBlockBody, which sets LineNumberGutter beside the code.
 * ExpandedCodeBlockDialog shows the same composable in Expanded mode inside a dialog, and the
 * preview functions feed it sample blocks.
 */
package io.intercom.android.sdk.survey.block

import android.content.ClipData
import android.text.Html
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.toClipEntry
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.intercom.twig.Twig
import io.intercom.android.sdk.R
import io.intercom.android.sdk.blocks.lib.models.Block
import io.intercom.android.sdk.logger.LumberMill
import io.intercom.android.sdk.ui.IntercomPreviews
import io.intercom.android.sdk.ui.theme.IntercomTheme
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Logger used only to report clipboard writes rejected with a SecurityException.
 */
private val TWIG: Twig = LumberMill.getLogger()

/**
 * Height cap in dp applied only in inline mode; expanded mode takes whatever height its modifier
 * gives it.
 */
private const val CODE_BLOCK_MAX_HEIGHT = 416f
private const val CODE_BLOCK_CORNER_RADIUS = 8f
private const val CODE_BLOCK_EXPANDED_CORNER_RADIUS = 12f
/**
 * How long the check icon stays visible after a successful copy before reverting.
 */
private const val COPY_CONFIRMATION_DURATION_MS = 1_500L
private const val HEADER_ICON_SIZE = 20f
private const val HEADER_ICON_BUTTON_SIZE = 40f
/**
 * The gap between line numbers and code reuses the 20dp icon size.
 */
private const val GUTTER_TO_CODE_SPACING = HEADER_ICON_SIZE
private const val EXPANDED_DIALOG_MARGIN = 16f

/**
 * Renders multi-line code blocks with a header and a syntax-highlighted body.
 *
 * @param block Code block metadata and HTML-highlighted source.
 * @param modifier Outer layout sizing for the block.
 * @param mode Inline or expanded layout mode.
 * @param shape Optional corner shape override.
 * @param onLayoutResult Called with the layout result of the code text.
 */
@Composable
internal fun EnhancedCodeBlock(
    block: Block,
    modifier: Modifier = Modifier,
    mode: CodeBlockMode = CodeBlockMode.Inline(),
    shape: Shape? = null,
    onLayoutResult: (TextLayoutResult) -> Unit = {},
) {
    val colors = IntercomTheme.colors
    val containerColor = colors.container.codeBlock
    val borderColor = colors.border.neutral
    val codeTextColor = colors.content.primary
    val headerTextColor = colors.content.secondary
    val iconTint = colors.icon.muted
    val syntaxColors = colors.syntax
    val codeTypography = IntercomTheme.typography.type04.copy(fontFamily = FontFamily.Monospace)
    val isExpanded = mode is CodeBlockMode.Expanded
    // An explicit shape wins; otherwise expanded mode gets the larger 12dp corners and inline gets
    // 8dp.
    val codeBlockShape = shape ?: RoundedCornerShape(
        (if (isExpanded) CODE_BLOCK_EXPANDED_CORNER_RADIUS else CODE_BLOCK_CORNER_RADIUS).dp,
    )
    // Blank highlighted HTML is treated as absent, so the block falls back to its plain text.
    val highlightedHtml = block.highlightedHtml!!.takeUnless(String::isBlank)
    val codeBlockText = highlightedHtml
        ?.toSyntaxHighlightedHtml(syntaxColors, codeTextColor)
        ?: block.text!!
    val codeBlockHtml = codeBlockText.preserveCodeIndentation()
    // Legacy mode parses the HTML into a Spanned; both the styled body and the plain copy text
    // come from this one value, so they show the same characters.
    val codeBlockSpanned = Html.fromHtml(codeBlockHtml, Html.FROM_HTML_MODE_LEGACY)
    val context = LocalContext.current
    val codeBody = codeBlockSpanned.toAnnotatedString(context)
    // Non-breaking spaces become ordinary spaces so pasted code has normal whitespace. Trailing
    // whitespace is trimmed so a final newline does not add an empty numbered line. For example,
    // "a\nb\n" becomes "a\nb", counting 2 lines instead of 3.
    val rawCode = codeBlockSpanned
        .toString()
        .replace('\u00A0', ' ') // &nbsp; -> normal space
        .trimEnd()
    // An empty string still yields one line from lineSequence, so the gutter always shows at least
    // "1" here.
    val lineCount = remember(rawCode) { rawCode.lineSequence().count() }

    // The clip comes before background so the fill respects the rounded corners. The border uses
    // the same shape so its outline lines up with the clipped edge.
    Column(
        modifier = (if (isExpanded) modifier else modifier.heightIn(max = CODE_BLOCK_MAX_HEIGHT.dp))
            .fillMaxWidth()
            .clip(codeBlockShape)
            .background(color = containerColor)
            .border(
                width = 1.dp,
                color = borderColor,
                shape = codeBlockShape,
            ),
    ) {
        CodeBlockHeader(
            rawCode = rawCode,
            iconTint = iconTint,
            headerTextColor = headerTextColor,
            mode = mode,
        )
        CodeBlockBody(
            isExpanded = isExpanded,
            lineCount = lineCount,
            blockContent = codeBody,
            textColor = codeTextColor,
            gutterTextColor = headerTextColor,
            textStyle = codeTypography,
            onLayoutResult = onLayoutResult,
        )
    }
}

@Composable
private fun ColumnScope.CodeBlockBody(
    isExpanded: Boolean,
    lineCount: Int,
    blockContent: AnnotatedString,
    textColor: Color,
    gutterTextColor: Color,
    textStyle: TextStyle,
    onLayoutResult: (TextLayoutResult) -> Unit,
) {
    // Expanded mode makes the body take all height left under the header. Inline mode uses fill =
    // false, so the body shrinks to its content but can never exceed the space left under the
    // 416dp cap; beyond that the vertical scroll takes over.
    val bodyModifier = if (isExpanded) {
        Modifier
            .fillMaxWidth()
            .weight(1f)
    } else {
        Modifier
            .fillMaxWidth()
            .weight(1f, fill = false)
    }
    // Vertical scrolling sits on the outer box, so the gutter and code scroll up and down together
    // and their rows stay aligned.
    Box(
        modifier = bodyModifier.verticalScroll(rememberScrollState()),
    ) {
        // Code and line numbers are always laid out left to right, also in RTL layouts.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 12.dp),
                verticalAlignment = Alignment.Top,
            ) {
                LineNumberGutter(
                    lineCount = lineCount,
                    style = textStyle,
                    textColor = gutterTextColor,
                    modifier = Modifier.padding(
                        start = 12.dp,
                        end = GUTTER_TO_CODE_SPACING.dp,
                    ),
                )
                // With soft wrap off and overflow visible, long lines run past the right edge.
                // Only this text scrolls horizontally, so the line numbers stay fixed while the
                // code slides. onLayoutResult receives this text's layout, not the gutter's.
                Text(
                    text = blockContent,
                    modifier = Modifier
                        .horizontalScroll(rememberScrollState())
                        .padding(end = 16.dp),
                    color = textColor,
                    overflow = TextOverflow.Visible,
                    softWrap = false,
                    onTextLayout = onLayoutResult,
                    style = textStyle,
                )
            }
        }
    }
}

@Composable
private fun CodeBlockHeader(
    rawCode: String,
    iconTint: Color,
    headerTextColor: Color,
    mode: CodeBlockMode,
) {
    // Clipboard, haptics and a coroutine scope are captured here because the click handler must
    // call the suspending setClipEntry from a coroutine.
    val clipboard = LocalClipboard.current
    val hapticFeedback = LocalHapticFeedback.current
    val coroutineScope = rememberCoroutineScope()

    // Starts false on each new composition of the header, so the copy icon shows first. Setting it
    // true while it is already true does not restart the effect below. A second tap within 1.5s
    // therefore keeps the first timer rather than extending it.
    var copied by remember { mutableStateOf(false) }
    // Shows the check icon for a short while after copying, then reverts to the copy icon.
    LaunchedEffect(copied) {
        // The reset to false also restarts the effect, and this guard makes that run do nothing.
        if (copied) {
            delay(COPY_CONFIRMATION_DURATION_MS)
            copied = false
        }
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 8.dp, end = 12.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The label takes all leftover width so the buttons sit at the end of the row; a long
        // localized label is cut to one line with an ellipsis.
        Text(
            text = stringResource(R.string.intercom_code_block_label)
                .lowercase(),
            modifier = Modifier.weight(1f),
            color = headerTextColor,
            style = IntercomTheme.typography.type05,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )

        IconButton(
            onClick = {
                coroutineScope.launch {
                    // The check icon and the haptic feedback only happen after the clipboard write
                    // returns. If the write throws a SecurityException, the error is logged and
                    // the copy icon stays. Other exceptions are not caught here.
                    try {
                        // The plain rawCode string is copied under the clip label "code", so
                        // highlighting spans and non-breaking spaces are not pasted.
                        clipboard.setClipEntry(ClipData.newPlainText("code", rawCode).toClipEntry())
                        hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                        copied = true
                    } catch (securityException: SecurityException) {
                        TWIG.e("Clipboard access denied due to user restrictions: ${securityException.message}")
                    }
                }
            },
            modifier = Modifier
                .size(HEADER_ICON_BUTTON_SIZE.dp)
                .semantics {
                    // The button carries the spoken description and role, and the icon inside has
                    // a null description so the action is not announced twice.
                    contentDescription = "Copy code"
                    role = Role.Button
                },
        ) {
            Icon(
                painter = painterResource(
                    if (copied) {
                        io.intercom.android.sdk.ui.R.drawable.intercom_ic_check
                    } else {
                        io.intercom.android.sdk.ui.R.drawable.intercom_ic_copy
                    },
                ),
                modifier = Modifier.size(HEADER_ICON_SIZE.dp),
                contentDescription = null,
                tint = iconTint,
            )
        }

        // Inline mode shows an expand button only when a callback is supplied. Expanded mode
        // always shows a close button wired to onClose.
        when (mode) {
            is CodeBlockMode.Inline -> {
                if (mode.onExpand != null) {
                    IconButton(
                        modifier = Modifier
                            .size(HEADER_ICON_BUTTON_SIZE.dp)
                            .semantics {
                                contentDescription = "Expand code"
                                role = Role.Button
                            },
                        onClick = mode.onExpand,
                    ) {
                        Icon(
                            painter = painterResource(io.intercom.android.sdk.ui.R.drawable.intercom_ic_expand),
                            modifier = Modifier.size(HEADER_ICON_SIZE.dp),
                            contentDescription = null,
                            tint = iconTint,
                        )
                    }
                }
            }

            is CodeBlockMode.Expanded -> {
                IconButton(
                    modifier = Modifier
                        .size(HEADER_ICON_BUTTON_SIZE.dp)
                        .semantics {
                            contentDescription = "Close expanded code"
                            role = Role.Button
                        },
                    onClick = mode.onClose,
                ) {
                    Icon(
                        painter = painterResource(io.intercom.android.sdk.ui.R.drawable.intercom_ic_close),
                        modifier = Modifier.size(HEADER_ICON_SIZE.dp),
                        contentDescription = null,
                        tint = iconTint,
                    )
                }
            }
        }
    }
}

/**
 * Dialog wrapper that shows [EnhancedCodeBlock] in full-screen expanded mode.
 *
 * @param block Code block metadata and source text.
 * @param onDismiss Callback when the dialog is dismissed.
 */
@Composable
internal fun ExpandedCodeBlockDialog(
    block: Block,
    onDismiss: () -> Unit,
) {
    // Turning off the platform default width lets the dialog content span the whole window instead
    // of a narrow, centered box.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        // Passing onDismiss as onClose means the header's close button and a system dismiss
        // request take the same path.
        val expandedMode = CodeBlockMode.Expanded(onClose = onDismiss)
        // Status bar insets are applied before the 16dp margin, so the card starts below the
        // status bar with a margin on every side, then fills the rest.
        EnhancedCodeBlock(
            block = block,
            modifier = Modifier
                .windowInsetsPadding(WindowInsets.statusBars)
                .padding(EXPANDED_DIALOG_MARGIN.dp)
                .fillMaxSize(),
            mode = expandedMode,
        )
    }
}

/**
 * Plain-text path: no highlighted HTML is given, so the body shows block.text in the code color.
 */
@IntercomPreviews
@Composable
fun EnhancedCodeBlockPreview() {
    IntercomTheme {
        EnhancedCodeBlock(
            block = Block(
                type = "code",
                attribution = "none",
                text = """
                val x: ValueType = callA(param1, object1).callB {
                    return callC(param2, object2) as NewValueType
                }
                """.trimIndent(),
                language = "kotlin",
            ),
        )
    }
}

/**
 * Exercises the highlighted path, where the HTML spans go through toSyntaxHighlightedHtml before
 * parsing; the &quot; entities show as quote marks after Html.fromHtml.
 */
@IntercomPreviews
@Composable
fun EnhancedCodeBlockHighlightedPreview() {
    IntercomTheme {
        EnhancedCodeBlock(
            block = Block(
                type = "code",
                attribution = "none",
                text = "val greeting = \"Hello\"",
                highlightedHtml = "<span class=\"hljs-keyword\">val</span> greeting = " +
                    "<span class=\"hljs-string\">&quot;Hello&quot;</span>",
                language = "kotlin",
            ),
        )
    }
}

/**
 * A single line wider than the card, for checking horizontal scrolling of the code while the
 * gutter stays put.
 */
@IntercomPreviews
@Composable
fun EnhancedCodeBlockWidePreview() {
    IntercomTheme {
        EnhancedCodeBlock(
            block = Block(
                type = "code",
                attribution = "none",
                text = """
                val reallyLongVariableNameThatOverflowsNormalBubbles = someObject.someMethodWithAVeryLongName("argument")
                """.trimIndent(),
                language = "kotlin",
            ),
        )
    }
}

/**
 * Forces right-to-left layout so the header mirrors while the body stays left to right. This
 * preview is not wrapped in IntercomTheme.
 */
@IntercomPreviews
@Composable
fun EnhancedCodeBlockRtlPreview() {
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        EnhancedCodeBlock(
            block = Block(
                type = "code",
                attribution = "none",
                text = """
                val x = callA(param1, object1).callB {
                    return callC(param2, object2)
                }
                """.trimIndent(),
                language = "kotlin",
            ),
        )
    }
}

/**
 * Expanded mode with a no-op close and full size, showing the weighted body and the close button
 * instead of expand.
 */
@IntercomPreviews
@Composable
fun ExpandedCodeBlockPreview() {
    IntercomTheme {
        EnhancedCodeBlock(
            block = Block(
                type = "code",
                attribution = "none",
                text = """
                fun greet(name: String) {
                    println("Hello, ${'$'}name!")
                }
                """.trimIndent(),
                language = "kotlin",
            ),
            mode = CodeBlockMode.Expanded(onClose = {}),
            modifier = Modifier.fillMaxSize(),
        )
    }
}

/**
 * Content taller than the inline height cap, so the body scrolls vertically. The markdown fences
 * and backticks are plain text here and each one gets its own line number.
 */
@IntercomPreviews
@Composable
fun EnhancedCodeBlockLongPreview() {
    IntercomTheme {
        EnhancedCodeBlock(
            block = Block(
                type = "code",
                attribution = "none",
                text = """
                This is a Paragraph in markdown that has a ``13`` character inline code: `this is code` All done

                Now another paragraph saying this won't be included in the gutter
                ```java
                public class HelloWorld {
                   public static void main(String[] args) {
                     System.out.println("Hello, World");
                  }
                 }
                ```
                here is some onther text

                ```
                node.value += 1;
                node.children.forEach(function(child) {
                    this.treeIncrement(child);
                });
                ```

                `inline2`

                just some ending text

                node.value += 1;
                node.children.forEach(function(child) {
                    this.treeIncrement(child);
                });
                """.trimIndent(),
                language = "kotlin",
            ),
        )
    }
}

/**
 * Lines separated only by \n in a plaintext block, giving a gutter of 1 to 3.
 */
@IntercomPreviews
@Composable
fun EnhancedCodeBlockNewlineDelimitedPreview() {
    IntercomTheme {
        EnhancedCodeBlock(
            block = Block(
                type = "code",
                attribution = "none",
                text = "This is the first line\nThis is the second line\nAnd the third",
                language = "plaintext",
            ),
        )
    }
}

/**
 * Draws the line numbers as a single multi-line Text in the code's style, so each number sits on
 * the same baseline as its code row.
 */
@Composable
private fun LineNumberGutter(
    lineCount: Int,
    style: TextStyle,
    textColor: Color,
    modifier: Modifier = Modifier,
) {
    // All numbers are padded to the width of the largest one so they right-align in the monospace
    // font. With lineCount 12 the width is 2, giving " 1" through "12".
    val numberWidthChars = lineCount.toString().length

    // Rebuilt only when the count changes. A count of 0 yields an empty range and an empty string.
    val numbersColumnText = remember(lineCount) {
        (1..lineCount).joinToString("\n") { it.toString().padStart(numberWidthChars, ' ') }
    }

    // The gutter gets one summary description instead of having each number read aloud.
    Text(
        text = numbersColumnText,
        modifier = modifier.semantics { contentDescription = "Line numbers 1 to $lineCount" },
        color = textColor,
        style = style,
    )
}
