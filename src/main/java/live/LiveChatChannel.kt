/*
 * Receives messages on the chat channel of one live stream, named from the host uid and live id,
 * and turns them into chat models. The base class gets the lifecycle owner, which defaults to the
 * process lifecycle, along with the uid and channel name. This class supplies only the log tag and
 * the converters. Only "live-chat" messages produce a value. Other names, payloads that are not
 * JsonObject and parse errors all give null. Presence messages are always dropped.
 */
package live

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.gson.JsonObject
import io.ably.lib.types.Message
import io.ably.lib.types.PresenceMessage
import to.valreza.android.ably.ChannelNames
import to.valreza.android.ably.ValrezaAblyConnectionManagingChannel
import to.valreza.android.model.AuthUser
import to.valreza.android.model.ValrezaAblyMessage
import to.valreza.android.model.LiveAblyMessage
import to.valreza.android.utils.JsonUtils
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log

internal class LiveChatChannel(
    lifecycleOwner: LifecycleOwner = ProcessLifecycleOwner.get(),
    myUid: String,
    hostUid: String,
    liveId: String,
) : ValrezaAblyConnectionManagingChannel<LiveAblyMessage, ValrezaAblyMessage>(
    lifecycleOwner = lifecycleOwner,
    myUid = myUid,
    cid = ChannelNames.liveChatChannelName(uid = hostUid, liveId = liveId),
    rewind = 15,
) {
    private val tag = "LiveChatAblyChannel($cid)"

    override val logTag: String
        get() = tag

    /**
     * A viewer's chat channel that routes what arrives by itself: gift chats go to giftHandler,
     * every other chat to chatHandler as a batch of one. This channel carries no notice message
     * (a notice arrives with the stream data), so noticeHandler is only kept for the caller's form.
     */
    constructor(
        liveId: String,
        authUser: AuthUser?,
        hostUid: String,
        noticeHandler: (String) -> Unit,
        chatHandler: (List<LiveAblyMessage.Chat>) -> Unit,
        giftHandler: (LiveAblyMessage.Chat) -> Unit,
    ) : this(myUid = authUser?.uid ?: "", hostUid = hostUid, liveId = liveId) {
        subscribeAsync({ message ->
            if (message is LiveAblyMessage.Chat) {
                if (message.type == "gift") giftHandler(message) else chatHandler(listOf(message))
            }
        })
    }

    override fun convertMessage(message: Message): LiveAblyMessage? =
        try {
            val name = message.name
            // A payload of any other type throws ClassCastException here. The catch below logs it,
            // reports it to Sentry and returns null.
            val rawData = message.data as JsonObject

            Log.verbose(logTag, "decodeMessage, name: $name, raw: $rawData")

            when (name) {
                "live-chat" -> {
                    // A null result from fromJson is passed on as null.
                    JsonUtils.fromJson(rawData.toString(), LiveAblyMessage.Chat::class.java)
                }
                else -> {
                    Log.warn(logTag, "unknown LiveChatAblyMessage, name: ${message.name}")
                    null
                }
            }
        } catch (e: Exception) {
            Log.errorWithThrowable(logTag, "decodeMessage failed", e)
            ValrezaSentry.capture(e)
            null
        }

    override fun convertPresenceMessage(message: PresenceMessage): ValrezaAblyMessage? =
        // do nothing
        null
}
