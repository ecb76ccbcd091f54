/*
 * Shows a gold count chip through LiveCastIconCounterChip with the gold icon. Where the viewer
 * chip passes a second white colour and 12, it passes null and 10.
 */
package to.valreza.android.ui.live.viewer.topBar.counter

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import to.valreza.android.R

@Composable
fun LiveCastGoldCounterChip(count: String, onClicked: () -> Unit) {
    LiveCastIconCounterChip(
        count = count, R.color.gray100tr30,
        R.color.white, null,
        R.drawable.ic_gold, 10,
        onClicked = onClicked
    )
}

@Preview
@Composable
fun LiveCastGoldCounterChipPv() {
    LiveCastGoldCounterChip(count = "1.2k", onClicked = {})
}
