/*
 * Parses and writes RequestRoulettePlayResultResponse, mapping the JSON keys rouletteReward and
 * roulette to reward and nextRoulette. Each nested object has its own Moshi adapter, fetched once
 * at construction. fromJson fills both locals while looping over keys in any order and skips
 * unknown ones. Only after endObject does it check that both keys were seen.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class RequestRoulettePlayResultResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RequestRoulettePlayResultResponse>() {
    /**
     * The order here matters: selectName returns 0 for rouletteReward and 1 for roulette, matching
     * the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rouletteReward", "roulette")
    private val rouletteRewardResponseAdapter: JsonAdapter<RouletteRewardResponse> = moshi.adapter(RouletteRewardResponse::class.java, emptySet(), "reward")
    private val rouletteConfigResponseAdapter: JsonAdapter<RouletteConfigResponse> = moshi.adapter(RouletteConfigResponse::class.java, emptySet(), "nextRoulette")

    override fun toString(): String = "GeneratedJsonAdapter(RequestRoulettePlayResultResponse)"

    override fun fromJson(reader: JsonReader): RequestRoulettePlayResultResponse {
        reader.beginObject()
        var reward: RouletteRewardResponse? = null
        var nextRoulette: RouletteConfigResponse? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> reward = rouletteRewardResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reward", "rouletteReward", reader)
                // A key that is present but null fails immediately; a duplicate key simply
                // overwrites the earlier value.
                1 -> nextRoulette = rouletteConfigResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nextRoulette", "roulette", reader)
            }
        }
        reader.endObject()
        // If either key never appeared, construction throws and names the Kotlin property and its
        // JSON key; for example, a body holding only roulette fails on reward.
        return RequestRoulettePlayResultResponse(
            reward = reward ?: throw Util.missingProperty("reward", "rouletteReward", reader),
            nextRoulette = nextRoulette ?: throw Util.missingProperty("nextRoulette", "roulette", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RequestRoulettePlayResultResponse?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("rouletteReward")
        rouletteRewardResponseAdapter.toJson(writer, value.reward)
        writer.name("roulette")
        rouletteConfigResponseAdapter.toJson(writer, value.nextRoulette)
        writer.endObject()
    }
}
