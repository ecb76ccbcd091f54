/*
 * Reads and writes CheckEmailVerificationCodeRequest through Moshi while keeping the Kotlin
 * defaults of prevEmail and password. fromJson collects each field into a local and clears a bit
 * in mask for each defaulted field that appears. If both appeared, it calls the normal
 * constructor. Otherwise it looks up the synthetic default-argument constructor, caches it in
 * constructorRef, and passes mask so that absent fields take their defaults. toJson always writes
 * all five keys, nulls included.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
public class CheckEmailVerificationCodeRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CheckEmailVerificationCodeRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("prevEmail", "email", "nonce",
      "verifyCode", "password")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "prevEmail")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "email")

  @Volatile
  private var constructorRef: Constructor<CheckEmailVerificationCodeRequest>? = null

  /**
   * The capacity of 55 is 21 prefix characters, 33 for the class name and 1 parenthesis.
   */
  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("CheckEmailVerificationCodeRequest").append(')') }

  public override fun fromJson(reader: JsonReader): CheckEmailVerificationCodeRequest {
    var prevEmail: String? = null
    var email: String? = null
    var nonce: String? = null
    var verifyCode: String? = null
    var password: String? = null
    // Every bit starts set, which means use the default. Bit index equals parameter position, so
    // prevEmail is bit 0 and password is bit 4.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          prevEmail = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> email = stringAdapter.fromJson(reader) ?: throw unexpectedNull("email", "email",
            reader)
        // nonce clears no bit because it has no default, so an absent key leaves it null.
        2 -> nonce = nullableStringAdapter.fromJson(reader)
        3 -> verifyCode = stringAdapter.fromJson(reader) ?: throw unexpectedNull("verifyCode",
            "verifyCode", reader)
        4 -> {
          password = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffee is -1 with bits 0 and 4 cleared, meaning the prevEmail and password keys were
    // both present and no defaults are needed.
    return if (mask == 0xffffffee.toInt()) {
      CheckEmailVerificationCodeRequest(
        prevEmail = prevEmail,
        email = email ?: throw missingProperty("email", "email", reader),
        nonce = nonce,
        verifyCode = verifyCode ?: throw missingProperty("verifyCode", "verifyCode", reader),
        password = password
      )
    } else {
      // Example: with only password absent, mask ends as 0xfffffffe, so bit 4 stays set and the
      // constructor substitutes the default null for password.
      val localConstructorRef = this.constructorRef
          ?: CheckEmailVerificationCodeRequest::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The Int and the trailing null fill the mask and marker parameters that the synthetic
      // constructor adds after the five fields.
      localConstructorRef.newInstance(
          prevEmail,
          email ?: throw missingProperty("email", "email", reader),
          nonce,
          verifyCode ?: throw missingProperty("verifyCode", "verifyCode", reader),
          password,
          mask,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: CheckEmailVerificationCodeRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("prevEmail")
    nullableStringAdapter.toJson(writer, value_.prevEmail)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("nonce")
    nullableStringAdapter.toJson(writer, value_.nonce)
    writer.name("verifyCode")
    stringAdapter.toJson(writer, value_.verifyCode)
    writer.name("password")
    nullableStringAdapter.toJson(writer, value_.password)
    writer.endObject()
  }
}
