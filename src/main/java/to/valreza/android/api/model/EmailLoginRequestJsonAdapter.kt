/*
 * Reads and writes EmailLoginRequest as a JSON object with keys email, password and platform,
 * using one shared String adapter for all three. Reading collects values in any key order, skips
 * unknown keys, and throws on an explicit null or a missing email or password. A bit mask records
 * whether platform appeared, which chooses between the primary constructor and a defaults-aware
 * constructor looked up once by reflection.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class EmailLoginRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EmailLoginRequest>() {
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("EmailLoginRequest").append(')') }


  private val options: JsonReader.Options =
      JsonReader.Options.of("email", "password", "platform")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")

  @Volatile
  private var constructorRef: Constructor<EmailLoginRequest>? = null

  public override fun fromJson(reader: JsonReader): EmailLoginRequest {
    var email: String? = null
    var password: String? = null
    var platform: String? = null
    // Every bit starts set. Bit 2 (0x4) stands for platform, the third constructor parameter, and
    // stays set while platform is absent so that its default applies.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        1 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
            "password", reader)
        2 -> {
          platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform",
              "platform", reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With platform present, mask0 is -1 with bit 2 cleared, which equals ~4, and the plain
    // constructor can run. Otherwise mask0 is still -1 and the "android" default must come from
    // the mask-taking constructor.
    if (mask0 == 0x00000004.inv()) {
      return EmailLoginRequest(
        email = email ?: throw Util.missingProperty("email", "email", reader),
        password = password ?: throw Util.missingProperty("password", "password", reader),
        platform = platform as String
      )
    } else {
      // The mask plus a trailing marker argument (passed as null) let Kotlin fill each parameter
      // whose bit is set with its declared default. The lookup is stored in constructorRef so
      // later calls skip reflection.
      val localConstructor: Constructor<EmailLoginRequest> = this.constructorRef ?:
          EmailLoginRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          email ?: throw Util.missingProperty("email", "email", reader),
          password ?: throw Util.missingProperty("password", "password", reader),
          platform,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: EmailLoginRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All three keys are always written, including platform when it holds its default.
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("password")
    stringAdapter.toJson(writer, value_.password)
    writer.name("platform")
    stringAdapter.toJson(writer, value_.platform)
    writer.endObject()
  }
}
