/*
 * Converts SubscriptionResponse objects to and from JSON objects whose keys differ from the
 * property names, for example uid for subscriberUid and subscribedPrice for subscribedFee.
 * fromJson walks the object key by key, branches on the index that options yields, collects each
 * value into a local variable, and then builds the result. toJson writes all ten keys in a fixed
 * order. A bit mask records which defaultable properties were present, so absent ones can fall
 * back to the class defaults through the Kotlin constructor that takes a mask. The adapter for
 * each value type is obtained once from the Moshi instance at construction and reused on every
 * call.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.Instant
import to.valreza.android.model.SubscriptionState
import java.lang.reflect.Constructor

@Suppress("RedundantVisibilityModifier")
public class SubscriptionResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubscriptionResponse>() {
  /**
   * Key order here fixes the indices that selectName returns, so it must stay aligned with the
   * branches in fromJson: index 0 is uid and index 9 is subscribedFrom.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uid", "celebUid", "membershipId",
      "nextMembershipId", "state", "subscribedPrice", "subscribedCurrency", "renewedOn", "expiresOn",
      "subscribedFrom")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "subscriberUid")

  /**
   * Shared by nextMembershipId and subscribedCurrency, both of which accept JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "nextMembershipPlanId")

  private val subscriptionStateAdapter: JsonAdapter<SubscriptionState> =
      moshi.adapter(SubscriptionState::class.java, emptySet(), "state")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "subscribedFee")

  private val nullableInstantAdapter: JsonAdapter<Instant?> = moshi.adapter(Instant::class.java,
      emptySet(), "renewedOn")

  @Volatile
  private var constructorRef: Constructor<SubscriptionResponse>? = null

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("SubscriptionResponse").append(')') }

  public override fun fromJson(reader: JsonReader): SubscriptionResponse {
    var subscriberUid: String? = null
    var targetUid: String? = null
    var membershipPlanId: String? = null
    var nextMembershipPlanId: String? = null
    var state: SubscriptionState? = null
    var subscribedFee: Double? = null
    var subscribedCurrency: String? = null
    var renewedOn: Instant? = null
    var expiresOn: Instant? = null
    var subscribedFrom: Instant? = null
    // Starts with all bits set, meaning every defaultable property is absent; reading key 3, 7, 8
    // or 9 clears that key's bit, even when the value read is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a required key fails at once here, while a key that never appears fails
        // only after the object ends; a repeated key overwrites the earlier value.
        0 -> subscriberUid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subscriberUid",
            "uid", reader)
        1 -> targetUid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("targetUid",
            "celebUid", reader)
        2 -> membershipPlanId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("membershipPlanId", "membershipId", reader)
        3 -> {
          nextMembershipPlanId = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 3).inv()
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> state = subscriptionStateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state",
            "state", reader)
        5 -> subscribedFee = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subscribedFee",
            "subscribedPrice", reader)
        // subscribedCurrency leaves the mask unchanged, so its bit plays no part in choosing the
        // constructor below.
        6 -> subscribedCurrency = nullableStringAdapter.fromJson(reader)
        7 -> {
          renewedOn = nullableInstantAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 7).inv()
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          expiresOn = nullableInstantAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 8).inv()
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          subscribedFrom = nullableInstantAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 9).inv()
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only bits 3, 7, 8 and 9 are ever cleared, so 0xfffffc77 (that is, -1 minus 8, 128, 256 and
    // 512) means all four defaultable keys were read and the primary constructor can take every
    // value as is.
    if (mask0 == 0xfffffc77.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly

      return SubscriptionResponse(
        subscriberUid = subscriberUid ?: throw Util.missingProperty("subscriberUid", "uid", reader),
        targetUid = targetUid ?: throw Util.missingProperty("targetUid", "celebUid", reader),
        membershipPlanId = membershipPlanId ?: throw Util.missingProperty("membershipPlanId",
            "membershipId", reader),
        nextMembershipPlanId = nextMembershipPlanId,
        state = state ?: throw Util.missingProperty("state", "state", reader),
        subscribedFee = subscribedFee ?: throw Util.missingProperty("subscribedFee",
            "subscribedPrice", reader),
        subscribedCurrency = subscribedCurrency,
        renewedOn = renewedOn,
        expiresOn = expiresOn,
        subscribedFrom = subscribedFrom
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SubscriptionResponse> = this.constructorRef ?:
          SubscriptionResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, SubscriptionState::class.java,
          Double::class.javaPrimitiveType, String::class.java, Instant::class.java, Instant::class.java,
          Instant::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // Bits still set in mask0 make the constructor use the declared default for that parameter
      // instead of the null passed here; for example, with only renewedOn missing, mask0 is
      // 0xfffffcf7 and renewedOn gets its default. The trailing null fills the marker parameter.
      return localConstructor.newInstance(
      subscriberUid ?: throw Util.missingProperty("subscriberUid", "uid", reader),
      targetUid ?: throw Util.missingProperty("targetUid", "celebUid", reader),
      membershipPlanId ?: throw Util.missingProperty("membershipPlanId", "membershipId", reader),
      nextMembershipPlanId,
      state ?: throw Util.missingProperty("state", "state", reader),
      subscribedFee ?: throw Util.missingProperty("subscribedFee", "subscribedPrice", reader),
      subscribedCurrency,
      renewedOn,
      expiresOn,
      subscribedFrom,
      mask0,
      /* DefaultConstructorMarker */ null)
    }
  }

  /**
   * Writes every key in a fixed order, nullable ones included, and rejects a null object; callers
   * that need to write null must wrap the adapter with nullSafe.
   */
  public override fun toJson(writer: JsonWriter, value_: SubscriptionResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uid")
    stringAdapter.toJson(writer, value_.subscriberUid)
    writer.name("celebUid")
    stringAdapter.toJson(writer, value_.targetUid)
    writer.name("membershipId")
    stringAdapter.toJson(writer, value_.membershipPlanId)
    writer.name("nextMembershipId")
    nullableStringAdapter.toJson(writer, value_.nextMembershipPlanId)
    writer.name("state")
    subscriptionStateAdapter.toJson(writer, value_.state)
    writer.name("subscribedPrice")
    doubleAdapter.toJson(writer, value_.subscribedFee)
    writer.name("subscribedCurrency")
    nullableStringAdapter.toJson(writer, value_.subscribedCurrency)
    writer.name("renewedOn")
    nullableInstantAdapter.toJson(writer, value_.renewedOn)
    writer.name("expiresOn")
    nullableInstantAdapter.toJson(writer, value_.expiresOn)
    writer.name("subscribedFrom")
    nullableInstantAdapter.toJson(writer, value_.subscribedFrom)
    writer.endObject()
  }
}
