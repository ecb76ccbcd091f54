/*
 * Reads messages from a live stream's pinned Ably channel, whose name comes from the host uid and
 * live id. convertMessage turns each raw Ably Message into a LiveAblyMessage, and only "live-chat"
 * events produce a result (LiveAblyMessage.Chat). Every other event, any payload that fails to
 * decode, and every presence message yields null.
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

class LiveGiftAblyChannel(
    lifecycleOwner: LifecycleOwner = ProcessLifecycleOwner.get(),
    myUid: String,
    hostUid: String,
    liveId: String,
) : ValrezaAblyConnectionManagingChannel<LiveAblyMessage, ValrezaAblyMessage>(
    lifecycleOwner,
    myUid,
    ChannelNames.livePinnedChannelName(hostUid, liveId),
    3,
) {
    /**
     * Includes cid so log lines from different live channels can be told apart.
     */
    override val logTag: String = "LiveGiftAblyChannel($cid)"

    /**
     * The pinned gifts received so far on this channel, newest last; giftHandler gets the whole
     * list each time a complete gift (gift id and amount) arrives.
     */
    private val pinnedGifts = mutableListOf<LiveAblyMessage.Chat>()

    constructor(
        liveId: String,
        authUser: AuthUser?,
        hostUid: String,
        giftHandler: (List<LiveAblyMessage.Chat>) -> Unit,
    ) : this(myUid = authUser?.uid ?: "", hostUid = hostUid, liveId = liveId) {
        subscribeAsync({ message ->
            if (message is LiveAblyMessage.Chat && message.type == "gift" &&
                message.data?.giftId != null && message.data.amount != null
            ) {
                pinnedGifts += message
                giftHandler(pinnedGifts.toList())
            }
        })
    }

    override fun convertMessage(message: Message): LiveAblyMessage? {
        try {
            val eventName: String? = message.name
            // A payload that is not a JsonObject throws here and lands in the catch, so it ends as
            // null.
            val jsonObj: JsonObject = message.data as JsonObject

            Log.verbose(logTag, "decodeMessage, name: $eventName, raw: ${jsonObj}")
            when (eventName) {
                "live-chat" -> {
                    return JsonUtils.fromJson(jsonObj.toString(), LiveAblyMessage.Chat::class.java)
                }

                else -> {
                    // Unknown events are only logged, and control falls through to the null
                    // return.
                    Log.warn(logTag, "unknown LiveGiftAblyMessage, name: ${message.name}")
                }
            }
        } catch (e: Exception) {
            // Decode failures are logged and captured through ValrezaSentry instead of being thrown
            // to the caller, and the message is dropped.
            Log.errorWithThrowable(logTag, "decodeMessage failed", e)
            ValrezaSentry.capture(e)
        }
        return null
    }

    override fun convertPresenceMessage(message: PresenceMessage): ValrezaAblyMessage? {
        // Presence events are ignored on this channel.
        return null
    }
}
