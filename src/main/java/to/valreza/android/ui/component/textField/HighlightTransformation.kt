/*
 * Colors every case-insensitive, literal occurrence of each target word in a text field's
 * displayed text without changing its characters. filter finds the matches with findMatches, then
 * highlightMatches copies the text and adds one color span per match.
 */
package to.valreza.android.ui.component.textField

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import to.valreza.android.ui.compose.theme.ColorPalette

class HighlightTransformation(
    private val targetWords: List<String>,
    private val highlightColor: Color = ColorPalette.rose
) : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val matches = findMatches(text.text, targetWords)

        val highlightedText = highlightMatches(text, matches)

        return TransformedText(
            text = highlightedText,
            offsetMapping = OffsetMapping.Identity
        )
    }

    private fun highlightMatches(text: AnnotatedString, matchedResults: List<MatchResult>): AnnotatedString {
        val builder = AnnotatedString.Builder().apply {
            append(text)
        }

        matchedResults.forEach { matchResult ->
            builder.addStyle(
                style = SpanStyle(
                    color = highlightColor
                ),
                start = matchResult.range.first,
                end = matchResult.range.last + 1,
            )
        }

        return builder.toAnnotatedString()
    }

    private fun findMatches(text: String, targetWords: List<String>): List<MatchResult> {
        val result = mutableListOf<MatchResult>()

        targetWords.forEach { word ->
            val regex = Regex(word, setOf(RegexOption.IGNORE_CASE, RegexOption.LITERAL))
            result.addAll(regex.findAll(text).toList())
        }

        return result
    }
}
