/*
 * Decodes the messages of one chat room's channel and forwards them to the app. The channel name
 * comes from ChannelNames.liveCallChannelName with the cid's id. The base class hands raw messages
 * to convertMessage, which turns them into ChatAblyMessage values. subscribe feeds every non-null
 * result into AblyRepository. Presence messages are ignored.
 */
package to.valreza.android.ably

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.gson.JsonObject
import io.ably.lib.types.Message
import io.ably.lib.types.PresenceMessage
import to.valreza.android.model.ChatAblyMessage
import to.valreza.android.model.ChatMessageJson
import to.valreza.android.model.Cid
import to.valreza.android.model.ValrezaAblyMessage
import to.valreza.android.repo.AblyRepository
import to.valreza.android.utils.JsonUtils
import to.valreza.android.utils.captureThrowable
import to.valreza.android.utils.Log

/**
 * 개별 채팅방 채널
 */
class AblyChatRoomChannel(lifecycleOwner: LifecycleOwner = ProcessLifecycleOwner.get(), uid: String, cid: Cid) :
    ValrezaAblyConnectionManagingChannel<ChatAblyMessage, ValrezaAblyMessage>(
        lifecycleOwner,
        uid,
        ChannelNames.liveCallChannelName(cid.id)
    ) {
    /**
     * Carries the cid so log lines from different rooms can be told apart.
     */
    override val logTag: String = "AblyChatRoomChannel($cid)"

    /**
     * Dispatches on the message name, and for "system" also on the JSON "type" field. Unknown
     * names or types are logged and give null. Any exception, such as a bad cast or a missing
     * field, is logged and reported to Sentry, and the method then returns null.
     */
    override fun convertMessage(message: Message): ChatAblyMessage? {
        try {
            val name = message.name
            // Throws ClassCastException if the payload is not a Gson JsonObject; the catch below
            // turns that into a null result.
            val json = message.data as JsonObject
            Log.verbose(logTag, "decodeMessage, name: $name, raw: $json")

            return when (name) {
                "message" -> JsonUtils.fromJson2(json.toString(), ChatMessageJson::class.java)?.let { ChatAblyMessage.NewItem(it) }
                    ?: throw IllegalStateException("invalid ChatOnlineContent")
                "system" -> {
                    // If "type" is absent, json["type"] is null and this throws; the outer catch
                    // then returns null.
                    val type = json["type"].asString
                    // Both "update-item" and "simpleText" parse the "data" member into the same
                    // UpdateItem class.
                    when (type) {
                        "update-item",
                        "simpleText",
                        -> JsonUtils.fromJson2(json["data"].toString(), ChatAblyMessage.UpdateItem::class.java)
                        else -> {
                            Log.warn(logTag, "unknown ChatAblyMessage, type: $type")
                            null
                        }
                    }
                }
                else -> {
                    Log.warn(logTag, "unknown ChatAblyMessage, name: $name")
                    null
                }
            }
        } catch (e: Exception) {
            Log.errorWithThrowable(logTag, "decodeMessage failed", e)
            e.captureThrowable()
        }
        return null
    }

    /**
     * Subscribes asynchronously and passes channelOnAttachListener through unchanged. Exceptions
     * thrown while setting up the subscription are logged and reported instead of reaching the
     * caller.
     */
    fun subscribe(channelOnAttachListener: (() -> Unit)? = null) {
        try {
            subscribeAsync(
                {
                    // Null values, which include messages convertMessage could not decode, are
                    // dropped so the repository only sees decoded messages.
                    if (it != null) {
                        AblyRepository.getInstance().handleChatRoomAblyMessage(it)
                    }
                },
                channelOnAttachListener = channelOnAttachListener,
            )
        } catch (e: Exception) {
            Log.errorWithThrowable(logTag, "subscribe failed", e)
            e.captureThrowable()
        }
    }

    /**
     * Presence on this channel carries nothing the app uses, so every presence message maps to
     * null.
     */
    override fun convertPresenceMessage(message: PresenceMessage): ValrezaAblyMessage? {
        return null
    }
}
