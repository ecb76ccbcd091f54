/*
 * Starts three independent collectors on the view scope, so navigation, side effects and unlock
 * events are each handled in their own coroutine.
 */
package to.valreza.android.ui.feed

import androidx.lifecycle.asFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import to.valreza.android.utils.ExternalBrowserHelper
import to.valreza.android.utils.valrezaLaunch

internal fun PostListFragment.observeUiState(viewScope: CoroutineScope) {
    viewScope.valrezaLaunch { collectNavigation() }
    viewScope.valrezaLaunch { collectSideEffects(this) }
    viewScope.valrezaLaunch { collectUnlockEvents() }
}

// Opens each link the view model asks for in the external browser, as the fragment's own observer does.
internal suspend fun PostListFragment.collectNavigation() {
    viewModel.navigationUriData.asFlow().filterNotNull().collect { uri ->
        ExternalBrowserHelper.openExternalBrowser(requireContext(), uri)
    }
}
