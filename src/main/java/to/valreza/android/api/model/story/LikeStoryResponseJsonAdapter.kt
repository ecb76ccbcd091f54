/*
 * Converts LikeStoryResponse to and from a JSON object holding just a success boolean. fromJson
 * reads keys in any order, keeps success, skips others, and builds the response only after the
 * object closes. A missing or null success throws rather than defaulting to false; toJson writes
 * success as the single field.
 */
package to.valreza.android.api.model.story

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class LikeStoryResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LikeStoryResponse>() {

    /**
     * success maps to index 0; unmatched keys return -1.
     */
    private val options = JsonReader.Options.of("success")

    private val booleanAdapter =
        moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "success")

    override fun fromJson(reader: JsonReader): LikeStoryResponse {
        var success: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws here; a later duplicate success key overwrites the
                    // earlier one.
                    success = booleanAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("success", "success", reader)
                }
                -1 -> {
                    // Skipping both name and value of unknown keys keeps the reader on the next
                    // field.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return LikeStoryResponse(
            success = success ?: throw Util.missingProperty("success", "success", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LikeStoryResponse?) {
        // Null input throws; callers that need null output must use nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.apply {
            beginObject()
            name("success")
            booleanAdapter.toJson(this, value_.success)
            endObject()
        }
    }

    override fun toString(): String {
        // 39 is the 21-character prefix, the 17-character class name and the closing parenthesis.
        return StringBuilder(39)
            .append("GeneratedJsonAdapter(").append("LikeStoryResponse")
            .append(')')
            .toString()
    }

}
