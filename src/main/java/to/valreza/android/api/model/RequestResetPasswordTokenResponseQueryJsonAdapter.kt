/*
 * Converts RequestResetPasswordTokenResponseQuery to and from a JSON object whose only key is t,
 * using Moshi's String adapter for the value. Parsing accepts keys in any order, ignores unknown
 * ones and requires t to be present and non-null. Writing emits just t.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class RequestResetPasswordTokenResponseQueryJsonAdapter(moshi: Moshi) : JsonAdapter<RequestResetPasswordTokenResponseQuery>() {
    private val options: JsonReader.Options = JsonReader.Options.of("t")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "token")

    override fun toString(): String = "GeneratedJsonAdapter(RequestResetPasswordTokenResponseQuery)"

    override fun fromJson(reader: JsonReader): RequestResetPasswordTokenResponseQuery {
        reader.beginObject()
        var token: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for t throws at once rather than leaving token unset, and
                // the error names both the property token and the key t.
                0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "t", reader)
            }
        }
        reader.endObject()
        return RequestResetPasswordTokenResponseQuery(
            token = token ?: throw Util.missingProperty("token", "t", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RequestResetPasswordTokenResponseQuery?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("t")
        stringAdapter.toJson(writer, value.token)
        writer.endObject()
    }
}
