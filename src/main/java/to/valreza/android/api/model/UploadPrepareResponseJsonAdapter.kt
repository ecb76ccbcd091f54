/*
 * Converts UploadPrepareResponse to and from JSON, using one shared string delegate for both
 * fields. fromJson dispatches each key by its position in the option table and builds the response
 * only once the object ends. toJson writes both keys in a fixed order.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UploadPrepareResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UploadPrepareResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("gcsPath", "sessionUri")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "gcsPath")

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("UploadPrepareResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): UploadPrepareResponse {
        var gcsPath: String? = null
        var sessionUri: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is gcsPath and index 1 is sessionUri, following the option table; any other
            // key is skipped along with its value.
            when (reader.selectName(options)) {
                0 -> {
                    // Both fields are required: a JSON null throws here, and a missing key throws
                    // when the response is built below.
                    gcsPath = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gcsPath",
                            "gcsPath", reader)
                }
                1 -> {
                    sessionUri = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "sessionUri", "sessionUri", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UploadPrepareResponse(
            gcsPath = gcsPath ?: throw Util.missingProperty("gcsPath", "gcsPath", reader),
            sessionUri = sessionUri ?: throw Util.missingProperty("sessionUri", "sessionUri",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UploadPrepareResponse?) {
        // Throws on null input, so the non-null fields need no null handling after this check.
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("gcsPath")
        stringAdapter.toJson(writer, value_.gcsPath)
        writer.name("sessionUri")
        stringAdapter.toJson(writer, value_.sessionUri)
        writer.endObject()
    }
}
