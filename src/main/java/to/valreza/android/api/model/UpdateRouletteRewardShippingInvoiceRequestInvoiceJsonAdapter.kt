/*
 * Reads and writes UpdateRouletteRewardShippingInvoiceRequestInvoice as a JSON object whose keys
 * "numberOfInvoice" and "logisticsServiceCompany" map to trackingNumber and carrier. One String
 * adapter serves both fields. Reading accepts keys in any order, skips unknown keys, and throws
 * when either key is null or missing. Writing emits both keys in a fixed order and refuses a null
 * value.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

@StabilityInferred(parameters = 0)
class UpdateRouletteRewardShippingInvoiceRequestInvoiceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateRouletteRewardShippingInvoiceRequestInvoice>() {

    /**
     * Index order matters: selectName returns 0 for "numberOfInvoice" and 1 for
     * "logisticsServiceCompany", which must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "numberOfInvoice",
        "logisticsServiceCompany"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "trackingNumber")

    /**
     * 71 is the exact result length: 21 prefix characters, 49 for the type name and one
     * parenthesis.
     */
    override fun toString(): String = buildString(71) {
        append("GeneratedJsonAdapter(").append("UpdateRouletteRewardShippingInvoiceRequestInvoice").append(')')
    }

    override fun fromJson(reader: JsonReader): UpdateRouletteRewardShippingInvoiceRequestInvoice {
        var trackingNumber: String? = null
        var carrier: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key seen twice keeps its last value, while a JSON null throws at once instead
                // of being stored.
                0 -> trackingNumber = stringAdapter.fromJson(reader) ?: throw unexpectedNull("trackingNumber",
                    "numberOfInvoice", reader)
                1 -> carrier = stringAdapter.fromJson(reader) ?: throw unexpectedNull("carrier",
                    "logisticsServiceCompany", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A null here means the key never appeared, which is reported apart from the explicit-null
        // case caught in the loop.
        return UpdateRouletteRewardShippingInvoiceRequestInvoice(
            trackingNumber = trackingNumber ?: throw missingProperty("trackingNumber", "numberOfInvoice",
                reader),
            carrier = carrier ?: throw missingProperty("carrier", "logisticsServiceCompany", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdateRouletteRewardShippingInvoiceRequestInvoice?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("numberOfInvoice")
        stringAdapter.toJson(writer, value_.trackingNumber)
        writer.name("logisticsServiceCompany")
        stringAdapter.toJson(writer, value_.carrier)
        writer.endObject()
    }
}
