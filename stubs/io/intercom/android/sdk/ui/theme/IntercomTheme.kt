// Stand-in for Intercom's design theme (io.intercom.android.sdk.ui.theme.IntercomTheme): the colour roles
// and type styles the code and table blocks read, taken from the Material 3 theme in force.
package io.intercom.android.sdk.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

class IntercomColors(
    val container: Container,
    val border: Border,
    val content: Content,
    val icon: Icon,
    val text: Text,
    val syntax: SyntaxColors,
) {
    class Container(val codeBlock: Color)
    class Border(val neutral: Color)
    class Content(val primary: Color, val secondary: Color)
    class Icon(val muted: Color)
    class Text(val style: Style, val moreOnSide: Color)
    class Style(val strong: Color)
}

/** Colours of the highlighted code's token classes. */
class SyntaxColors(val keyword: Color, val string: Color, val comment: Color, val number: Color, val type: Color)

class IntercomTypography(val type04: TextStyle, val type04Point5: TextStyle, val type05: TextStyle)

object IntercomTheme {
    val colors: IntercomColors
        @Composable get() {
            val scheme = MaterialTheme.colorScheme
            return IntercomColors(
                container = IntercomColors.Container(scheme.surfaceVariant),
                border = IntercomColors.Border(scheme.outlineVariant),
                content = IntercomColors.Content(scheme.onSurface, scheme.onSurfaceVariant),
                icon = IntercomColors.Icon(scheme.onSurfaceVariant),
                text = IntercomColors.Text(IntercomColors.Style(scheme.onSurface), scheme.onSurfaceVariant),
                syntax = SyntaxColors(scheme.primary, scheme.tertiary, scheme.outline, scheme.secondary, scheme.error),
            )
        }

    val typography: IntercomTypography
        @Composable get() {
            val type = MaterialTheme.typography
            return IntercomTypography(type.bodyMedium, type.bodyLarge, type.labelMedium)
        }
}

@Composable
fun IntercomTheme(content: @Composable () -> Unit) {
    MaterialTheme(content = content)
}
