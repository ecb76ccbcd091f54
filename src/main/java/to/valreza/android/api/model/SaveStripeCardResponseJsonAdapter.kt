/*
 * Converts SaveStripeCardResponse to and from JSON through Moshi, delegating the status field to
 * the adapter Moshi supplies for PaymentManagementEventStatus and the count to its Int adapter.
 * Reading gathers both fields from one object, in any order, and then builds the response; writing
 * emits both keys in a fixed order.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import to.valreza.android.model.PaymentManagementEventStatus

/**
 * This file is auto-generated. Do not change this file.
 */
@StabilityInferred(parameters = 0)
internal class SaveStripeCardResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SaveStripeCardResponse>() {
  /**
   * The positions here drive selectName in fromJson: 0 selects cardEventStatus and 1 selects
   * receivedHearts, so reordering these names would swap the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cardEventStatus",
      "receivedHearts")

  private val paymentManagementEventStatusAdapter:
      JsonAdapter<PaymentManagementEventStatus> = moshi.adapter<PaymentManagementEventStatus>(
      PaymentManagementEventStatus::class.java, emptySet(), "cardEventStatus")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "receivedHearts")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("SaveStripeCardResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): SaveStripeCardResponse {
    var cardEventStatus: PaymentManagementEventStatus? = null
    var receivedHearts: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once, before the missing-property check after the
        // loop is reached.
        0 -> cardEventStatus = paymentManagementEventStatusAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("cardEventStatus", "cardEventStatus", reader)
        1 -> receivedHearts = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("receivedHearts", "receivedHearts", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, so construction throws; if a key repeats,
    // the last value read wins.
    return SaveStripeCardResponse(
        cardEventStatus = cardEventStatus ?: throw Util.missingProperty("cardEventStatus",
            "cardEventStatus", reader),
        receivedHearts = receivedHearts ?: throw Util.missingProperty("receivedHearts",
            "receivedHearts", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SaveStripeCardResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are always written, and reading does not depend on this order.
    writer.beginObject()
    writer.name("cardEventStatus")
    paymentManagementEventStatusAdapter.toJson(writer, value_.cardEventStatus)
    writer.name("receivedHearts")
    intAdapter.toJson(writer, value_.receivedHearts)
    writer.endObject()
  }
}
