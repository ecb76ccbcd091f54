/*
 * Converts DeleteMembershipPlanResponse to and from a JSON object whose only key is "membership",
 * handing the nested value to the MembershipPlanResponse adapter that Moshi supplies at
 * construction. Reading fails on an explicit null or a missing key, and writing always emits the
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
class DeleteMembershipPlanResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeleteMembershipPlanResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("membership")
    private val membershipPlanResponseAdapter: JsonAdapter<MembershipPlanResponse> =
        moshi.adapter(MembershipPlanResponse::class.java, emptySet<Annotation>(), "membership")

    /**
     * Capacity 50 is the exact length: 21 characters of prefix, 28 of type name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("DeleteMembershipPlanResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): DeleteMembershipPlanResponse {
        reader.beginObject()
        var membership: MembershipPlanResponse? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, and an explicit JSON null throws
                // the exception Util.unexpectedNull builds.
                0 ->
                    membership = membershipPlanResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("membership", "membership", reader)
                -1 ->
                    // Unknown name, skip it.
                    { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // Runs only after the whole object has been read, so a key that never appeared throws
        // through Util.missingProperty rather than Util.unexpectedNull.
        return DeleteMembershipPlanResponse(
            membership = membership ?: throw Util.missingProperty("membership", "membership", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeleteMembershipPlanResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("membership")
        membershipPlanResponseAdapter.toJson(writer, value_.membership)
        writer.endObject()
    }
}
