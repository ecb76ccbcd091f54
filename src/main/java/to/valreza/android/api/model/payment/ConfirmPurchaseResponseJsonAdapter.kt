/*
 * Converts ConfirmPurchaseResponse to and from JSON, handing the nested purchaseConfirmation
 * object to an adapter taken from the supplied Moshi instance. Reading walks the object's keys,
 * keeps the last purchaseConfirmation value seen and skips every other key. Writing always emits
 * exactly that one field.
 */
package to.valreza.android.api.model.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConfirmPurchaseResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ConfirmPurchaseResponse>() {
    /**
     * Matching names through Options makes selectName return 0 for purchaseConfirmation and -1 for
     * any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("purchaseConfirmation")

    /**
     * Looked up once when this adapter is built and reused for every read and write.
     */
    private val purchaseConfirmationResponseAdapter: JsonAdapter<PurchaseConfirmationResponse> =
        moshi.adapter(
            PurchaseConfirmationResponse::class.java,
            emptySet(),
            "purchaseConfirmation",
        )

    override fun toString(): String = "GeneratedJsonAdapter(ConfirmPurchaseResponse)"

    override fun fromJson(reader: JsonReader): ConfirmPurchaseResponse {
        reader.beginObject()
        var purchaseConfirmation: PurchaseConfirmationResponse? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here at once, so a null value and an absent key
                    // raise different errors.
                    purchaseConfirmation = purchaseConfirmationResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "purchaseConfirmation",
                        "purchaseConfirmation",
                        reader,
                    )
                }
                -1 -> {
                    // Unknown keys are consumed, name and value alike, so the reader stays aligned
                    // on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, the variable is still null and missingProperty is thrown
        // after the object has been fully consumed.
        return ConfirmPurchaseResponse(
            purchaseConfirmation = purchaseConfirmation ?: throw Util.missingProperty(
                "purchaseConfirmation",
                "purchaseConfirmation",
                reader,
            ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ConfirmPurchaseResponse?,
    ) {
        // Null values are refused; callers that need null support must wrap this adapter with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("purchaseConfirmation")
        purchaseConfirmationResponseAdapter.toJson(writer, value_.purchaseConfirmation)
        writer.endObject()
    }
}
