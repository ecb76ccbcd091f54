/*
 * Decodes the messages of the per-user channel, whose name comes from the uid, into SystemMessage
 * values. convertMessage accepts only the name "system" and passes those messages to
 * decodeSystemMessage. That method dispatches on the JSON "type" field and parses the "data"
 * member into the matching SystemMessage subtype with Gson. Unknown names or types are logged and
 * give null, and presence messages are ignored.
 */
package to.valreza.android.ably

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.gson.JsonObject
import io.ably.lib.types.Message
import io.ably.lib.types.PresenceMessage
import to.valreza.android.api.model.VideoEncodedAblyResponse
import to.valreza.android.model.ValrezaAblyMessage
import to.valreza.android.model.SystemMessage
import to.valreza.android.utils.JsonUtils
import to.valreza.android.utils.captureThrowable
import to.valreza.android.utils.Log

class AblyConnectedUserChannel(lifecycleOwner: LifecycleOwner = ProcessLifecycleOwner.get(), uid: String) :
    ValrezaAblyConnectionManagingChannel<SystemMessage, ValrezaAblyMessage>(
        lifecycleOwner,
        uid,
        ChannelNames.connectedUserChannelName(uid)
    ) {
    override val logTag: String = "AblyConnectedUserChannel($cid)"

    /**
     * Errors that reach this catch are only logged, not reported to Sentry. Errors caught inside
     * decodeSystemMessage are also reported there.
     */
    override fun convertMessage(message: Message): SystemMessage? {
        try {
            val name = message.name
            return when (name) {
                "system" -> decodeSystemMessage(message)
                else -> {
                    Log.warn(logTag, "unknown SystemMessage, name: $name")
                    null
                }
            }
        } catch (e: Exception) {
            Log.errorWithThrowable(logTag, "decodeMessage failed", e)
        }
        return null
    }

    private fun decodeSystemMessage(message: Message): SystemMessage? {
        // The cast is outside the try, so a payload that is not a JsonObject throws into
        // convertMessage's catch, which logs it without reporting it.
        val json = message.data as JsonObject
        Log.verbose(logTag, "decodeSystemMessage, raw: $json")
        try {
            // A missing "type" makes this throw. The catch logs the raw JSON, reports to Sentry
            // and returns null.
            val type = json["type"].asString
            // "update-wallet" and "new-feed" carry no payload and map to fixed objects.
            // "video-encoded" parses a VideoEncodedAblyResponse and converts it with
            // toVideoEncoded, giving null if parsing yields null.
            return when (type) {
                "update-wallet" -> SystemMessage.UpdateWallet
                "update-channel" -> JsonUtils.fromJson2(json["data"].toString(), SystemMessage.UpdateChannel::class.java)
                "update-subscription" -> JsonUtils.fromJson2(json["data"].toString(), SystemMessage.UpdateSubscription::class.java)
                "update-item" -> JsonUtils.fromJson2(json["data"].toString(), SystemMessage.UpdateItem::class.java)
                "post-created" -> JsonUtils.fromJson2(json["data"].toString(), SystemMessage.PostCreated::class.java)
                "video-encoded" -> JsonUtils.fromJson2(json["data"].toString(), VideoEncodedAblyResponse::class.java)?.toVideoEncoded()
                "new-feed" -> SystemMessage.NewAlarmItem
                "account-blocked" -> JsonUtils.fromJson2(json["data"].toString(), SystemMessage.AccountBlocked::class.java)
                else -> {
                    Log.warn(logTag, "unknown SystemMessage, type: $type")
                    null
                }
            }
        } catch (e: Exception) {
            Log.errorWithThrowable(logTag, "decodeSystemMessage failed, json: $json", e)
            e.captureThrowable()
        }
        return null
    }

    /**
     * Presence on this channel is not used, so every presence message maps to null.
     */
    override fun convertPresenceMessage(message: PresenceMessage): ValrezaAblyMessage? = null
}
