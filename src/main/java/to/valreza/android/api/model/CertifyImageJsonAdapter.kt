/*
 * Converts CertifyImage to and from a two-key JSON object using Moshi, with one String adapter
 * shared by both fields. fromJson accepts keys in any order, skips unknown keys, and checks for
 * missing fields only after the object is closed. toJson writes both keys and refuses a null
 * value.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class CertifyImageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CertifyImage>() {
    /**
     * selectName returns 0 for fileType and 1 for gcsPath, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("fileType", "gcsPath")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "fileType")

    /**
     * Capacity 34 fits the text exactly: 21 + 12 + 1 characters.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("CertifyImage").append(')')
    }

    override fun fromJson(reader: JsonReader): CertifyImage {
        var fileType: String? = null
        var gcsPath: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null value fails immediately here, while an absent key fails later
                // through missingProperty.
                0 -> fileType = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("fileType", "fileType", reader)

                1 -> gcsPath = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("gcsPath", "gcsPath", reader)

                else -> Unit
            }
        }
        reader.endObject()
        return CertifyImage(
            fileType = fileType ?:
                    throw Util.missingProperty("fileType", "fileType", reader),
            gcsPath = gcsPath ?: throw Util.missingProperty("gcsPath", "gcsPath", reader)
        )
    }

    /**
     * A null value is refused because this adapter does not handle nulls by itself.
     */
    override fun toJson(writer: JsonWriter, value: CertifyImage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fileType")
        stringAdapter.toJson(writer, value.fileType)
        writer.name("gcsPath")
        stringAdapter.toJson(writer, value.gcsPath)
        writer.endObject()
    }
}
