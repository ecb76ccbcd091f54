/*
 * Converts FetchPaymentMethodResponse to and from JSON, reading and writing the property
 * needIdentificationCheck under the key needCertification. Both fields are required, and fromJson
 * throws if either is null or missing. toJson emits needCertification first, then paymentMethods.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

@StabilityInferred(parameters = 0)
class FetchPaymentMethodResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FetchPaymentMethodResponse>() {
    public override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(").append("FetchPaymentMethodResponse").append(')')
        }

    /**
     * The positions 0 and 1 here must match the when branches in fromJson; renaming a key means
     * changing it both here and in toJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("needCertification", "paymentMethods")

    /**
     * The primitive Boolean adapter never yields a usable null, so a JSON null for
     * needCertification ends in unexpectedNull below.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "needIdentificationCheck")

    private val listOfPaymentMethodResponseAdapter: JsonAdapter<List<PaymentMethodResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PaymentMethodResponse::class.java),
            emptySet(), "paymentMethods")

    override fun fromJson(reader: JsonReader): FetchPaymentMethodResponse {
        // A nullable Boolean local lets a missing key be told apart from false; it stays null
        // until the key is read.
        var needIdentificationCheck: Boolean? = null
        var paymentMethods: List<PaymentMethodResponse>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> needIdentificationCheck = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("needIdentificationCheck",
                        "needCertification", reader)
                // A JSON null list is an error rather than an empty list; an empty array [] is
                // accepted.
                1 -> paymentMethods = this.listOfPaymentMethodResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentMethods",
                        "paymentMethods", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys and their values, including nested objects, are skipped whole.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each required field checked here reports the property name and the JSON name, so a
        // missing needCertification is reported under both names.
        return FetchPaymentMethodResponse(
            needIdentificationCheck = needIdentificationCheck ?: throw Util.missingProperty("needIdentificationCheck",
                    "needCertification", reader),
            paymentMethods = paymentMethods ?: throw Util.missingProperty("paymentMethods", "paymentMethods",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FetchPaymentMethodResponse?) {
        if (value == null) {
            // Null values are rejected; writing JSON null needs the adapter wrapped with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("needCertification")
        this.booleanAdapter.toJson(writer, value.needIdentificationCheck)
        writer.name("paymentMethods")
        this.listOfPaymentMethodResponseAdapter.toJson(writer, value.paymentMethods)
        writer.endObject()
    }
}
