/*
 * Converts DeleteChatMessageResponse to and from a JSON object whose required item key holds a
 * ChatMessageJson. Moshi's adapter for ChatMessageJson reads and writes the message itself. This
 * adapter only walks the surrounding object and rejects an item that is missing or null.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import to.valreza.android.model.ChatMessageJson

@StabilityInferred(parameters = 0)
class DeleteChatMessageResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DeleteChatMessageResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("item")

    private val chatMessageJsonAdapter: JsonAdapter<ChatMessageJson> =
            moshi.adapter(ChatMessageJson::class.java, emptySet(), "item")

            override fun toString(): String {
                return "GeneratedJsonAdapter(".plus("DeleteChatMessageResponse").plus(')')
            }

    override fun fromJson(reader: JsonReader): DeleteChatMessageResponse {
        var item: ChatMessageJson? = null
        reader.beginObject()
        while (reader.hasNext()) {
                when (reader.selectName(options)) {
                        0 -> {
                                // An explicit null for item fails at once, so item can only be
                                // null afterwards if the key never appeared.
                                item = chatMessageJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("item", "item", reader)
                                }
                        -1 -> {
                                // Unknown keys and their values are ignored, so extra fields do
                                // not break parsing.
                                reader.skipName()
                                reader.skipValue()
                        }
                }
        }
        reader.endObject()
        // A missing item is reported only after the whole object has been consumed.
        return DeleteChatMessageResponse(
                item = item ?: throw Util.missingProperty("item", "item", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeleteChatMessageResponse?) {
            if (value_ == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
        writer.beginObject()
        writer.name("item")
        chatMessageJsonAdapter.toJson(writer, value_.item)
        writer.endObject()
    }
}
