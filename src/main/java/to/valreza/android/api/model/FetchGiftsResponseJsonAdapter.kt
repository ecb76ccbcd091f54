/*
 * Reads and writes FetchGiftsResponse JSON with Moshi, handing the gifts object to an adapter for
 * Map<String, GiftResponse>. Each JSON key becomes a map key and each value is parsed as a
 * GiftResponse. Unrecognized keys are skipped, and because gifts is required, parsing throws when
 * it is null or absent.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class FetchGiftsResponseJsonAdapter(
        moshi: Moshi) : JsonAdapter<FetchGiftsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("gifts")

    /**
     * Types.newParameterizedType keeps the key and value types, which a plain Map class token
     * would lose.
     */
    private val mapOfStringGiftResponseAdapter: JsonAdapter<Map<String, GiftResponse>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
                    GiftResponse::class.java), emptySet(), "gifts")

    /**
     * Capacity 40 equals the 21-character prefix plus the 18-character class name plus the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("FetchGiftsResponse").append(')') }

    override fun fromJson(reader: JsonReader): FetchGiftsResponse {
        reader.beginObject()

        var gifts: Map<String, GiftResponse>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null throws here, while an absent key is left for the check after
                // endObject.
                0 -> gifts = this.mapOfStringGiftResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("gifts", "gifts", reader)
            }
        }
        reader.endObject()
        return FetchGiftsResponse(gifts ?: throw Util.missingProperty("gifts", "gifts", reader))
    }

    override fun toJson(writer: JsonWriter, value_: FetchGiftsResponse?) {
        // Null input is refused rather than written out as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("gifts")
        this.mapOfStringGiftResponseAdapter.toJson(writer, value_.gifts)
        writer.endObject()
    }
}
