/*
 * Converts IAPCheckoutResponse to and from a JSON object with Moshi. fromJson reads status and
 * payment by key and skips unknown names. It constructs the response only when both keys were
 * present and non-null. toJson writes both keys back in the same order.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import to.valreza.android.utils.RawJson

public class IAPCheckoutResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<IAPCheckoutResponse>() {
  /**
   * Index 0 is status and 1 is payment, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "payment")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "status")

  private val rawJsonAdapter: JsonAdapter<RawJson> =
      moshi.adapter(RawJson::class.java, emptySet(), "payment")

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("IAPCheckoutResponse").append(')') }

  public override fun fromJson(reader: JsonReader): IAPCheckoutResponse {
    var status: String? = null
    var payment: RawJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      -1 -> {
        reader.skipName()
        reader.skipValue()
      }
      // JSON null for a present key throws at once rather than leaving the field unset.
      0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
          "status", reader)
      1 -> payment = rawJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payment",
          "payment", reader)
      else -> {
           }
      }
    }
    reader.endObject()
    // Neither field has a default, so an absent key throws missingProperty and no reflective
    // constructor or bit mask is needed.
    return IAPCheckoutResponse(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        payment = payment ?: throw Util.missingProperty("payment", "payment", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: IAPCheckoutResponse?) {
    // Null input is rejected, and callers must wrap with nullSafe to allow it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("payment")
    rawJsonAdapter.toJson(writer, value_.payment)
    writer.endObject()
  }
}
