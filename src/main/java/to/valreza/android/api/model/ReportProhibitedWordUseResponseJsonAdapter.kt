/*
 * Converts ReportProhibitedWordUseResponse to and from JSON with Moshi for its single required
 * Boolean field, success. fromJson reads success through a Boolean adapter obtained from the Moshi
 * instance given at construction, and builds the response only after the whole object has been
 * read. toJson writes the same single field back.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class ReportProhibitedWordUseResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReportProhibitedWordUseResponse>() {
    /**
     * Holds the one property name, "success". It is passed to the reader in fromJson and must stay
     * in step with the numbered branches there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "success",
    )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "success")

    /**
     * 53 is the exact length of the result: 21 characters for the prefix, 31 for the class name
     * and one for the closing parenthesis.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("ReportProhibitedWordUseResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ReportProhibitedWordUseResponse {
        reader.beginObject()
        var success: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    success = booleanAdapter.fromJson(reader)
                    // A null success is rejected at once, so a JSON null never reaches the
                    // non-null constructor parameter.
                    if (success == null) {
                        throw Util.unexpectedNull("success", "success", reader)
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If success never appeared, it is still null here and missingProperty is thrown instead
        // of a response being built. A repeated success key simply overwrites the earlier value.
        return ReportProhibitedWordUseResponse(
            success = success ?: throw Util.missingProperty("success", "success", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReportProhibitedWordUseResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.endObject()
    }
}
