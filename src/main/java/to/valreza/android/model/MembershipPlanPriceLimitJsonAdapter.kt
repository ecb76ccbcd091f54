/*
 * Converts MembershipPlanPriceLimit to and from a JSON object with "max" and "min" keys, handing
 * each price to one shared MembershipPlanPrice adapter from Moshi. Both fields are required when
 * reading, and writing always emits max before min.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MembershipPlanPriceLimitJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MembershipPlanPriceLimit>() {
  /**
   * Index 0 is "max" and 1 is "min"; the when branches in fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("max", "min")

  private val membershipPlanPriceAdapter: JsonAdapter<MembershipPlanPrice> =
      moshi.adapter(MembershipPlanPrice::class.java, emptySet(), "max")

  override fun toString(): String = "GeneratedJsonAdapter(" + "MembershipPlanPriceLimit" + ")"

  override fun fromJson(reader: JsonReader): MembershipPlanPriceLimit {
    var max: MembershipPlanPrice? = null
    var min: MembershipPlanPrice? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns -1 for unlisted names; if a key repeats, the later value overwrites the earlier
      // one.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          max = membershipPlanPriceAdapter.fromJson(reader)
          if (max == null) {
            throw Util.unexpectedNull("max", "max", reader)
          }
        }
        1 -> {
          min = membershipPlanPriceAdapter.fromJson(reader)
          if (min == null) {
            throw Util.unexpectedNull("min", "min", reader)
          }
        }
      }
    }
    reader.endObject()
    // A key absent from the object fails here, after the whole object has been consumed.
    if (max == null) {
      throw Util.missingProperty("max", "max", reader)
    }
    if (min == null) {
      throw Util.missingProperty("min", "min", reader)
    }
    return MembershipPlanPriceLimit(max, min)
  }

  override fun toJson(writer: JsonWriter, value_: MembershipPlanPriceLimit?) {
    // Null is refused here; wrapping the adapter with nullSafe() writes JSON null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("max")
    membershipPlanPriceAdapter.toJson(writer, value_.max)
    writer.name("min")
    membershipPlanPriceAdapter.toJson(writer, value_.min)
    writer.endObject()
  }
}
