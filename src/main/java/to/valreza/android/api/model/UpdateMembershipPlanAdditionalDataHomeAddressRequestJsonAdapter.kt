/*
 * Reads and writes the home-address update request as a JSON object with one required key, data.
 * The value under data is handled by the adapter Moshi supplies for
 * MembershipPlanAdditionalDataHomeAddress. Any other key is skipped on read.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import to.valreza.android.model.MembershipPlanAdditionalDataHomeAddress

public class UpdateMembershipPlanAdditionalDataHomeAddressRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UpdateMembershipPlanAdditionalDataHomeAddressRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private 
      val membershipPlanAdditionalDataHomeAddressAdapter: JsonAdapter<MembershipPlanAdditionalDataHomeAddress>
      =
      moshi.adapter(MembershipPlanAdditionalDataHomeAddress::class.java, emptySet(), "data")

  public override fun toString(): String = buildString(74) {
      append("GeneratedJsonAdapter(").append("UpdateMembershipPlanAdditionalDataHomeAddressRequest").append(')') }

  public override fun fromJson(reader: JsonReader): UpdateMembershipPlanAdditionalDataHomeAddressRequest {
    var data_: MembershipPlanAdditionalDataHomeAddress? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for data throws unexpectedNull, and the error names data_ as the property
        // and data as the JSON key.
        0 -> data_ = membershipPlanAdditionalDataHomeAddressAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without data, such as an empty one, reaches this point with data_ still null and
    // throws missingProperty.
    return UpdateMembershipPlanAdditionalDataHomeAddressRequest(
        `data` = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  /**
   * The nested address is written by its own adapter between beginObject and endObject. A null
   * request throws instead of being written as null.
   */
  public override
      fun toJson(writer: JsonWriter, value_: UpdateMembershipPlanAdditionalDataHomeAddressRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    membershipPlanAdditionalDataHomeAddressAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

}
