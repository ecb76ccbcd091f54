/*
 * Converts FetchBridgeTokenResponse to and from a JSON object with one required string, token. It
 * uses a Moshi String adapter for the value and fixed options for fast name matching.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class FetchBridgeTokenResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FetchBridgeTokenResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "token",
        )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "token")

    override fun toString(): String = "GeneratedJsonAdapter(${"FetchBridgeTokenResponse"})"

    override fun fromJson(reader: JsonReader): FetchBridgeTokenResponse {
        var token: String? = null

        reader.beginObject()
        // Loops over every name and keeps only token; any other name is consumed with skipName and
        // then skipValue, so the reader stays aligned on the next name.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    token =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("token", "token", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {} throws the missingProperty exception here, while {"token":null} has already
        // failed inside the loop with unexpectedNull.
        return FetchBridgeTokenResponse(
            token = token ?: throw Util.missingProperty("token", "token", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: FetchBridgeTokenResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output always has exactly one key, so {"token":"t"} round-trips unchanged.
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.endObject()
    }
}
