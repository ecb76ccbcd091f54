/*
 * Converts SubscriptionRequestParams to and from a JSON object with one required boolean key,
 * onlyCardPayment. fromJson consumes the whole object before building the result, keeps the last
 * value seen for the key, and throws when the key is missing or null. toJson writes just that one
 * key.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class SubscriptionRequestParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriptionRequestParams>() {

    /**
     * Index 0 from selectName matches the single branch below, and any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "onlyCardPayment",
    )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType,
            emptySet(),
            "onlyCardPayment",
        )

    /**
     * Capacity 47 matches the built string's length.
     */
    override fun toString(): kotlin.String =
        buildString(47) {
            append("GeneratedJsonAdapter(")
            append("SubscriptionRequestParams")
            append(')')
        }

    override fun fromJson(reader: JsonReader): SubscriptionRequestParams {
        var localOnlyCardPayment: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for the key fails at once through unexpectedNull instead of
                    // being stored.
                    localOnlyCardPayment = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "onlyCardPayment",
                        "onlyCardPayment",
                        reader,
                    )
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A value still null here means the key never appeared, which is reported through
        // missingProperty; a repeated key keeps its last value.
        return SubscriptionRequestParams(onlyCardPayment = localOnlyCardPayment ?: throw Util.missingProperty("onlyCardPayment", "onlyCardPayment", reader))
    }

    override fun toJson(writer: JsonWriter, value_: SubscriptionRequestParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("onlyCardPayment")
        booleanAdapter.toJson(writer, value_.onlyCardPayment)
        writer.endObject()
    }
}
