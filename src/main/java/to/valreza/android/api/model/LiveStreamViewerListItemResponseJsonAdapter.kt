/*
 * Reads and writes LiveStreamViewerListItemResponse with Moshi, mapping the JSON keys userKey,
 * liveId and user onto uid, liveId and profile. fromJson accepts the keys in any order, fails on a
 * null or missing uid or liveId, and records in mask0 whether user appeared. If it did, the
 * primary constructor runs. Otherwise the Kotlin defaults constructor fills profile with its
 * default; that constructor is looked up once by reflection and cached in constructorRef.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LiveStreamViewerListItemResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LiveStreamViewerListItemResponse>() {
  /**
   * selectName returns 0, 1 and 2 in this order, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userKey", "liveId", "user")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "uid")

  private val nullableProfileResponseAdapter: JsonAdapter<ProfileResponse?> = moshi.adapter(ProfileResponse::class.java, emptySet(), "profile")

  @Volatile
  private var constructorRef: Constructor<LiveStreamViewerListItemResponse>? = null

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("LiveStreamViewerListItemResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): LiveStreamViewerListItemResponse {
    var uid: String? = null
    var liveId: String? = null
    var profile: ProfileResponse? = null
    // Only bit 2, for the third parameter profile, is ever cleared; every other bit stays set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> uid = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("uid", "userKey", reader)
        1 -> liveId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("liveId", "liveId", reader)
        2 -> {
          profile = nullableProfileResponseAdapter.fromJson(reader)
          // Cleared even when user is JSON null, so the explicit null is passed instead of the
          // default. Both give a null profile, but they take different constructor paths.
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
    // 0xfffffffb is -1 with bit 2 cleared, so it matches only when user was present. An object
    // holding just userKey and liveId keeps mask0 at -1 and goes through reflection.
    if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return LiveStreamViewerListItemResponse(
          uid = uid ?: throw Util.missingProperty("uid", "userKey", reader),
          liveId = liveId ?:
              throw Util.missingProperty("liveId", "liveId", reader),
          profile = profile
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<LiveStreamViewerListItemResponse> =
          this.constructorRef ?:
          LiveStreamViewerListItemResponse::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, ProfileResponse::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Caches the constructor whose parameters are two Strings, ProfileResponse, the Int mask
        // and the marker class, so later reads skip the reflective lookup.
        this.constructorRef = it
      }
      // The mask tells the defaults constructor to replace the null profile argument with its
      // declared default, and the final null fills the marker slot.
      return localConstructor.newInstance(
          uid ?: throw Util.missingProperty("uid", "userKey", reader),
          liveId ?: throw Util.missingProperty("liveId", "liveId", reader),
          profile,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, `value`: LiveStreamViewerListItemResponse?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userKey")
    stringAdapter.toJson(writer, value.uid)
    writer.name("liveId")
    stringAdapter.toJson(writer, value.liveId)
    // profile goes out under user. A null profile is passed to nullableProfileResponseAdapter, and
    // whether a null appears in the output depends on the writer's serializeNulls setting.
    writer.name("user")
    nullableProfileResponseAdapter.toJson(writer, value.profile)
    writer.endObject()
  }
}
