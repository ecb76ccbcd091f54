/*
 * Converts the Twitch variant of SnsAuthInfo to and from a JSON object, reading the JSON key
 * "name" into visibleName. fromJson accepts keys in any order, skips unknown ones, and records in
 * a bitmask which optional properties appeared. It then calls the plain constructor when every key
 * was present, or otherwise a cached reflective constructor that lets the class supply its own
 * defaults. toJson writes all six keys back in a fixed order, with one shared adapter for every
 * nullable string.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import to.valreza.android.model.PlatformType

@StabilityInferred(parameters = 0)
class SnsAuthInfo_TwitchJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SnsAuthInfo.Twitch>() {
  /**
   * The position of each key here sets the index selectName returns, so the branch numbers in
   * fromJson must follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "type", "email",
      "profileImageUrl", "login", "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "visibleName")

  private val platformTypeAdapter: JsonAdapter<PlatformType> =
      moshi.adapter(PlatformType::class.java, emptySet(), "type")

  /**
   * Filled on first use and then reused; volatile so that a constructor stored by one thread is
   * visible to others.
   */
  @Volatile
  private var constructorRef: Constructor<SnsAuthInfo.Twitch>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("SnsAuthInfo.Twitch").append(')')
    }

  override fun fromJson(reader: JsonReader): SnsAuthInfo.Twitch {
    var visibleName: String? = null
    var type: PlatformType? = null
    var email: String? = null
    var profileImageUrl: String? = null
    var login: String? = null
    var id: String? = null
    // Starts with every bit set, and each optional key that is read clears its own bit: name is
    // bit 0, email bit 2, profileImageUrl bit 3, login bit 4, id bit 5. Bit 1 belongs to type,
    // which is never cleared because it has no default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          visibleName = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          type = platformTypeAdapter.fromJson(reader)
          // An explicit JSON null for type fails here, while a missing type key fails only when
          // the object is built.
          if (type == null) {
            throw Util.unexpectedNull("type", "type", reader)
          }
        }
        2 -> {
          email = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          profileImageUrl = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          login = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If all five optional keys were read, 0x3D is cleared from -1, leaving 0xffffffc2, so every
    // argument is known.
    if (mask == 0xffffffc2.toInt()) {
        @Suppress("UNCHECKED_CAST")
      return SnsAuthInfo.Twitch(
        visibleName = visibleName,
        type = type ?: throw Util.missingProperty("type", "type", reader),
        email = email,
        profileImageUrl = profileImageUrl,
        login = login,
        id = id)
    }
    // Bits still set mark the parameters this constructor replaces with their declared defaults;
    // the trailing null fills the marker parameter.
    @Suppress("UNCHECKED_CAST")
    val localConstructor = constructorRef ?: SnsAuthInfo.Twitch::class.java.getDeclaredConstructor(
        String::class.java, PlatformType::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    return localConstructor.newInstance(
      visibleName,
      type ?: throw Util.missingProperty("type", "type", reader),
      email,
      profileImageUrl,
      login,
      id,
      mask,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: SnsAuthInfo.Twitch?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.visibleName)
    writer.name("type")
    platformTypeAdapter.toJson(writer, value_.type)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("profileImageUrl")
    nullableStringAdapter.toJson(writer, value_.profileImageUrl)
    writer.name("login")
    nullableStringAdapter.toJson(writer, value_.login)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
