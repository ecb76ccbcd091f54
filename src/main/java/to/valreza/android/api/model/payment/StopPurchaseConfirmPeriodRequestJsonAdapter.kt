/*
 * Converts StopPurchaseConfirmPeriodRequest to and from a one-key JSON object, reading any other
 * keys only to skip them.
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
class StopPurchaseConfirmPeriodRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<StopPurchaseConfirmPeriodRequest>() {
    /**
     * Only reason is matched; selectName gives 0 for it and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("reason")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "reason")

    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("StopPurchaseConfirmPeriodRequest").append(')') }

    override fun fromJson(reader: JsonReader): StopPurchaseConfirmPeriodRequest {
        reader.beginObject()
        var reason: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    reason = stringAdapter.fromJson(reader)
                    // A reason given as JSON null fails here; a reason that never appears fails
                    // below in missingProperty.
                    if (reason == null) {
                        throw unexpectedNull("reason", "reason", reader)
                    }
                }
                -1 -> {
                    // The unmatched name and its value, including any nested object, are both
                    // skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StopPurchaseConfirmPeriodRequest(
            reason = reason ?: throw missingProperty("reason", "reason", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: StopPurchaseConfirmPeriodRequest?) {
        // Null input is refused; writing null requires wrapping the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("reason")
        // Unknown keys skipped while reading are not kept, so the output holds only reason.
        stringAdapter.toJson(writer, value_!!.reason)

        writer.endObject()
    }
}
