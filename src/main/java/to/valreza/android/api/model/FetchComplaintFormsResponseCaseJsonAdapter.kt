/*
 * Converts between a JSON object with the string fields "text" and "code" and
 * FetchComplaintFormsResponseCase, using one Moshi string adapter for both fields. Reading walks
 * the object, matches names through options, skips unknown ones, and checks for absent fields only
 * after endObject, so the order of fields in the JSON does not matter. Writing always emits text
 * before code.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
public class FetchComplaintFormsResponseCaseJsonAdapter(moshi: Moshi) :
    JsonAdapter<FetchComplaintFormsResponseCase>() {
    /**
     * The order here fixes the indices that selectName returns: 0 for "text" and 1 for "code".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")

    public override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("FetchComplaintFormsResponseCase").append(')')
    }

    public override fun fromJson(reader: JsonReader): FetchComplaintFormsResponseCase {
        var text: String? = null
        var code: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once and names the field, while an absent field
                // is caught after the loop.
                0 -> text = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("text", "text", reader)

                1 -> code = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("code", "code", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"text":"a"} ends the loop with code still null, so missingProperty throws
        // for "code".
        return FetchComplaintFormsResponseCase(
            text = text ?: throw Util.missingProperty("text", "text", reader),
            code = code ?: throw Util.missingProperty("code", "code", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value_: FetchComplaintFormsResponseCase?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }
}
