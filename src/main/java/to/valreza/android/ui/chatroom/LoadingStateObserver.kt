/*
 * Passes the view model's loadingState through t0 and then v0, with LoadingStateAction's invoke
 * handling each value.
 */
package to.valreza.android.ui.chatroom

import kotlinx.coroutines.flow.v0
import kotlinx.coroutines.flow.filterNotNull

private class LoadingStateObserver(
    private val fragment: DmChatRoomFragment,
) {
    suspend fun observeLoadingState() {
        fragment.viewModel.loadingState
            .filterNotNull()
            .v0(LoadingStateAction(fragment)::invoke)
    }
}
