/*
 * Reads and writes TranscodeAudioResponse as a JSON object with one required key, "uploadedMedia",
 * whose value goes to the UploadedMedia adapter from Moshi. fromJson scans every key, keeps only
 * the matching one and skips the rest, so extra fields are tolerated. toJson writes the single
 * key.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
public class TranscodeAudioResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TranscodeAudioResponse>() {
    /**
     * With a single name, selectName yields only 0 or -1, which is why the when below has just
     * those two branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uploadedMedia")

    private val uploadedMediaAdapter: JsonAdapter<UploadedMedia> =
        moshi.adapter(UploadedMedia::class.java, emptySet(), "uploadedMedia")

    /**
     * The capacity of 44 is 21 prefix characters, 22 for "TranscodeAudioResponse" and 1 for ")".
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("TranscodeAudioResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): TranscodeAudioResponse {
        var uploadedMedia: UploadedMedia? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> uploadedMedia = uploadedMediaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uploadedMedia",
                    "uploadedMedia", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} reaches this point with uploadedMedia still null, so missingProperty
        // is thrown.
        return TranscodeAudioResponse(
            uploadedMedia = uploadedMedia ?: throw Util.missingProperty("uploadedMedia", "uploadedMedia", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: TranscodeAudioResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uploadedMedia")
        uploadedMediaAdapter.toJson(writer, value_.uploadedMedia)

        writer.endObject()
    }
}
