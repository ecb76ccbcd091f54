/*
 * Reads and writes Subscription as a flat JSON object of ten keys, using String,
 * SubscriptionState, Double and Instant adapters from Moshi. fromJson accepts keys in any order
 * and skips unknown ones. subscriberUid, targetUid, state, subscribedFee and membershipPlanId must
 * be present and non-null, or it fails with an unexpected-null or missing-property error;
 * subscribedCurrency may be null or absent. A mask over the last four properties decides whether
 * the primary constructor or the cached reflective default-arguments constructor builds the
 * result.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.threeten.bp.Instant

public class SubscriptionJsonAdapter(moshi : Moshi) : JsonAdapter<Subscription>() {
  private val options : JsonReader.Options = JsonReader.Options.of("subscriberUid", "targetUid", "state", "subscribedFee", "subscribedCurrency", "membershipPlanId", "nextMembershipPlanId", "renewedOn", "expiresOn", "subscribedFrom")

  /**
   * Shared by subscriberUid, targetUid and membershipPlanId; a JSON null from it is rejected at
   * each use.
   */
  private val stringAdapter : JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "subscriberUid")

  private val subscriptionStateAdapter : JsonAdapter<SubscriptionState> =
      moshi.adapter(SubscriptionState::class.java, emptySet(), "state")

  /**
   * Built for primitive double; the subscribedFee local is a boxed Double? only so that a missing
   * key can be told apart from 0.0.
   */
  private val doubleAdapter : JsonAdapter<Double> =
      moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "subscribedFee")

  /**
   * Used for subscribedCurrency and nextMembershipPlanId, both of which accept JSON null.
   */
  private val nullableStringAdapter : JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "subscribedCurrency")

  /**
   * Shared by renewedOn, expiresOn and subscribedFrom.
   */
  private val nullableInstantAdapter : JsonAdapter<Instant?> =
      moshi.adapter(Instant::class.java, emptySet(), "renewedOn")

  /**
   * Cached default-arguments constructor; concurrent first calls may each look it up, and
   * whichever is stored last is reused.
   */
  @Volatile
  private var constructorRef : Constructor<Subscription>? = null

  public override fun fromJson(reader: JsonReader): Subscription {
    var subscriberUid : String? = null
    var targetUid : String? = null
    var state : SubscriptionState? = null
    var subscribedFee : Double? = null
    var subscribedCurrency : String? = null
    var membershipPlanId : String? = null
    var nextMembershipPlanId : String? = null
    var renewedOn : Instant? = null
    var expiresOn : Instant? = null
    var subscribedFrom : Instant? = null
    // Bits of defaulted properties read from JSON are cleared; set bits select defaults.
    var mask0 : Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A present key with a null value fails immediately here, whereas an absent key fails
          // only after the object is closed.
          subscriberUid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subscriberUid", "subscriberUid", reader)
        }

        1 -> {
          targetUid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("targetUid", "targetUid", reader)
        }

        2 -> {
          state = subscriptionStateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state", reader)
        }

        3 -> {
          subscribedFee = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subscribedFee", "subscribedFee", reader)
        }

        4 -> {
          // No mask bit is cleared here, so an absent key passes null to the constructor rather
          // than selecting a default.
          subscribedCurrency = nullableStringAdapter.fromJson(reader)
        }

        5 -> {
          membershipPlanId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("membershipPlanId", "membershipPlanId", reader)
        }

        6 -> {
          nextMembershipPlanId = nullableStringAdapter.fromJson(reader)
          // Bit 6 matches the parameter's position, seventh in the constructor; bits 7, 8 and 9
          // below follow for renewedOn, expiresOn and subscribedFrom.
          mask0 = mask0 and 0xffffffbf.toInt()
        }

        7 -> {
          renewedOn = nullableInstantAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }

        8 -> {
          expiresOn = nullableInstantAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }

        9 -> {
          subscribedFrom = nullableInstantAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When all four defaulted keys were read, -1 with bits 6 to 9 (0x3c0) cleared equals
    // 0xfffffc3f. If expiresOn were missing, bit 8 (0x100) would stay set, giving 0xfffffd3f and
    // taking the reflective path.
    if (mask0 == 0xfffffc3f.toInt()) {
      return Subscription(subscriberUid = subscriberUid ?: throw Util.missingProperty("subscriberUid", "subscriberUid", reader), targetUid = targetUid ?: throw Util.missingProperty("targetUid", "targetUid", reader), state = state ?: throw Util.missingProperty("state", "state", reader), subscribedFee = subscribedFee ?: throw Util.missingProperty("subscribedFee", "subscribedFee", reader), subscribedCurrency = subscribedCurrency, membershipPlanId = membershipPlanId ?: throw Util.missingProperty("membershipPlanId", "membershipPlanId", reader), nextMembershipPlanId = nextMembershipPlanId, renewedOn = renewedOn, expiresOn = expiresOn, subscribedFrom = subscribedFrom)
    } else {
      val localConstructor : Constructor<Subscription>? = this.constructorRef
      // The signature is the ten property types in order, then the int mask, then the marker type,
      // for which null is passed.
      val localConstructorVal : Constructor<Subscription> = localConstructor ?: Subscription::class.java.getDeclaredConstructor(String::class.java, String::class.java, SubscriptionState::class.java, Double::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, Instant::class.java, Instant::class.java, Instant::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // Required values are checked here too, so a missing one throws before newInstance runs;
      // reflection unboxes subscribedFee for the primitive double parameter.
      return localConstructorVal.newInstance(subscriberUid ?: throw Util.missingProperty("subscriberUid", "subscriberUid", reader), targetUid ?: throw Util.missingProperty("targetUid", "targetUid", reader), state ?: throw Util.missingProperty("state", "state", reader), subscribedFee ?: throw Util.missingProperty("subscribedFee", "subscribedFee", reader), subscribedCurrency, membershipPlanId ?: throw Util.missingProperty("membershipPlanId", "membershipPlanId", reader), nextMembershipPlanId, renewedOn, expiresOn, subscribedFrom, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value: Subscription?) {
    if (value == null) {
      // Null values are rejected; wrapping the adapter with nullSafe() writes JSON null instead.
      throw kotlin.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    } else {
      // Keys are written in constructor order, each through the same adapter that reads it, and
      // they match the names in options.
      writer.beginObject()
      writer.name("subscriberUid")
      stringAdapter.toJson(writer, value.subscriberUid)
      writer.name("targetUid")
      stringAdapter.toJson(writer, value.targetUid)
      writer.name("state")
      subscriptionStateAdapter.toJson(writer, value.state)
      writer.name("subscribedFee")
      doubleAdapter.toJson(writer, value.subscribedFee)
      writer.name("subscribedCurrency")
      nullableStringAdapter.toJson(writer, value.subscribedCurrency)
      writer.name("membershipPlanId")
      stringAdapter.toJson(writer, value.membershipPlanId)
      writer.name("nextMembershipPlanId")
      nullableStringAdapter.toJson(writer, value.nextMembershipPlanId)
      writer.name("renewedOn")
      nullableInstantAdapter.toJson(writer, value.renewedOn)
      writer.name("expiresOn")
      nullableInstantAdapter.toJson(writer, value.expiresOn)
      writer.name("subscribedFrom")
      nullableInstantAdapter.toJson(writer, value.subscribedFrom)
      writer.endObject()
    }
  }

  /**
   * 34 is the exact length of the text built: twenty characters, a parenthesis, twelve characters,
   * a parenthesis.
   */
  public override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter").append('(')
    append("Subscription")
    append(')')
  }
}
