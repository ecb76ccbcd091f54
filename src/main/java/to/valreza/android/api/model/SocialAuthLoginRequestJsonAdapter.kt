/*
 * Converts SocialAuthLoginRequest to and from a JSON object of four string fields using Moshi.
 * fromJson accepts the names in any order and rejects explicit nulls. It builds the object
 * directly when platform was read; otherwise it uses a reflected default-argument constructor,
 * cached in constructorRef. toJson always writes all four fields.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class SocialAuthLoginRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SocialAuthLoginRequest>() {
  /**
   * selectName returns the index in this list, so the when branches 0 to 3 depend on this order;
   * any other name gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("token", "locale", "country",
      "platform")

  /**
   * A single String adapter serves all four fields, although it is requested under the name token.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "token")

  /**
   * Set on the first fromJson without platform; concurrent first calls may each look it up, and
   * the last write is kept.
   */
  @Volatile
  private var constructorRef: Constructor<SocialAuthLoginRequest>? = null

  /**
   * 44 is the exact length of the result, so the builder never grows.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("SocialAuthLoginRequest").append(')')
   }

  override fun fromJson(reader: JsonReader): SocialAuthLoginRequest {
    var token: String? = null
    var locale: String? = null
    var country: String? = null
    var platform: String? = null
    // Default-argument mask: every bit starts set, meaning "use the default", and a bit is cleared
    // once its parameter is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value; an explicit null throws here, while an
        // absent key fails only after the object ends.
        0 -> {
          // token
          token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
        }
        1 -> {
          // locale
          locale = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locale", "locale",
              reader)
        }
        2 -> {
          // country
          country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country", "country",
              reader)
        }
        // Clearing bit 3 (0x8) marks the fourth constructor parameter as supplied.
        3 -> {
          // platform
          platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform",
              "platform", reader)
          // platform was present, so its default value is not needed
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With platform read, mask0 equals 0xfffffff7 and the plain constructor runs; if platform was
    // absent, mask0 is still -1 and the else branch applies.
    if (mask0 == 0xfffffff7.toInt()) {
      return SocialAuthLoginRequest(
          token = token ?: throw Util.missingProperty("token", "token", reader),
          locale = locale ?: throw Util.missingProperty("locale", "locale", reader),
          country = country ?: throw Util.missingProperty("country", "country", reader),
          platform = platform as String
       )
    } else {
      // Kotlin's synthetic constructor takes the four values, the int mask and a marker parameter.
      val localConstructor: Constructor<SocialAuthLoginRequest> = this.constructorRef ?:
          SocialAuthLoginRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // platform is null here, and the mask, not this null, makes the constructor use its default;
      // a missing token, locale or country still throws first.
      return localConstructor.newInstance(
          token ?: throw Util.missingProperty("token", "token", reader),
          locale ?: throw Util.missingProperty("locale", "locale", reader),
          country ?: throw Util.missingProperty("country", "country", reader),
          platform,
          mask0,
          null
       )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SocialAuthLoginRequest?) {
    if (value_ == null) {
      // Null is rejected instead of being written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("locale")
    stringAdapter.toJson(writer, value_.locale)
    writer.name("country")
    stringAdapter.toJson(writer, value_.country)
    writer.name("platform")
    stringAdapter.toJson(writer, value_.platform)
    writer.endObject()
  }
}
