/*
 * Sets which main input panel options a DM chat room offers by looking up the current local user
 * and comparing them with the other profile, then dispatches the chosen list as one state update
 * through the outer scope.
 */
package to.valreza.android.ui.delegate.chatRoom

import app.chat.ChatRoomStateUpdate
import to.valreza.android.model.Profile
import to.valreza.android.ui.chatroom.state.ChatRoomMainInputPanelOptionType

internal class InitDmChatRoomMainInputPanelOptionType(
    private val delegate: CreateChatRoomStateDelegate,
    private val outer: ChatRoomMainViewModelImpl,
) {
    suspend operator fun invoke(profile: Profile) {
        // A null current user fails the celeb check, so the room falls back to the default
        // options.
        val currentUser = delegate.localUserDelegate.currentUser()
        // All options are offered only when both sides of the DM are celebs
        val options = if (currentUser?.isCeleb == true && profile.isCeleb) {
            ChatRoomMainInputPanelOptionType.values().toList()
        } else {
            ChatRoomMainInputPanelOptionType.visibleOptions
        }
        outer.dispatchIntent(ChatRoomStateUpdate.InputPanelOptionTypesUpdate(options))
    }
}
