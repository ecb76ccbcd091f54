/*
 * Reads and writes the JSON object for FanLayerResponse with Moshi. fromJson matches each key
 * against a fixed name list, decodes it with a per-type adapter and then builds the object, while
 * toJson writes all five keys back in a fixed order. The delegate adapters are looked up once when
 * this adapter is built and are shared by both directions. followingsCount and isBookmarked must
 * be present and non-null. The other three keys may be absent, and a bit mask records which of
 * them were seen so that absent ones take the class's defaults.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import to.valreza.android.model.RankingScore

@StabilityInferred(parameters = 0)
class FanLayerResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FanLayerResponse>() {
  /**
   * The option indexes 0 to 4 follow this order and are the cases matched in fromJson, so
   * reordering these names would send values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("followingsCount",
      "isBookmarked", "rankingScore", "rank", "subscription")

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "followingsCount")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isBookmarked")

  private val nullableRankingScoreAdapter: JsonAdapter<RankingScore?> =
      moshi.adapter(RankingScore::class.java, emptySet(), "rankingScore")

  /**
   * Uses the boxed Integer type, unlike intAdapter, so that rank can hold null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "rank")

  private val nullableSubscriptionInfoResponseAdapter: JsonAdapter<SubscriptionInfoResponse?> =
      moshi.adapter(SubscriptionInfoResponse::class.java, emptySet(), "subscription")

  @Volatile
  private var constructorRef: Constructor<FanLayerResponse>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("FanLayerResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): FanLayerResponse {
    var followingsCount: Int? = null
    var isBookmarked: Boolean? = null
    var rankingScore: RankingScore? = null
    var rank: Int? = null
    var subscription: SubscriptionInfoResponse? = null
    // Starts with every bit set. Bits 2, 3 and 4 stand for rankingScore, rank and subscription,
    // and each is cleared when its key is read, even if the value is null. A bit that stays set
    // tells the defaults constructor to use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null throws here at once, while an absent key is only caught after the loop by
          // missingProperty.
          followingsCount = intAdapter.fromJson(reader) ?:
              throw unexpectedNull("followingsCount", "followingsCount", reader)
        }
        1 -> {
          isBookmarked = booleanAdapter.fromJson(reader) ?:
              throw unexpectedNull("isBookmarked", "isBookmarked", reader)
        }
        2 -> {
          rankingScore = nullableRankingScoreAdapter.fromJson(reader)
          // Clears bit 2 (value 4), so rankingScore is passed as read instead of defaulted.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          rank = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          subscription = nullableSubscriptionInfoResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: if all three optional keys appeared, -1 with the values 4, 8 and 16 cleared is
    // 0xffffffe3, so the plain constructor is enough. If only rank appeared, the mask is
    // 0xfffffff7 and the reflective branch runs.
    if (mask0 == 0xffffffe3.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return FanLayerResponse(
        followingsCount = followingsCount ?:
            throw missingProperty("followingsCount", "followingsCount", reader),
        isBookmarked = isBookmarked ?:
            throw missingProperty("isBookmarked", "isBookmarked", reader),
        rankingScore = rankingScore,
        rank = rank,
        subscription = subscription
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (cached)
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<FanLayerResponse> =
          this.constructorRef ?:
          FanLayerResponse::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, RankingScore::class.java, Int::class.javaObjectType,
          SubscriptionInfoResponse::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // Only the first call that reaches this branch pays for the lookup, and later calls
          // reuse the cached constructor.
          this.constructorRef = it
        }
      // Arguments follow the declared parameter order, then the mask so that unread optional
      // parameters get their defaults, then null for the marker. Missing required fields still
      // throw before the call is made.
      return localConstructor.newInstance(
        followingsCount ?: throw missingProperty("followingsCount", "followingsCount", reader),
        isBookmarked ?: throw missingProperty("isBookmarked", "isBookmarked", reader),
        rankingScore,
        rank,
        subscription,

        mask0,
        /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Always writes all five names, and each optional value is written by its nullable adapter even
   * when it is null. A null value_ is refused rather than written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: FanLayerResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("followingsCount")
    intAdapter.toJson(writer, value_.followingsCount)
    writer.name("isBookmarked")
    booleanAdapter.toJson(writer, value_.isBookmarked)
    writer.name("rankingScore")
    nullableRankingScoreAdapter.toJson(writer, value_.rankingScore)
    writer.name("rank")
    nullableIntAdapter.toJson(writer, value_.rank)
    writer.name("subscription")
    nullableSubscriptionInfoResponseAdapter.toJson(writer, value_.subscription)
    writer.endObject()
  }
}
