/*
 * Converts RouletteRewardWrapper to and from a JSON object that holds one "roulette" object. The
 * nested object is handed to the RouletteRewardData adapter taken from Moshi, so that adapter's
 * rules on missing and null fields apply inside it. This adapter adds only its own checks for the
 * outer key.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RouletteRewardWrapperJsonAdapter(moshi: Moshi) : JsonAdapter<RouletteRewardWrapper>() {
    private val options: JsonReader.Options = JsonReader.Options.of("roulette")
    /**
     * The adapter is looked up through Moshi, not constructed here, so whichever adapter Moshi
     * resolves for RouletteRewardData is used for the nested object.
     */
    private val rouletteRewardDataAdapter: JsonAdapter<RouletteRewardData> = moshi.adapter(RouletteRewardData::class.java,
        emptySet(), "roulette")

    override fun fromJson(reader: JsonReader): RouletteRewardWrapper {
        var roulette: RouletteRewardData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for roulette fails at once; a missing key fails after endObject
                // through missingProperty.
                0 -> roulette = rouletteRewardDataAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("roulette", "roulette", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RouletteRewardWrapper(
            roulette = roulette
                ?: throw Util.missingProperty("roulette", "roulette", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RouletteRewardWrapper?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("roulette")
        rouletteRewardDataAdapter.toJson(writer, value_.roulette)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("RouletteRewardWrapper").append(')')
    }
}
