/*
 * Reads and writes LogoutOtherDevicesRequest as a JSON object with six string keys, skipping
 * unknown keys. refreshToken, fcmToken, version and build must be present and non-null.
 * currentPassword and platform may be absent, and mask0 tracks whether they appeared. When both
 * appeared, the public constructor is used; otherwise the reflective constructor that takes
 * defaults, cached in constructorRef, receives the mask so that absent ones take their defaults.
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
class LogoutOtherDevicesRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LogoutOtherDevicesRequest>() {
  /**
   * The key order fixes the indexes that selectName returns, and the when branches below depend on
   * those indexes.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("currentPassword", "refreshToken",
      "fcmToken", "platform", "version", "build")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "currentPassword")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "refreshToken")

  @Volatile
  private var constructorRef: Constructor<LogoutOtherDevicesRequest>? = null

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("LogoutOtherDevicesRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): LogoutOtherDevicesRequest {
    var localConstructor: Constructor<LogoutOtherDevicesRequest>? = constructorRef
    // Only parameters with defaults have bits: bit 0 (value 1) for currentPassword at index 0, and
    // bit 3 (value 8) for platform at index 3. A cleared bit means that key was read.
    var mask0 = -1
    var currentPassword: String? = null
    var refreshToken: String? = null
    var fcmToken: String? = null
    var platform: String? = null
    var version: String? = null
    var build: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          currentPassword = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          // An explicit JSON null for a required key fails here with unexpectedNull, before the
          // rest of the object is read.
          refreshToken = stringAdapter.fromJson(reader)
          if (refreshToken == null) {
            throw Util.unexpectedNull("refreshToken", "refreshToken", reader)
          }
        }
        2 -> {
          fcmToken = stringAdapter.fromJson(reader)
          if (fcmToken == null) {
            throw Util.unexpectedNull("fcmToken", "fcmToken", reader)
          }
        }
        3 -> {
          platform = stringAdapter.fromJson(reader)
          if (platform == null) {
            throw Util.unexpectedNull("platform", "platform", reader)
          }
          // The bit is cleared only after the null check, so a cleared bit 3 always means platform
          // holds a string.
          mask0 = mask0 and (8.inv())
        }
        4 -> {
          version = stringAdapter.fromJson(reader)
          if (version == null) {
            throw Util.unexpectedNull("version", "version", reader)
          }
        }
        5 -> {
          build = stringAdapter.fromJson(reader)
          if (build == null) {
            throw Util.unexpectedNull("build", "build", reader)
          }
        }
      }
    }
    reader.endObject()
    // -1 minus bit 0 (1) minus bit 3 (8) is -10, so this branch runs only when both
    // currentPassword and platform appeared.
    if (mask0 == -10) {
      @Suppress("UNCHECKED_CAST")
      return LogoutOtherDevicesRequest(
        currentPassword = currentPassword,
        refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refreshToken",
            reader),
        fcmToken = fcmToken ?: throw Util.missingProperty("fcmToken", "fcmToken", reader),
        platform = platform as String,
        version = version ?: throw Util.missingProperty("version", "version", reader),
        build = build ?: throw Util.missingProperty("build", "build", reader)
      )
    }
    if (localConstructor == null) {
      localConstructor = LogoutOtherDevicesRequest::class.java.getDeclaredConstructor(
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER) 
            .also { sharedLogoutOtherDevicesRequestClassConstructorRef ->
              constructorRef =
                  sharedLogoutOtherDevicesRequestClassConstructorRef }
    }
    // For example, a body with only the four required keys leaves mask0 at -1. platform is then
    // passed as null, and the constructor substitutes "android" for it and null for
    // currentPassword.
    return localConstructor.newInstance(
      currentPassword,
      refreshToken ?: throw Util.missingProperty("refreshToken", "refreshToken", reader),
      fcmToken ?: throw Util.missingProperty("fcmToken", "fcmToken", reader),
      platform,
      version ?: throw Util.missingProperty("version", "version", reader),
      build ?: throw Util.missingProperty("build", "build", reader),
      mask0,
      null
    )
  }

  /**
   * Emits the six keys in the same order as the options list; a null request throws instead of
   * writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: LogoutOtherDevicesRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("currentPassword")
    nullableStringAdapter.toJson(writer, value_.currentPassword)
    writer.name("refreshToken")
    stringAdapter.toJson(writer, value_.refreshToken)
    writer.name("fcmToken")
    stringAdapter.toJson(writer, value_.fcmToken)
    writer.name("platform")
    stringAdapter.toJson(writer, value_.platform)
    writer.name("version")
    stringAdapter.toJson(writer, value_.version)
    writer.name("build")
    stringAdapter.toJson(writer, value_.build)
    writer.endObject()
  }
}
