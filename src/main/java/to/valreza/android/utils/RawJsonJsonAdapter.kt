/*
 * Reads and writes RawJson as a JSON object with one string property, data, and hands the string
 * value itself to Moshi's String adapter.
 */
package to.valreza.android.utils

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RawJsonJsonAdapter(moshi: Moshi) : JsonAdapter<RawJson>() {
    private val options = JsonReader.Options.of("data")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "data")
    override fun fromJson(reader: JsonReader): RawJson {
        reader.beginObject()
        var data_: String? = null
        while (reader.hasNext()) {
            // Index 0 is "data", the only entry in options; on -1 the reader calls skipName and skipValue and the
            // loop goes on without raising an error.
            when (reader.selectName(options)) {
                // A null string here fails at once, while a missing key fails only after the loop.
                0 -> data_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RawJson(
            rawData = data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RawJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        stringAdapter.toJson(writer, value_.rawData)
        writer.endObject()
    }

    /**
     * The capacity of 29 is exactly the length of "GeneratedJsonAdapter(RawJson)": 21 + 7 + 1
     * characters.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("RawJson").append(')')
    }
}
