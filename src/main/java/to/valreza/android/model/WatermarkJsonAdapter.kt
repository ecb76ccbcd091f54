/*
 * Converts a Watermark to and from a JSON object with one required string field, text, using a
 * String adapter from Moshi. Reading walks the object keys, skips unknown ones, and builds the
 * Watermark only after the object closes.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WatermarkJsonAdapter(moshi: Moshi) : JsonAdapter<Watermark>() {

    /**
     * Key table for selectName: index 0 means text, and -1 means any other key.
     */
    private val options = JsonReader.Options.of("text")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "text")

    override fun toString() = "GeneratedJsonAdapter(Watermark)"


    override fun fromJson(reader: JsonReader): Watermark {
        var text: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for text fails here at once; a missing key fails later, at
                    // construction. A repeated key keeps its last value.
                    text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "text",
                        "text",
                        reader
                    )
                }
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()


        return Watermark(
            text = text ?: throw Util.missingProperty("text", "text", reader)
        )
    }


    override fun toJson(writer: JsonWriter, value_: Watermark?) {
        // Null values are refused; wrap the adapter with nullSafe to allow them.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}
