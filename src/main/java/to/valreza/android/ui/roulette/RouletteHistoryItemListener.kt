/*
 * Callback contract through which history rows report a clicked item.
 */
package to.valreza.android.ui.roulette

import to.valreza.android.data.model.roulette.RouletteHistoryItem

interface RouletteHistoryItemListener {
  fun onItemClicked(item: RouletteHistoryItem)
}
