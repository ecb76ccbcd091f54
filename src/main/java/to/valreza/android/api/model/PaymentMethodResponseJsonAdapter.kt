/*
 * Converts PaymentMethodResponse to and from JSON with Moshi, handing each field to a child
 * adapter that is resolved once from the Moshi instance at construction. Reading matches keys
 * against a fixed option list, skips unknown keys and rejects explicit nulls for required fields.
 * A bit mask records which optional fields appeared. When both appeared, the plain constructor is
 * called; otherwise Kotlin's default-argument constructor is looked up once, cached and given the
 * mask so defaults fill the gaps. Writing always hands all seven properties to their adapters in a
 * fixed order.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class PaymentMethodResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PaymentMethodResponse>() {
  /**
   * selectName returns an index into this list, so its order must match the when branches 0 to 6
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "uid", "pg", "customerId",
      "pmId", "card", "deleted")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Unlike stringAdapter, this adapter accepts JSON null; it is used for the two fields whose
   * defaults are null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "customerId")

  private val paymentMethodCardResponseAdapter: JsonAdapter<PaymentMethodCardResponse> =
      moshi.adapter(PaymentMethodCardResponse::class.java, emptySet(), "card")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "deleted")

  @Volatile
  private var constructorRef: Constructor<PaymentMethodResponse>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("PaymentMethodResponse").append(')') }

  override fun fromJson(reader: JsonReader): PaymentMethodResponse {
    var id: String? = null
    var uid: String? = null
    var pg: String? = null
    var customerId: String? = null
    var pmId: String? = null
    var card: PaymentMethodCardResponse? = null
    var deleted: Boolean? = null
    // Each bit cleared here marks a defaulted parameter that was present in the JSON
    var mask: Int = -1
    // Missing required keys are only found after the whole object is read, when the constructor
    // arguments are built.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are dropped along with their values, so extra fields do not fail the
          // read.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null throws unexpectedNull at once, whereas an absent key throws
        // missingProperty later.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> uid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
        2 -> pg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pg", "pg", reader)
        3 -> {
          customerId = nullableStringAdapter.fromJson(reader)
          // Clearing bit 3 (value 8) marks customerId as present; a JSON null still counts as
          // present and yields null.
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          pmId = nullableStringAdapter.fromJson(reader)
          // Clearing bit 4 (value 16) covers pmId; with both keys read, the mask is -1 with 8 and
          // 16 cleared, which is 0xffffffe7, the value tested below.
          mask = mask and 0xffffffef.toInt()
        }
        5 -> card = paymentMethodCardResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("card", "card", reader)
        6 -> deleted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deleted",
            "deleted", reader)
      }
    }
    reader.endObject()
    // All defaulted parameters were read, so the primary constructor can be used directly
    if (mask == 0xffffffe7.toInt()) {
      // For example, JSON with customerId but no pmId leaves the mask at 0xfffffff7, so the code
      // skips this branch and the reflective path applies the pmId default.
      return PaymentMethodResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
        pg = pg ?: throw Util.missingProperty("pg", "pg", reader),
        customerId = customerId,
        pmId = pmId,
        card = card ?: throw Util.missingProperty("card", "card", reader),
        deleted = deleted ?: throw Util.missingProperty("deleted", "deleted", reader)
      )
    } else {
      // The looked-up constructor takes the seven fields plus the mask and a marker; each set bit
      // tells it to ignore the passed argument and use the declared default.
      val localConstructor: Constructor<PaymentMethodResponse> = this.constructorRef ?:
          PaymentMethodResponse::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          PaymentMethodCardResponse::class.java, Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // Required values are still checked here, so a missing id throws before newInstance runs;
      // the trailing null fills the marker slot.
      return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        uid ?: throw Util.missingProperty("uid", "uid", reader),
        pg ?: throw Util.missingProperty("pg", "pg", reader),
        customerId,
        pmId,
        card ?: throw Util.missingProperty("card", "card", reader),
        deleted ?: throw Util.missingProperty("deleted", "deleted", reader),
        mask,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PaymentMethodResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // No mask is needed here: every property exists on the object, so all seven are written in
    // declaration order.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("uid")
    stringAdapter.toJson(writer, value_.uid)
    writer.name("pg")
    stringAdapter.toJson(writer, value_.pg)
    writer.name("customerId")
    nullableStringAdapter.toJson(writer, value_.customerId)
    writer.name("pmId")
    nullableStringAdapter.toJson(writer, value_.pmId)
    writer.name("card")
    paymentMethodCardResponseAdapter.toJson(writer, value_.card)
    writer.name("deleted")
    booleanAdapter.toJson(writer, value_.deleted)
    writer.endObject()
  }
}
