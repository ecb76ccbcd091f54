/*
 * Converts UploadedProcessResponse to and from a JSON object with the keys "media" and
 * "transcode". Each value is handed to an adapter that the given Moshi instance supplies at
 * construction. fromJson reads the object once, matching keys by their index in options, and
 * builds the response only after the object closes. toJson always writes both keys in the same
 * order. media must be present and non-null, while transcode may be missing or null.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class UploadedProcessResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UploadedProcessResponse>() {
    /**
     * The index order here must match the when branches in fromJson: 0 is media and 1 is
     * transcode.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("media", "transcode")

    private val mediaAdapter: JsonAdapter<Media> = moshi.adapter(Media::class.java, emptySet(),
        "media")

    private val nullableStringAdapter: JsonAdapter<String?> =
			moshi.adapter(String::class.java, emptySet(), "transcode")

    /**
     * Yields "GeneratedJsonAdapter(UploadedProcessResponse)". The extra 22 in the capacity covers
     * the 21-character prefix plus the closing parenthesis.
     */
    override fun toString(): String {
        val typeName = "UploadedProcessResponse"
    val length = typeName.length
    return StringBuilder(length + 22)
				.append("GeneratedJsonAdapter(")
				.append(typeName)
				.append(')')
				.toString()
}

    override fun fromJson(reader: JsonReader): UploadedProcessResponse {
        var media: Media? = null
        var transcode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for media fails here, even before the object has been
                // fully read.
                0 -> media = mediaAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("media", "media", reader)
                1 -> transcode = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Keys that are not in options are skipped, so extra fields in the input do
                    // not cause an error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If media never appeared, this throws missingProperty. An absent transcode stays null.
        return UploadedProcessResponse(
            media = media ?: throw Util.missingProperty("media", "media", reader),
            transcode = transcode
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: UploadedProcessResponse?
    ) {
        // A null response is not written as JSON null, so callers who need that must wrap the
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("media")
        mediaAdapter.toJson(writer, value_.media)
        writer.name("transcode")
        // A null transcode goes through the nullable adapter, so how it shows up depends on the
        // writer's null-serialization setting.
        nullableStringAdapter.toJson(writer, value_.transcode)
        writer.endObject()
    }
}
