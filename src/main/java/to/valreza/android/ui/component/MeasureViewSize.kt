/*
 * Measures viewToMeasure without placing it, then composes content with that size in dp, so the
 * content can reserve room for it (for example an inline text placeholder as large as the view).
 */
package to.valreza.android.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.DpSize

@Composable
fun MeasureViewSize(
    viewToMeasure: @Composable () -> Unit,
    content: @Composable (measuredSize: DpSize) -> Unit,
) {
    SubcomposeLayout { constraints ->
        val measured = subcompose("viewToMeasure", viewToMeasure)
            .map { it.measure(constraints.copy(minWidth = 0, minHeight = 0)) }
        val size = DpSize(
            width = (measured.maxOfOrNull { it.width } ?: 0).toDp(),
            height = (measured.maxOfOrNull { it.height } ?: 0).toDp(),
        )
        val placeables = subcompose("content") { content(size) }.map { it.measure(constraints) }
        val width = placeables.maxOfOrNull { it.width } ?: 0
        val height = placeables.maxOfOrNull { it.height } ?: 0
        layout(width, height) {
            placeables.forEach { it.placeRelative(0, 0) }
        }
    }
}
