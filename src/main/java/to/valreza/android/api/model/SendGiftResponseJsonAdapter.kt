/*
 * Reads and writes a SendGiftResponse as a JSON object with one required "wallet" key, and hands
 * the nested value to the Moshi adapter for Wallet. Unknown keys are skipped, and a null or absent
 * wallet makes reading fail.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import to.valreza.android.model.Wallet

class SendGiftResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SendGiftResponse>() {
    /**
     * selectName returns the index in this list, which is 0 for "wallet", or -1 for any other key.
     */
    private val options = JsonReader.Options.of("wallet")
    private val walletAdapter: JsonAdapter<Wallet> = moshi.adapter(Wallet::class.java, emptySet(), "wallet")

    override fun fromJson(reader: JsonReader): SendGiftResponse {
        var wallet: Wallet? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> wallet = walletAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("wallet", "wallet", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The missing-wallet check runs only after endObject, so a repeated key keeps its last
        // value and an absent key is reported once the whole object is consumed.
        reader.endObject()
        return SendGiftResponse(
            wallet = wallet ?: throw Util.missingProperty("wallet", "wallet", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: SendGiftResponse?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("wallet")
        walletAdapter.toJson(writer, value.wallet)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SendGiftResponse)"
}
