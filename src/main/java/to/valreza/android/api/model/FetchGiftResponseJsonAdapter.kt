/*
 * Reads and writes FetchGiftResponse JSON with Moshi, passing the one gift value to the adapter
 * Moshi supplies for GiftResponse. Unknown keys are skipped. The field has no default, so a null
 * or missing gift ends parsing with a throw.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class FetchGiftResponseJsonAdapter(
        moshi: Moshi) : JsonAdapter<FetchGiftResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("gift")

    private val giftResponseAdapter: JsonAdapter<GiftResponse> = moshi.adapter(GiftResponse::class.java,
            emptySet(), "gift")

    /**
     * Capacity 39 equals the 21-character prefix plus the 17-character class name plus the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("FetchGiftResponse").append(')') }

    override fun fromJson(reader: JsonReader): FetchGiftResponse {
        reader.beginObject()

        var gift: GiftResponse? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null throws at once, while a missing key leaves gift null for the check
                // after endObject.
                0 -> gift = this.giftResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gift", "gift",
                        reader)
            }
        }
        reader.endObject()
        return FetchGiftResponse(gift ?: throw Util.missingProperty("gift", "gift", reader))
    }

    override fun toJson(writer: JsonWriter, value_: FetchGiftResponse?) {
        // A null value is refused rather than written, so callers with nullable data must wrap
        // this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("gift")
        this.giftResponseAdapter.toJson(writer, value_.gift)
        writer.endObject()
    }
}
