/*
 * Parses and writes StoryResponseItem as a JSON object with three required string keys:
 * attachmentId, status and id. fromJson maps each key to an index through options, skips unknown
 * keys, and requires all three keys once the object ends. toJson always writes the keys in that
 * same order.
 */
package to.valreza.android.api.model.story

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class StoryResponseItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StoryResponseItem>() {
    /**
     * selectName returns 0 for attachmentId, 1 for status and 2 for id, matching the when branches
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("attachmentId", "status", "id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "attachmentId")

    override fun fromJson(reader: JsonReader): StoryResponseItem {
        var attachmentId: String? = null
        var status: String? = null
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns -1 for any key that is not in options.
            when (reader.selectName(options)) {
                // A key whose value is JSON null fails here, while a key that never appears fails
                // later in the missing-key check.
                0 -> attachmentId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "attachmentId",
                    "attachmentId",
                    reader,
                )
                1 -> status = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "status",
                    "status",
                    reader,
                )
                2 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "id",
                    "id",
                    reader,
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped along with the name, or the next hasNext call
                    // would read the value as if it were a key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The first missing key in attachmentId, status, id order throws; for example {"id":"x"}
        // fails on attachmentId.
        return StoryResponseItem(
            attachmentId = attachmentId ?: throw missingProperty(
                "attachmentId",
                "attachmentId",
                reader,
            ),
            status = status ?: throw missingProperty("status", "status", reader),
            id = id ?: throw missingProperty("id", "id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, `value`: StoryResponseItem?) {
        if (`value` == null) {
            // Writing a null item is refused instead of producing JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("attachmentId")
        stringAdapter.toJson(writer, `value`.attachmentId)
        writer.name("status")
        stringAdapter.toJson(writer, `value`.status)
        writer.name("id")
        stringAdapter.toJson(writer, `value`.id)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the target type, for logs and debugging.
     */
    override fun toString(): String = "GeneratedJsonAdapter(${"StoryResponseItem"})"
}
