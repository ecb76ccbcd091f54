/*
 * Receives messages on the data channel of one live stream and decodes both normal messages and
 * presence messages. Each normal message is picked by its name, parsed from the JSON payload and,
 * for some names, mapped from an API response model into a LiveAblyMessage. Presence messages
 * carry the muted state. Any failure becomes null after being logged and reported to Sentry, so
 * one bad message never stops the channel.
 */
package live

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.gson.JsonObject
import io.ably.lib.types.Message
import io.ably.lib.types.PresenceMessage
import to.valreza.android.ably.ChannelNames
import to.valreza.android.ably.ValrezaAblyConnectionManagingChannel
import to.valreza.android.api.model.LiveBannedWatchersAblyResponse
import to.valreza.android.api.model.LiveStreamAgoraResponse
import to.valreza.android.model.LiveAblyMessage
import to.valreza.android.model.LiveAblyPresenceMessage
import to.valreza.android.model.LiveMutedStateAblyPayload
import to.valreza.android.utils.JsonUtils
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log

internal class LiveDataChannel(
    lifecycleOwner: LifecycleOwner = ProcessLifecycleOwner.get(),
    myUid: String,
    hostUid: String,
    liveId: String,
) : ValrezaAblyConnectionManagingChannel<LiveAblyMessage, LiveAblyPresenceMessage>(
    lifecycleOwner = lifecycleOwner,
    myUid = myUid,
    cid = ChannelNames.liveDataChannelName(uid = hostUid, liveId = liveId)
) {
    private val tag = "LiveDataAblyChannel($cid)"

    override val logTag: String
        get() = tag

    override fun convertMessage(message: Message): LiveAblyMessage? =
        try {
            val name = message.name
            val rawData = message.data as JsonObject

            Log.verbose(logTag, "decodeMessage, name: $name, raw: $rawData")

            // "watcher-counts" and "gold-received" parse straight into message types.
            // "banned-watchers" and "livestream" parse response models that are then converted.
            // Any other name returns null.
            when (name) {
                "banned-watchers" -> {
                    JsonUtils.fromJson(rawData.toString(), LiveBannedWatchersAblyResponse::class.java)?.toBannedWatchers()
                }
                "watcher-counts" -> {
                    JsonUtils.fromJson(rawData.toString(), LiveAblyMessage.WatcherCount::class.java)
                }
                "gold-received" -> {
                    JsonUtils.fromJson(rawData.toString(), LiveAblyMessage.GoldReceived::class.java)
                }
                "livestream" -> {
                    // The chain is parse, then convert, then wrap in LiveStreamData, and a null at
                    // any step stops it and yields null.
                    JsonUtils.fromJson(rawData.toString(), LiveStreamAgoraResponse::class.java)
                        ?.toLiveStreamInfoExtended()
                        ?.let(LiveAblyMessage::LiveStreamData)
                }
                else -> {
                    Log.warn(logTag, "unknown LiveDataAblyMessage, name: $name")
                    null
                }
            }
        } catch (e: Exception) {
            Log.errorWithThrowable(logTag, "decodeMessage failed", e)
            ValrezaSentry.capture(e)
            null
        }

    override fun convertPresenceMessage(message: PresenceMessage): LiveAblyPresenceMessage? =
        try {
            // fromUid is used only in the log line below.
            val fromUid = message.clientId
            // The safe cast makes a payload that is missing or not an object turn into null and
            // take the warning branch, not the catch.
            val rawData = message.data as? JsonObject

            Log.verbose(logTag, "decodePresenceMessage, fromUid: $fromUid, raw: $rawData")

            // Both keys must be present before parsing. For example, a payload with only
            // videoMuted is logged as unknown and returns null.
            if (rawData != null && rawData.has("videoMuted") && rawData.has("audioMuted")) {
                JsonUtils.fromJson(rawData.toString(), LiveMutedStateAblyPayload::class.java)?.toMutedState()
            } else {
                Log.warn(logTag, "unknown LiveDataAblyPresenceMessage")
                null
            }
        } catch (e: Exception) {
            Log.errorWithThrowable(logTag, "decodePresenceMessage failed", e)
            ValrezaSentry.capture(e)
            null
        }
}
