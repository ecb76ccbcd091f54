/*
 * Converts WithdrawableBalanceInCashOfSource to and from a JSON object of five float fields with
 * Moshi. fromJson matches each key against the options table and stores the value in a nullable
 * local. Once the object closes, it builds the result, so every field must have appeared. toJson
 * writes all five fields in a fixed order. Both directions share one Float adapter.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class WithdrawableBalanceInCashOfSourceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WithdrawableBalanceInCashOfSource>() {
    /**
     * The position of each name here is the index that selectName returns, so it must stay in step
     * with the 0 to 4 branches in fromJson. If a name is reordered without its branch, values land
     * in the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "commissionRate", "amount", "commission", "amountInUsd",
        "withdrawAmountInTargetCurrency"
    )

    /**
     * All five fields are unannotated Float values, so one adapter is fetched when the class is
     * built and reused for every field.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
        "commissionRate")


    /**
     * The 55 only sets the builder's starting capacity. The result is
     * GeneratedJsonAdapter(WithdrawableBalanceInCashOfSource).
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("WithdrawableBalanceInCashOfSource")
            .append(')')
    }

    /**
     * An explicit JSON null fails at once with unexpectedNull. An absent key fails later with
     * missingProperty. If a key repeats, the last value wins.
     */
    override fun fromJson(reader: JsonReader): WithdrawableBalanceInCashOfSource {
        var commissionRate: Float? = null
        var amount: Float? = null
        var commission: Float? = null
        var amountInUsd: Float? = null
        var withdrawAmountInTargetCurrency: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    commissionRate =
                        floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "commissionRate",
                            "commissionRate",
                            reader
                        )
                }
                1 -> {
                    amount =
                        floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "amount",
                            "amount",
                            reader
                        )
                }
                2 -> {
                    commission =
                        floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "commission",
                            "commission",
                            reader
                        )
                }
                3 -> {
                    amountInUsd =
                        floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "amountInUsd",
                            "amountInUsd",
                            reader
                        )
                }
                4 -> {
                    withdrawAmountInTargetCurrency =
                        floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "withdrawAmountInTargetCurrency",
                            "withdrawAmountInTargetCurrency",
                            reader
                        )
                }
            }
        }
        // The object is fully consumed before any field is checked. For example, {"amount":1.5}
        // sets only amount, and construction then throws missingProperty for commissionRate, the
        // first argument checked.
        reader.endObject()
        return WithdrawableBalanceInCashOfSource(
            commissionRate = commissionRate ?: throw Util.missingProperty(
                "commissionRate",
                "commissionRate",
                reader
            ),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            commission = commission ?: throw Util.missingProperty(
                "commission",
                "commission",
                reader
            ),
            amountInUsd = amountInUsd ?: throw Util.missingProperty(
                "amountInUsd",
                "amountInUsd",
                reader
            ),
            withdrawAmountInTargetCurrency = withdrawAmountInTargetCurrency
                ?: throw Util.missingProperty(
                    "withdrawAmountInTargetCurrency",
                    "withdrawAmountInTargetCurrency", reader
                )
        )
    }


    /**
     * The value must be non-null unless the adapter is wrapped with nullSafe(). All five names are
     * always written.
     */
    override fun toJson(writer: JsonWriter, value_: WithdrawableBalanceInCashOfSource?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("commissionRate")
        floatAdapter.toJson(writer, value_.commissionRate)
        writer.name("amount")
        floatAdapter.toJson(writer, value_.amount)
        writer.name("commission")
        floatAdapter.toJson(writer, value_.commission)
        writer.name("amountInUsd")
        floatAdapter.toJson(writer, value_.amountInUsd)
        writer.name("withdrawAmountInTargetCurrency")
        floatAdapter.toJson(writer, value_.withdrawAmountInTargetCurrency)
        writer.endObject()
    }
}
