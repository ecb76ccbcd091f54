/*
 * Reads and writes SubscriptionInfo as a JSON object with the keys subscription, membershipPlan
 * and nextMembershipPlan, handing each value to an adapter that the given Moshi supplies. fromJson
 * records in a bit mask which keys appeared. When all three were seen it calls the primary
 * constructor; otherwise it calls the class's default-arguments constructor through reflection, so
 * absent keys take their declared defaults. That constructor is looked up once and then cached.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SubscriptionInfoJsonAdapter(moshi : Moshi) : JsonAdapter<SubscriptionInfo>() {
  private val options : JsonReader.Options = JsonReader.Options.of("subscription",
      "membershipPlan", "nextMembershipPlan")

  private val nullableSubscriptionAdapter : JsonAdapter<Subscription?> =
      moshi.adapter(Subscription::class.java, emptySet(), "subscription")

  /**
   * One adapter serves both plan properties.
   */
  private val nullableMembershipPlanAdapter : JsonAdapter<MembershipPlan?> =
      moshi.adapter(MembershipPlan::class.java, emptySet(), "membershipPlan")

  @Volatile
  private var constructorRef : Constructor<SubscriptionInfo>? = null

  public override fun fromJson(reader: JsonReader): SubscriptionInfo {
    var subscription : Subscription? = null
    var membershipPlan : MembershipPlan? = null
    var nextMembershipPlan : MembershipPlan? = null
    // Bits of properties read from JSON are cleared; set bits select defaults.
    var mask0 : Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          subscription = nullableSubscriptionAdapter.fromJson(reader)
          // Clears bit 0; bits 1 and 2 below belong to membershipPlan and nextMembershipPlan.
          mask0 = mask0 and 0xfffffffe.toInt()
        }

        1 -> {
          membershipPlan = nullableMembershipPlanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }

        2 -> {
          nextMembershipPlan = nullableMembershipPlanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When all three keys were seen, -1 with bits 0 to 2 cleared is 0xfffffff8. If
    // nextMembershipPlan was absent, bit 2 stays set, giving 0xfffffffc, and the reflective path
    // fills that property with its default.
    if (mask0 == 0xfffffff8.toInt()) {
      return SubscriptionInfo(subscription, membershipPlan, nextMembershipPlan)
    } else {
      val localConstructor : Constructor<SubscriptionInfo>? = this.constructorRef
      // The parameters are the three properties, then the mask, then a marker argument that is
      // passed as null below; a race between threads only repeats this lookup.
      val localConstructorVal : Constructor<SubscriptionInfo> = localConstructor ?: SubscriptionInfo::class.java.getDeclaredConstructor(Subscription::class.java, MembershipPlan::class.java, MembershipPlan::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      return localConstructorVal.newInstance(subscription,
          membershipPlan, nextMembershipPlan, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value: SubscriptionInfo?) {
    if (value == null) {
      throw kotlin.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    } else {
      writer.beginObject()
      writer.name("subscription")
      nullableSubscriptionAdapter.toJson(writer, value.subscription)
      writer.name("membershipPlan")
      nullableMembershipPlanAdapter.toJson(writer, value.membershipPlan)
      writer.name("nextMembershipPlan")
      nullableMembershipPlanAdapter.toJson(writer, value.nextMembershipPlan)
      writer.endObject()
    }
  }

  /**
   * Capacity 38 is the exact length of the resulting text.
   */
  public override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter").append('(')
    append("SubscriptionInfo")
    append(')')
  }
}
