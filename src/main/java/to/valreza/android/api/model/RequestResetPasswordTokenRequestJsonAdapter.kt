/*
 * Moshi adapter for RequestResetPasswordTokenRequest and its single required token. fromJson reads
 * token through a String adapter, fails on a null value or a missing key, and builds the request
 * only after the object has been read. toJson writes token back as the only field. Since the class
 * has no defaulted parameters, the adapter needs no mask or reflective constructor.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class RequestResetPasswordTokenRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RequestResetPasswordTokenRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "token",
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "token")

    /**
     * 54 is the exact length of the text built below: 21 for the prefix, 32 for the class name and
     * one for the parenthesis.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("RequestResetPasswordTokenRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): RequestResetPasswordTokenRequest {
        reader.beginObject()
        var token: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    token = stringAdapter.fromJson(reader)
                    // Throws on a JSON null, so the non-null token parameter never receives one.
                    if (token == null) {
                        throw Util.unexpectedNull("token", "token", reader)
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing token key leaves token null and throws missingProperty. A repeated key keeps
        // the last value.
        return RequestResetPasswordTokenRequest(
            token = token ?: throw Util.missingProperty("token", "token", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RequestResetPasswordTokenRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.endObject()
    }
}
