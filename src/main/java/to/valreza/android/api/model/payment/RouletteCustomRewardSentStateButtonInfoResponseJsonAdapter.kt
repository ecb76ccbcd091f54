/*
 * Converts RouletteCustomRewardSentStateButtonInfoResponse to and from JSON objects with Moshi,
 * using two delegate adapters built once from the Moshi instance given to the constructor.
 * fromJson matches each name against a precomputed options table, passes each known value to the
 * string or boolean adapter, skips everything else, and builds the response only after endObject.
 * toJson writes both properties in a fixed order. Both properties are required, so a JSON null or
 * a missing name ends reading with an exception instead of a partial object.
 */
package to.valreza.android.api.model.payment

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class RouletteCustomRewardSentStateButtonInfoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RouletteCustomRewardSentStateButtonInfoResponse>() {

    /**
     * Order matters: selectName returns a matched name's index in this list, so case 0 in fromJson
     * is rouletteWinHistoryId and case 1 is sent.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "rouletteWinHistoryId",
        "sent"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(),
        "rouletteWinHistoryId"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType, emptySet(),
        "sent"
    )

    override fun toString(): String = buildString(69) {
        append("GeneratedJsonAdapter(").append("RouletteCustomRewardSentStateButtonInfoResponse")
            .append(')')
    }

    override fun fromJson(reader: JsonReader): RouletteCustomRewardSentStateButtonInfoResponse {
        reader.beginObject()

        // Both locals start null so that after the loop a null means the name never appeared; a
        // duplicate name simply overwrites the earlier value.
        var rouletteWinHistoryId: String? = null
        var sent: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown property: skip it
                    reader.skipName()
                    reader.skipValue()
                }
                // A name that is present with a JSON null value fails here with unexpectedNull,
                // which is a different error from the missingProperty raised after the loop for an
                // absent name.
                0 -> rouletteWinHistoryId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "rouletteWinHistoryId", "rouletteWinHistoryId",
                    reader
                )
                1 -> sent = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "sent", "sent", reader
                )
            }
        }
        reader.endObject()
        return RouletteCustomRewardSentStateButtonInfoResponse(
            rouletteWinHistoryId = rouletteWinHistoryId ?: throw Util.missingProperty(
                "rouletteWinHistoryId", "rouletteWinHistoryId",
                reader
            ),
            sent = sent ?: throw Util.missingProperty("sent", "sent", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RouletteCustomRewardSentStateButtonInfoResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("rouletteWinHistoryId")
        this.stringAdapter.toJson(writer, value_.rouletteWinHistoryId)
        writer.name("sent")
        this.booleanAdapter.toJson(writer, value_.sent)
        writer.endObject()
    }
}
