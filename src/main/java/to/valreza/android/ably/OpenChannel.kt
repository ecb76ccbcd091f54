/*
 * Opens the target user's "user-p2p:<targetUid>" channel while identifying as myUid, so rings can
 * be sent to another user and ring events on that channel decoded. convertMessage parses
 * "live-call-ring" payloads into RingMessage and warns on other event names. It turns any
 * exception into a reported null, and presence is always ignored.
 */
package to.valreza.android.ably

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import io.ably.lib.types.Message
import io.ably.lib.types.PresenceMessage
import to.valreza.android.api.model.videoCall.Ring
import to.valreza.android.model.ValrezaAblyMessage
import to.valreza.android.model.OpenChannelMessage
import to.valreza.android.utils.JsonUtils
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log

/**
 * Publishing Ring to target user channel
 */
@StabilityInferred(parameters = 0)
class OpenChannel(
    lifecycleOwner: LifecycleOwner = ProcessLifecycleOwner.get(),
    myUid: String,
    targetUid: String,
) : ValrezaAblyConnectionManagingChannel<OpenChannelMessage, ValrezaAblyMessage>(
    lifecycleOwner = lifecycleOwner,
    myUid = myUid,
    cid = ChannelNames.userP2pChannelName(targetUid),
) {
    private val channelName = "AblyOpenChannel($cid)"

    override val logTag: String
        get() = channelName

    override fun convertMessage(message: Message): OpenChannelMessage? =
        try {
            val name = message.name
            val raw = message.data
            Log.verbose(logTag, "decodeMessage, name: $name, raw: $raw")

            // Other event names return null after a warning, and a ring the parser returns null
            // for also ends as null.
            when (name) {
                "live-call-ring" -> JsonUtils.fromJson2(raw.toString(), Ring::class.java)
                    ?.let { OpenChannelMessage.RingMessage(it) }
                else -> {
                    Log.warn(logTag, "unknown OpenChannelMessage, name: ${message.name}")
                    null
                }
            }
        } catch (e: Exception) {
            Log.errorWithThrowable(logTag, "decodeMessage failed", e)
            ValrezaSentry.capture(e)
            null
        }

    override fun convertPresenceMessage(message: PresenceMessage): ValrezaAblyMessage? = null

    /**
     * The Ring's own name field becomes the published event name, so only a name of
     * "live-call-ring" is decoded by convertMessage on the receiving side.
     */
    fun publishRing(data: Ring) {
        publish(data.name, data)
    }
}
