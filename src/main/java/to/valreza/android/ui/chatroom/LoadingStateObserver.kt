/*
 * Takes the first non-null value of the view model's loadingState and hands it to
 * LoadingStateAction, which accepts any value.
 */
package to.valreza.android.ui.chatroom

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.filterNotNull

internal class LoadingStateObserver(
    private val fragment: DmChatRoomFragment,
) {
    suspend fun observeLoadingState() {
        fragment.viewModel.loadingState
            .filterNotNull()
            .first(LoadingStateAction(fragment)::invoke)
    }
}
