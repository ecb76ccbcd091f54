/*
 * Reads and writes DeletePaymentMethodResponse as a one-key JSON object, passing the flag to
 * Moshi's primitive boolean adapter. A missing or null success fails the read, and other keys are
 * skipped.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class DeletePaymentMethodResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeletePaymentMethodResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("success")
    /**
     * Boolean always has a primitive Java type, so the !! cannot fail here.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet<Annotation>(), "success")

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("DeletePaymentMethodResponse").append(')')
    }

    /**
     * Reads the object in one pass. success stays null until its key is read, which lets the two
     * throws tell an explicit null from an absent key.
     */
    override fun fromJson(reader: JsonReader): DeletePaymentMethodResponse {
        reader.beginObject()
        var success: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success", "success", reader)
                -1 ->
                    // Unknown name, skip it.
                    { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return DeletePaymentMethodResponse(
            success = success ?: throw Util.missingProperty("success", "success", reader)
        )
    }

    /**
     * Accepts only non-null input, so callers that may hold null must wrap the adapter with
     * nullSafe(), as the message says.
     */
    override fun toJson(writer: JsonWriter, value_: DeletePaymentMethodResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.endObject()
    }
}
