/*
 * Converts subscriber list entries between JSON and MySubscriberListResponseItem using Moshi.
 * fromJson reads each known key through a per-type delegate adapter and records in a bitmask which
 * defaultable properties were present. It then calls the primary constructor if all of them were
 * present, or otherwise the Kotlin synthetic defaults constructor, which it finds by reflection
 * and caches in constructorRef. toJson writes all ten keys in a fixed order under their JSON
 * names, not the property names.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.threeten.bp.Instant

class MySubscriberListResponseItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MySubscriberListResponseItem>() {
  /**
   * The key order sets the indices that selectName returns below, from 0 for user to 9 for
   * version, so a key added or moved here must be matched in the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user", "membership",
      "subscribedPrice", "subscribedCurrency", "createdOn", "renewedOn", "expiresOn",
      "fanRankingScore", "rankingScore", "version")

  private val nullableMySubscriberListResponseItemUserAdapter:
      JsonAdapter<MySubscriberListResponseItemUser?> =
      moshi.adapter(MySubscriberListResponseItemUser::class.java, emptySet(), "user")

  private val nullableMembershipPlanResponseAdapter: JsonAdapter<MembershipPlanResponse?> =
      moshi.adapter(MembershipPlanResponse::class.java, emptySet(), "membershipPlan")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "subscribedFee")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "subscribedCurrency")

  /**
   * One adapter serves all three Instant fields: createdOn, renewedOn and expiresOn.
   */
  private val nullableInstantAdapter: JsonAdapter<Instant?> = moshi.adapter(Instant::class.java,
      emptySet(), "createdOn")

  /**
   * Uses the boxed Int type so that null can be read, and is shared by fanRankingScore and
   * version.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "fanRankingScore")

  private val nullableRankingScoreAdapter: JsonAdapter<RankingScore?> =
      moshi.adapter(RankingScore::class.java, emptySet(), "rankingScore")

  /**
   * Filled on the first object that has a defaultable key missing; volatile so other threads see
   * the cached value. Two threads may both look it up, and each stores an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<MySubscriberListResponseItem>? = null

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("MySubscriberListResponseItem").append(')')
  }

  override fun fromJson(reader: JsonReader): MySubscriberListResponseItem {
    var user: MySubscriberListResponseItemUser? = null
    var membershipPlan: MembershipPlanResponse? = null
    var subscribedFee: Double? = null
    var subscribedCurrency: String? = null
    var createdOn: Instant? = null
    var renewedOn: Instant? = null
    var expiresOn: Instant? = null
    var fanRankingScore: Int? = null
    var rankingScore: RankingScore? = null
    var version: Int? = null
    // A cleared bit marks a defaultable parameter that was read from the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          user = nullableMySubscriberListResponseItemUserAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          membershipPlan = nullableMembershipPlanResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        // The fee is never defaulted: a JSON null throws here, and an absent key throws after the
        // loop, so this branch clears no mask bit.
        2 -> subscribedFee = doubleAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("subscribedFee", "subscribedPrice", reader)
        3 -> {
          subscribedCurrency = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          createdOn = nullableInstantAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          renewedOn = nullableInstantAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          expiresOn = nullableInstantAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          fanRankingScore = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        // rankingScore has no default in the class, so its bit stays set and an absent key just
        // leaves null.
        8 -> rankingScore = nullableRankingScoreAdapter.fromJson(reader)
        9 -> {
          version = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -764 is -1 with the eight defaultable bits cleared: 1+2+8+16+32+64+128+512 = 763, and -1 -
    // 763 = -764. Any absent defaultable key leaves its bit set and forces the reflective path.
    if (mask0 == -764) {
      // Every defaultable property was present, so the primary constructor is enough
      return MySubscriberListResponseItem(
          user = user,
          membershipPlan = membershipPlan,
          subscribedFee = subscribedFee
              ?: throw Util.missingProperty("subscribedFee", "subscribedPrice", reader),
          subscribedCurrency = subscribedCurrency,
          createdOn = createdOn,
          renewedOn = renewedOn,
          expiresOn = expiresOn,
          fanRankingScore = fanRankingScore,
          rankingScore = rankingScore,
          version = version
      )
    }
    // The parameter types mirror the synthetic constructor: the ten properties, with subscribedFee
    // as a primitive double, then the Int mask and the marker. Any mismatch makes
    // getDeclaredConstructor throw NoSuchMethodException.
    val localConstructor: Constructor<MySubscriberListResponseItem> = this.constructorRef
        ?: MySubscriberListResponseItem::class.java.getDeclaredConstructor(
            MySubscriberListResponseItemUser::class.java, MembershipPlanResponse::class.java,
            Double::class.javaPrimitiveType, String::class.java, Instant::class.java,
            Instant::class.java, Instant::class.java, Int::class.javaObjectType,
            RankingScore::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
    // Example: JSON with only subscribedPrice and user gives mask0 = -1 and ~1 = -2, so the
    // constructor uses the class default for every defaultable parameter whose bit is still set.
    return localConstructor.newInstance(
        user,
        membershipPlan,
        subscribedFee
            ?: throw Util.missingProperty("subscribedFee", "subscribedPrice", reader),
        subscribedCurrency,
        createdOn,
        renewedOn,
        expiresOn,
        fanRankingScore,
        rankingScore,
        version,
        mask0,
        null
    )
  }

  /**
   * Writes every property under its JSON key and passes null values to the delegates; whether
   * those nulls appear in the output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: MySubscriberListResponseItem?) {
    // A null item itself is rejected rather than written as a JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("user")
    nullableMySubscriberListResponseItemUserAdapter.toJson(writer, value_.user)
    writer.name("membership")
    nullableMembershipPlanResponseAdapter.toJson(writer, value_.membershipPlan)
    writer.name("subscribedPrice")
    doubleAdapter.toJson(writer, value_.subscribedFee)
    writer.name("subscribedCurrency")
    nullableStringAdapter.toJson(writer, value_.subscribedCurrency)
    writer.name("createdOn")
    nullableInstantAdapter.toJson(writer, value_.createdOn)
    writer.name("renewedOn")
    nullableInstantAdapter.toJson(writer, value_.renewedOn)
    writer.name("expiresOn")
    nullableInstantAdapter.toJson(writer, value_.expiresOn)
    writer.name("fanRankingScore")
    nullableIntAdapter.toJson(writer, value_.fanRankingScore)
    writer.name("rankingScore")
    nullableRankingScoreAdapter.toJson(writer, value_.rankingScore)
    writer.name("version")
    nullableIntAdapter.toJson(writer, value_.version)
    writer.endObject()
  }
}
