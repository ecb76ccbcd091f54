/*
 * Reads and writes RequestResetPasswordTokenResponse as a JSON object with one required key,
 * query. The nested object is handed to an adapter obtained from Moshi at construction. fromJson
 * accepts keys in any order and skips unknown ones. toJson emits only query.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class RequestResetPasswordTokenResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RequestResetPasswordTokenResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("query")
    private val requestResetPasswordTokenResponseQueryAdapter: JsonAdapter<RequestResetPasswordTokenResponseQuery> = moshi.adapter(RequestResetPasswordTokenResponseQuery::class.java, emptySet(), "query")

    override fun toString(): String = "GeneratedJsonAdapter(RequestResetPasswordTokenResponse)"

    override fun fromJson(reader: JsonReader): RequestResetPasswordTokenResponse {
        reader.beginObject()
        var query: RequestResetPasswordTokenResponseQuery? = null
        while (reader.hasNext()) {
            // selectName returns the key's index in options, so 0 means query and -1 means any
            // other key, whose name and value are both skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> query = requestResetPasswordTokenResponseQueryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("query", "query", reader)
            }
        }
        reader.endObject()
        // A key that never appeared leaves query null here, and that throws instead of building an
        // incomplete object; if the key repeats, the last value wins.
        return RequestResetPasswordTokenResponse(
            query = query ?: throw Util.missingProperty("query", "query", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RequestResetPasswordTokenResponse?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("query")
        requestResetPasswordTokenResponseQueryAdapter.toJson(writer, value.query)
        writer.endObject()
    }
}
