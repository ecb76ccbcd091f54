/*
 * Suspends while collecting profile URLs from the view model's ui state, passed through g0, into
 * ProfileImageCollector.
 */
package to.valreza.android.ui.chatroom

import kotlinx.coroutines.flow.g0

private class ProfileImageCollection(
    private val fragment: DmChatRoomFragment,
) {
    suspend fun collectProfileImages() {
        ProfileUrlFlow(fragment.viewModel.uiState)
            .g0()
            .collect(ProfileImageCollector(fragment))
    }
}
