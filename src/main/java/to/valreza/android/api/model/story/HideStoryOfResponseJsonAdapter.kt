/*
 * Converts HideStoryOfResponse to and from a JSON object with one success key holding a boolean.
 * fromJson stores the value in a nullable local while it scans, so false counts as present and
 * only a missing or null value is rejected. Unknown keys are skipped, and toJson always writes
 * success back as the only field.
 */
package to.valreza.android.api.model.story

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class HideStoryOfResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HideStoryOfResponse>() {

    /**
     * success is option 0; any other key gives -1 from selectName.
     */
    private val options = JsonReader.Options.of("success")

    private val booleanAdapter =
        moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "success")

    override fun fromJson(reader: JsonReader): HideStoryOfResponse {
        var success: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null result throws at once; if success appears twice, the later value is
                    // kept.
                    success = booleanAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("success", "success", reader)
                }
                -1 -> {
                    // Unknown keys are consumed whole so the reader stays aligned with the next
                    // name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return HideStoryOfResponse(
            success = success ?: throw Util.missingProperty("success", "success", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: HideStoryOfResponse?) {
        // A null value throws; wrapping with nullSafe() is how callers write nulls.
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
        // 41 is the 21-character prefix, the 19-character class name and one parenthesis.
        return StringBuilder(41)
            .append("GeneratedJsonAdapter(").append("HideStoryOfResponse")
            .append(')')
            .toString()
    }

}
