/*
 * Converts ResetPasswordRequest to and from JSON with "token", "password" and "platform" keys, all
 * parsed by one shared string adapter. Because platform has a default, fromJson records in a
 * bitmask whether that key was seen. It then picks between the primary constructor and the Kotlin
 * synthetic defaults constructor, which is reached by reflection. The reflective constructor is
 * looked up once and cached in a volatile field. toJson always writes all three keys.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class ResetPasswordRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ResetPasswordRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("token", "password", "platform")

  /**
   * One adapter serves all three keys because each is a non-null String; the "token" argument only
   * labels it in error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "token")

  /**
   * Volatile so that a constructor cached by one thread is visible to others; if two threads race,
   * each does the lookup and the cache ends up the same.
   */
  @Volatile
  private var constructorRef: Constructor<ResetPasswordRequest>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ResetPasswordRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): ResetPasswordRequest {
    var token: String? = null
    var password: String? = null
    var platform: String? = null
    // A cleared bit marks a parameter with a default value that was read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> token = stringAdapter.fromJson(reader) ?: throw unexpectedNull("token", "token",
            reader)
        1 -> password = stringAdapter.fromJson(reader) ?: throw unexpectedNull("password",
            "password", reader)
        2 -> {
          platform = stringAdapter.fromJson(reader) ?: throw unexpectedNull("platform",
              "platform", reader)
          // Bit 2 matches platform's position among the constructor parameters; clearing it turns
          // mask0 from -1 into -5 (binary ...11111011).
          mask0 = mask0 and (1 shl 2).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: when platform was present, mask0 is -5, which equals (1 shl 2).inv(), so this
    // branch runs; the platform cast cannot fail because that branch rejected null.
    if (mask0 == (1 shl 2).inv()) {
      // Every defaulted parameter was read, so the primary constructor is enough.
      return ResetPasswordRequest(
          token = token ?: throw missingProperty("token", "token", reader),
          password = password ?: throw missingProperty("password", "password", reader),
          platform = platform as String
      )
    }
    // Otherwise the synthetic constructor fills in the defaults.
    val localConstructor: Constructor<ResetPasswordRequest> = this.constructorRef
        ?: ResetPasswordRequest::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // When platform is absent, mask0 stays -1, and its set bit 2 tells the synthetic constructor
    // to substitute "android" for the null platform argument; the trailing null fills the marker
    // parameter.
    return localConstructor.newInstance(
        token ?: throw missingProperty("token", "token", reader),
        password ?: throw missingProperty("password", "password", reader),
        platform,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: ResetPasswordRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("password")
    stringAdapter.toJson(writer, value_.password)
    writer.name("platform")
    // Platform is written even when it came from the default, so the output always carries an
    // explicit platform key.
    stringAdapter.toJson(writer, value_.platform)
    writer.endObject()
  }
}
