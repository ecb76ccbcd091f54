/*
 * Converts WithdrawableAmount objects to and from JSON objects with Moshi. fromJson reads each
 * known key through a per-type delegate adapter into a local variable. It then builds the object
 * through the primary constructor or, when the optional subscriptionGoldEnabled key was absent,
 * through a reflectively found defaults constructor cached in constructorRef. toJson writes all
 * fourteen properties back under the same names in a fixed order. The delegate adapters are
 * resolved once from the Moshi instance at construction and shared by both directions, and the
 * cached constructor is the only mutable state.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class WithdrawableAmountJsonAdapter(moshi: Moshi) : JsonAdapter<WithdrawableAmount>() {

    /**
     * The key order here fixes the indices that selectName returns in fromJson, so inserting or
     * reordering a name shifts every when branch below: index 0 is subscriptionGoldEnabled and 13
     * is totalPayoutAmountInTargetCurrency.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("subscriptionGoldEnabled",
        "gold", "subscriptionGold", "commission", "withdrawAmount", "currency", "targetCurrency",
        "cashUnit", "goldUnit", "payoutPolicyBodyText", "payoutPolicyFooterText", "withdraw",
        "withdrawAmountInTargetCurrency", "totalPayoutAmountInTargetCurrency")

    /**
     * This is the only delegate whose result may be null, so an explicit JSON null for
     * subscriptionGoldEnabled is kept, while every other delegate's result is null-checked in
     * fromJson.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "subscriptionGoldEnabled")

    /**
     * One adapter per type serves every property of that type: intAdapter reads both gold and
     * subscriptionGold, and floatAdapter reads five properties.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "gold")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
        emptySet(), "commission")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "currency")

    /**
     * withdraw is read and written as a nested value by whatever adapter Moshi supplies for
     * WithdrawableBalanceInCash.
     */
    private val withdrawableBalanceInCashAdapter: JsonAdapter<WithdrawableBalanceInCash> =
        moshi.adapter(WithdrawableBalanceInCash::class.java, emptySet(), "withdraw")

    /**
     * Only totalPayoutAmountInTargetCurrency uses Double, while withdrawAmountInTargetCurrency
     * goes through floatAdapter. Changing a property's type therefore means swapping its adapter
     * in fromJson, in toJson and in the constructor parameter list.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
        emptySet(), "totalPayoutAmountInTargetCurrency")

    @Volatile
    private var constructorRef: Constructor<WithdrawableAmount>? = null

    /**
     * The returned text names the target type, which makes the adapter recognizable when it is
     * printed.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("WithdrawableAmount").append(')')
    }

    /**
     * A required property whose value is JSON null fails at once inside the loop. A required key
     * that never appears fails only after endObject, in whichever constructor branch runs.
     */
    override fun fromJson(reader: com.squareup.moshi.JsonReader): WithdrawableAmount {
        var subscriptionGoldEnabled: Boolean? = null
        var gold: Int? = null
        var subscriptionGold: Int? = null
        var commission: Float? = null
        var withdrawAmount: Float? = null
        var currency: String? = null
        var targetCurrency: String? = null
        var cashUnit: Float? = null
        var goldUnit: Float? = null
        var payoutPolicyBodyText: String? = null
        var payoutPolicyFooterText: String? = null
        var withdraw: WithdrawableBalanceInCash? = null
        var withdrawAmountInTargetCurrency: Float? = null
        var totalPayoutAmountInTargetCurrency: Double? = null
        // Bit 0 is cleared once the optional "subscriptionGoldEnabled" property has been read
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names give -1 and are skipped together with their values. A key repeated in
            // the input overwrites the earlier local variable, so its last occurrence wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    subscriptionGoldEnabled = nullableBooleanAdapter.fromJson(reader)
                    // The bit is cleared even when the value read was JSON null, so an explicit
                    // null reaches the object as null instead of being replaced by the default.
                    // For example, {"subscriptionGoldEnabled": null, ...} moves mask0 from -1
                    // (0xffffffff) to 0xfffffffe.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                // intAdapter yields a non-null Int for a number, so the elvis branch only fires on
                // a JSON null value. This keeps a key that is present but null separate from one
                // that is missing.
                1 -> gold = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gold", "gold",
                    reader)
                2 -> subscriptionGold = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "subscriptionGold", "subscriptionGold", reader)
                3 -> commission = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "commission", "commission", reader)
                4 -> withdrawAmount = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "withdrawAmount", "withdrawAmount", reader)
                5 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "currency", "currency", reader)
                6 -> targetCurrency = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("targetCurrency", "targetCurrency", reader)
                7 -> cashUnit = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "cashUnit", "cashUnit", reader)
                8 -> goldUnit = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "goldUnit", "goldUnit", reader)
                9 -> payoutPolicyBodyText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "payoutPolicyBodyText", "payoutPolicyBodyText", reader)
                10 -> payoutPolicyFooterText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "payoutPolicyFooterText", "payoutPolicyFooterText", reader)
                11 -> withdraw = withdrawableBalanceInCashAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("withdraw", "withdraw", reader)
                12 -> withdrawAmountInTargetCurrency = floatAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("withdrawAmountInTargetCurrency",
                            "withdrawAmountInTargetCurrency", reader)
                13 -> totalPayoutAmountInTargetCurrency = doubleAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("totalPayoutAmountInTargetCurrency",
                            "totalPayoutAmountInTargetCurrency", reader)
            }
        }
        // The object is closed before any required-property check, so a malformed input is
        // reported by the reader before a missing-property error.
        reader.endObject()
        // mask0 equals 0xfffffffe only when bit 0 was cleared, meaning subscriptionGoldEnabled
        // appeared and every argument is known, so the primary constructor is called directly. If
        // mask0 is still -1, the else branch lets the class default fill that property.
        return if (mask0 == 0xfffffffe.toInt()) {
            WithdrawableAmount(
                subscriptionGoldEnabled = subscriptionGoldEnabled,
                gold = gold ?: throw Util.missingProperty("gold", "gold", reader),
                subscriptionGold = subscriptionGold ?: throw Util.missingProperty("subscriptionGold",
                    "subscriptionGold", reader),
                commission = commission ?: throw Util.missingProperty("commission", "commission",
                    reader),
                withdrawAmount = withdrawAmount ?: throw Util.missingProperty("withdrawAmount",
                    "withdrawAmount", reader),
                currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
                targetCurrency = targetCurrency ?:
                        throw Util.missingProperty("targetCurrency", "targetCurrency", reader),
                cashUnit = cashUnit ?: throw Util.missingProperty("cashUnit", "cashUnit", reader),
                goldUnit = goldUnit ?: throw Util.missingProperty("goldUnit", "goldUnit", reader),
                payoutPolicyBodyText = payoutPolicyBodyText ?:
                        throw Util.missingProperty("payoutPolicyBodyText", "payoutPolicyBodyText",
                            reader),
                payoutPolicyFooterText = payoutPolicyFooterText ?:
                        throw Util.missingProperty("payoutPolicyFooterText", "payoutPolicyFooterText",
                            reader),
                withdraw = withdraw ?: throw Util.missingProperty("withdraw", "withdraw", reader),
                withdrawAmountInTargetCurrency = withdrawAmountInTargetCurrency ?:
                        throw Util.missingProperty("withdrawAmountInTargetCurrency",
                            "withdrawAmountInTargetCurrency", reader),
                totalPayoutAmountInTargetCurrency = totalPayoutAmountInTargetCurrency ?:
                        throw Util.missingProperty("totalPayoutAmountInTargetCurrency",
                            "totalPayoutAmountInTargetCurrency", reader)
            )
        } else {
            // Synthetic defaults constructor: the mask tells which parameters take their default value
            val localConstructor = constructorRef ?: WithdrawableAmount::class.java.getDeclaredConstructor(
                Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Float::class.javaPrimitiveType, Float::class.javaPrimitiveType,
                String::class.java, String::class.java, Float::class.javaPrimitiveType,
                Float::class.javaPrimitiveType, String::class.java, String::class.java,
                WithdrawableBalanceInCash::class.java, Float::class.javaPrimitiveType,
                Double::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // Arguments go in declaration order, followed by mask0 and a null marker. Bit 0 being
            // set tells the constructor to ignore the null passed for subscriptionGoldEnabled and
            // use its default. The required properties are checked here as well, so a missing gold
            // fails the same way in both branches.
            localConstructor.newInstance(
                subscriptionGoldEnabled,
                gold ?: throw Util.missingProperty("gold", "gold", reader),
                subscriptionGold ?: throw Util.missingProperty("subscriptionGold", "subscriptionGold", reader),
                commission ?: throw Util.missingProperty("commission", "commission", reader),
                withdrawAmount ?: throw Util.missingProperty("withdrawAmount", "withdrawAmount", reader),
                currency ?: throw Util.missingProperty("currency", "currency", reader),
                targetCurrency ?: throw Util.missingProperty("targetCurrency", "targetCurrency", reader),
                cashUnit ?: throw Util.missingProperty("cashUnit", "cashUnit", reader),
                goldUnit ?: throw Util.missingProperty("goldUnit", "goldUnit", reader),
                payoutPolicyBodyText ?: throw Util.missingProperty("payoutPolicyBodyText",
                    "payoutPolicyBodyText", reader),
                payoutPolicyFooterText ?: throw Util.missingProperty("payoutPolicyFooterText",
                    "payoutPolicyFooterText", reader),
                withdraw ?: throw Util.missingProperty("withdraw", "withdraw", reader),
                withdrawAmountInTargetCurrency ?: throw Util.missingProperty(
                    "withdrawAmountInTargetCurrency", "withdrawAmountInTargetCurrency", reader),
                totalPayoutAmountInTargetCurrency ?: throw Util.missingProperty(
                    "totalPayoutAmountInTargetCurrency", "totalPayoutAmountInTargetCurrency", reader),
                mask0,
                null)
        }
    }

    /**
     * Every property is written, including a null subscriptionGoldEnabled, which goes through the
     * nullable adapter. Whether that null appears in the output depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: com.squareup.moshi.JsonWriter, value: WithdrawableAmount?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Key names mirror the options list, so output read back by fromJson maps each value to
        // the same property. The write order is fixed, but fromJson does not depend on key order.
        writer.beginObject()
        writer.name("subscriptionGoldEnabled")
        nullableBooleanAdapter.toJson(writer, value.subscriptionGoldEnabled)
        writer.name("gold")
        intAdapter.toJson(writer, value.gold)
        writer.name("subscriptionGold")
        intAdapter.toJson(writer, value.subscriptionGold)
        writer.name("commission")
        floatAdapter.toJson(writer, value.commission)
        writer.name("withdrawAmount")
        floatAdapter.toJson(writer, value.withdrawAmount)
        writer.name("currency")
        stringAdapter.toJson(writer, value.currency)
        writer.name("targetCurrency")
        stringAdapter.toJson(writer, value.targetCurrency)
        writer.name("cashUnit")
        floatAdapter.toJson(writer, value.cashUnit)
        writer.name("goldUnit")
        floatAdapter.toJson(writer, value.goldUnit)
        writer.name("payoutPolicyBodyText")
        stringAdapter.toJson(writer, value.payoutPolicyBodyText)
        writer.name("payoutPolicyFooterText")
        stringAdapter.toJson(writer, value.payoutPolicyFooterText)
        writer.name("withdraw")
        // withdraw is declared non-null, so the nested adapter always receives a value here.
        withdrawableBalanceInCashAdapter.toJson(writer, value.withdraw)
        writer.name("withdrawAmountInTargetCurrency")
        floatAdapter.toJson(writer, value.withdrawAmountInTargetCurrency)
        writer.name("totalPayoutAmountInTargetCurrency")
        // The value is written as a Double, so it keeps more precision than the Float-typed
        // amounts above.
        doubleAdapter.toJson(writer, value.totalPayoutAmountInTargetCurrency)
        writer.endObject()
    }
}
