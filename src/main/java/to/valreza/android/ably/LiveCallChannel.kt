/*
 * Subscribes by call id and turns incoming live-call traffic into typed values. convertMessage
 * maps a "live-call-session" event to ChannelSessionData wrapping parsed SessionData, and
 * convertPresenceMessage parses presence payloads into LiveCallCurrentState stamped with the
 * sender's client id. Both overrides return null rather than throw, and they log and report any
 * failure.
 */
package to.valreza.android.ably

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.gson.JsonObject
import io.ably.lib.types.Message
import io.ably.lib.types.PresenceMessage
import to.valreza.android.api.model.videoCall.SessionData
import to.valreza.android.utils.JsonUtils
import to.valreza.android.utils.Log
import to.valreza.android.utils.captureThrowable

@StabilityInferred(parameters = 0)
class LiveCallChannel(
    lifecycleOwner: LifecycleOwner = ProcessLifecycleOwner.get(),
    uid: String,
    cid: String,
) : ValrezaAblyConnectionManagingChannel<LiveCallSessionMessage, LiveCallAblyPresenceMessage>(
    lifecycleOwner = lifecycleOwner,
    myUid = uid,
    cid = cid,
) {
    /**
     * Used only for the log tag; the cid itself is passed to the base class unchanged as the
     * channel name.
     */
    private val channelName = "AblyLiveCallChannel($cid)"

    override val logTag: String
        get() = channelName

    override fun convertMessage(message: Message): LiveCallSessionMessage? =
        runCatching {
            val name = message.name
            // This is a hard cast, so a payload that is not a JsonObject throws, and runCatching
            // turns that into a logged, reported null.
            val raw = message.data as JsonObject
            Log.verbose(logTag, "decodeMessage, name: $name, raw: $raw")

            when (name) {
                "live-call-session" -> LiveCallSessionMessage.ChannelSessionData(
                    JsonUtils.fromJson2(raw.toString(), SessionData::class.java)!!
                )
                else -> null
            }
        }.onFailure {
            Log.errorWithThrowable(logTag, "decodeMessage failed", it)
            it.captureThrowable()
        }.getOrNull()

    override fun convertPresenceMessage(message: PresenceMessage): LiveCallAblyPresenceMessage.LiveCallCurrentState? =
        runCatching {
            val fromUid = message.clientId
            // This is a safe cast, so a missing or non-object presence payload yields null without
            // an error log.
            val raw = message.data as? JsonObject
            Log.verbose(logTag, "decodePresenceMessage: fromUid: $fromUid, raw: $raw")

            raw?.toString()
                ?.let { JsonUtils.fromJson2(it, LiveCallAblyPresenceMessage.LiveCallCurrentState::class.java) }
                ?.copy(fromUid = fromUid)
        }.onFailure {
            Log.errorWithThrowable(logTag, "decodePresenceMessage failed", it)
            it.captureThrowable()
        }.getOrNull()
}
