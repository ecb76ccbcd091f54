/*
 * Reads and writes FetchDmSendingPolicyResponse as a JSON object with one required key,
 * dmSendingPolicy. The key's value goes through a DmSendingPolicyResponse adapter taken from Moshi
 * at construction. fromJson ignores any other keys and fails if the key is absent or null. toJson
 * always writes exactly that one key.
 */
package to.valreza.android.api.model.chat

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class FetchDmSendingPolicyResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FetchDmSendingPolicyResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("dmSendingPolicy")

    private val dmSendingPolicyResponseAdapter: JsonAdapter<DmSendingPolicyResponse> =
        moshi.adapter(DmSendingPolicyResponse::class.java, emptySet(), "dmSendingPolicy")

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("FetchDmSendingPolicyResponse").append(')') }

    override fun fromJson(reader: JsonReader): FetchDmSendingPolicyResponse {
        var dmSendingPolicy: DmSendingPolicyResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is dmSendingPolicy; -1 means the name is not in options, so the name and its
            // value are both skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A value that is present but null throws here; a repeated key keeps the last
                // value.
                0 -> dmSendingPolicy = dmSendingPolicyResponseAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("dmSendingPolicy", "dmSendingPolicy", reader)
            }
        }
        reader.endObject()
        // Reaching this with the value still null means the key never appeared, e.g. an empty
        // object {} throws here.
        return FetchDmSendingPolicyResponse(
            dmSendingPolicy = dmSendingPolicy ?: throw Util.missingProperty("dmSendingPolicy",
                "dmSendingPolicy", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FetchDmSendingPolicyResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                "values.")
        }
        writer.beginObject()
        writer.name("dmSendingPolicy")
        dmSendingPolicyResponseAdapter.toJson(writer, value_.dmSendingPolicy)
        writer.endObject()
    }
}
