/*
 * Adapts the lower-level app.ui5 Text composable: the String overload wraps its text in an
 * AnnotatedString and forwards to TextContent, which resolves the color spec and turns the weight
 * spec into a text alignment before the final call.
 */
package app.ui.compose6

import androidx.compose.runtime.Composable
import app.theme.ThemeProvider
import androidx.compose.ui.Modifier
import app.ui5.Text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import y3.TextAlign

/**
 * Defaults here are the public ones: DefaultColor, Bold, the theme's body30 style, overflow 2 and
 * unbounded maxLines.
 */
@Composable fun Text( text: String, modifier: Modifier = Modifier, color: ColorSpec = ColorSpec.DefaultColor, weight: FontWeightSpec = FontWeightSpec.Bold, style: TextStyle = ThemeProvider.LocalTypography.current.body30, minLines: Int = 1, maxLines: Int = Int.MAX_VALUE, overflow: Int = 2, onTextLayout: ( TextLayoutResult ) -> Unit = {} ) { TextContent( text = AnnotatedString( text ), modifier = modifier, color = color, weight = weight, style = style, minLines = minLines, maxLines = maxLines, overflow = overflow, onTextLayout = onTextLayout ) }

/**
 * weight.weight is used as the TextAlign value, so Light gives TextAlign(3) and Bold TextAlign(5);
 * every argument is positional, so their order must match the ui5 Text signature exactly.
 */
@Composable fun TextContent( text: AnnotatedString, modifier: Modifier, color: ColorSpec, weight: FontWeightSpec, style: TextStyle, minLines: Int = 1, maxLines: Int = Int.MAX_VALUE, overflow: Int = 2, onTextLayout: ( TextLayoutResult ) -> Unit = {} ) { val textAlign = weight.weight; Text( text, modifier, color.resolveColor(), 0L, 0L, TextAlign( textAlign ), 0L, overflow, true, maxLines, minLines, null, onTextLayout, style ) }
