/*
 * Converts a SignUpOption to and from a JSON object with one required boolean, checkAdult, using a
 * boolean adapter obtained from Moshi. Reading fails when the key is missing or its value is null,
 * and unknown keys are skipped.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SignUpOptionJsonAdapter(moshi: Moshi) : JsonAdapter<SignUpOption>() {
    /**
     * Index 0 stands for checkAdult; selectName returns -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("checkAdult")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "checkAdult")

    override fun toString(): String {
        return StringBuilder(34).apply {
            append("GeneratedJsonAdapter(")
            append("SignUpOption")
            append(')')
        }.toString()
    }

    override fun fromJson(reader: JsonReader): SignUpOption {
        reader.beginObject()
        var checkAdult: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value are consumed so the reader stays aligned on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> checkAdult = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("checkAdult", "checkAdult", reader)
            }
        }
        reader.endObject()
        // checkAdult still null here means the key never appeared, so this is reported as a
        // missing property rather than a null value.
        return SignUpOption(
            checkAdult = checkAdult ?: throw Util.missingProperty("checkAdult", "checkAdult", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SignUpOption?) {
        // A null value is refused; callers must wrap the adapter with nullSafe() to write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("checkAdult")
        booleanAdapter.toJson(writer, value.checkAdult)
        writer.endObject()
    }
}
