/*
 * Converts FanLayerData to and from JSON, passing each field to an adapter taken from the Moshi
 * instance at construction. fromJson reads keys in any order and matches them against options by
 * index. It also records in a bit mask which of the three defaulted properties actually appeared.
 * When all three appeared it calls the ordinary constructor; otherwise it calls the synthetic
 * defaults constructor found by reflection and cached in constructorRef, passing the mask so that
 * absent fields take their declared defaults. toJson always passes all five properties to the
 * writer.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The JsonAdapter generated for [FanLayerData].
 *
 * @see FanLayerData
 */
class FanLayerDataJsonAdapter(moshi: Moshi) : JsonAdapter<FanLayerData>() {
    /**
     * selectName returns a key's position in this list, so this order must match the when branches
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("followingsCount",
            "isBookmarked", "rankingScore", "rank", "subscriptionInfo")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "followingsCount")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "isBookmarked")

    private val nullableRankingScoreAdapter: JsonAdapter<RankingScore?> =
            moshi.adapter(RankingScore::class.java, emptySet(), "rankingScore")

    /**
     * javaObjectType requests the boxed Integer adapter, so a JSON null for rank is read as null
     * rather than rejected.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "rank")

    private val nullableSubscriptionInfoAdapter: JsonAdapter<SubscriptionInfo?> =
            moshi.adapter(SubscriptionInfo::class.java, emptySet(), "subscriptionInfo")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("FanLayerData").append(')')
    }

    override fun fromJson(reader: JsonReader): FanLayerData {
        var followingsCount: Int? = null
        var isBookmarked: Boolean? = null
        var rankingScore: RankingScore? = null
        var rank: Int? = null
        var subscriptionInfo: SubscriptionInfo? = null
        // Starts with every bit set; bits 2, 3 and 4 are cleared as rankingScore, rank and
        // subscriptionInfo are read, and any bit still set later tells the defaults constructor to
        // use that property's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are skipped together with their values, so unknown
                    // fields never fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a required field throws here, while a key that never
                // appears is caught after the loop as a missing property.
                0 -> followingsCount = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("followingsCount", "followingsCount", reader)
                1 -> isBookmarked = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isBookmarked", "isBookmarked", reader)
                2 -> {
                    rankingScore = nullableRankingScoreAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    rank = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    subscriptionInfo = nullableSubscriptionInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffe3 is -1 with only bits 2 to 4 cleared, so it matches only when all three
        // optional keys were present. For example, JSON without rank leaves bit 3 set, giving
        // 0xffffffeb, so parsing takes the reflective branch.
        if (mask0 == 0xffffffe3.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return FanLayerData(
                    followingsCount = followingsCount ?: throw
                            Util.missingProperty("followingsCount", "followingsCount", reader),
                    isBookmarked = isBookmarked ?: throw
                            Util.missingProperty("isBookmarked", "isBookmarked", reader),
                    rankingScore = rankingScore,
                    rank = rank,
                    subscriptionInfo = subscriptionInfo
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = this.constructorRef ?:
                    FanLayerData::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, RankingScore::class.java,
                    Int::class.javaObjectType, SubscriptionInfo::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
            // The trailing null fills the marker parameter that the synthetic constructor's
            // signature requires.
            return localConstructor.newInstance(
                    followingsCount ?: throw
                            Util.missingProperty("followingsCount", "followingsCount", reader),
                    isBookmarked ?: throw
                            Util.missingProperty("isBookmarked", "isBookmarked", reader),
                    rankingScore,
                    rank,
                    subscriptionInfo,
                    mask0,
                    /*DefaultConstructorMarker*/null
            )
        }
    }

    /**
     * Volatile so a constructor looked up on one thread is visible to others; concurrent first
     * calls may each look it up, which only repeats the work.
     */
    @Volatile
    private var constructorRef: Constructor<FanLayerData>? = null

    override fun toJson(writer: JsonWriter, value: FanLayerData?) {
        // The adapter itself rejects a null value; nullable values need a nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("followingsCount")
        intAdapter.toJson(writer, value.followingsCount)
        writer.name("isBookmarked")
        booleanAdapter.toJson(writer, value.isBookmarked)
        writer.name("rankingScore")
        // Optional fields are handed to their nullable adapters even when null, so the writer's
        // own settings decide how nulls appear.
        nullableRankingScoreAdapter.toJson(writer, value.rankingScore)
        writer.name("rank")
        nullableIntAdapter.toJson(writer, value.rank)
        writer.name("subscriptionInfo")
        nullableSubscriptionInfoAdapter.toJson(writer, value.subscriptionInfo)
        writer.endObject()
    }
}
