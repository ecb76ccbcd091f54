/*
 * Reads and writes a SocialAuthResult as a JSON object with four required keys, handing each value
 * to the adapter Moshi supplies for its type. fromJson walks the object once and keeps each
 * recognised value in a nullable local. It builds the result only after endObject, so the order of
 * keys in the input does not matter. A null value fails at once, while a key that never appears
 * fails when the result is built. toJson always writes the keys in the fixed order token, user,
 * wallet, isSignUp.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SocialAuthResultJsonAdapter(moshi: Moshi) : JsonAdapter<SocialAuthResult>() {
    /**
     * These positions are the indexes selectName returns: token 0, user 1, wallet 2, isSignUp 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token", "user", "wallet", "isSignUp")

    private val tokenAdapter: JsonAdapter<Token> = moshi.adapter(Token::class.java, emptySet(), "token")

    private val authUserAdapter: JsonAdapter<AuthUser> = moshi.adapter(AuthUser::class.java, emptySet(), "user")

    private val walletAdapter: JsonAdapter<Wallet> = moshi.adapter(Wallet::class.java, emptySet(), "wallet")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
        emptySet(), "isSignUp")

    override fun toString(): String {
        return StringBuilder(38).apply {
            append("GeneratedJsonAdapter(")
            append("SocialAuthResult")
            append(')')
        }.toString()
    }

    override fun fromJson(reader: JsonReader): SocialAuthResult {
        reader.beginObject()
        var token: Token? = null
        var user: AuthUser? = null
        var wallet: Wallet? = null
        var isSignUp: Boolean? = null
        // If a key appears twice, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both the name and its value keeps the reader aligned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> token = tokenAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("token", "token", reader)
                1 -> user = authUserAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("user", "user", reader)
                2 -> wallet = walletAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("wallet", "wallet", reader)
                3 -> isSignUp = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isSignUp", "isSignUp", reader)
            }
        }
        reader.endObject()
        // A local that is still null means its key was absent. The first missing key, in the order
        // token, user, wallet, isSignUp, is the one reported.
        return SocialAuthResult(
            token = token ?: throw Util.missingProperty("token", "token", reader),
            user = user ?: throw Util.missingProperty("user", "user", reader),
            wallet = wallet ?: throw Util.missingProperty("wallet", "wallet", reader),
            isSignUp = isSignUp ?: throw Util.missingProperty("isSignUp", "isSignUp", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SocialAuthResult?) {
        // Null is refused; wrap the adapter with nullSafe() to allow writing null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        tokenAdapter.toJson(writer, value.token)
        writer.name("user")
        authUserAdapter.toJson(writer, value.user)
        writer.name("wallet")
        walletAdapter.toJson(writer, value.wallet)
        writer.name("isSignUp")
        booleanAdapter.toJson(writer, value.isSignUp)
        writer.endObject()
    }
}
