/*
 * Turns a click on a legacy chat media message into one UI event posted on the model's
 * uiEventFlow: encoded media opens the album slider, and anything else shows the encoding alert.
 */
package to.valreza.android.ui.chatroom

import to.valreza.android.ui.model.chat.CommonChatUiIntent
import to.valreza.android.ui.model.chat.album.ChatRoomAlbumSliderTarget
import to.valreza.android.ui.model.chat.chatRoom.dm.DmChatRoomUiEvent

internal class LegacyMediaClickHandler(
    private val intent: CommonChatUiIntent.OnLegacyChatMediaMessageClick,
    private val model: DmChatRoomViewModel
) : () -> Unit {

    override fun invoke() {
        val message = intent.message
        val event = if (message.isEncoded) {
            // A "buy-album-media" message yields isFree false and isReady true, and any other
            // content type yields isFree true and isReady false.
            val isAlbumBuyByRequestCount = message.type == "buy-album-media"
            DmChatRoomUiEvent.GoToDmChatRoomAlbumSliderActivity(
                ChatRoomAlbumSliderTarget(
                    uid = model.myUid,
                    talkId = message.cid,
                    numberOfMessage = message.id,
                    isFree = !isAlbumBuyByRequestCount,
                    isReady = isAlbumBuyByRequestCount
                )
            )
        } else {
            DmChatRoomUiEvent.ShowEncodingAlertDialog
        }
        model.uiEvents.value = event
    }
}
