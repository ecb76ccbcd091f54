/*
 * Converts WithdrawableBalanceInCash to and from a JSON object with Moshi, using one key per
 * property. Reading matches each key against a fixed option list. The two nested objects go
 * through one shared adapter and the four numbers through a primitive double adapter. Values
 * collect in nullable locals, and the object is built only after the closing brace, so a null or
 * absent key fails and unknown keys are skipped. Writing emits all six keys.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

@Suppress("unused", "DEPRECATION")
class WithdrawableBalanceInCashJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WithdrawableBalanceInCash>() {
    /**
     * The position of each name here is the case number in fromJson's when, so reordering or
     * inserting keys means renumbering those branches; selectName returns -1 for names not listed.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "gold",
            "subscriptionGold",
            "usd",
            "usdCommission",
            "storeUsd",
            "storeUsdCommission"
        )

    /**
     * One instance serves both gold and subscriptionGold because they share a type.
     */
    private val withdrawableBalanceInCashOfSourceAdapter: JsonAdapter<WithdrawableBalanceInCashOfSource> =
        moshi.adapter(WithdrawableBalanceInCashOfSource::class.java, emptySet(), "gold")

    /**
     * Shared by all four double keys.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "usd")

    override fun toString(): String = "GeneratedJsonAdapter(WithdrawableBalanceInCash)"

    /**
     * Locals start null so that, after the loop, null means the key never appeared; if a key
     * appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): WithdrawableBalanceInCash {
        reader.beginObject()
        var gold: WithdrawableBalanceInCashOfSource? = null
        var subscriptionGold: WithdrawableBalanceInCashOfSource? = null
        var usd: Double? = null
        var usdCommission: Double? = null
        var storeUsd: Double? = null
        var storeUsdCommission: Double? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a known key fails at once via unexpectedNull, which
                // names both the property and the JSON key.
                0 ->
                    gold =
                        withdrawableBalanceInCashOfSourceAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("gold", "gold", reader)
                1 ->
                    subscriptionGold =
                        withdrawableBalanceInCashOfSourceAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "subscriptionGold",
                                "subscriptionGold",
                                reader
                            )
                2 -> usd = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("usd", "usd", reader)
                3 -> usdCommission = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "usdCommission", "usdCommission", reader
                        )

                4 -> storeUsd = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("storeUsd", "storeUsd", reader)

                5 -> storeUsdCommission = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "storeUsdCommission", "storeUsdCommission", reader
                        )

                -1 -> {
                    // Unknown keys are consumed as name and value, nested content included, so the
                    // next hasNext and selectName start at the following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object is closed before construction, so missing-property errors come only after all
        // of its keys have been read.
        reader.endObject()
        // Each required property still null here raises missingProperty; for example, JSON without
        // storeUsd fails even when every other key is present.
        return WithdrawableBalanceInCash(
            gold = gold ?: throw Util.missingProperty("gold", "gold", reader),
            subscriptionGold = subscriptionGold ?: throw Util.missingProperty(
                "subscriptionGold",
                "subscriptionGold",
                reader
            ),
            usd = usd ?: throw Util.missingProperty("usd", "usd", reader),
            usdCommission = usdCommission ?: throw Util.missingProperty(
                "usdCommission",
                "usdCommission",
                reader
            ),
            storeUsd = storeUsd ?: throw Util.missingProperty("storeUsd", "storeUsd", reader),
            storeUsdCommission = storeUsdCommission ?: throw Util.missingProperty(
                "storeUsdCommission",
                "storeUsdCommission",
                reader
            )
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: WithdrawableBalanceInCash?,
    ) {
        // Null is rejected rather than written as JSON null; callers that need null output must
        // wrap this adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all six keys, every time, in the same order as the options list.
        writer.beginObject()
        writer.name("gold")
        withdrawableBalanceInCashOfSourceAdapter.toJson(writer, value_.gold)
        writer.name("subscriptionGold")
        withdrawableBalanceInCashOfSourceAdapter.toJson(writer, value_.subscriptionGold)
        writer.name("usd")
        doubleAdapter.toJson(writer, value_.usd)
        writer.name("usdCommission")
        doubleAdapter.toJson(writer, value_.usdCommission)
        writer.name("storeUsd")
        doubleAdapter.toJson(writer, value_.storeUsd)
        writer.name("storeUsdCommission")
        doubleAdapter.toJson(writer, value_.storeUsdCommission)
        writer.endObject()
    }
}
