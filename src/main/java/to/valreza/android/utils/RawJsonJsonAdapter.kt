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
    private val stringAdapter = moshi.adapter(String::class.java, emptySet(), "data")
    override fun fromJson(reader: JsonReader): RawJson {
        reader.b()
        var data_: String? = null
        while (reader.f()) {
            // Index 0 is "data", the only entry in options; on -1 the reader calls P and Q and the
            // loop goes on without raising an error.
            when (reader.F(options)) {
                // A null string here fails at once, while a missing key fails only after the loop.
                0 -> data_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    reader.P()
                    reader.Q()
                }
            }
        }
        reader.d()
        return RawJson(
            data = data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RawJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.q("data")
        stringAdapter.toJson(writer, value_.data)
        writer.g()
    }

    /**
     * The capacity of 29 is exactly the length of "GeneratedJsonAdapter(RawJson)": 21 + 7 + 1
     * characters.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("RawJson").append(')')
    }
}
