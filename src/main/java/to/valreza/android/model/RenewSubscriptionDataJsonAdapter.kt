/*
 * Converts RenewSubscriptionData to and from a JSON object with four required keys, using Moshi
 * adapters for strings, the currency type and doubles. fromJson collects each key's value into a
 * nullable local, skips unknown keys, and builds the object only after the whole object is read.
 * toJson writes the same four keys in a fixed order.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class RenewSubscriptionDataJsonAdapter(moshi: Moshi) : JsonAdapter<RenewSubscriptionData>() {

  /**
   * The order here fixes the index selectName returns: 0 title, 1 membershipId, 2 currency, 3
   * price, so the when branches below must keep the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("membershipPlanTitle",
      "membershipId", "subscribedCurrency", "subscribedPrice")

  @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "membershipPlanTitle")

  @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
  private val membershipPlanCurrencyAdapter: JsonAdapter<MembershipPlanCurrency?> =
      moshi.adapter<MembershipPlanCurrency?>(MembershipPlanCurrency::class.java, emptySet(),
      "subscribedCurrency")

  @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(Double::class.javaPrimitiveType!!,
      emptySet(), "subscribedPrice")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("RenewSubscriptionData").append(')') }

  override fun fromJson(reader: JsonReader): RenewSubscriptionData {
    reader.beginObject()
    // Each local stays null until its key is read; if a key appears twice, the later value
    // overwrites the earlier one.
    var subscribedPrice: kotlin.Double? = null
    var membershipPlanTitle: kotlin.String? = null
    var membershipId: kotlin.String? = null
    var subscribedCurrency: MembershipPlanCurrency? = null
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // A JSON null for a known key throws unexpectedNull at once, so null is never confused
        // with an absent key.
        0 -> membershipPlanTitle = this.stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("membershipPlanTitle", "membershipPlanTitle", reader)
        1 -> membershipId = this.stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("membershipPlanId", "membershipId", reader)
        2 -> subscribedCurrency = this.membershipPlanCurrencyAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("subscribedCurrency", "subscribedCurrency", reader)
        3 -> subscribedPrice = this.doubleAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("subscribedPrice", "subscribedPrice", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are checked in order, so a missing key throws missingProperty for the first absent
    // one; e.g. an object with only membershipPlanTitle fails on membershipPlanId.
    return RenewSubscriptionData(
        membershipPlanTitle = membershipPlanTitle ?: throw Util.missingProperty("membershipPlanTitle", "membershipPlanTitle", reader),
        membershipPlanId = membershipId ?: throw Util.missingProperty("membershipPlanId", "membershipId", reader),
        subscribedCurrency = subscribedCurrency ?: throw Util.missingProperty("subscribedCurrency", "subscribedCurrency", reader),
        subscribedPrice = subscribedPrice ?: throw Util.missingProperty("subscribedPrice", "subscribedPrice", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: RenewSubscriptionData?) {
    // Only a non-null object is written; this adapter never emits a whole-object JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("membershipPlanTitle")
    this.stringAdapter.toJson(writer, value.membershipPlanTitle)
    // The property is written back under membershipId, so fromJson reads this output again.
    writer.name("membershipId")
    this.stringAdapter.toJson(writer, value.membershipPlanId)
    writer.name("subscribedCurrency")
    this.membershipPlanCurrencyAdapter.toJson(writer, value.subscribedCurrency)
    writer.name("subscribedPrice")
    this.doubleAdapter.toJson(writer, value.subscribedPrice)
    writer.endObject()
  }
}
