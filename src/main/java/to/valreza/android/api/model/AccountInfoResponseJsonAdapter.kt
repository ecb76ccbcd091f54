/*
 * Converts AccountInfoResponse to and from a JSON object with the keys "oauthProvider", "email"
 * and "phoneNumb", where "oauthProvider" feeds the signUpType property. fromJson reads each key
 * into a local and clears one bit of a mask for every key it sees. It then calls the constructor
 * directly when all three keys were present, or otherwise uses a cached reflective defaults
 * constructor so that absent properties take their constructor defaults. toJson always writes all
 * three keys, null values included.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AccountInfoResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AccountInfoResponse>() {
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("AccountInfoResponse").append(')') }

  /**
   * Position in this list is the index selectName returns, so the order must match the when
   * branches 0, 1 and 2 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("oauthProvider", "email",
      "phoneNumb")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "signUpType")

  /**
   * Cached after the first reflective lookup; two threads racing here may both look it up, but
   * they find the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<AccountInfoResponse>? = null

  public override fun fromJson(reader: JsonReader): AccountInfoResponse {
    var signUpType: String? = null
    var email: String? = null
    var phoneNumb: String? = null
    // Starts with every bit set; reading key i clears bit i, even when its value is JSON null. For
    // example, reading only "email" leaves 0xfffffffd.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          signUpType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          email = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          phoneNumb = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equals 0xfffffff8 only when the low three bits are all cleared, meaning all three keys
    // appeared in the object.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AccountInfoResponse(
        signUpType = signUpType,
        email = email,
        phoneNumb = phoneNumb
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<AccountInfoResponse> = this.constructorRef ?:
          AccountInfoResponse::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType!!,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the defaults constructor which parameters to replace with their defaults;
      // the trailing null fills the marker parameter.
      return localConstructor.newInstance(
        signUpType,
        email,
        phoneNumb,
        mask0,
        null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: AccountInfoResponse?) {
    // A null value is rejected rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("oauthProvider")
    nullableStringAdapter.toJson(writer, value_.signUpType)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("phoneNumb")
    nullableStringAdapter.toJson(writer, value_.phoneNumb)
    writer.endObject()
  }
}
