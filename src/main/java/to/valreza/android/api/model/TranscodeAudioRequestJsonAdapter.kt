/*
 * Converts TranscodeAudioRequest to and from a JSON object whose "uploadedMedia" and "type" values
 * go through the Moshi adapters for UploadedMedia and UploadType, fetched once at construction.
 * fromJson accepts the keys in any order and skips unknown keys together with their values. It
 * builds the request only after the whole object is consumed. toJson emits uploadedMedia first,
 * then type.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
public class TranscodeAudioRequestJsonAdapter(moshi: Moshi) : JsonAdapter<TranscodeAudioRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("uploadedMedia", "type")

    private val uploadedMediaAdapter: JsonAdapter<UploadedMedia> =
        moshi.adapter(UploadedMedia::class.java, emptySet(), "uploadedMedia")

    private val uploadTypeAdapter: JsonAdapter<UploadType> =
        moshi.adapter(UploadType::class.java, emptySet(), "type")

    /**
     * The capacity of 43 is sized to the result: 21 prefix characters, 21 for the type name and 1
     * closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("TranscodeAudioRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): TranscodeAudioRequest {
        var uploadedMedia: UploadedMedia? = null
        var type: UploadType? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> uploadedMedia = uploadedMediaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uploadedMedia",
                    "uploadedMedia", reader)
                1 -> type = uploadTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so skipName consumes it first
                    // and this call then discards the value, whether it is a scalar or a nested
                    // object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TranscodeAudioRequest(
            uploadedMedia = uploadedMedia ?: throw Util.missingProperty("uploadedMedia", "uploadedMedia", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: TranscodeAudioRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uploadedMedia")
        uploadedMediaAdapter.toJson(writer, value_.uploadedMedia)

        writer.name("type")
        uploadTypeAdapter.toJson(writer, value_.type)

        writer.endObject()
    }
}
