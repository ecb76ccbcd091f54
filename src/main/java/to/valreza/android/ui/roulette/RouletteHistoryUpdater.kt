/*
 * Used as a plain function that receives untyped history values, such as those passed through
 * `LiveDataFunctionObserver`. It hands each list to the adapter and, when the list has items,
 * scrolls back to the first row.
 */
package to.valreza.android.ui.roulette

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import to.valreza.android.data.model.roulette.RouletteHistoryItem
import to.valreza.android.utils.valrezaLaunch

internal class RouletteHistoryUpdater(
    private val adapter: RouletteHomeHistoryAdapter,
    private val fragment: RouletteHomeFragment,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // The cast only checks that the value is a `List`; a null or non-list value throws
        // `ClassCastException`.
        @Suppress("UNCHECKED_CAST")
        updateHistory(value as List<RouletteHistoryItem>)
    }

    private fun updateHistory(items: List<RouletteHistoryItem>) {
        adapter.submitList(items)
        // An empty list is still submitted, which clears the rows, but there is nothing to scroll
        // to.
        if (items.isEmpty()) return
        // Launched in the view's lifecycle scope, so a pending scroll is cancelled if the view is
        // destroyed during the wait.
        fragment.viewLifecycleOwner.lifecycleScope.valrezaLaunch {
            // The scroll to position 0 runs 500 ms after `submitList`, not right away.
            delay(500)
            fragment.requireBinding.historyList.smoothScrollToPosition(0)
        }
    }
}
