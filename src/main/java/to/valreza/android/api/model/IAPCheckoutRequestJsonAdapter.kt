/*
 * Converts IAPCheckoutRequest to and from JSON objects with Moshi, using one adapter per field
 * type: required strings, a RawJson payload and a nullable event. fromJson reads each recognised
 * key into a local, skips unknown names, then builds the object. A bit mask records whether event
 * appeared, so that its constructor default applies only when the key is absent. That path needs a
 * reflective constructor, which is looked up once and cached in constructorRef. toJson writes all
 * eight keys back in a fixed order.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import to.valreza.android.utils.RawJson

public class IAPCheckoutRequestJsonAdapter(moshi: Moshi) :
  JsonAdapter<IAPCheckoutRequest>() {
  /**
   * Key order fixes the indices 0 to 7 that the when branches in fromJson rely on, so reordering
   * these names without the branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "currency", "pgId",
      "pgToken", "pgPdId", "pgTxId", "pgTxData", "event")

  /**
   * Shared by all six required string fields, amount through pgTxId.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "amount")

  private val rawJsonAdapter: JsonAdapter<RawJson> =
      moshi.adapter(RawJson::class.java, emptySet(), "pgTxData")

  /**
   * Kept apart from stringAdapter because event may be JSON null, which is stored rather than
   * rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "event")

  /**
   * Caches the reflective constructor for the defaults path; Volatile makes a value set by one
   * thread visible to others, and a race at worst repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<IAPCheckoutRequest>? = null

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("IAPCheckoutRequest").append(')') }

  public override fun fromJson(reader: JsonReader): IAPCheckoutRequest {
    var amount: String? = null
    var currency: String? = null
    var pgId: String? = null
    var pgToken: String? = null
    var pgPdId: String? = null
    var pgTxId: String? = null
    var pgTxData: RawJson? = null
    var event: String? = null
    // Bit 7 is cleared once "event" was read, so its default value is not applied
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      -1 -> {
        reader.skipName()
        reader.skipValue()
      }
      // A required key present with a JSON null value fails here with unexpectedNull, unlike an
      // absent key, which fails later with missingProperty.
      0 -> amount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
          "amount", reader)
      1 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
          "currency", reader)
      2 -> pgId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pgId", "pgId",
          reader)
      3 -> pgToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pgToken",
          "pgToken", reader)
      4 -> pgPdId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pgPdId",
          "pgPdId", reader)
      5 -> pgTxId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pgTxId",
          "pgTxId", reader)
      6 -> pgTxData = rawJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pgTxData",
          "pgTxData", reader)
      7 -> {
        event = nullableStringAdapter.fromJson(reader)
        // Clears only bit 7: -1 and the inverse of 128 gives -129. An explicit null event still
        // counts as present, so its default is not applied.
        mask = mask and (1 shl 7).inv()
      }
      else -> {
           }
      }
    }
    reader.endObject()
    // True exactly when event was read, since no other bit is ever cleared, so the plain
    // constructor is enough and reflection is skipped.
    if (mask == (1 shl 7).inv()) {
      return IAPCheckoutRequest(
          amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
          currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
          pgId = pgId ?: throw Util.missingProperty("pgId", "pgId", reader),
          pgToken = pgToken ?: throw Util.missingProperty("pgToken", "pgToken", reader),
          pgPdId = pgPdId ?: throw Util.missingProperty("pgPdId", "pgPdId", reader),
          pgTxId = pgTxId ?: throw Util.missingProperty("pgTxId", "pgTxId", reader),
          pgTxData = pgTxData ?: throw Util.missingProperty("pgTxData", "pgTxData", reader),
          event = event
      )
    } else {
      // The synthetic constructor applies the default value for "event" when it was absent
      val localConstructor: Constructor<IAPCheckoutRequest> = this.constructorRef
          ?: IAPCheckoutRequest::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, RawJson::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // Missing required fields throw while the arguments are evaluated, before any instance
      // exists; mask is still -1 with bit 7 set, and the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          amount ?: throw Util.missingProperty("amount", "amount", reader),
          currency ?: throw Util.missingProperty("currency", "currency", reader),
          pgId ?: throw Util.missingProperty("pgId", "pgId", reader),
          pgToken ?: throw Util.missingProperty("pgToken", "pgToken", reader),
          pgPdId ?: throw Util.missingProperty("pgPdId", "pgPdId", reader),
          pgTxId ?: throw Util.missingProperty("pgTxId", "pgTxId", reader),
          pgTxData ?: throw Util.missingProperty("pgTxData", "pgTxData", reader),
          event,
          mask,
          null
      )
    }
  }

  /**
   * Writes every property, event included, in the same order as the options keys.
   */
  public override fun toJson(writer: JsonWriter, value_: IAPCheckoutRequest?) {
    // Null values are refused, and callers that need them must wrap this adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    stringAdapter.toJson(writer, value_.amount)
    writer.name("currency")
    stringAdapter.toJson(writer, value_.currency)
    writer.name("pgId")
    stringAdapter.toJson(writer, value_.pgId)
    writer.name("pgToken")
    stringAdapter.toJson(writer, value_.pgToken)
    writer.name("pgPdId")
    stringAdapter.toJson(writer, value_.pgPdId)
    writer.name("pgTxId")
    stringAdapter.toJson(writer, value_.pgTxId)
    writer.name("pgTxData")
    rawJsonAdapter.toJson(writer, value_.pgTxData)
    writer.name("event")
    nullableStringAdapter.toJson(writer, value_.event)
    writer.endObject()
  }
}
