/*
 * Keeps the store tab's visibility in step with the legacy UI state. It suspends until the calling
 * coroutine is cancelled or the flow ends.
 */
package to.valreza.android.ui.feed

import androidx.core.view.isVisible
import app.databinding.PostListProfileBinding
import kotlinx.coroutines.flow.collectLatest

class StoreTabVisibilityCollector(
    private val vm: PostListViewModel,
    private val binding: PostListProfileBinding,
) {
    suspend fun collectStoreTabVisibility() {
        vm.uiStateLegacy.collectLatest { uiState ->
            binding.storeTab.isVisible = uiState.isStoreTabVisible
        }
    }
}
