/*
 * Converts UserData to and from a JSON object whose only known key is "wallet". It delegates the
 * wallet value to a Wallet adapter from Moshi. Any other keys are skipped when reading. A missing
 * or null wallet throws, so a UserData built by fromJson always holds a wallet.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import to.valreza.android.model.Wallet

@StabilityInferred(parameters = 0)
class UserDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserData>() {
    /**
     * There is only one key, so selectName returns 0 for wallet and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("wallet")

    private val walletAdapter: JsonAdapter<Wallet> =
			moshi.adapter(Wallet::class.java, emptySet(), "wallet")

    /**
     * Produces "GeneratedJsonAdapter(UserData)". 22 is the 21-character prefix plus ')'.
     */
    override fun toString(): String {
        val typeName = "UserData"
    val length = typeName.length
    return StringBuilder(length + 22)
				.append("GeneratedJsonAdapter(")
				.append(typeName)
				.append(')')
				.toString()
}

    override fun fromJson(reader: JsonReader): UserData {
        var wallet: Wallet? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for wallet throws right away instead of being left unset.
                0 -> wallet = walletAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("wallet", "wallet", reader)
                -1 -> {
                    // Skips the name and value of unknown keys so that later keys are still read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The wallet check happens after endObject, so an object with no wallet key is read fully
        // before missingProperty is thrown.
        return UserData(
            wallet = wallet ?: throw Util.missingProperty("wallet", "wallet", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: UserData?
    ) {
        // Passing null throws instead of writing JSON null, unless the adapter is wrapped with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("wallet")
        walletAdapter.toJson(writer, value_.wallet)
        writer.endObject()
    }
}
