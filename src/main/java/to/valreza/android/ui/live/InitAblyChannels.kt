/*
 * Creates a chat channel and a gift channel for the same user, target account and live id. It
 * stores each channel on the view model, then subscribes to each asynchronously. Both subscribers
 * pass on only Chat messages and drop all others.
 */
package to.valreza.android.ui.live

import live.LiveChatChannel
import live.LiveGiftAblyChannel
import to.valreza.android.model.AuthUser
import to.valreza.android.model.LiveAblyMessage
import to.valreza.android.model.LiveTarget

internal fun LiveAgoraViewModel.initAblyChannels(uid: AuthUser,target: LiveTarget) {
    LiveChatChannel(
        myUid = uid.uid,
        hostUid = target.targetUid,
        liveId = target.liveId
    ).let { channel ->
        // setting the channel
        setChatChannel(
            chatChannel = channel
        )
        // setup chat consumer
        channel.subscribeAsync({ msg ->
            if (msg is LiveAblyMessage.Chat) {
                // Each message is wrapped in a one-element list because handleChatMessages takes a
                // batch.
                handleChatMessages(listOf(msg))
            }
        })
    }
    LiveGiftAblyChannel(
        myUid = uid.uid,
        hostUid = target.targetUid,
        liveId = target.liveId
    ).let { channel ->
        // setting the channel
        setGiftChannel(
            giftChannel = channel
        )
        // setup chat consumer
        channel.subscribeAsync({ msg ->
            if (msg is LiveAblyMessage.Chat) {
                handleChat(msg)
            }
        })
    }
}
