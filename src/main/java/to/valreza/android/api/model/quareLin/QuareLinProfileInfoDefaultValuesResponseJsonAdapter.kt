/*
 * Converts between a JSON object with the key "introducingText" and
 * QuareLinProfileInfoDefaultValuesResponse, whose Kotlin property is named bioText. fromJson
 * checks each name in the object against a one-entry options table, keeps the string it finds, and
 * skips everything else. It builds the response only after the whole object has been read. toJson
 * writes the same single key back, and both directions use one shared Moshi String adapter.
 */
package to.valreza.android.api.model.quareLin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class QuareLinProfileInfoDefaultValuesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QuareLinProfileInfoDefaultValuesResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("introducingText")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "bioText")

    override fun toString(): String = buildString(68) {
        append("GeneratedJsonAdapter(").append("QuareLinProfileInfoDefaultValuesResponse")
            .append(')')
    }

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): QuareLinProfileInfoDefaultValuesResponse {
        var bioText: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 only for "introducingText"; any other name gives -1 and leaves
            // that name unread, so skipName must run before skipValue.
            when (reader.selectName(options)) {
                0 -> {
                    bioText =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "bioText", "introducingText", reader
                        )
                }
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // If the key never appeared, bioText is still null here and missingProperty is thrown; a
        // repeated key keeps its last value.
        return QuareLinProfileInfoDefaultValuesResponse(
            bioText ?: throw missingProperty("bioText", "introducingText", reader)
        )
    }

    @Suppress("DEPRECATION")
    @OptIn(ExperimentalStdlibApi::class)
    override fun toJson(writer: JsonWriter, value_: QuareLinProfileInfoDefaultValuesResponse?) {
        // Null input is rejected instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("introducingText")
        stringAdapter.toJson(writer, value_.bioText)
        writer.endObject()
    }
}
