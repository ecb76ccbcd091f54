/*
 * Models a content piece as either text with an optional style or an arbitrary composable, so a
 * when over segments covers both cases exhaustively.
 */
package to.valreza.android.ui.component.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

sealed class TextSegment {

    /**
     * textStyle defaults to null, so a TextRun built from a string alone carries no style of its own.
     */
    data class TextRun(val text: String, val textStyle: TextStyle? = null) : TextSegment()

    data class ComposableUnit(val composable: @Composable () -> Unit) : TextSegment()
}
