/*
 * Reads and writes a Login as a JSON object with "user" and "wallet" keys, handing each value to
 * the AuthUser or Wallet adapter obtained from the Moshi passed in. fromJson collects the keys in
 * any order and skips unknown ones. It constructs the Login only after endObject, so both keys
 * must be present and non-null. toJson rejects a null Login and always writes user before wallet.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoginJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Login>() {
  private val options: JsonReader.Options = JsonReader.Options.of("user", "wallet")

  private val authUserAdapter: JsonAdapter<AuthUser> = moshi.adapter(AuthUser::class.java,
      emptySet(), "user")

  private val walletAdapter: JsonAdapter<Wallet> = moshi.adapter(Wallet::class.java, emptySet(),
      "wallet")

  /**
   * The capacity 27 equals the length of the returned text, GeneratedJsonAdapter(Login): 21 + 5 +
   * 1.
   */
  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Login").append(')') }

  override fun fromJson(reader: JsonReader): Login {
    reader.beginObject()
    var user: AuthUser? = null
    var wallet: Wallet? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> user = authUserAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("user", "user", reader)
        1 -> wallet = walletAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("wallet", "wallet", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If "user" was absent, the first missingProperty check throws, so wallet is never examined. A
    // repeated key keeps its last value.
    return Login(
        user = user ?: throw Util.missingProperty("user", "user", reader),
        wallet = wallet ?: throw Util.missingProperty("wallet", "wallet",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Login?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user")
    authUserAdapter.toJson(writer, value_.user)
    writer.name("wallet")
    walletAdapter.toJson(writer, value_.wallet)
    writer.endObject()
  }
}
