/*
 * Reads and writes ReRollDialogSubmitRequestBody as a one-key JSON object. fromJson keeps the last
 * agree value seen and ignores unknown keys. It fails if agree is null or never appears, so a
 * missing flag is never defaulted to false.
 */
package to.valreza.android.api.model.misaTo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReRollDialogSubmitRequestBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReRollDialogSubmitRequestBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("agree")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "agree")

    override fun toString() = buildString(51) { append("GeneratedJsonAdapter(").append("ReRollDialogSubmitRequestBody").append(')') }

    override fun fromJson(reader: JsonReader): ReRollDialogSubmitRequestBody {
        var agree: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null result throws at once, so agree only ever holds a real value.
                0 -> agree = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("agree", "agree", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is detected only after endObject, so an empty object {} fails here with agree
        // still null.
        return ReRollDialogSubmitRequestBody(
            agree = agree ?: throw Util.missingProperty("agree", "agree", reader)
        )
    }

    override fun toJson(writer: JsonWriter, `value_`: ReRollDialogSubmitRequestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output is always exactly one key, for example {"agree":true}.
        writer.beginObject()
        writer.name("agree")
        booleanAdapter.toJson(writer, value_.agree)
        writer.endObject()
    }
}
