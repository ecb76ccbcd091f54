/*
 * Converts SubscriptionInfoResponse to and from JSON with Moshi, mapping wire keys such as "uid",
 * "celebUid" and "subscribedPrice" onto differently named properties. fromJson walks the object
 * once, storing each recognised value in a local and tracking, in an int bitmask, which
 * defaultable properties actually appeared. If all of them appeared it calls the primary
 * constructor directly. Otherwise it reflectively finds the Kotlin default-argument constructor
 * once, caches it, and passes the mask so absent properties take their declared defaults. toJson
 * writes every key in a fixed order through the same per-type adapters.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.Instant
import to.valreza.android.model.SubscriptionState
import java.lang.reflect.Constructor

/**
 * Delegate adapters are built once from the supplied Moshi instance and reused for every call; the
 * third argument is the property name Moshi reports in error messages.
 */
class SubscriptionInfoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriptionInfoResponse>() {
    /**
     * The index of each key in this list is the value selectName returns, so the branches in
     * fromJson depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uid", "celebUid", "membershipId",
            "membership", "nextMembershipId", "nextMembership", "state", "subscribedPrice",
            "subscribedCurrency", "renewedOn", "expiresOn", "subscribedFrom")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "subscriberUid")

    private val membershipPlanResponseAdapter: JsonAdapter<MembershipPlanResponse> =
            moshi.adapter(MembershipPlanResponse::class.java, emptySet(), "membershipPlan")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "nextMembershipPlanId")

    private val nullableMembershipPlanResponseAdapter:
            JsonAdapter<MembershipPlanResponse?> = moshi.adapter(MembershipPlanResponse::class.java,
            emptySet(), "nextMembershipPlan")

    private val subscriptionStateAdapter: JsonAdapter<SubscriptionState> =
            moshi.adapter(SubscriptionState::class.java, emptySet(), "state")

    private val doubleAdapter: JsonAdapter<Double> =
            moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "subscribedFee")

    private val nullableInstantAdapter: JsonAdapter<Instant?> =
            moshi.adapter(Instant::class.java, emptySet(), "renewedOn")

    @Volatile
    private var constructorRef: Constructor<SubscriptionInfoResponse>? = null

    /**
     * The capacity 46 equals the built text: 21 characters for "GeneratedJsonAdapter(", 24 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("SubscriptionInfoResponse").append(')') }

    /**
     * Absent required properties raise missingProperty after the whole object is read, while an
     * explicit JSON null for a required key raises unexpectedNull at once. If a key repeats, the
     * later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): SubscriptionInfoResponse {
        var subscriberUid: String? = null
        var targetUid: String? = null
        var membershipPlanId: String? = null
        var membershipPlan: MembershipPlanResponse? = null
        var nextMembershipPlanId: String? = null
        var nextMembershipPlan: MembershipPlanResponse? = null
        var state: SubscriptionState? = null
        var subscribedFee: Double? = null
        var subscribedCurrency: String? = null
        var renewedOn: Instant? = null
        var expiresOn: Instant? = null
        var subscribedFrom: Instant? = null
        // Starts with every bit set; bit n stands for constructor parameter n, and a bit is
        // cleared when that parameter was present in the JSON, so a set bit asks the
        // default-argument constructor to use the default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key not in options, and both its name and value are
            // skipped so unknown fields are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    subscriberUid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subscriberUid",
                        "uid", reader)
                }
                1 -> {
                    targetUid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("targetUid", "celebUid",
                        reader)
                }
                2 -> {
                    membershipPlanId = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("membershipPlanId", "membershipId", reader)
                }
                3 -> {
                    membershipPlan = membershipPlanResponseAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("membershipPlan", "membership", reader)
                }
                // Indexes 4, 5, 9, 10 and 11 clear bits 0x10, 0x20, 0x200, 0x400 and 0x800,
                // matching their parameter positions, even when the JSON value is null.
                4 -> {
                    nextMembershipPlanId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    nextMembershipPlan = nullableMembershipPlanResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    state = subscriptionStateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state",
                        "state", reader)
                }
                7 -> {
                    subscribedFee = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subscribedFee",
                        "subscribedPrice", reader)
                }
                // subscribedCurrency accepts null but leaves the mask unchanged, so an absent key
                // and an explicit null both reach the constructor as null.
                8 -> {
                    subscribedCurrency = nullableStringAdapter.fromJson(reader)
                }
                9 -> {
                    renewedOn = nullableInstantAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    expiresOn = nullableInstantAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    subscribedFrom = nullableInstantAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
            }
        }
        reader.endObject()

        // -3633 is ~0xE30: starting from -1 and clearing 0x10, 0x20, 0x200, 0x400 and 0x800 gives
        // exactly this, so the direct constructor runs only when all five of those keys were
        // present.
        if (mask0 == -3633) {
            return SubscriptionInfoResponse(
                subscriberUid = subscriberUid ?: throw Util.missingProperty("subscriberUid", "uid",
                    reader),
                targetUid = targetUid ?: throw Util.missingProperty("targetUid", "celebUid", reader),
                membershipPlanId = membershipPlanId ?: throw Util.missingProperty("membershipPlanId",
                    "membershipId", reader),
                membershipPlan = membershipPlan ?: throw Util.missingProperty("membershipPlan",
                    "membership", reader),
                nextMembershipPlanId = nextMembershipPlanId,
                nextMembershipPlan = nextMembershipPlan,
                state = state ?: throw Util.missingProperty("state", "state", reader),
                subscribedFee = subscribedFee ?: throw Util.missingProperty("subscribedFee",
                    "subscribedPrice", reader),
                subscribedCurrency = subscribedCurrency,
                renewedOn = renewedOn,
                expiresOn = expiresOn,
                subscribedFrom = subscribedFrom
            )
        }

        // The parameter list mirrors the Kotlin default-argument constructor: the twelve
        // properties in order, then the int mask, then the marker type; a mismatch in any type
        // would make getDeclaredConstructor fail.
        val constructorRef =
            this.constructorRef ?: SubscriptionInfoResponse::class.java
            .getDeclaredConstructor(String::class.java, String::class.java, String::class.java,
                MembershipPlanResponse::class.java, String::class.java,
                MembershipPlanResponse::class.java, SubscriptionState::class.java,
                Double::class.javaPrimitiveType, String::class.java, Instant::class.java,
                Instant::class.java, Instant::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Required values are still null-checked here because the mask covers only defaultable
        // parameters; the trailing null fills the marker parameter.
        return constructorRef.newInstance(
            subscriberUid ?: throw Util.missingProperty("subscriberUid", "uid", reader),
            targetUid ?: throw Util.missingProperty("targetUid", "celebUid", reader),
            membershipPlanId ?: throw Util.missingProperty("membershipPlanId", "membershipId",
                reader),
            membershipPlan ?: throw Util.missingProperty("membershipPlan", "membership", reader),
            nextMembershipPlanId,
            nextMembershipPlan,
            state ?: throw Util.missingProperty("state", "state", reader),
            subscribedFee ?: throw Util.missingProperty("subscribedFee", "subscribedPrice", reader),
            subscribedCurrency,
            renewedOn,
            expiresOn,
            subscribedFrom,
            mask0,
            null
        )
    }

    /**
     * A null value is rejected rather than written as JSON null; callers that need null output
     * wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: SubscriptionInfoResponse?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every property is written on each call, nullable ones included, using the same wire
        // names that options reads, so output from this method can be read back by fromJson.
        writer.beginObject()
        writer.name("uid")
        stringAdapter.toJson(writer, value_.subscriberUid)
        writer.name("celebUid")
        stringAdapter.toJson(writer, value_.targetUid)
        writer.name("membershipId")
        stringAdapter.toJson(writer, value_.membershipPlanId)
        writer.name("membership")
        membershipPlanResponseAdapter.toJson(writer, value_.membershipPlan)
        writer.name("nextMembershipId")
        nullableStringAdapter.toJson(writer, value_.nextMembershipPlanId)
        writer.name("nextMembership")
        nullableMembershipPlanResponseAdapter.toJson(writer, value_.nextMembershipPlan)
        writer.name("state")
        subscriptionStateAdapter.toJson(writer, value_.state)
        writer.name("subscribedPrice")
        doubleAdapter.toJson(writer, value_.subscribedFee)
        writer.name("subscribedCurrency")
        nullableStringAdapter.toJson(writer, value_.subscribedCurrency)
        writer.name("renewedOn")
        nullableInstantAdapter.toJson(writer, value_.renewedOn)
        writer.name("expiresOn")
        nullableInstantAdapter.toJson(writer, value_.expiresOn)
        writer.name("subscribedFrom")
        nullableInstantAdapter.toJson(writer, value_.subscribedFrom)
        writer.endObject()
    }
}
