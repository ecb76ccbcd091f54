/*
 * Maps NudgeDataResponse to and from a JSON object whose keys match the property names exactly.
 * One shared non-null string adapter serves all three fields, so each must be present and must be
 * a non-null string. fromJson gathers the fields in any order and constructs the object only after
 * the closing brace is consumed.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [NudgeDataResponse].
 */
class NudgeDataResponseJsonAdapter(moshi: Moshi) : JsonAdapter<NudgeDataResponse>() {
    /**
     * The indexes 0, 1 and 2 returned by selectName follow this order and must stay in step with
     * the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "ctaTitle", "targetUrl")

    /**
     * This adapter is reused for ctaTitle and targetUrl too, even though it is requested under the
     * name "text".
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "text")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("NudgeDataResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): NudgeDataResponse {
        var text: String? = null
        var ctaTitle: String? = null
        var targetUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null value fails immediately through unexpectedNull, and a later duplicate key
                // replaces an earlier value.
                0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "text", "text", reader)
                1 -> ctaTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "ctaTitle", "ctaTitle", reader)
                2 -> targetUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "targetUrl", "targetUrl", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value keeps the reader aligned, so the next hasNext and
                    // selectName calls see the following key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are reported in argument order. For {"text":"Hi"} the error names ctaTitle,
        // not targetUrl.
        return NudgeDataResponse(
                text = text ?: throw Util.missingProperty("text", "text", reader),
                ctaTitle = ctaTitle ?: throw Util.missingProperty("ctaTitle", "ctaTitle", reader),
                targetUrl = targetUrl ?: throw Util.missingProperty("targetUrl", "targetUrl", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NudgeDataResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Fields are always emitted in the order text, ctaTitle, targetUrl.
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("ctaTitle")
        stringAdapter.toJson(writer, value_.ctaTitle)
        writer.name("targetUrl")
        stringAdapter.toJson(writer, value_.targetUrl)
        writer.endObject()
    }
}
