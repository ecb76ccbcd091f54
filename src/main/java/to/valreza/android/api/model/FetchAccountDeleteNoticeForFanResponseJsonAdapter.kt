/*
 * Reads and writes FetchAccountDeleteNoticeForFanResponse JSON with Moshi. fromJson scans the
 * object once and sends remainHeart and paidContentCount through one shared Int adapter. It sends
 * plans through a List adapter built from a parameterized type, then requires all three keys to be
 * present. toJson writes the same keys in that fixed order.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class FetchAccountDeleteNoticeForFanResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FetchAccountDeleteNoticeForFanResponse>() {
    /**
     * selectName returns the position of a key in this list, 0 to 2, and the when branches in
     * fromJson depend on that order.
     */
    private val options =
        JsonReader.Options.of("remainHeart", "paidContentCount", "plans")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "heartRemained")

    /**
     * Types.newParameterizedType keeps the element type, so Moshi uses the adapter for
     * AccountDeleteNoticeForFanMembershipPlanResponse on each list element instead of treating the
     * list as raw.
     */
    private val listOfAccountDeleteNoticeForFanMembershipPlanResponseAdapter =
        moshi.adapter<List<AccountDeleteNoticeForFanMembershipPlanResponse>>(
            Types.newParameterizedType(
                List::class.java,
                AccountDeleteNoticeForFanMembershipPlanResponse::class.java
            ), emptySet(), "membershipPlans"
        )

    override fun fromJson(reader: JsonReader): FetchAccountDeleteNoticeForFanResponse {
        var heartRemained: Int? = null
        var paidMediaCount: Int? = null
        var membershipPlans: List<AccountDeleteNoticeForFanMembershipPlanResponse>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    heartRemained =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("heartRemained", "remainHeart", reader)

                1 ->
                    paidMediaCount =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("paidMediaCount", "paidContentCount", reader)

                // A plans key holding JSON null fails here, while an empty array [] is accepted
                // and gives an empty list.
                2 ->
                    membershipPlans =
                        listOfAccountDeleteNoticeForFanMembershipPlanResponseAdapter
                            .fromJson(reader)
                            ?: throw Util.unexpectedNull("membershipPlans", "plans", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key missing from the input leaves its local null and raises the exception from Util.missingProperty,
        // checked in the order heartRemained, paidMediaCount, membershipPlans.
        return FetchAccountDeleteNoticeForFanResponse(
            heartRemained = heartRemained ?: throw Util.missingProperty("heartRemained", "remainHeart", reader),
            paidMediaCount = paidMediaCount ?: throw Util.missingProperty("paidMediaCount", "paidContentCount", reader),
            membershipPlans =
            membershipPlans
                ?: throw Util.missingProperty(
                    "membershipPlans",
                    "plans",
                    reader
                )
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: FetchAccountDeleteNoticeForFanResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("remainHeart")
        intAdapter.toJson(writer, value_.heartRemained)
        writer.name("paidContentCount")
        intAdapter.toJson(writer, value_.paidMediaCount)
        writer.name("plans")
        listOfAccountDeleteNoticeForFanMembershipPlanResponseAdapter
            .toJson(writer, value_.membershipPlans)
        writer.endObject()
    }

    /**
     * 60 is the exact length of the result: 21 characters for GeneratedJsonAdapter(, 38 for the
     * class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(60) {
        append("GeneratedJsonAdapter(")
            .append("FetchAccountDeleteNoticeForFanResponse")
            .append(')')
    }
}
