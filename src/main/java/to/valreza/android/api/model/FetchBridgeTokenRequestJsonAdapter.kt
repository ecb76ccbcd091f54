/*
 * Converts FetchBridgeTokenRequest to and from a JSON object with one required string, path. It
 * hands the string to a Moshi String adapter that is held alongside the fixed name options.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class FetchBridgeTokenRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FetchBridgeTokenRequest>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "path",
        )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "path")

    override fun toString(): String = "GeneratedJsonAdapter(${"FetchBridgeTokenRequest"})"

    /**
     * Reads names in any order, so {"path":"/a","x":1} skips x and returns path "/a"; if path
     * repeats, the last value wins.
     */
    override fun fromJson(reader: JsonReader): FetchBridgeTokenRequest {
        var path: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails here, while a missing key fails only after endObject, when the
                // constructor argument is built.
                0 ->
                    path =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("path", "path", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FetchBridgeTokenRequest(
            path = path ?: throw Util.missingProperty("path", "path", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: FetchBridgeTokenRequest?,
    ) {
        // A null value is rejected instead of being written as JSON null; wrapping the adapter
        // with nullSafe() allows null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("path")
        stringAdapter.toJson(writer, value_.path)
        writer.endObject()
    }
}
