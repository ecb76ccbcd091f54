/*
 * Handles taps on roulette history rows by ignoring them, so clicking an entry does nothing.
 */
package to.valreza.android.ui.roulette

import to.valreza.android.data.model.roulette.RouletteHistoryItem

class RouletteHistoryClickListener : RouletteHistoryItemListener {
    override fun onItemClicked(item: RouletteHistoryItem) {
        // No-op.
    }
}
