/*
 * Wraps the generic icon counter chip with the viewer icon and a black and white palette chosen by
 * a dark-mode flag. Text and icon share one content color so both contrast with the background.
 */
package to.valreza.android.ui.live.viewer.topBar.counter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import to.valreza.android.R

@Composable
fun LiveCastMembershipViewerCounterChip(count: String, isDarkMode: Boolean, onClicked: () -> Unit) {
    // The remember calls are keyed on isDarkMode, so the colors change only when the flag flips.
    // For example, true gives a black chip with white content, and false gives the reverse.
    val backgroundColor = remember(isDarkMode) { if (isDarkMode) R.color.black else R.color.white }
    val contentColor = remember(isDarkMode) { if (isDarkMode) R.color.white else R.color.black }

    LiveCastIconCounterChip(
        count = count,
        backgroundColor = backgroundColor,
        textColor = contentColor,
        iconTintColor = contentColor,
        leadingIcon = R.drawable.ic_live_watcher,
        iconSize = 12,
        onClicked = onClicked
    )
}

@Preview
@Composable
private fun LiveCastMembershipViewerCounterChipPv() {
    LiveCastMembershipViewerCounterChip(
        count = "1.2k",
        isDarkMode = true,
        onClicked = {}
    )
}
