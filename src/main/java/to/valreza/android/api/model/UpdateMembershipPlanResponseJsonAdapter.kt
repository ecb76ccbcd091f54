/*
 * Reads and writes a JSON object with one required key, membership, and passes the nested value to
 * the MembershipPlanResponse adapter that Moshi supplies at construction. fromJson keeps the last
 * membership value it sees and skips every other key. It fails when membership is null or absent.
 * toJson always writes that single key.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class UpdateMembershipPlanResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateMembershipPlanResponse>() {
    /**
     * selectName returns 0 for membership and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("membership")

    private val membershipPlanResponseAdapter: JsonAdapter<MembershipPlanResponse> =
        moshi.adapter(
            MembershipPlanResponse::class.java, emptySet(), "membership"
        )

    override fun fromJson(reader: JsonReader): UpdateMembershipPlanResponse {
        var membership: MembershipPlanResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped name first, then value, so extra fields never fail
                    // the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    membership = membershipPlanResponseAdapter.fromJson(reader)
                    // A JSON null for membership is rejected here; a key that never appears is
                    // caught after the loop instead.
                    if (membership == null) {
                        throw Util.unexpectedNull(
                            "membership", "membership", reader
                        )
                    }
                }
            }
        }
        reader.endObject()
        if (membership == null) {
            throw Util.missingProperty("membership", "membership", reader)
        }
        return UpdateMembershipPlanResponse(
            membership = membership,
        )
    }

    /**
     * A null value is refused, so callers that need nulls must use the nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: UpdateMembershipPlanResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("membership")
        membershipPlanResponseAdapter.toJson(writer, value_.membership)
        writer.endObject()
    }

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("UpdateMembershipPlanResponse").append(')')
    }
}
