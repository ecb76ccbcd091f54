/*
 * Reads and writes UpdateStoreProductShippingInvoiceRequestInvoice as a JSON object of three
 * strings, mapping the JSON keys to the renamed Kotlin properties. fromJson stores each value in a
 * nullable local as keys arrive in any order, skips unknown keys, and then builds the object. It
 * fails if any key was absent. No parameter has a default, so the primary constructor is called
 * directly, with no mask or reflection. toJson writes the three keys in a fixed order under their
 * JSON names.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class UpdateStoreProductShippingInvoiceRequestInvoiceJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateStoreProductShippingInvoiceRequestInvoice>() {
    /**
     * selectName returns 0, 1 or 2 by position in this list, so the order must match the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deliveryStatus", "numberOfInvoice",
        "logisticsServiceCompany")

    /**
     * A single String adapter serves all three fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "deliveryStatus")

    override fun toString(): String = buildString(69) {
            append("GeneratedJsonAdapter(").append("UpdateStoreProductShippingInvoiceRequestInvoice").append(')')
        }

    override fun fromJson(reader: JsonReader): UpdateStoreProductShippingInvoiceRequestInvoice {
        reader.beginObject()
        var deliveryStatus: String? = null
        var trackingNumber: String? = null
        var carrier: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    deliveryStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deliveryStatus",
                        "deliveryStatus", reader)
                }
                1 -> {
                    // Errors name both the Kotlin property and the JSON key, for example
                    // trackingNumber and numberOfInvoice.
                    trackingNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trackingNumber",
                        "numberOfInvoice", reader)
                }
                2 -> {
                    carrier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("carrier",
                        "logisticsServiceCompany", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared throws a missing-property error here, while an explicit null
        // has already failed inside the loop.
        return UpdateStoreProductShippingInvoiceRequestInvoice(
            deliveryStatus = deliveryStatus ?: throw Util.missingProperty("deliveryStatus", "deliveryStatus", reader),
            trackingNumber = trackingNumber ?: throw Util.missingProperty("trackingNumber", "numberOfInvoice", reader),
            carrier = carrier ?: throw Util.missingProperty("carrier", "logisticsServiceCompany", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdateStoreProductShippingInvoiceRequestInvoice?) {
        // Null is refused here, so callers that may pass null need the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deliveryStatus")
        stringAdapter.toJson(writer, value_.deliveryStatus)
        writer.name("numberOfInvoice")
        stringAdapter.toJson(writer, value_.trackingNumber)
        writer.name("logisticsServiceCompany")
        stringAdapter.toJson(writer, value_.carrier)
        writer.endObject()
    }
}
