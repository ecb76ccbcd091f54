/*
 * Converts RankingScore to and from a JSON object with the keys hearts, usd and krw, all nullable.
 * fromJson records in mask0 which keys appeared. If any key is missing, it builds the object
 * through the reflective defaults constructor cached in constructorRef. toJson writes all three
 * keys in a fixed order.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class RankingScoreJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RankingScore>() {
    @Volatile
    private var constructorRef: Constructor<RankingScore>? = null

    /**
     * selectName maps these keys to indices 0 to 2, which the branches in fromJson follow; -1
     * means the key is unknown.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("hearts", "usd", "krw")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "hearts")

    /**
     * Shared by usd and krw.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "usd")

    /**
     * 34 characters fits the result exactly: 21 + 12 + 1.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("RankingScore").append(')')
    }

    @Suppress("UNCHECKED_CAST", "UNUSED_VALUE")
    override fun fromJson(reader: JsonReader): RankingScore {
        var hearts: Long? = null
        var usd: Double? = null
        var krw: Double? = null
        // Bits 0, 1 and 2 track hearts, usd and krw. A cleared bit means the key was read, even if
        // its value was null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    hearts = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (0x1.inv())
                }
                1 -> {
                    usd = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (0x2.inv())
                }
                2 -> {
                    krw = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (0x4.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with the low three bits cleared, so all three keys were present. For
        // {"hearts": 5}, mask0 is 0xfffffffe, so the reflective branch runs with usd and krw
        // defaulted. Because every default is null, the result equals the direct call.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return RankingScore(
                hearts = hearts,
                usd = usd,
                krw = krw
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: RankingScore::class.java.getDeclaredConstructor(
                Long::class.javaObjectType, Double::class.javaObjectType,
                Double::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Cached after the first lookup; concurrent first calls may each make the lookup.
                constructorRef = it
            }
            return localConstructor.newInstance(
                hearts,
                usd,
                krw,
                mask0,
                null
            )
        }
    }

    /**
     * A null RankingScore is rejected, while null fields are handed to the nullable adapters.
     */
    override fun toJson(writer: JsonWriter, value_: RankingScore?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hearts")
        nullableLongAdapter.toJson(writer, value_.hearts)
        writer.name("usd")
        nullableDoubleAdapter.toJson(writer, value_.usd)
        writer.name("krw")
        nullableDoubleAdapter.toJson(writer, value_.krw)
        writer.endObject()
    }
}
