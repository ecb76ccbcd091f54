/*
 * Reads and writes FetchMembershipPlanResponse as a JSON object with one required "membership"
 * field, and hands the nested value to Moshi's MembershipPlanResponse adapter. Unknown names are
 * skipped. Because the field has no default, no mask or reflective constructor is needed.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

public class FetchMembershipPlanResponseJsonAdapter(moshi: com.squareup.moshi.Moshi) :
        JsonAdapter<FetchMembershipPlanResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("membership")

    private val membershipPlanResponseAdapter: JsonAdapter<MembershipPlanResponse> =
            moshi.adapter(MembershipPlanResponse::class.java, emptySet(), "membership")

    override fun toString() = "GeneratedJsonAdapter(${"FetchMembershipPlanResponse"})"

    override fun fromJson(reader: JsonReader): FetchMembershipPlanResponse {
        var membership: MembershipPlanResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for membership fails here at once instead of being treated
                // like an absent name.
                0 -> membership = membershipPlanResponseAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("membership", "membership", reader)
            }
        }
        reader.endObject()
        // A missing membership name leaves the local null and raises the missing-property error. A
        // repeated name keeps the last value read.
        return FetchMembershipPlanResponse(
            membership = membership ?: throw Util.missingProperty("membership",
                    "membership", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FetchMembershipPlanResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("membership")
        membershipPlanResponseAdapter.toJson(writer, value_.membership)
        writer.endObject()
    }
}
