/*
 * Converts Emoticon values to and from flat JSON objects with three required string keys: groupId,
 * entityId and imageUrl. fromJson reads the keys in any order through one shared string adapter
 * and skips unknown keys. It checks that all three arrived only after the object closes. toJson
 * writes them back in the same fixed order. Unlike EmoticonItem, the URL key here is imageUrl, not
 * imgUrl.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class EmoticonJsonAdapter(moshi: Moshi) : JsonAdapter<Emoticon>() {

    /**
     * Positions 0 to 2 in this list are the indexes that the when branches in fromJson match on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "groupId",
        "entityId",
        "imageUrl"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "groupId"
    )

    /**
     * The capacity of 30 is the exact length of GeneratedJsonAdapter(Emoticon).
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Emoticon").append(')')
    }

    override fun fromJson(reader: JsonReader): Emoticon {
        var groupId: String? = null
        var entityId: String? = null
        var imageUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A null value throws immediately, while an absent key is caught only at construction.
            // For example, {"groupId":"g","entityId":"e"} throws for imageUrl there.
            when (reader.selectName(options)) {
                0 -> groupId = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("groupId", "groupId", reader)
                1 -> entityId = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("entityId", "entityId", reader)
                2 -> imageUrl = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("imageUrl", "imageUrl", reader)
                else -> {
                    // Skipping both the key and its value keeps the reader aligned on the next
                    // key, even when the unknown value is a nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Emoticon(
            groupId = groupId ?: throw missingProperty("groupId", "groupId", reader),
            entityId = entityId ?: throw missingProperty("entityId", "entityId", reader),
            imageUrl = imageUrl ?: throw missingProperty("imageUrl", "imageUrl", reader)
        )
    }

    /**
     * A null value throws instead of being written, so callers that pass nullable Emoticon values
     * must wrap this adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: Emoticon?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("groupId")
        stringAdapter.toJson(writer, value.groupId)
        writer.name("entityId")
        stringAdapter.toJson(writer, value.entityId)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.endObject()
    }
}
