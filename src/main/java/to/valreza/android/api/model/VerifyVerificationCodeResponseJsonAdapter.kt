/*
 * Reads and writes VerifyVerificationCodeResponse as a one-key JSON object holding "token", using
 * Moshi's streaming reader and writer. The string value is handled in both directions by an
 * adapter taken from the supplied Moshi instance, so fromJson and toJson mirror each other.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class VerifyVerificationCodeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<VerifyVerificationCodeResponse>() {
    private val options = JsonReader.Options.of("token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "token")

    /**
     * The capacity 52 is the exact result length: 21 prefix characters, 30 for the class name and
     * one closing parenthesis.
     */
    override fun toString(): String = buildString(52) {
            append("GeneratedJsonAdapter(").append("VerifyVerificationCodeResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): VerifyVerificationCodeResponse {
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated token key overwrites the earlier value, and an explicit JSON null
                // throws at once instead of counting as absent.
                0 -> token = stringAdapter.fromJson(reader) ?: throw unexpectedNull("token", "token", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence is checked only after the whole object has been consumed, so an object without
        // a token key throws here.
        return VerifyVerificationCodeResponse(
            token = token ?: throw missingProperty("token", "token", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: VerifyVerificationCodeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.endObject()
    }
}
