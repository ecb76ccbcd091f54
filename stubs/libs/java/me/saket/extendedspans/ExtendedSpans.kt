/*
 * Stand-in for me.saket extendedspans (not served by any registry). ExtendedSpans.extend takes the
 * background colour out of a text's span styles and remembers their ranges; once the text is laid
 * out (onTextLayout), Modifier.drawBehind(spans) lets RoundedCornerSpanPainter paint those ranges
 * as rounded rectangles, line by line, behind the text.
 */
package me.saket.extendedspans

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * This stub only accepts RoundedCornerSpanPainter. The library's ExtendedSpans takes any
 * ExtendedSpanPainter, which includes underline painters as well as the rounded-corner one.
 */
class ExtendedSpans(private vararg val painters: RoundedCornerSpanPainter) {
    private var backgrounds: List<AnnotatedString.Range<Color>> = emptyList()
    private var layoutResult: TextLayoutResult? = null

    fun extend(text: AnnotatedString): AnnotatedString {
        val found = ArrayList<AnnotatedString.Range<Color>>()
        val result = AnnotatedString.Builder(text.text)
        text.spanStyles.forEach { range ->
            val style = range.item
            if (style.background != Color.Unspecified) {
                found += AnnotatedString.Range(style.background, range.start, range.end)
                result.addStyle(style.copy(background = Color.Unspecified), range.start, range.end)
            } else {
                result.addStyle(style, range.start, range.end)
            }
        }
        text.paragraphStyles.forEach { result.addStyle(it.item, it.start, it.end) }
        text.getStringAnnotations(0, text.length).forEach { result.addStringAnnotation(it.tag, it.item, it.start, it.end) }
        backgrounds = found
        return result.toAnnotatedString()
    }

    fun onTextLayout(layoutResult: TextLayoutResult) {
        this.layoutResult = layoutResult
    }

    internal fun draw(scope: DrawScope) {
        val layout = layoutResult ?: return
        painters.forEach { painter -> backgrounds.forEach { painter.draw(scope, layout, it) } }
    }
}

fun Modifier.drawBehind(spans: ExtendedSpans): Modifier = drawBehind { spans.draw(this) }

/**
 * This stub has no stroke option. The library's RoundedCornerSpanPainter can also outline each
 * span with a stroke, besides filling it with the span's background colour.
 */
class RoundedCornerSpanPainter(
    val cornerRadius: TextUnit = 8.sp,
    val padding: TextPaddingValues = TextPaddingValues(),
    val topMargin: TextUnit = 0.sp,
    val bottomMargin: TextUnit = 0.sp,
) {
    class TextPaddingValues(val horizontal: TextUnit = 0.sp, val vertical: TextUnit = 0.sp)

    internal fun draw(scope: DrawScope, layout: TextLayoutResult, range: AnnotatedString.Range<Color>) = with(scope) {
        if (range.end <= range.start) return@with
        val firstLine = layout.getLineForOffset(range.start)
        val lastLine = layout.getLineForOffset(range.end - 1)
        for (line in firstLine..lastLine) {
            val left = if (line == firstLine) layout.getHorizontalPosition(range.start, true) else layout.getLineLeft(line)
            val right = if (line == lastLine) layout.getHorizontalPosition(range.end, true) else layout.getLineRight(line)
            val top = layout.getLineTop(line) + topMargin.toPx() - padding.vertical.toPx()
            val bottom = layout.getLineBottom(line) - bottomMargin.toPx() + padding.vertical.toPx()
            drawRoundRect(
                color = range.item,
                topLeft = Offset(minOf(left, right) - padding.horizontal.toPx(), top),
                size = Size(Math.abs(right - left) + 2 * padding.horizontal.toPx(), bottom - top),
                cornerRadius = CornerRadius(cornerRadius.toPx()),
            )
        }
    }
}
