/*
 * Listens on the single "public:all-users" channel shared by every user and turns live-stream
 * lifecycle events into PublicAllUsersAblyMessage values. Each recognised event name parses the
 * same LiveStreamUpdatedAgoraResponse payload, converts it with toLiveStreamInfo and wraps it in
 * the subtype matching the event. Presence messages are always ignored.
 */
package to.valreza.android.ably

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.gson.JsonObject
import io.ably.lib.types.Message
import io.ably.lib.types.PresenceMessage
import to.valreza.android.api.model.LiveStreamUpdatedAgoraResponse
import to.valreza.android.model.ValrezaAblyMessage
import to.valreza.android.model.PublicAllUsersAblyMessage
import to.valreza.android.utils.JsonUtils
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log

@StabilityInferred(parameters = 0)
class PublicAllUsersChannel(
    lifecycleOwner: LifecycleOwner = ProcessLifecycleOwner.get(),
    uid: String,
) : ValrezaAblyConnectionManagingChannel<PublicAllUsersAblyMessage, ValrezaAblyMessage>(
    lifecycleOwner = lifecycleOwner,
    myUid = uid,
    cid = ChannelNames.publicAllUsersChannelName(),
) {
    private val channelName = "AblyPublicAllUsersChannel($cid)"

    override val logTag: String
        get() = channelName

    override fun convertMessage(message: Message): PublicAllUsersAblyMessage? =
        try {
            val name = message.name
            // This is a hard cast, so a non-object payload throws a ClassCastException, which the
            // catch below logs, reports and turns into null.
            val raw = message.data as JsonObject
            Log.verbose(logTag, "decodeMessage, name: $name, raw: $raw")

            // The three branches differ only in the wrapper; for example, "livestream-ended"
            // yields EndedLiveStreamInfo. A null parse or conversion at any step gives null
            // instead.
            when (name) {
                "livestream-updated" -> JsonUtils.fromJson2(raw.toString(), LiveStreamUpdatedAgoraResponse::class.java)
                    ?.toLiveStreamInfo()
                    ?.let { PublicAllUsersAblyMessage.UpdatedLiveStreamInfo(it) }

                "livestream-started" -> JsonUtils.fromJson2(raw.toString(), LiveStreamUpdatedAgoraResponse::class.java)
                    ?.toLiveStreamInfo()
                    ?.let { PublicAllUsersAblyMessage.StartedLiveStreamInfo(it) }

                "livestream-ended" -> JsonUtils.fromJson2(raw.toString(), LiveStreamUpdatedAgoraResponse::class.java)
                    ?.toLiveStreamInfo()
                    ?.let { PublicAllUsersAblyMessage.EndedLiveStreamInfo(it) }

                else -> {
                    Log.warn(logTag, "unknown message, name: $name")
                    null
                }
            }
        } catch (e: Exception) {
            Log.errorWithThrowable(logTag, "decodeMessage failed", e)
            ValrezaSentry.capture(e)
            null
        }

    override fun convertPresenceMessage(message: PresenceMessage): ValrezaAblyMessage? = null
}
