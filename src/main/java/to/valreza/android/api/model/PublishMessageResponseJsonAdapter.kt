/*
 * Converts PublishMessageResponse to and from JSON with Moshi, reading only the chatItem key and
 * delegating its contents to the ChatMessageJson adapter. Other keys are skipped.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import to.valreza.android.model.ChatMessageJson

class PublishMessageResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PublishMessageResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("chatItem")

    private val chatMessageJsonAdapter: JsonAdapter<ChatMessageJson> =
        moshi.adapter(ChatMessageJson::class.java, emptySet(), "chatItem")

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("PublishMessageResponse").append(')') }

    override fun fromJson(reader: JsonReader): PublishMessageResponse {
        var chatItem: ChatMessageJson? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null chatItem throws unexpectedNull at once. If the key appears more
                // than once, the last value wins.
                0 -> chatItem = this.chatMessageJsonAdapter.fromJson(reader)
                    ?:
                            throw Util.unexpectedNull("chatItem", "chatItem", reader)
            }
        }
        reader.endObject()
        // An absent chatItem is reported as missingProperty only after the whole object has been
        // consumed.
        return PublishMessageResponse(chatItem = chatItem ?: throw
        Util.missingProperty("chatItem", "chatItem", reader))
    }

    /**
     * Writes exactly one key, and a null response object is rejected rather than written.
     */
    override fun toJson(writer: JsonWriter, value_: PublishMessageResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("chatItem")
        this.chatMessageJsonAdapter.toJson(writer, value_.chatItem)
        writer.endObject()
    }
}
