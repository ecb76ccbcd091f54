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
