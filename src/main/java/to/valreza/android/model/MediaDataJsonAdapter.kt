/*
 * Converts MediaData to and from a JSON object with a single "type" field. Reading walks every
 * key, keeps only "type", skips all others, and builds MediaData once the object closes; writing
 * emits just that field.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.io.IOException

internal class MediaDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MediaData>() {

    private val options: JsonReader.Options = JsonReader.Options.of("type")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): MediaData {
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "type" and -1 for any other key, so unknown fields are
            // consumed without failing.
            when (reader.selectName(this.options)) {
                0 -> type = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing "type" key fails here, while an explicit JSON null already failed while
        // reading the value; a repeated key keeps its last value.
        return MediaData(
            type = type ?: throw Util.missingProperty("type", "type", reader),
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: MediaData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        this.stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
    override fun toString(): String {
        return "GeneratedJsonAdapter(${"MediaData"})"
    }
}
