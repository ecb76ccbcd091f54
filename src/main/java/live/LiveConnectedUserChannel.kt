/*
 * Receives messages on the channel tied to the current user, named only from myUid and not from
 * any live stream. It converts "live-warning" messages into live warnings. Unlike the chat
 * channel, it passes no logLevel, so the base class default applies. Unknown names return null
 * with a warning. Bad payloads and parse errors return null after being logged and reported to
 * Sentry. Presence messages are always ignored.
 */
package live

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.gson.JsonObject
import io.ably.lib.types.Message
import io.ably.lib.types.PresenceMessage
import to.valreza.android.ably.ChannelNames
import to.valreza.android.ably.ValrezaAblyConnectionManagingChannel
import to.valreza.android.api.model.LiveWarningAblyResponse
import to.valreza.android.model.ValrezaAblyMessage
import to.valreza.android.model.LiveAblyMessage
import to.valreza.android.utils.JsonUtils
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log

internal class LiveConnectedUserChannel(
    lifecycleOwner: LifecycleOwner = ProcessLifecycleOwner.get(),
    myUid: String,
) : ValrezaAblyConnectionManagingChannel<LiveAblyMessage, ValrezaAblyMessage>(
    lifecycleOwner = lifecycleOwner,
    myUid = myUid,
    cid = ChannelNames.connectedUserChannelName(uid = myUid)
) {
    private val tag = "LiveConnectedUserAblyChannel($cid)"

    override val logTag: String
        get() = tag

    override fun convertMessage(message: Message): LiveAblyMessage? =
        try {
            val name = message.name
            // The hard cast throws when data is not a JsonObject, and that case ends in the catch
            // block.
            val rawData = message.data as JsonObject

            Log.verbose(logTag, "decodeMessage, name: $name, raw: $rawData")

            when (name) {
                "live-warning" -> {
                    // The response model is parsed first and then mapped, so a null parse skips
                    // toLiveWarning and returns null.
                    JsonUtils.fromJson(rawData.toString(), LiveWarningAblyResponse::class.java)?.toLiveWarning()
                }
                else -> {
                    Log.warn(logTag, "unknown LiveConnectedUserAblyMessage, name: $name")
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
