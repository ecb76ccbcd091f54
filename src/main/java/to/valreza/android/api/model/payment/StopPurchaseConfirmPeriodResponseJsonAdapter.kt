/*
 * Converts StopPurchaseConfirmPeriodResponse to and from a JSON object with one key,
 * purchaseConfirmation, whose value is handed to the Moshi adapter for
 * PurchaseConfirmationResponse. Reading scans every key and skips unknown ones. It builds the
 * result only after the object closes, so a missing or null key fails instead of producing a
 * partial object. Writing always emits that single key.
 */
package to.valreza.android.api.model.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class StopPurchaseConfirmPeriodResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StopPurchaseConfirmPeriodResponse>() {
    /**
     * selectName returns 0 for purchaseConfirmation, which is the only entry here, and -1 for any
     * other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("purchaseConfirmation")
    private val purchaseConfirmationResponseAdapter:
            JsonAdapter<PurchaseConfirmationResponse> = moshi.adapter(
                PurchaseConfirmationResponse::class.java,
        emptySet(), "purchaseConfirmation")
    override fun toString(): String {
        // Capacity 55 is the 21 characters of the prefix, plus 33 for the class name, plus 1 for
        // the closing parenthesis.
        return buildString(55) {
            append("GeneratedJsonAdapter(")
            append("StopPurchaseConfirmPeriodResponse")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): StopPurchaseConfirmPeriodResponse {
        var purchaseConfirmation: PurchaseConfirmationResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val _tmp_purchaseConfirmation = purchaseConfirmationResponseAdapter.fromJson(reader)
                    if (_tmp_purchaseConfirmation == null) {
                        // A JSON null fails at once because the property is non-nullable, while a
                        // repeated key simply overwrites the earlier value.
                        throw unexpectedNull("purchaseConfirmation", "purchaseConfirmation",
                                reader)
                    } else {
                        purchaseConfirmation = _tmp_purchaseConfirmation
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence is checked only after endObject, so an object that never contained the key
        // throws here.
        return StopPurchaseConfirmPeriodResponse(
                purchaseConfirmation = purchaseConfirmation ?: throw
                        missingProperty("purchaseConfirmation", "purchaseConfirmation",
                            reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: StopPurchaseConfirmPeriodResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("purchaseConfirmation")
        purchaseConfirmationResponseAdapter.toJson(writer, value_.purchaseConfirmation)
        writer.endObject()
    }
}
