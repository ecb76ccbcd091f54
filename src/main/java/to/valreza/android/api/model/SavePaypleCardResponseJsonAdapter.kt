/*
 * Reads and writes SavePaypleCardResponse as a JSON object with the camelCase keys cardEventStatus
 * and receivedHearts. The status goes through whatever adapter the Moshi instance supplies for
 * PaymentManagementEventStatus, and the count goes through Moshi's Int adapter. fromJson collects
 * both values as nullable locals, skips unknown keys, and checks that both are present only after
 * the object closes.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet
import to.valreza.android.model.PaymentManagementEventStatus

@StabilityInferred(parameters = 0)
class SavePaypleCardResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SavePaypleCardResponse>() {
  /**
   * Indexes 0 and 1 here must line up with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cardEventStatus",
      "receivedHearts")

  private val paymentManagementEventStatusAdapter: JsonAdapter<PaymentManagementEventStatus>
      = moshi.adapter(PaymentManagementEventStatus::class.java, emptySet(), "cardEventStatus")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "receivedHearts")

  /**
   * 44 is 21 prefix characters, 22 for the class name and one for the closing parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("SavePaypleCardResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): SavePaypleCardResponse {
    var cardEventStatus: PaymentManagementEventStatus? = null
    var receivedHearts: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null result from the delegate adapter, such as for a JSON null value, throws
        // unexpectedNull instead of leaving the field unset.
        0 -> cardEventStatus =
            paymentManagementEventStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardEventStatus",
            "cardEventStatus", reader)
        1 -> receivedHearts = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("receivedHearts",
            "receivedHearts", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object holding only receivedHearts set to 5 leaves cardEventStatus null and
    // throws missingProperty here.
    return SavePaypleCardResponse(
        cardEventStatus = cardEventStatus ?: throw Util.missingProperty("cardEventStatus", "cardEventStatus", reader),
        receivedHearts = receivedHearts ?: throw Util.missingProperty("receivedHearts", "receivedHearts", reader)
        )
  }

  /**
   * Keys are written in the same order as options, each followed by its delegate adapter's
   * encoding of the value.
   */
  override fun toJson(writer: JsonWriter, value_: SavePaypleCardResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cardEventStatus")
    paymentManagementEventStatusAdapter.toJson(writer, value_.cardEventStatus)
    writer.name("receivedHearts")
    intAdapter.toJson(writer, value_.receivedHearts)
    writer.endObject()
  }
}
