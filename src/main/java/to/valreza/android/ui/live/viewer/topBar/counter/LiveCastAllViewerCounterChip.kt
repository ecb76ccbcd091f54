/*
 * Shows the total viewer count as a chip by delegating to LiveCastIconCounterChip with the watcher
 * icon, fixed colour resources and the value 12, and forwards taps to the caller.
 */
package to.valreza.android.ui.live.viewer.topBar.counter

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import to.valreza.android.R

@Composable
fun LiveCastAllViewerCounterChip(
    count: String, onWatcherCountButtonClicked: () -> Unit
) {
    LiveCastIconCounterChip(
        count = count, R.color.gray100tr30,
        R.color.white, R.color.white,
        R.drawable.ic_live_watcher, 12,
        onClicked = onWatcherCountButtonClicked
    )

}

@Preview
@Composable
fun LiveCastAllViewerCounterChipPv() {
    LiveCastAllViewerCounterChip(count = "1.2k", onWatcherCountButtonClicked = {})
}
