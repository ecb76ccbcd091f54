/*
 * Reads and writes a LoginNotice as JSON with an optional "message" and a required
 * "disabledSignUpTypes" set. fromJson uses a bit mask to record whether "message" appeared. When
 * it did, the ordinary constructor runs. Otherwise a reflective constructor that takes the mask
 * lets the class apply its own default for message. That constructor is looked up once and kept in
 * a field for later calls.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import to.valreza.android.api.model.SignUpType

class LoginNoticeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoginNotice>() {
  @Volatile
  private var constructorRef: Constructor<LoginNotice>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("message", "disabledSignUpTypes")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  private val setOfSignUpTypeAdapter: JsonAdapter<Set<SignUpType>> =
      moshi.adapter(Types.newParameterizedType(Set::class.java, SignUpType::class.java),
      emptySet(), "disabledSignUpTypes")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("LoginNotice").append(')') }

  override fun fromJson(reader: JsonReader): LoginNotice {
    reader.beginObject()
    var message: String? = null
    var disabledSignUpTypes: Set<SignUpType>? = null
    // Bit 0 is cleared once "message" has been read.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Unlike disabledSignUpTypes, an explicit JSON null is accepted here and still clears
          // the bit.
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> disabledSignUpTypes = setOfSignUpTypeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("disabledSignUpTypes",
            "disabledSignUpTypes", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"message":null,"disabledSignUpTypes":[]} leaves mask0 at -2 and takes this
    // path, while leaving out "message" keeps it at -1, so the reflective path runs.
    if (mask0 == -2) {
      return LoginNotice(
          message = message,
          disabledSignUpTypes = disabledSignUpTypes ?:
              throw Util.missingProperty("disabledSignUpTypes",
              "disabledSignUpTypes", reader)
      )
    }
    // Missing values fall back to their defaults through the synthetic constructor.
    val localConstructor: Constructor<LoginNotice> = this.constructorRef ?:
        LoginNotice::class.java.getDeclaredConstructor(String::class.java, Set::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    // The trailing null fills the marker parameter, and mask0 is passed as the int whose set bit 0
    // tells the constructor to use the default for message.
    return localConstructor.newInstance(
        message,
        disabledSignUpTypes ?: throw Util.missingProperty("disabledSignUpTypes",
            "disabledSignUpTypes", reader),
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: LoginNotice?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("disabledSignUpTypes")
    setOfSignUpTypeAdapter.toJson(writer, value_.disabledSignUpTypes)
    writer.endObject()
  }
}
