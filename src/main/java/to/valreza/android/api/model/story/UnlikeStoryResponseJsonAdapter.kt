/*
 * Moshi adapter for UnlikeStoryResponse: reads "success" by name, skipping other keys, and writes
 * the same keys back. A required value that is null or absent throws.
 */
package to.valreza.android.api.model.story

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Maps the required "success" boolean between JSON and UnlikeStoryResponse; other keys in the
 * reply are ignored.
 */
class UnlikeStoryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UnlikeStoryResponse>() {
    /**
     * "success" is index 0, the only matched key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("success")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "success")

    override fun toString(): String = "GeneratedJsonAdapter(UnlikeStoryResponse)"

    override fun fromJson(reader: JsonReader): UnlikeStoryResponse {
        // Stays null unless "success" is read, so an absent key is distinct from false after the
        // loop.
        var success: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // "success": null fails here with the JSON path; if the key repeats, the later
                // value replaces the earlier one.
                0 -> success = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("success", "success", reader)
                -1 -> {
                    // The unmatched name must be consumed with skipName before skipValue drops its
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without "success" reaches here with success still null and throws as a missing
        // property.
        return UnlikeStoryResponse(
            success = success ?: throw Util.missingProperty("success", "success", reader),
        )
    }

    /**
     * Output is always {"success": ...}; a null value throws.
     */
    override fun toJson(writer: JsonWriter, value_: UnlikeStoryResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.endObject()
    }
}
