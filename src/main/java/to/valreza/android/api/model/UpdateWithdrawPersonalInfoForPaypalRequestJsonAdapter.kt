/*
 * Converts a PayPal withdrawal personal-info request to and from a JSON object with Moshi. The
 * options table, the two child adapters and both methods all rely on the same five JSON names.
 * fromJson collects each field into a nullable local and then builds the request once the object
 * is closed. toJson writes the same five keys in a fixed order.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import to.valreza.android.model.WithdrawUploadItem

@StabilityInferred(parameters = 0)
class UpdateWithdrawPersonalInfoForPaypalRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UpdateWithdrawPersonalInfoForPaypalRequest>() {
  /**
   * The order of these names fixes the indices that selectName returns in fromJson. Two JSON names
   * differ from their properties: "accountName" maps to name and "account" maps to paypalId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bank", "bankType",
      "accountName", "account", "idCardMedia")

  /**
   * This one String adapter is shared by all four text fields.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "bank")

  private val withdrawUploadItemAdapter: JsonAdapter<WithdrawUploadItem> =
      moshi.adapter(WithdrawUploadItem::class.java, emptySet(), "idCardMedia")

  override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("UpdateWithdrawPersonalInfoForPaypalRequest")
      append(')')
  }

  /**
   * Every field must be present and non-null, or parsing fails. If a key appears twice, the later
   * value overwrites the earlier one.
   */
  override fun fromJson(reader: JsonReader): UpdateWithdrawPersonalInfoForPaypalRequest {
    var bank: String? = null
    var bankType: String? = null
    var name: String? = null
    var paypalId: String? = null
    var idCardMedia: WithdrawUploadItem? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> bank = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bank",
            "bank", reader)
        1 -> bankType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bankType",
            "bankType", reader)
        2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
            "accountName", reader)
        3 -> paypalId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paypalId",
            "account", reader)
        4 -> idCardMedia = withdrawUploadItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idCardMedia",
            "idCardMedia", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each missing-field error names both the property and its JSON key. For example, an object
    // without "account" reports paypalId together with account.
    return UpdateWithdrawPersonalInfoForPaypalRequest(
        bank = bank ?: throw Util.missingProperty("bank", "bank", reader),
        bankType = bankType ?: throw Util.missingProperty("bankType", "bankType",
            reader),
        name = name ?: throw Util.missingProperty("name", "accountName", reader),
        paypalId = paypalId ?: throw Util.missingProperty("paypalId", "account",
            reader),
        idCardMedia = idCardMedia ?: throw Util.missingProperty("idCardMedia",
            "idCardMedia", reader)
    )
  }

  /**
   * Keys are always written, even though fromJson accepts them in any order.
   */
  override fun toJson(writer: JsonWriter, value_: UpdateWithdrawPersonalInfoForPaypalRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bank")
    stringAdapter.toJson(writer, value_.bank)
    writer.name("bankType")
    stringAdapter.toJson(writer, value_.bankType)
    // name goes out under "accountName", which matches options index 2, so a written request
    // parses back unchanged.
    writer.name("accountName")
    stringAdapter.toJson(writer, value_.name)
    writer.name("account")
    stringAdapter.toJson(writer, value_.paypalId)
    writer.name("idCardMedia")
    withdrawUploadItemAdapter.toJson(writer, value_.idCardMedia)
    writer.endObject()
  }
}
