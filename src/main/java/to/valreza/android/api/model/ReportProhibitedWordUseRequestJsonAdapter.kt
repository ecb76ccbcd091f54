/*
 * Converts ReportProhibitedWordUseRequest to and from JSON with a non-null string adapter for its
 * single word field. Unknown keys are skipped on read. A null or absent word throws instead of
 * building a request.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReportProhibitedWordUseRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ReportProhibitedWordUseRequest>() {
    private val options = JsonReader.Options.of("word")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "word")

    override fun fromJson(reader: JsonReader): ReportProhibitedWordUseRequest {
        var word: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for word throws unexpectedNull here.
                0 -> word = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("word", "word", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // A missing word key throws missingProperty, so an empty object never yields a request.
        return ReportProhibitedWordUseRequest(word ?: throw Util.missingProperty("word", "word", reader))
    }

    override fun toJson(writer: JsonWriter, value: ReportProhibitedWordUseRequest?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("word"); stringAdapter.toJson(writer, value.word)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ReportProhibitedWordUseRequest)"
}
