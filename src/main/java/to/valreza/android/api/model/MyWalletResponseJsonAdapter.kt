/*
 * Reads and writes the single wallet property of MyWalletResponse and hands the wallet object
 * itself to the Wallet adapter obtained from Moshi. Keys other than wallet are skipped.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import to.valreza.android.model.Wallet

class MyWalletResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MyWalletResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("wallet")

  private val walletAdapter: JsonAdapter<Wallet> = moshi.adapter(Wallet::class.java, emptySet(),
      "wallet")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("MyWalletResponse").append(')') }

  override fun fromJson(reader: JsonReader): MyWalletResponse {
    var wallet: Wallet? = null
    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A wallet key whose value is JSON null fails here at once, before the missing-key check
        // below.
        0 -> wallet = walletAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wallet",
            "wallet", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Wallet is still null at this point only when the key never appeared, and that raises a
    // missing-property error.
    return MyWalletResponse(
        wallet = wallet ?: throw Util.missingProperty("wallet", "wallet", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MyWalletResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("wallet")
    walletAdapter.toJson(writer, value_.wallet)
    writer.endObject()
  }
}
