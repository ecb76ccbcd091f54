/*
 * Converts a PaymentManagementUpdateResult to and from a JSON object with the keys status and
 * receivedHearts, handing each value to an adapter obtained from the supplied Moshi instance.
 * Reading matches each name against a fixed option table, keeps the last value seen for each key,
 * and builds the result only after the object is closed. Writing emits both keys in a fixed order.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
public class PaymentManagementUpdateResultJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentManagementUpdateResult>() {
  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("PaymentManagementUpdateResult").append(')')
    }

  /**
   * The order here fixes the indices that selectName returns below, so 0 means status and 1 means
   * receivedHearts.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status",
      "receivedHearts")

  private val paymentManagementEventStatusAdapter: JsonAdapter<PaymentManagementEventStatus> =
      moshi.adapter(PaymentManagementEventStatus::class.java, emptySet(), "status")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "receivedHearts")

  public override fun fromJson(reader: JsonReader): PaymentManagementUpdateResult {
    reader.beginObject()
    var status: PaymentManagementEventStatus? = null
    var receivedHearts: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for either key throws unexpectedNull instead of leaving the local
        // unset.
        0 -> status = paymentManagementEventStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
        1 -> receivedHearts = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("receivedHearts", "receivedHearts", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both keys must have appeared. For example, {"status": ...} alone reaches this point with
    // receivedHearts still null and throws missingProperty for it.
    return PaymentManagementUpdateResult(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        receivedHearts = receivedHearts ?: throw Util.missingProperty("receivedHearts",
            "receivedHearts", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PaymentManagementUpdateResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    paymentManagementEventStatusAdapter.toJson(writer, value_.status)
    writer.name("receivedHearts")
    intAdapter.toJson(writer, value_.receivedHearts)
    writer.endObject()
  }
}
