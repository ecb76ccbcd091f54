/*
 * Converts between JSON objects and SubscriptionListItemResponse using Moshi. fromJson matches
 * each key against a fixed options table and decodes its value with a per-type adapter. It records
 * in a bitmask which defaulted properties it saw, then picks either the plain constructor or the
 * Kotlin default-argument constructor, which is found by reflection and cached in constructorRef.
 * Required properties fail on an explicit null as soon as they are read, and on absence once the
 * object is closed. toJson writes all fifteen keys back under the same wire names, so fromJson can
 * read its output.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.Instant
import to.valreza.android.model.SubscriptionState
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [SubscriptionListItemResponse].
 */
@StabilityInferred(parameters = 0)
public class SubscriptionListItemResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SubscriptionListItemResponse>() {
  /**
   * The reflective lookup of the default-argument constructor usually happens once per adapter.
   * Volatile lets a constructor found on one thread be seen by others, and if two threads race,
   * both find the same constructor, so the later write does no harm.
   */
  @Volatile private var constructorRef: Constructor<SubscriptionListItemResponse>? = null

  /**
   * These are the wire names in the order selectName uses: the index returned for a key is its
   * position here. Reordering this list would no longer match the when branches in fromJson and
   * would send values to the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uid", "celebUid", "celeb",
      "membershipId", "membership", "nextMembershipId", "nextMembership", "migratedMembership",
      "state", "subscribedPrice", "subscribedCurrency", "renewedOn", "expiresOn", "showNotice",
      "paidByOnetimePaymentMethod")

  /**
   * Shared by the three required string keys uid, celebUid and membershipId; a null it returns is
   * turned into an error by fromJson, not by the adapter.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "subscriberUid")

  private val nullableSubscriptionListResponseItemTargetExtraAdapter:
      JsonAdapter<SubscriptionListResponseItemTargetExtra?> =
      moshi.adapter(SubscriptionListResponseItemTargetExtra::class.java, emptySet(), "targetExtra")

  private val membershipPlanResponseAdapter:
      JsonAdapter<MembershipPlanResponse> =
      moshi.adapter(MembershipPlanResponse::class.java, emptySet(), "membershipPlan")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "nextMembershipPlanId")

  private val nullableMembershipPlanResponseAdapter:
      JsonAdapter<MembershipPlanResponse?> =
      moshi.adapter(MembershipPlanResponse::class.java, emptySet(), "nextMembershipPlan")

  private val subscriptionStateAdapter:
      JsonAdapter<SubscriptionState> =
      moshi.adapter(SubscriptionState::class.java, emptySet(), "state")

  /**
   * Reads subscribedPrice as a non-null Double, matching the primitive double parameter in the
   * constructor lookup below.
   */
  private val doubleAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.java, emptySet(), "subscribedFee")

  private val nullableInstantAdapter: JsonAdapter<Instant?> =
      moshi.adapter(Instant::class.java, emptySet(), "renewedOn")

  /**
   * javaObjectType asks for the boxed Boolean, so JSON null can come back, which both nullable
   * Boolean properties need.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "showNotice")

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("SubscriptionListItemResponse").append(')')
  }

  /**
   * Keys may arrive in any order, and a repeated key overwrites the earlier value. An absent
   * required key is reported only after the whole object has been read.
   */
  override fun fromJson(reader: JsonReader): SubscriptionListItemResponse = reader.run {
      var subscriberUid: String? = null
      var targetUid: String? = null
      var targetExtra: SubscriptionListResponseItemTargetExtra? = null
      var membershipPlanId: String? = null
      var membershipPlan: MembershipPlanResponse? = null
      var nextMembershipPlanId: String? = null
      var nextMembershipPlan: MembershipPlanResponse? = null
      var migratedMembershipPlan: MembershipPlanResponse? = null
      var state: SubscriptionState? = null
      var subscribedFee: Double? = null
      var subscribedCurrency: String? = null
      var renewedOn: Instant? = null
      var expiresOn: Instant? = null
      var showNotice: Boolean? = null
      var paidByOnetimePaymentMethod: Boolean? = null
      // Starts with every bit set; bit n stands for constructor parameter n and is cleared when
      // that key is read, even with a null value. Only the seven properties at positions 2, 5, 6,
      // 7, 11, 12 and 13 clear bits, so only they can fall back to a default.
      var mask = -1
      beginObject()
      while (hasNext()) {
        when(selectName(options)) {
          0 -> {
              // An explicit JSON null for a non-null property fails here, with both the Kotlin
              // name and the JSON key in the message.
              subscriberUid = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("subscriberUid", "uid", this)
          }
          1 -> {
              targetUid = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("targetUid", "celebUid", this)
          }
          2 -> {
              targetExtra = nullableSubscriptionListResponseItemTargetExtraAdapter.fromJson(this)
              // Clearing bit 2 means the JSON value, null included, is used for targetExtra
              // instead of its default.
              mask = mask and 0xfffffffb.toInt()
          }
          3 -> {
              membershipPlanId = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("membershipPlanId", "membershipId", this)
          }
          4 -> {
              membershipPlan = membershipPlanResponseAdapter.fromJson(this) ?: throw Util.unexpectedNull("membershipPlan", "membership", this)
          }
          5 -> {
              nextMembershipPlanId = nullableStringAdapter.fromJson(this)
              mask = mask and 0xffffffdf.toInt()
          }
          6 -> {
              nextMembershipPlan = nullableMembershipPlanResponseAdapter.fromJson(this)
              mask = mask and 0xffffffbf.toInt()
          }
          7 -> {
              migratedMembershipPlan = nullableMembershipPlanResponseAdapter.fromJson(this)
              mask = mask and 0xffffff7f.toInt()
          }
          8 -> {
              state = subscriptionStateAdapter.fromJson(this) ?: throw Util.unexpectedNull("state", "state", this)
          }
          9 -> {
              subscribedFee = doubleAdapter.fromJson(this) ?: throw Util.unexpectedNull("subscribedFee", "subscribedPrice", this)
          }
          // subscribedCurrency clears no bit, so a missing key leaves it null, and null is what
          // the constructor receives.
          10 -> subscribedCurrency = nullableStringAdapter.fromJson(this)
          11 -> {
              renewedOn = nullableInstantAdapter.fromJson(this)
              mask = mask and 0xfffff7ff.toInt()
          }
          12 -> {
              expiresOn = nullableInstantAdapter.fromJson(this)
              mask = mask and 0xffffefff.toInt()
          }
          13 -> {
              showNotice = nullableBooleanAdapter.fromJson(this)
              mask = mask and 0xffffdfff.toInt()
          }
          // Like subscribedCurrency, this property has no mask bit, so a missing key and an
          // explicit null both give null.
          14 -> paidByOnetimePaymentMethod = nullableBooleanAdapter.fromJson(this)
          -1 -> {
              // Unknown name, skip it.
              skipName()
              // skipName and skipValue drop the key and its whole value, nested objects included,
              // so extra fields do not break parsing.
              skipValue()
          }
        }
      }
      endObject()
      // Every property with a default value was present, so the plain constructor can be used.
      if (mask == 0xffffc71b.toInt()) {
          @Suppress("UNCHECKED_CAST")
          return SubscriptionListItemResponse(
              subscriberUid = subscriberUid ?: throw Util.missingProperty("subscriberUid", "uid", this),
              targetUid = targetUid ?: throw Util.missingProperty("targetUid", "celebUid", this),
              targetExtra = targetExtra,
              membershipPlanId = membershipPlanId ?: throw Util.missingProperty("membershipPlanId", "membershipId", this),
              membershipPlan = membershipPlan ?: throw Util.missingProperty("membershipPlan", "membership", this),
              nextMembershipPlanId = nextMembershipPlanId,
              nextMembershipPlan = nextMembershipPlan,
              migratedMembershipPlan = migratedMembershipPlan,
              state = state ?: throw Util.missingProperty("state", "state", this),
              subscribedFee = subscribedFee ?: throw Util.missingProperty("subscribedFee", "subscribedPrice", this),
              subscribedCurrency = subscribedCurrency,
              renewedOn = renewedOn,
              expiresOn = expiresOn,
              showNotice = showNotice,
              paidByOnetimePaymentMethod = paidByOnetimePaymentMethod
          )
      } else {
          // Example: an object without expiresOn leaves bit 12 set, so mask is 0xffffd71b instead
          // of 0xffffc71b and this branch runs. The synthetic constructor takes the fifteen values
          // plus the mask and a marker, and uses the declared default for every parameter whose
          // bit is still set.
          val localConstructor = constructorRef ?:
              SubscriptionListItemResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java, SubscriptionListResponseItemTargetExtra::class.java, String::class.java, MembershipPlanResponse::class.java, String::class.java, MembershipPlanResponse::class.java, MembershipPlanResponse::class.java, SubscriptionState::class.java, Double::class.javaPrimitiveType, String::class.java, Instant::class.java, Instant::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                      this@SubscriptionListItemResponseJsonAdapter.constructorRef = it
                  }
          // The synthetic constructor ignores the values passed for parameters whose bit is still
          // set, so null is expected for them here; required values are still checked first.
          return localConstructor.newInstance(subscriberUid ?: throw Util.missingProperty("subscriberUid", "uid", this),
              targetUid ?: throw Util.missingProperty("targetUid", "celebUid", this),
              targetExtra,
              membershipPlanId ?: throw Util.missingProperty("membershipPlanId", "membershipId", this),
              membershipPlan ?: throw Util.missingProperty("membershipPlan", "membership", this),
              nextMembershipPlanId,
              nextMembershipPlan,
              migratedMembershipPlan,
              state ?: throw Util.missingProperty("state", "state", this),
              subscribedFee ?: throw Util.missingProperty("subscribedFee", "subscribedPrice", this),
              subscribedCurrency,
              renewedOn,
              expiresOn,
              showNotice,
              paidByOnetimePaymentMethod,
              mask,
              /* DefaultConstructorMarker */ null)
      }
  }

  override fun toJson(writer: JsonWriter, value_: SubscriptionListItemResponse?): Unit {
      // A null value is refused rather than written; wrapping this adapter with nullSafe turns a
      // null value into JSON null.
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }

      // Keys go out in the options order and under wire names rather than Kotlin names, with each
      // nullable property handed to its nullable adapter.
      writer.run {
          beginObject()
          name("uid")
          stringAdapter.toJson(this, value_.subscriberUid)
          name("celebUid")
          stringAdapter.toJson(this, value_.targetUid)
          name("celeb")
          nullableSubscriptionListResponseItemTargetExtraAdapter.toJson(this, value_.targetExtra)
          name("membershipId")
          stringAdapter.toJson(this, value_.membershipPlanId)
          name("membership")
          membershipPlanResponseAdapter.toJson(this, value_.membershipPlan)
          name("nextMembershipId")
          nullableStringAdapter.toJson(this, value_.nextMembershipPlanId)
          name("nextMembership")
          nullableMembershipPlanResponseAdapter.toJson(this, value_.nextMembershipPlan)
          name("migratedMembership")
          nullableMembershipPlanResponseAdapter.toJson(this, value_.migratedMembershipPlan)
          name("state")
          subscriptionStateAdapter.toJson(this, value_.state)
          name("subscribedPrice")
          doubleAdapter.toJson(this, value_.subscribedFee)
          name("subscribedCurrency")
          nullableStringAdapter.toJson(this, value_.subscribedCurrency)
          name("renewedOn")
          nullableInstantAdapter.toJson(this, value_.renewedOn)
          name("expiresOn")
          nullableInstantAdapter.toJson(this, value_.expiresOn)
          name("showNotice")
          nullableBooleanAdapter.toJson(this, value_.showNotice)
          name("paidByOnetimePaymentMethod")
          nullableBooleanAdapter.toJson(this, value_.paidByOnetimePaymentMethod)
          endObject()
      }
  }
}
