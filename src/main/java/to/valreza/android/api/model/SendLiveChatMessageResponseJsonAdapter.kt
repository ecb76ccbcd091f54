/*
 * Converts SendLiveChatMessageResponse to and from JSON with Moshi. The only member is a required
 * "chatItem" object, and its contents are handled by a nested LiveChatMessageResponse adapter
 * taken from the Moshi instance. Reading walks the object's names, keeps the last chatItem seen
 * and fails if it is null or absent; writing emits exactly that one field.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class SendLiveChatMessageResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SendLiveChatMessageResponse>() {
    /**
     * selectName returns index 0 for "chatItem" and -1 for any other name, which is what the when
     * branches in fromJson match on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("chatItem")

    private val liveChatMessageResponseAdapter: JsonAdapter<LiveChatMessageResponse> = moshi.adapter(
        LiveChatMessageResponse::class.java, emptySet(), "chatItem")

    override fun fromJson(reader: JsonReader): SendLiveChatMessageResponse {
        var chatItem: LiveChatMessageResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails here at once rather than at the missing-property check after
                // the loop, and a repeated key overwrites the earlier value.
                0 -> chatItem = liveChatMessageResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chatItem",
                    "chatItem", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SendLiveChatMessageResponse(
            chatItem = chatItem ?: throw Util.missingProperty("chatItem", "chatItem", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SendLiveChatMessageResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("chatItem")
        liveChatMessageResponseAdapter.toJson(writer, value.chatItem)
        writer.endObject()
    }

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("SendLiveChatMessageResponse").append(')')
    }
}
