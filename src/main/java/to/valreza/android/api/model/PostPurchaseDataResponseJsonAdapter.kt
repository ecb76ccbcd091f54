/*
 * Reads and writes PostPurchaseDataResponse as a JSON object with a single key, mapping historyKey
 * to the purchaseId property and skipping any other keys while reading.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class PostPurchaseDataResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<PostPurchaseDataResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("historyKey")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "purchaseId")

    /**
     * Capacity 46 is the exact length: 21 for the prefix, 24 for the type name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("PostPurchaseDataResponse").append(')')
    }

    /**
     * A JSON null for historyKey throws at once through unexpectedNull, and a missing key throws
     * missingProperty once the object ends; if the key repeats, the last value wins.
     */
    override fun fromJson(reader: JsonReader): PostPurchaseDataResponse {
        var purchaseId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> purchaseId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("purchaseId",
                        "historyKey", reader)
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PostPurchaseDataResponse(
                purchaseId = purchaseId ?: throw Util.missingProperty("purchaseId", "historyKey", reader)
        )
    }

    /**
     * Always writes historyKey, and throws for a null value instead of writing a JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: PostPurchaseDataResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("historyKey")
        stringAdapter.toJson(writer, value_.purchaseId)
        writer.endObject()
    }
}
