/*
 * Converts SystemMessage.UpdateItem to and from a JSON object holding one required "item", whose
 * value is handled by the ChatMessageJson adapter obtained from Moshi. Reading ignores unknown
 * keys, and writing emits exactly one key.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

@StabilityInferred(parameters = 0)
class SystemMessage_UpdateItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SystemMessage.UpdateItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("item")

    private val chatMessageJsonAdapter: JsonAdapter<ChatMessageJson> =
            moshi.adapter<ChatMessageJson>(ChatMessageJson::class.java, emptySet(), "item")

    override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("SystemMessage.UpdateItem").append(')') }

    override fun fromJson(reader: JsonReader): SystemMessage.UpdateItem {
        var item: ChatMessageJson? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // Both an explicit null and an absent "item" end in an exception, though with
                // different errors.
                0 -> item = this.chatMessageJsonAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("item", "item", reader)
                -1 -> {
                    // The name must be consumed before its value is skipped, or the reader would
                    // be out of step for the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SystemMessage.UpdateItem(
            item = item ?: throw Util.missingProperty("item", "item", reader)
        )
    }

    /**
     * Null input is rejected instead of written. Callers that need to write null wrap this adapter
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: SystemMessage.UpdateItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("item")
        this.chatMessageJsonAdapter.toJson(writer, value_.item)
        writer.endObject()
    }
}
