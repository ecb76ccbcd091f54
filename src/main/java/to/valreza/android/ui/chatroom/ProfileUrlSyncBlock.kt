/*
 * Shows the other participant's profile image: each new otherProfileUrl from the view model's UI
 * state goes to a ProfileImageCollector.
 */
package to.valreza.android.ui.chatroom

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import to.valreza.android.utils.valrezaLaunch

class ProfileUrlSyncBlock(
    private val fragment: DmChatRoomFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        scope.valrezaLaunch {
            // Mapping before distinctUntilChanged means changes to other state fields never re-run
            // the collector.
            fragment.viewModel.uiState
                .map { it.otherProfileUrl }
                .distinctUntilChanged()
                .collect(
                    ProfileImageCollector(
                        fragment = fragment
                    )
                )
        }
    }
}
