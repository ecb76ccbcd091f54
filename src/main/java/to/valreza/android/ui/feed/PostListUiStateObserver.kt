/*
 * Starts three independent collectors on the view scope, so navigation, side effects and unlock
 * events are each handled in their own coroutine.
 */
package to.valreza.android.ui.feed

import kotlinx.coroutines.CoroutineScope
import to.valreza.android.utils.valrezaLaunch

internal fun PostListFragment.observeUiState(viewScope: CoroutineScope) {
    viewScope.valrezaLaunch { collectNavigation() }
    viewScope.valrezaLaunch { collectSideEffects(this) }
    viewScope.valrezaLaunch { collectUnlockEvents() }
}

// The fragment's own navigationUri observer (onViewCreated) opens each link in the browser; the
// SingleLiveEvent hands a value to that one observer, so this collector opens none a second time.
internal suspend fun PostListFragment.collectNavigation() = Unit
