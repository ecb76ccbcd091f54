/*
 * Converts RankingScore to and from a JSON object with Moshi. One Double adapter handles usd, krw
 * and total, and an Int adapter handles hearts. fromJson scans keys in any order and gathers each
 * value into a nullable local. It constructs the score only once all four have been seen, and
 * throws if any is missing or null. toJson writes the same four keys back in a fixed order.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class RankingScoreJsonAdapter(moshi: Moshi) : JsonAdapter<RankingScore>() {
    /**
     * selectName returns the index of the matched key in this list, so this order must match the
     * when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("usd", "krw", "hearts", "total")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "usd")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "hearts")
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("RankingScore").append(')')
    }

    override fun fromJson(reader: JsonReader): RankingScore {
        var usd: Double? = null
        var krw: Double? = null
        var hearts: Int? = null
        var total: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"usd":1.5,"krw":2000,"hearts":3,"total":9.5,"x":1} reads krw as 2000.0,
            // skips x through the -1 branch, and yields RankingScore(1.5, 2000.0, 3, 9.5).
            when (reader.selectName(options)) {
                0 -> usd = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("usd", "usd", reader)
                1 -> krw = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("krw", "krw", reader)
                2 -> hearts = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hearts", "hearts", reader)
                3 -> total = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RankingScore(
            usd = usd ?: throw Util.missingProperty("usd", "usd", reader),
            krw = krw ?: throw Util.missingProperty("krw", "krw", reader),
            hearts = hearts ?: throw Util.missingProperty("hearts", "hearts", reader),
            total = total ?: throw Util.missingProperty("total", "total", reader)
        )
    }

    /**
     * The output key order is always usd, krw, hearts, total.
     */
    override fun toJson(writer: JsonWriter, value_: RankingScore?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("usd")
        doubleAdapter.toJson(writer, value_.usd)
        writer.name("krw")
        doubleAdapter.toJson(writer, value_.krw)
        writer.name("hearts")
        intAdapter.toJson(writer, value_.hearts)
        writer.name("total")
        doubleAdapter.toJson(writer, value_.total)
        writer.endObject()
    }
}
