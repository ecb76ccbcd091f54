/*
 * Reads and writes ShippingInvoiceResponse as a JSON object of three required strings, all handled
 * by one String adapter from the Moshi instance. fromJson fills locals by name, skips unknown
 * names, and builds the object only after the whole JSON object has been consumed. toJson writes
 * the three names in a fixed order.
 */
package to.valreza.android.api.model.payment

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

@StabilityInferred(parameters = 0)
class ShippingInvoiceResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShippingInvoiceResponse>() {
    /**
     * Positions 0 to 2 match the branches in fromJson; any name not listed here makes selectName
     * return -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("numberOfInvoice",
        "logisticsServiceCompany", "logisticsServiceCompanyName")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "numberOfInvoice")

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ShippingInvoiceResponse").append(')') }

    override fun fromJson(reader: JsonReader): ShippingInvoiceResponse {
        reader.beginObject()
        var numberOfInvoice: String? = null
        var logisticsServiceCompany: String? = null
        var logisticsServiceCompanyName: String? = null
        // Keys may arrive in any order or repeat; a repeated key overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    numberOfInvoice = stringAdapter.fromJson(reader)
                    if (numberOfInvoice == null) {
                        // A required string given as an explicit JSON null is rejected at once,
                        // and the error names the property.
                        throw unexpectedNull("numberOfInvoice", "numberOfInvoice", reader)
                    }
                }
                1 -> {
                    logisticsServiceCompany = stringAdapter.fromJson(reader)
                    if (logisticsServiceCompany == null) {
                        throw unexpectedNull("logisticsServiceCompany", "logisticsServiceCompany",
                            reader)
                    }
                }
                2 -> {
                    logisticsServiceCompanyName = stringAdapter.fromJson(reader)
                    if (logisticsServiceCompanyName == null) {
                        throw unexpectedNull("logisticsServiceCompanyName",
                            "logisticsServiceCompanyName", reader)
                    }
                }
                -1 -> {
                    // skipName is needed because selectName leaves an unmatched name unconsumed.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any of the three keys that never appeared is still null here and raises missingProperty.
        // Arguments are checked in order, so an empty object {} fails on numberOfInvoice first.
        return ShippingInvoiceResponse(
            numberOfInvoice = numberOfInvoice ?: throw missingProperty("numberOfInvoice",
                "numberOfInvoice", reader),
            logisticsServiceCompany = logisticsServiceCompany ?:
            throw missingProperty("logisticsServiceCompany", "logisticsServiceCompany", reader),
            logisticsServiceCompanyName = logisticsServiceCompanyName ?:
            throw missingProperty("logisticsServiceCompanyName", "logisticsServiceCompanyName",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ShippingInvoiceResponse?) {
        // A null value is refused; wrap the adapter with nullSafe() to write JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("numberOfInvoice")
        stringAdapter.toJson(writer, value_.numberOfInvoice)

        writer.name("logisticsServiceCompany")
        stringAdapter.toJson(writer, value_.logisticsServiceCompany)

        writer.name("logisticsServiceCompanyName")
        stringAdapter.toJson(writer, value_.logisticsServiceCompanyName)

        writer.endObject()
    }
}
