/*
 * Serializes SetLiveStreamBackgroundRequest as a JSON object with one required key,
 * backgroundImageUploaded. Its value is handled by the SetLiveStreamBackgroundRequestUploaded
 * adapter fetched from Moshi. fromJson scans every key, keeps the value for the known key and
 * discards the rest, then requires that the value was seen. toJson writes the single key and its
 * nested value inside one object.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class SetLiveStreamBackgroundRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<SetLiveStreamBackgroundRequest>() {
    /**
     * Index 0 in this option set maps to backgroundImageUploaded, and selectName yields -1 for
     * every other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("backgroundImageUploaded")

    private val setLiveStreamBackgroundRequestUploadedAdapter: JsonAdapter<SetLiveStreamBackgroundRequestUploaded> =
        moshi.adapter<SetLiveStreamBackgroundRequestUploaded>(SetLiveStreamBackgroundRequestUploaded::class.java,
            emptySet(), "backgroundImageUploaded")

    override fun toString(): String {
        return buildString(52) {
            append("GeneratedJsonAdapter(").append("SetLiveStreamBackgroundRequest")
            append(')')
        }
    }

    public override fun fromJson(reader: JsonReader): SetLiveStreamBackgroundRequest {
        var backgroundImageUploaded: SetLiveStreamBackgroundRequestUploaded? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws unexpectedNull at once, naming the key and the
                    // reader path.
                    backgroundImageUploaded = setLiveStreamBackgroundRequestUploadedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("backgroundImageUploaded",
                        "backgroundImageUploaded", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SetLiveStreamBackgroundRequest(
            backgroundImageUploaded = backgroundImageUploaded ?: throw
                Util.missingProperty("backgroundImageUploaded", "backgroundImageUploaded", reader)
        )
    }

    /**
     * A null value throws, so a nullable field of this type needs nullSafe applied to the adapter.
     */
    public override fun toJson(writer: JsonWriter, value_: SetLiveStreamBackgroundRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("backgroundImageUploaded")
        setLiveStreamBackgroundRequestUploadedAdapter.toJson(writer, value_.backgroundImageUploaded)
        writer.endObject()
    }
}
