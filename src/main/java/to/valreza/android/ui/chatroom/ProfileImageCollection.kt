/*
 * Suspends while collecting profile URLs from the view model's ui state, passed through g0, into
 * ToolbarProfileImageCollector.
 */
package to.valreza.android.ui.chatroom

import kotlinx.coroutines.flow.distinctUntilChanged


internal class ProfileImageCollection(
    private val fragment: DmChatRoomFragment,
) {
    suspend fun collectProfileImages() {
        ProfileUrlFlow(fragment.viewModel.uiState)
            .distinctUntilChanged()
            .collect(ToolbarProfileImageCollector(fragment))
    }
}
