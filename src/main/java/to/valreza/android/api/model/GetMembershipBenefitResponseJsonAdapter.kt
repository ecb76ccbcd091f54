/*
 * Reads and writes GetMembershipBenefitResponse as a JSON object whose one key, "membership",
 * holds a nested plan object. The nested value is passed to the MembershipPlanResponse adapter
 * obtained from the Moshi instance, so that adapter governs its shape. This adapter only checks
 * that the value is present and not null.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class GetMembershipBenefitResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetMembershipBenefitResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("membership")

  /**
   * Looked up once at construction, so every fromJson and toJson call reuses the same nested
   * adapter.
   */
  private val membershipPlanResponseAdapter: JsonAdapter<MembershipPlanResponse> =
      moshi.adapter(MembershipPlanResponse::class.java, emptySet(), "membership")

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("GetMembershipBenefitResponse").append(')') }

  public override fun fromJson(reader: JsonReader): GetMembershipBenefitResponse {
    var membership: MembershipPlanResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> membership = membershipPlanResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("membership", "membership",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including nested objects or arrays, so extra keys
          // sent by the server do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetMembershipBenefitResponse(
        membership = membership ?: throw Util.missingProperty("membership", "membership", reader)
        )
  }

  public override fun toJson(writer: JsonWriter, value_: GetMembershipBenefitResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("membership")
    membershipPlanResponseAdapter.toJson(writer, value_.membership)
    writer.endObject()
  }
}
