/*
 * Converts CreateMembershipPlanResponse to and from JSON with Moshi. It reads only the membership
 * key and hands its value to the MembershipPlanResponse adapter, which is fetched once at
 * construction. Other keys are skipped. A missing or null membership fails parsing, so every
 * parsed response carries a plan.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class CreateMembershipPlanResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreateMembershipPlanResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("membership")

  private val membershipPlanResponseAdapter: JsonAdapter<MembershipPlanResponse> =
      moshi.adapter(MembershipPlanResponse::class.java, emptySet(), "membership")

  /**
   * The capacity of 50 is the exact length of the text produced.
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("CreateMembershipPlanResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): CreateMembershipPlanResponse {
    reader.beginObject()
    var membership: MembershipPlanResponse? = null
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> membership = this.membershipPlanResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("membership", "membership", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        } 
      }
    }
    reader.endObject()
    // missingProperty is reached only if the loop never saw membership; a duplicate key keeps the
    // last value read.
    return CreateMembershipPlanResponse(
        membership = membership ?: throw Util.missingProperty("membership", "membership", reader)
    )
  }

  /**
   * A null value is rejected rather than written; callers that need null output wrap this adapter
   * with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: CreateMembershipPlanResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("membership")
    this.membershipPlanResponseAdapter.toJson(writer, value_.membership)
    writer.endObject()
  }
}
