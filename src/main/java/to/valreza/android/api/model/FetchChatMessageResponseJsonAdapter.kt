/*
 * Converts between a JSON object with one field, "item", and FetchChatMessageResponse, and hands
 * that field's value to the ChatMessageJson adapter that Moshi supplies. Reading collects the
 * field while walking the object, skips every other name, and builds the response only after the
 * object closes, so an absent or null "item" throws. Writing emits the same one-field object.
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
public class FetchChatMessageResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<FetchChatMessageResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("item")

    /**
     * Looked up once when this adapter is built and reused for every read and write.
     */
    private val chatMessageJsonAdapter: JsonAdapter<ChatMessageJson> =
        moshi.adapter(ChatMessageJson::class.java, emptySet(), "item")

    public override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("FetchChatMessageResponse").append(')')
    }

    public override fun fromJson(reader: JsonReader): FetchChatMessageResponse {
        var item: ChatMessageJson? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is "item" and -1 is any name not in options; if "item" appears twice, the
            // last value wins.
            when (reader.selectName(options)) {
                0 -> item = chatMessageJsonAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("item", "item", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FetchChatMessageResponse(
            item = item ?: throw Util.missingProperty("item", "item", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value_: FetchChatMessageResponse?): Unit {
        // A null root is rejected here instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("item")
        chatMessageJsonAdapter.toJson(writer, value_.item)
        writer.endObject()
    }
}
