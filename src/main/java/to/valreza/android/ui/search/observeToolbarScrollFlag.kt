/*
 * Applies each uiState emission's toolbar scroll setting to the fragment's app bar scroll flags.
 */
package to.valreza.android.ui.search

import kotlinx.coroutines.flow.collectLatest

internal suspend fun observeToolbarScrollFlag(fragment: SearchHomeFragment) =
    fragment.viewModel.uiState.collectLatest {
        fragment.setAppBarScrollFlags(it.isToolbarScrollFlagEnabled)
    }
