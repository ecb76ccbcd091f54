/*
 * Reads and writes GiftBoxItemResponse as a flat JSON object of five string fields and two int
 * fields. One shared string adapter and one int adapter, both taken from Moshi, do the value work.
 * fromJson collects each field into a nullable local, skips unknown keys, and builds the object
 * only after the whole object has been read. toJson writes all seven fields in a fixed order.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

internal class GiftBoxItemResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GiftBoxItemResponse>() {
  /**
   * The order here must match the when branches below: index 0 is "id" and index 6 is "amount".
   * Reordering these names would store values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "originKey", "originType",
      "fromUid", "giftKey", "goldReceived", "amount")

  /**
   * This single adapter serves all five string fields; the "id" argument is only the name used in
   * error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Because this is the primitive int type, each JSON number is read as an int.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "goldReceived")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("GiftBoxItemResponse").append(')') }

  /**
   * Locals start as null so that, after the loop, a field that never appeared can be told apart
   * from one that was read. If a key repeats, the last value wins.
   */
  override fun fromJson(reader: JsonReader): GiftBoxItemResponse {
    var id: String? = null
    var originKey: String? = null
    var originType: String? = null
    var fromUid: String? = null
    var giftKey: String? = null
    var goldReceived: Int? = null
    var amount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Each matched name reads its value with the shared adapters. An explicit JSON null on any
      // field throws unexpectedNull, which names that field.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> originKey = stringAdapter.fromJson(reader) ?: throw unexpectedNull("originKey",
            "originKey", reader)
        2 -> originType = stringAdapter.fromJson(reader) ?: throw unexpectedNull("originType",
            "originType", reader)
        3 -> fromUid = stringAdapter.fromJson(reader) ?: throw unexpectedNull("fromUid", "fromUid",
            reader)
        4 -> giftKey = stringAdapter.fromJson(reader) ?: throw unexpectedNull("giftKey", "giftKey",
            reader)
        5 -> goldReceived = intAdapter.fromJson(reader) ?: throw unexpectedNull("goldReceived",
            "goldReceived", reader)
        6 -> amount = intAdapter.fromJson(reader) ?: throw unexpectedNull("amount", "amount",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The first absent field in argument order throws missingProperty. For example, an object with
    // only "id" fails on originKey.
    return GiftBoxItemResponse(
        id = id ?: throw missingProperty("id", "id", reader),
        originKey = originKey ?: throw missingProperty("originKey", "originKey", reader),
        originType = originType ?: throw missingProperty("originType", "originType", reader),
        fromUid = fromUid ?: throw missingProperty("fromUid", "fromUid", reader),
        giftKey = giftKey ?: throw missingProperty("giftKey", "giftKey", reader),
        goldReceived = goldReceived ?: throw missingProperty("goldReceived", "goldReceived", reader),
        amount = amount ?: throw missingProperty("amount", "amount", reader)
    )
  }

  /**
   * Every field is always written, since none of them is nullable in the model.
   */
  override fun toJson(writer: JsonWriter, value_: GiftBoxItemResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("originKey")
    stringAdapter.toJson(writer, value_.originKey)
    writer.name("originType")
    stringAdapter.toJson(writer, value_.originType)
    writer.name("fromUid")
    stringAdapter.toJson(writer, value_.fromUid)
    writer.name("giftKey")
    stringAdapter.toJson(writer, value_.giftKey)
    writer.name("goldReceived")
    intAdapter.toJson(writer, value_.goldReceived)
    writer.name("amount")
    intAdapter.toJson(writer, value_.amount)
    writer.endObject()
  }
}
