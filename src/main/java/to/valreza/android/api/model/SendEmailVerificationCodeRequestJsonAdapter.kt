/*
 * Reads and writes SendEmailVerificationCodeRequest JSON through Moshi. While reading, a bit mask
 * records which defaulted parameters appeared. After the object closes, that mask decides between
 * the plain constructor and a reflectively found defaults constructor, which is cached in a shared
 * field. email is always required and non-null on both paths.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SendEmailVerificationCodeRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SendEmailVerificationCodeRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("prevEmail", "email")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
      String::class.java, emptySet(), "prevEmail")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "email")

  /**
   * Cached after the first reflective lookup so later reads skip getDeclaredConstructor; Volatile
   * makes the stored reference visible across threads.
   */
  @Volatile
  private var constructorRef: Constructor<SendEmailVerificationCodeRequest>? = null

  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("SendEmailVerificationCodeRequest").append(')') }

  public override fun fromJson(reader: JsonReader): SendEmailVerificationCodeRequest {
    var prevEmail: String? = null
    var email: String? = null
    // All bits start set; bit 0 is cleared once prevEmail is seen, even when its value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          prevEmail = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x000001.inv()
        }

        1 -> email = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("email", "email", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFFE is -1 with bit 0 cleared, meaning prevEmail was present, so its read value is
    // passed directly. If prevEmail was missing, the mask stays -1, and the defaults constructor
    // receives that mask with bit 0 set, which makes it use prevEmail's default null instead of
    // the argument.
    if (mask0 == 0xFFFFFFFE.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SendEmailVerificationCodeRequest(
          prevEmail = prevEmail,
          email = email ?: throw Util.missingProperty("email", "email", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SendEmailVerificationCodeRequest> =
          this.constructorRef ?: SendEmailVerificationCodeRequest::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // The trailing null fills the DefaultConstructorMarker slot.
      return localConstructor.newInstance(
          prevEmail,
          email ?: throw Util.missingProperty("email", "email", reader),
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: SendEmailVerificationCodeRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("prevEmail")
    nullableStringAdapter.toJson(writer, value_.prevEmail)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.endObject()
  }
}
