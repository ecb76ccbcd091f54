/*
 * Reads and writes DeleteStoryResponse as a JSON object holding one string under the key id, which
 * becomes the storyId property. fromJson skips every other key and fails both when id is absent
 * and when its value is null, while toJson writes just that one key.
 */
package to.valreza.android.api.model.story

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class DeleteStoryResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeleteStoryResponse>() {
    /**
     * Only id is matched; selectName gives 0 for it and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "storyId")

    override fun toString(): String = "GeneratedJsonAdapter(${"DeleteStoryResponse"})"

    override fun fromJson(reader: JsonReader): DeleteStoryResponse {
        var storyId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // Both the property name storyId and the JSON key id are passed to the error.
                0 -> storyId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("storyId", "id", reader)
            }
        }
        reader.endObject()
        // The class has no defaulted parameter, so the constructor is always called directly, with
        // no mask or reflection.
        return DeleteStoryResponse(
            storyId = storyId ?: throw Util.missingProperty("storyId", "id",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DeleteStoryResponse?) {
        // Null values are refused; wrap this adapter in nullSafe() to allow them.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.storyId)
        writer.endObject()
    }
}
