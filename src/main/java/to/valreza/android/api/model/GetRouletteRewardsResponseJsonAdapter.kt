/*
 * Reads and writes GetRouletteRewardsResponse as a JSON object whose only known key is
 * rouletteRewards, handing the list to a Moshi list adapter built once at construction. The list
 * is required, so both a null value and an absent key throw.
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
class GetRouletteRewardsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetRouletteRewardsResponse>() {
    /**
     * Index 0 from selectName means rouletteRewards; -1 means any other key, whose value is
     * skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rouletteRewards")

    private val listOfRouletteRewardResponseAdapter: JsonAdapter<List<RouletteRewardResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, RouletteRewardResponse::class.java),
        emptySet(), "rouletteRewards")

    public override fun fromJson(reader: JsonReader): GetRouletteRewardsResponse {
        var rouletteRewards: List<RouletteRewardResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null fails at once via unexpectedNull; if the key never appears,
                // missingProperty is thrown after endObject instead.
                0 -> rouletteRewards = listOfRouletteRewardResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("rouletteRewards", "rouletteRewards", reader)
            }
        }

        reader.endObject()
        return GetRouletteRewardsResponse(
            rouletteRewards = rouletteRewards ?: throw Util.missingProperty("rouletteRewards",
                    "rouletteRewards", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: GetRouletteRewardsResponse?) {
        // Null values are refused outright; callers that need null output wrap this adapter with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("rouletteRewards")
        listOfRouletteRewardResponseAdapter.toJson(writer, value_.rouletteRewards)

        writer.endObject()
    }

    public override fun toString(): String {
        // 48 is the exact length: 21 prefix characters, 26 for the type name and the closing
        // parenthesis.
        val stringBuilder = StringBuilder(48).apply {
            append("GeneratedJsonAdapter(")
            append("GetRouletteRewardsResponse")
            append(')')
        }
        return stringBuilder.toString()
    }
}
