/*
 * Reads and writes FetchRouletteRewardInfoResponse with Moshi's streaming reader and writer. The
 * list adapter is resolved once in the constructor, and fromJson and toJson hand every reward
 * entry to it. A missing or null rouletteRewards key aborts decoding.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

@StabilityInferred(parameters = 0)
class FetchRouletteRewardInfoResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FetchRouletteRewardInfoResponse>() {
    /**
     * Only one name is registered, so selectName gives 0 for rouletteRewards and -1 for any other
     * key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rouletteRewards")

    private val listOfRouletteRewardInfoResponseAdapter:
        JsonAdapter<List<RouletteRewardInfoResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                RouletteRewardInfoResponse::class.java,
            ),
            emptySet(),
            "rewards",
        )

    /**
     * The capacity 53 is the exact length built: 21 characters of prefix, 31 of class name and 1
     * closing parenthesis.
     */
    override fun toString(): String =
        buildString(53) {
            append("GeneratedJsonAdapter(")
            append("FetchRouletteRewardInfoResponse")
            append(')')
        }

    override fun fromJson(reader: JsonReader): FetchRouletteRewardInfoResponse {
        var rewards: List<RouletteRewardInfoResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated key overwrites the earlier list, so the last one wins; an
                    // explicit JSON null throws at once.
                    rewards =
                        listOfRouletteRewardInfoResponseAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "rewards",
                                "rouletteRewards",
                                reader,
                            )
                }
                -1 -> {
                    // Unknown keys drop both name and value so the reader stays on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, rewards is still null here and decoding throws, since the
        // property has no default.
        return FetchRouletteRewardInfoResponse(
            rewards = rewards ?: throw missingProperty("rewards", "rouletteRewards", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: FetchRouletteRewardInfoResponse?,
    ) {
        // Null values are refused; nullable output needs the adapter wrapped with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rouletteRewards")
        listOfRouletteRewardInfoResponseAdapter.toJson(writer, value_.rewards)
        writer.endObject()
    }
}
