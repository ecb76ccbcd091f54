/*
 * Reads and writes WithdrawBalanceResponse as JSON through Moshi, handing each of the two
 * properties to an adapter for its own type. fromJson accepts the keys in any order, skips unknown
 * keys, keeps the last value when a key repeats, and builds the response only after both keys have
 * been seen with non-null values.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class WithdrawBalanceResponseJsonAdapter(moshi: Moshi) : JsonAdapter<WithdrawBalanceResponse>() {

    /**
     * The index order here must match the when branches in fromJson: 0 is withdrawableAmount and 1
     * is wallet.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("withdrawableAmount", "wallet")

    private val withdrawableAmountAdapter: JsonAdapter<WithdrawableAmount> = moshi.adapter(WithdrawableAmount::class.java, emptySet(), "withdrawableAmount")

    private val walletAdapter: JsonAdapter<Wallet> = moshi.adapter(Wallet::class.java, emptySet(), "wallet")

    override fun toString(): String = "GeneratedJsonAdapter("+"WithdrawBalanceResponse"+")"

    override fun fromJson(reader: JsonReader): WithdrawBalanceResponse {
        var withdrawableAmount: WithdrawableAmount? = null
        var wallet: Wallet? = null
        reader.beginObject()
        
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                
                0 -> {
                    // A JSON null for a key that is present throws at once, before the rest of the
                    // object is read.
                    withdrawableAmount = withdrawableAmountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("withdrawableAmount",
                            "withdrawableAmount",
                            reader)
                }
                
                1 -> {
                    wallet = walletAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wallet", "wallet", reader)
                }
                
            }
        }
        reader.endObject()
        // A key that is missing from the object throws only here, after endObject, and the error
        // names the missing property.
        return WithdrawBalanceResponse(withdrawableAmount=withdrawableAmount ?: throw Util.missingProperty("withdrawableAmount", "withdrawableAmount", reader), wallet=wallet ?: throw Util.missingProperty("wallet", "wallet", reader))
    }

    override fun toJson(writer: JsonWriter, value_: WithdrawBalanceResponse?) {
        if (value_ == null) {
            // Null values are rejected here, but wrapping the adapter with nullSafe writes JSON
            // null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in the same order, with withdrawableAmount first.
        writer.beginObject()
        writer.name("withdrawableAmount")
        withdrawableAmountAdapter.toJson(writer, value_.withdrawableAmount)
        writer.name("wallet")
        walletAdapter.toJson(writer, value_.wallet)
        writer.endObject()
    }
}
