/*
 * Converts FetchBookmarkedUsersResponse to and from JSON, with a required users list of
 * ProfileResponse and an optional nextCursor string. fromJson records in a bit mask whether
 * nextCursor appeared. It then calls the primary constructor, or, when nextCursor was absent, a
 * cached reflective constructor that lets Kotlin fill in the default. toJson always writes both
 * keys and writes nextCursor as null when it is unset.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class FetchBookmarkedUsersResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FetchBookmarkedUsersResponse>() {
  private val options: JsonReader.Options =
    JsonReader.Options.of(
      "users",
      "nextCursor",
    )

  private val listOfProfileResponseAdapter: JsonAdapter<List<ProfileResponse>> =
    moshi.adapter(
      Types.newParameterizedType(List::class.java, ProfileResponse::class.java),
      emptySet(),
      "users",
    )

  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "nextCursor")

  /**
   * Lazily filled cache of the synthetic default-arguments constructor. It is volatile so that a
   * stored reference is seen by other threads; concurrent first calls may each look it up, and the
   * last write is kept.
   */
  @Volatile
  private var constructorRef: Constructor<FetchBookmarkedUsersResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"FetchBookmarkedUsersResponse"})"

  override fun fromJson(reader: JsonReader): FetchBookmarkedUsersResponse {
    reader.beginObject()
    var users: List<ProfileResponse>? = null
    var nextCursor: String? = null
    // Each cleared bit marks a defaulted parameter that the JSON supplied. -1 means none was
    // supplied, and bit 1 (value 2) belongs to nextCursor, the second parameter.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          users =
            listOfProfileResponseAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("users", "users", reader)
        }
        1 -> {
          nextCursor = nullableStringAdapter.fromJson(reader)
          // Any nextCursor key, even one with a JSON null, clears bit 1 and turns -1 into
          // 0xfffffffd.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"users":[]} leaves the mask at -1, so the reflective path runs and nextCursor gets
    // its default.
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return FetchBookmarkedUsersResponse(
        users = users ?: throw Util.missingProperty("users", "users", reader),
        nextCursor = nextCursor,
      )
    }
    val localConstructor: Constructor<FetchBookmarkedUsersResponse> =
      this.constructorRef
        ?: FetchBookmarkedUsersResponse::class.java.getDeclaredConstructor(
          List::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { this.constructorRef = it }
    return localConstructor.newInstance(
      /* users = */ users ?: throw Util.missingProperty("users", "users", reader),
      /* nextCursor = */ nextCursor,
      /* mask0 = */ mask0,
      /* constructorMarker = */ null,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    value_: FetchBookmarkedUsersResponse?,
  ) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("users")
    listOfProfileResponseAdapter.toJson(writer, value_.users)
    writer.name("nextCursor")
    nullableStringAdapter.toJson(writer, value_.nextCursor)
    writer.endObject()
  }
}
