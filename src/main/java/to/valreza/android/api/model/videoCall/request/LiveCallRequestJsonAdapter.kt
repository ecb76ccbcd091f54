/*
 * Converts LiveCallRequest to and from a JSON object through Moshi. Sub-adapters taken from the
 * Moshi instance once, at construction, decode each field. fromJson gathers values into locals in
 * whatever key order the input uses and then builds the object. toJson writes the four keys in a
 * fixed order. clientUuid and callType must be present and non-null, while fee and referPage may
 * be missing or null.
 */
package to.valreza.android.api.model.videoCall.request

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class LiveCallRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LiveCallRequest>() {
    /**
     * selectName returns a key's position in this list, so the order here must match the branch
     * numbers in fromJson; for example, callType is 1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "clientUuid",
            "callType",
            "fee",
            "referPage",
        )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "clientUuid"
    )

    /**
     * Asking for the boxed Integer type lets a JSON null fee decode to a null value.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "fee"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "referPage"
    )

    override fun toString(): String = "GeneratedJsonAdapter(${"LiveCallRequest"})"

    override fun fromJson(reader: JsonReader): LiveCallRequest {
        reader.beginObject()
        var clientUuid: String? = null
        var callType: String? = null
        var fee: Int? = null
        var referPage: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    clientUuid = stringAdapter.fromJson(reader)
                    // An explicit null for a required key fails at once with a JsonDataException
                    // that names the field, before the later missing-key check runs.
                    if (clientUuid == null) {
                        throw Util.unexpectedNull("clientUuid", "clientUuid", reader)
                    }
                }

                1 -> {
                    callType = stringAdapter.fromJson(reader)
                    if (callType == null) {
                        throw Util.unexpectedNull("callType", "callType", reader)
                    }
                }

                2 -> {
                    fee = nullableIntAdapter.fromJson(reader)
                }

                3 -> {
                    referPage = nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown keys are consumed along with their values, so extra fields do not
                    // stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A required key that never appeared leaves its local null and throws here; a key that
        // appears twice keeps the last value read.
        return LiveCallRequest(
            clientUuid = clientUuid
                ?: throw Util.missingProperty("clientUuid", "clientUuid", reader),
            callType = callType
                ?: throw Util.missingProperty("callType", "callType", reader),
            fee = fee,
            referPage = referPage
        )
    }

    override fun toJson(writer: JsonWriter, value: LiveCallRequest?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("clientUuid")
        stringAdapter.toJson(writer, value.clientUuid)
        writer.name("callType")
        stringAdapter.toJson(writer, value.callType)
        writer.name("fee")
        nullableIntAdapter.toJson(writer, value.fee)
        writer.name("referPage")
        nullableStringAdapter.toJson(writer, value.referPage)
        writer.endObject()
    }
}
