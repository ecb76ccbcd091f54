/*
 * Forwards a disable-recommendation request, with its string argument unchanged, to the wrapped
 * callback.
 */
package to.valreza.android.ui.chat.chatRoomListScreen

internal class ChatRoomListScreenRelayDisableRecommendation(
    val disableUserRecommendations: (String) -> Unit
) : (String) -> Unit {

    override fun invoke(it: String) {
        disableUserRecommendations(it)
    }
}
