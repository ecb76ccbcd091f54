/*
 * Reads and writes LiveFinishRequestBody as a JSON object with one required string key, detail.
 * fromJson scans every key, keeps the detail value and skips the rest, then builds the body.
 * toJson writes only that single key.
 */
package to.valreza.android.api.model.videoCall.request

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class LiveFinishRequestBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LiveFinishRequestBody>() {
    /**
     * Index 0 here selects the detail branch in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "detail",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "detail"
        )

    override fun toString(): String = "GeneratedJsonAdapter(${"LiveFinishRequestBody"})"

    override fun fromJson(reader: JsonReader): LiveFinishRequestBody {
        reader.beginObject()
        var detail: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    detail = stringAdapter.fromJson(reader)
                    // A detail key that is present but null throws immediately and names the
                    // field.
                    if (detail == null) {
                        throw Util.unexpectedNull("detail", "detail", reader)
                    }
                }

                -1 -> {
                    // Unrecognized keys and their values are consumed so the loop can reach
                    // endObject.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Throws when the object had no detail key at all, for example the input {}.
        return LiveFinishRequestBody(
            detail = detail
                ?: throw Util.missingProperty("detail", "detail", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: LiveFinishRequestBody?) {
        // Only non-null values are written; callers that need null output go through nullSafe().
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("detail")
        stringAdapter.toJson(writer, value.detail)
        writer.endObject()
    }
}
