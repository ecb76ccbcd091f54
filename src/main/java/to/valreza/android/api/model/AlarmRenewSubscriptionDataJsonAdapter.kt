/*
 * Converts AlarmRenewSubscriptionData to and from JSON with Moshi, handing the nested subscription
 * and membership objects to adapters from the same Moshi instance. fromJson reads both keys into
 * locals and clears a mask bit when membership appears. It then calls the plain constructor or, if
 * membership was absent, a default-argument constructor found by reflection and cached. toJson
 * writes both keys in a fixed order.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * AlarmRenewSubscriptionData를 위한 JsonAdapter 구현
 */
class AlarmRenewSubscriptionDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<AlarmRenewSubscriptionData>() {

    /**
     * Positions 0 and 1 are the indices selectName returns and must line up with the when branches
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "subscription",
        "membership"
    )
    /**
     * Both nested adapters are resolved once, when this adapter is built, from the given Moshi
     * instance.
     */
    private val alarmSubscriptionDataAdapter: JsonAdapter<AlarmSubscriptionData> =
        moshi.adapter(AlarmSubscriptionData::class.java, emptySet(), "subscription")
    private val nullableMembershipPlanResponseAdapter: JsonAdapter<MembershipPlanResponse?> =
        moshi.adapter(MembershipPlanResponse::class.java, emptySet(), "membership")

    override fun toString(): String = "GeneratedJsonAdapter(AlarmRenewSubscriptionData)"

    @Volatile
    private var constructorRef: Constructor<AlarmRenewSubscriptionData>? = null

    override fun fromJson(reader: JsonReader): AlarmRenewSubscriptionData {
        var subscription: AlarmSubscriptionData? = null
        var membership: MembershipPlanResponse? = null
        // Only bit 1, for membership, matters here; bit 0 belongs to subscription, which has no
        // default.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null subscription fails here; a missing subscription key fails only after
                // the whole object is read.
                0 -> subscription = alarmSubscriptionDataAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("subscription", "subscription", reader)
                1 -> {
                    membership = nullableMembershipPlanResponseAdapter.fromJson(reader)
                    // Clearing bit 1 turns -1 into -3, the value the check below looks for.
                    mask = mask and -3 // 0xFFFFFFFD
                }
                -1 -> {
                    // Unknown keys are skipped, both name and value, so extra fields in the input
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 기본값이 있는 필드가 모두 JSON에 있으면 기본 생성자를 직접 호출
        if (mask == -3) { // 0xFFFFFFFD
            return AlarmRenewSubscriptionData(
                subscription = subscription ?: throw Util.missingProperty("subscription", "subscription", reader),
                membership = membership
            )
        } else {
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // Parameters are the two properties, then the Int mask and the marker type of the
                // default-argument constructor.
                localConstructor = AlarmRenewSubscriptionData::class.java.getDeclaredConstructor(
                    AlarmSubscriptionData::class.java,
                    MembershipPlanResponse::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = localConstructor
            }
            // Reached only when membership was absent, so the mask is still -1 and membership
            // takes its default null.
            return localConstructor.newInstance(
                subscription ?: throw Util.missingProperty("subscription", "subscription", reader),
                membership,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AlarmRenewSubscriptionData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subscription")
        alarmSubscriptionDataAdapter.toJson(writer, value_.subscription)
        writer.name("membership")
        // Writes subscription first, then membership, passing a null membership to the nullable
        // adapter.
        nullableMembershipPlanResponseAdapter.toJson(writer, value_.membership)
        writer.endObject()
    }
}
