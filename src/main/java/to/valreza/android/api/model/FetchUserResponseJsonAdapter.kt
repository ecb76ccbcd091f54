/*
 * Converts FetchUserResponse to and from a JSON object with the keys user, profiles and
 * background, passing each value to an adapter taken from the Moshi instance. While reading, a
 * bitmask records which of the two defaulted parameters appeared. If both appeared, the primary
 * constructor is called. Otherwise the synthetic default constructor is looked up once by
 * reflection, cached and reused, so that absent fields take their declared defaults.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
public class FetchUserResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FetchUserResponse>() {
  /**
   * The key order fixes the indices that selectName returns: 0 for user, 1 for profiles, 2 for
   * background, and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user", "profiles",
      "background")

  private val profileResponseAdapter: JsonAdapter<ProfileResponse> =
      moshi.adapter(ProfileResponse::class.java, emptySet(), "user")

  private val nullableMutableListOfMediaAdapter: JsonAdapter<List<Media>?> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, Media::class.java),
      emptySet(), "profiles")

  private val nullableMediaAdapter: JsonAdapter<Media?> = moshi.adapter(Media::class.java,
      emptySet(), "background")

  /**
   * Volatile so that a constructor cached on one thread is visible to others; if two threads race,
   * the lookup simply runs twice.
   */
  @Volatile
  private var constructorRef: Constructor<FetchUserResponse>? = null

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("FetchUserResponse").append(')') }

  public override fun fromJson(reader: JsonReader): FetchUserResponse {
    var user: ProfileResponse? = null
    var profiles: List<Media>? = null
    var background: Media? = null
    // Bits of parameters with default values that were read get cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // user must not be null. An explicit JSON null fails here through unexpectedNull, while a
        // missing key fails only after the object closes, through missingProperty.
        0 -> user = profileResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("user", "user", reader)
        1 -> {
          profiles = nullableMutableListOfMediaAdapter.fromJson(reader)
          // Bit 1 is cleared even when the value is JSON null, so an explicit null replaces the
          // default rather than falling back to it.
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          background = nullableMediaAdapter.fromJson(reader)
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
    // mask0 starts at -1 with every bit set. Clearing bits 1 and 2 gives binary ...11111001, which
    // is -7. If the JSON holds only user, mask0 stays -1 and the reflective path runs.
    if (mask0 == -7) {
      // All parameters with default values were present.
      return FetchUserResponse(
          user = user ?: throw Util.missingProperty("user", "user", reader),
          profiles = profiles,
          background = background,
      )
    } else {
      // Use the synthetic constructor so that absent values take their defaults.
      val localConstructor: Constructor<FetchUserResponse> = this.constructorRef ?:
          FetchUserResponse::class.java.getDeclaredConstructor(ProfileResponse::class.java,
          MutableList::class.java, Media::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The bits still set in the mask tell the synthetic constructor which arguments to replace
      // with their defaults. The trailing null fills the marker parameter.
      return localConstructor.newInstance(
          user ?: throw Util.missingProperty("user", "user", reader),
          profiles,
          background,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * All three keys are always written, so a null profiles or background comes out as JSON null
   * through the nullable adapters.
   */
  public override fun toJson(writer: JsonWriter, value_: FetchUserResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user")
    profileResponseAdapter.toJson(writer, value_.user)
    writer.name("profiles")
    nullableMutableListOfMediaAdapter.toJson(writer, value_.profiles)
    writer.name("background")
    nullableMediaAdapter.toJson(writer, value_.background)
    writer.endObject()
  }
}
