/*
 * Reads and writes EmoticonPublishInfo as a JSON object whose string fields groupId and entityId
 * are both required. One shared string adapter serves both fields. fromJson accepts keys in any
 * order, skips unknown ones and builds the object only if both keys were seen with non-null
 * values. toJson writes groupId first and then entityId.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EmoticonPublishInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EmoticonPublishInfo>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("groupId", "entityId")

    /**
     * Serves both groupId and entityId, even though it is requested under the groupId name.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "groupId")

    override fun fromJson(reader: JsonReader): EmoticonPublishInfo {
        var groupId: String? = null
        var entityId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for either field throws at once rather than counting as
                // missing.
                0 -> groupId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("groupId", "groupId", reader)
                1 -> entityId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("entityId", "entityId", reader)
                -1 -> {
                    // Unknown keys are skipped whole so the loop resumes at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key absent from the object leaves its variable null and throws missingProperty here.
        // If a key is repeated, the last value read wins.
        return EmoticonPublishInfo(
            groupId = groupId ?: throw Util.missingProperty("groupId", "groupId", reader),
            entityId = entityId ?: throw Util.missingProperty("entityId", "entityId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EmoticonPublishInfo?) {
        // A null value is rejected rather than written as a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("groupId")
        stringAdapter.toJson(writer, value_.groupId)
        writer.name("entityId")
        stringAdapter.toJson(writer, value_.entityId)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(EmoticonPublishInfo)"
}
