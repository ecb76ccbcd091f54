/*
 * Converts LiveChatMessageResponse to and from a JSON object with five required keys. One string
 * adapter serves the four text fields, and a long adapter handles timestamp. fromJson accepts the
 * keys in any order, skips unknown ones, and fails both on a key given as null and on a key left
 * out, so every returned object has all fields set. toJson writes the same five keys in
 * declaration order.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
public class LiveChatMessageResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LiveChatMessageResponse>() {
    /**
     * The positions 0 to 4 in this list are the indices selectName returns and that the when
     * branches depend on, so reordering the names would send values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "fromUid", "text",
        "timestamp")

    /**
     * A single adapter is shared by id, type, fromUid and text.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "id")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
        emptySet(), "timestamp")

    public override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("LiveChatMessageResponse").append(')')
        }

    public override fun fromJson(reader: JsonReader): LiveChatMessageResponse {
        var id: String? = null
        var type: String? = null
        var fromUid: String? = null
        var text: String? = null
        // The locals are nullable so that null can mean the key has not been seen yet.
        var timestamp: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with a null value fails here, before the missing-key checks run. A
                // key that appears twice simply overwrites its earlier value.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                2 -> fromUid = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("fromUid", "fromUid", reader)
                3 -> text = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("text", "text", reader)
                // timestamp goes through the long adapter, so a value that is not a whole number
                // fails there.
                4 -> timestamp = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including any nested objects or arrays,
                    // so the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any local still null here means its key never appeared. The checks run in argument
        // order, so {"id":"a","type":"t"} fails on fromUid first.
        return LiveChatMessageResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            fromUid = fromUid ?: throw Util.missingProperty("fromUid", "fromUid", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader),
            timestamp = timestamp
                ?: throw Util.missingProperty("timestamp", "timestamp", reader)
        )
    }

    /**
     * Accepts only non-null values. A null throws at once instead of producing a JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: LiveChatMessageResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("fromUid")
        stringAdapter.toJson(writer, value_.fromUid)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("timestamp")
        longAdapter.toJson(writer, value_.timestamp)
        writer.endObject()
    }
}
