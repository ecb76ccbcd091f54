/*
 * Converts NewSubscriptionData to and from a JSON object with Moshi. fromJson reads the six keys
 * in any order into nullable locals and hands each value to a per-type adapter built once in the
 * constructor. It rejects an explicit null for every key except previousMembership. Once the
 * object ends, it checks that the required keys were seen. It then builds the result either
 * directly or through a defaults constructor found by reflection and cached in constructorRef;
 * toJson writes every property back under the same keys.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import org.jetbrains.annotations.NotNull
import org.jetbrains.annotations.Nullable
import to.valreza.android.api.model.MembershipPlanResponse
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class NewSubscriptionDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NewSubscriptionData>() {
    /**
     * Branch numbers in fromJson follow this order, so 0 is membershipPlanTitle and 5 is
     * membership; inserting or reordering a name means renumbering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "membershipPlanTitle",
            "membershipId",
            "subscribedCurrency",
            "subscribedPrice",
            "previousMembership",
            "membership",
        )

    /**
     * Shared by both string keys; the last argument names the field in Moshi's error messages.
     */
    @NotNull
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "membershipPlanTitle",
        )

    @NotNull
    private val membershipPlanCurrencyAdapter: JsonAdapter<MembershipPlanCurrency> =
        moshi.adapter(
            MembershipPlanCurrency::class.java,
            emptySet(),
            "subscribedCurrency",
        )

    @NotNull
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(
            Double::class.javaPrimitiveType!!,
            emptySet(),
            "subscribedPrice",
        )

    /**
     * Typed as nullable because previousMembership is the one key whose JSON null is accepted.
     */
    @NotNull
    private val previousMembershipAdapter: JsonAdapter<NewSubscriptionDataPreviousMembership?> =
        moshi.adapter(
            NewSubscriptionDataPreviousMembership::class.java,
            emptySet(),
            "previousMembership",
        )

    @NotNull
    private val membershipPlanResponseAdapter: JsonAdapter<MembershipPlanResponse> =
        moshi.adapter(
            MembershipPlanResponse::class.java,
            emptySet(),
            "membership",
        )

    @Volatile
    @Nullable
    private var constructorRef: Constructor<NewSubscriptionData>? = null

    @NotNull
    override fun toString(): String {
        // The capacity is the exact output size: 21 characters for "GeneratedJsonAdapter(", 19 for
        // the class name and 1 for the closing parenthesis.
        val length = 41
        val sb = StringBuilder(length)
        sb.append("GeneratedJsonAdapter(")
        sb.append("NewSubscriptionData")
        sb.append(')')
        return sb.toString()
    }

    @NotNull
    override fun fromJson(
        @NotNull reader: JsonReader,
    ): NewSubscriptionData {
        reader.beginObject()
        // Every bit starts set. Only bit 0x10, for the fifth constructor parameter
        // previousMembership, is ever cleared, and that marks that the key appeared.
        var mask = -1
        var membershipPlanTitle: String? = null
        var membershipId: String? = null
        var subscribedCurrency: MembershipPlanCurrency? = null
        var subscribedPrice: Double? = null
        var previousMembership: NewSubscriptionDataPreviousMembership? = null
        var membership: MembershipPlanResponse? = null
        while (reader.hasNext()) {
            // A key that appears twice keeps its last value, since each branch simply reassigns
            // its local.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    membershipPlanTitle = stringAdapter.fromJson(reader)
                    if (membershipPlanTitle == null) {
                        throw Util.unexpectedNull("membershipPlanTitle", "membershipPlanTitle", reader)
                    }
                }
                1 -> {
                    membershipId = stringAdapter.fromJson(reader)
                    if (membershipId == null) {
                        // The property is membershipPlanId but the JSON key is membershipId, so
                        // both names are passed to describe the failure.
                        throw Util.unexpectedNull("membershipPlanId", "membershipId", reader)
                    }
                }
                2 -> {
                    subscribedCurrency = membershipPlanCurrencyAdapter.fromJson(reader)
                    if (subscribedCurrency == null) {
                        throw Util.unexpectedNull("subscribedCurrency", "subscribedCurrency", reader)
                    }
                }
                3 -> {
                    subscribedPrice = doubleAdapter.fromJson(reader)
                    if (subscribedPrice == null) {
                        throw Util.unexpectedNull("subscribedPrice", "subscribedPrice", reader)
                    }
                }
                4 -> {
                    previousMembership = previousMembershipAdapter.fromJson(reader)
                    // Cleared even when the value is JSON null, so an explicit null is kept rather
                    // than replaced by the constructor default.
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    membership = membershipPlanResponseAdapter.fromJson(reader)
                    if (membership == null) {
                        throw Util.unexpectedNull("membership", "membership", reader)
                    }
                }
            }
        }
        reader.endObject()
        // -1 with bit 0x10 cleared is -17, which means previousMembership was read; every argument
        // is then known and the primary constructor is called without reflection.
        if (mask == -17) {
            // Required keys that never appeared fail here with missingProperty, checked in
            // parameter order so the first absent one is reported.
            if (membershipPlanTitle == null) {
                throw Util.missingProperty("membershipPlanTitle", "membershipPlanTitle", reader)
            }
            if (membershipId == null) {
                throw Util.missingProperty("membershipPlanId", "membershipId", reader)
            }
            if (subscribedCurrency == null) {
                throw Util.missingProperty("subscribedCurrency", "subscribedCurrency", reader)
            }
            if (subscribedPrice == null) {
                throw Util.missingProperty("subscribedPrice", "subscribedPrice", reader)
            }
            val localSubscribedPrice = subscribedPrice
            if (membership == null) {
                throw Util.missingProperty("membership", "membership", reader)
            }
            return NewSubscriptionData(
                membershipPlanTitle = membershipPlanTitle,
                membershipPlanId = membershipId,
                subscribedCurrency = subscribedCurrency,
                subscribedPrice = localSubscribedPrice,
                previousMembership = previousMembership,
                membership = membership,
            )
        }
        // Reached when previousMembership was absent and mask is still -1. The Kotlin defaults
        // constructor takes the six values plus the mask and a marker, and substitutes the
        // declared default for each parameter whose bit is set.
        var localConstructorRef = constructorRef
        if (localConstructorRef == null) {
            localConstructorRef =
                NewSubscriptionData::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    MembershipPlanCurrency::class.java,
                    Double::class.javaPrimitiveType,
                    NewSubscriptionDataPreviousMembership::class.java,
                    MembershipPlanResponse::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
        }
        // Required values are checked again here, so a missing title fails before construction
        // just as on the direct path; the trailing null fills the marker slot.
        return localConstructorRef.newInstance(
            membershipPlanTitle
                ?: throw Util.missingProperty("membershipPlanTitle", "membershipPlanTitle", reader),
            membershipId
                ?: throw Util.missingProperty("membershipPlanId", "membershipId", reader),
            subscribedCurrency
                ?: throw Util.missingProperty("subscribedCurrency", "subscribedCurrency", reader),
            subscribedPrice
                ?: throw Util.missingProperty("subscribedPrice", "subscribedPrice", reader),
            previousMembership,
            membership
                ?: throw Util.missingProperty("membership", "membership", reader),
            mask,
            null,
        )
    }

    override fun toJson(
        @NotNull writer: JsonWriter,
        value: NewSubscriptionData?,
    ) {
        // A null value is refused outright; callers that need null output must wrap the adapter
        // with nullSafe(), as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // All six keys are always written in this fixed order, and the previousMembership key is
        // written even when the property is null; membershipPlanId goes out under the membershipId
        // key to match fromJson.
        writer.name("membershipPlanTitle")
        stringAdapter.toJson(writer, value.membershipPlanTitle)
        writer.name("membershipId")
        stringAdapter.toJson(writer, value.membershipPlanId)
        writer.name("subscribedCurrency")
        membershipPlanCurrencyAdapter.toJson(writer, value.subscribedCurrency)
        writer.name("subscribedPrice")
        doubleAdapter.toJson(writer, value.subscribedPrice)
        writer.name("previousMembership")
        previousMembershipAdapter.toJson(writer, value.previousMembership)
        writer.name("membership")
        membershipPlanResponseAdapter.toJson(writer, value.membership)
        writer.endObject()
    }
}
