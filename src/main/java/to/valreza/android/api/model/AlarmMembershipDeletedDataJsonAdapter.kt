/*
 * Converts AlarmMembershipDeletedData to and from a JSON object with Moshi. Each of its two fields
 * is handed to the adapter Moshi supplies for that field's type. Reading matches keys against a
 * fixed options table and fills two nullable locals. The object is built only after the whole JSON
 * object has been consumed. Writing emits the same two keys in a fixed order.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

@StabilityInferred(parameters = 0)
public class AlarmMembershipDeletedDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AlarmMembershipDeletedData>() {
    /**
     * The position of each name here gives the selectName result 0 or 1 handled in fromJson, so
     * reordering the names means reordering the when branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("subscription", "membership")

    private val alarmSubscriptionDataAdapter: JsonAdapter<AlarmSubscriptionData> =
        moshi.adapter<AlarmSubscriptionData>(AlarmSubscriptionData::class.java, emptySet(),
            "subscription")

    private val membershipPlanResponseAdapter: JsonAdapter<MembershipPlanResponse> =
        moshi.adapter<MembershipPlanResponse>(MembershipPlanResponse::class.java, emptySet(),
            "membership")

    public override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("AlarmMembershipDeletedData").append(')')
    }

    public override fun fromJson(reader: JsonReader): AlarmMembershipDeletedData {
        var _reader: JsonReader = reader
        _reader.beginObject()
        var subscription: AlarmSubscriptionData? = null
        var membership: MembershipPlanResponse? = null
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for this required field fails at once instead of being
                    // treated as a missing key.
                    subscription = alarmSubscriptionDataAdapter.fromJson(_reader) ?: throw unexpectedNull("subscription", "subscription", _reader)
                }
                1 -> {
                    membership = membershipPlanResponseAdapter.fromJson(_reader) ?: throw unexpectedNull("membership", "membership", _reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    // Unrecognized keys are dropped together with their values, so extra fields in
                    // the payload do not stop parsing.
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // A key that never appeared leaves its local null and raises missingProperty here. A
        // repeated key simply overwrites the earlier value.
        return AlarmMembershipDeletedData(
            subscription = subscription ?: throw missingProperty("subscription", "subscription", _reader),
            membership = membership ?: throw missingProperty("membership", "membership", _reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: AlarmMembershipDeletedData?) {
        // Null input is rejected because both fields are required; callers that need null must
        // wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subscription")
        alarmSubscriptionDataAdapter.toJson(writer, value.subscription)
        writer.name("membership")
        membershipPlanResponseAdapter.toJson(writer, value.membership)
        writer.endObject()
    }
}
