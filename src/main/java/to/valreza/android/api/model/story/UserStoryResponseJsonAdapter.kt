/*
 * Converts UserStoryResponse to and from JSON with Moshi, handing each property to a nested
 * adapter fetched once in the constructor. Reading matches names against a fixed option table,
 * collects values into nullable locals, then builds the object. A bit mask records whether
 * storyIdToView was seen. If it was not, the Kotlin defaults constructor is found by reflection
 * and cached. Writing emits all seven properties in declaration order and renames isFollowing to
 * "following".
 */
package to.valreza.android.api.model.story

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.threeten.bp.Instant
import to.valreza.android.api.model.ProfileResponse
import java.lang.reflect.Constructor

/**
 * ```
 * // JsonClass can generate this!
 * data class UserStoryResponse (
 *   val user: ProfileResponse,
 *   val stories: List<StoryResponse>,
 *   val indexToView: Int,
 *   val storyIdToView: String? = null,
 *   @Json(name = "following") val isFollowing: Boolean,
 *   val hasUnseen: Boolean,
 *   val lastPublishedOn: Instant
 * )
 * ```
 */
public class UserStoryResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserStoryResponse>() {
  /**
   * Order matters: selectName returns the position in this list, and the when branches 0 to 6 in
   * fromJson rely on it, so reordering names here must be matched there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user", "stories", "indexToView",
      "storyIdToView", "following", "hasUnseen", "lastPublishedOn")

  private val profileResponseAdapter: JsonAdapter<ProfileResponse> =
      moshi.adapter(ProfileResponse::class.java, emptySet(), "user")

  /**
   * Built from a parameterized List<StoryResponse> type so Moshi picks an adapter for the element
   * type rather than for a raw List.
   */
  private val listOfStoryResponseAdapter: JsonAdapter<List<StoryResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, StoryResponse::class.java),
      emptySet(), "stories")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "indexToView")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "storyIdToView")

  /**
   * This one adapter serves both isFollowing and hasUnseen, for reading and for writing.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isFollowing")

  private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java, emptySet(),
      "lastPublishedOn")

  @Volatile
  private var constructorRef: Constructor<UserStoryResponse>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("UserStoryResponse").append(')') }

  /**
   * Accepts fields in any order and skips unknown ones; a required field sent as JSON null throws
   * at once through Util.unexpectedNull, while one never sent throws only after the object is closed, through
   * Util.missingProperty.
   */
  override fun fromJson(reader: JsonReader): UserStoryResponse {
    var user: ProfileResponse? = null
    var stories: List<StoryResponse>? = null
    var indexToView: Int? = null
    var storyIdToView: String? = null
    var isFollowing: Boolean? = null
    var hasUnseen: Boolean? = null
    var lastPublishedOn: Instant? = null
    // Each set bit marks a parameter that should take its default; -1 sets every bit, so bit 3
    // stays set until storyIdToView is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue moves the reader past the unknown field's whole value, nested objects
          // included, so the next name lines up.
          reader.skipValue()
        }
        0 -> user = profileResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user",
            "user", reader)
        1 -> stories = listOfStoryResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stories", "stories",
            reader)
        2 -> indexToView = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("indexToView",
            "indexToView", reader)
        3 -> {
          // Nullable type adapter; no null check
          storyIdToView = nullableStringAdapter.fromJson(reader)
          // Clearing bit 3 (0x8) marks storyIdToView as supplied, even when the JSON value is
          // null: -1 and 0xfffffff7 gives 0xfffffff7.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> isFollowing = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFollowing",
            "following", reader)
        5 -> hasUnseen = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasUnseen",
            "hasUnseen", reader)
        6 -> lastPublishedOn = instantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastPublishedOn", "lastPublishedOn",
            reader)
      }
    }
    reader.endObject()
    // storyIdToView is the only parameter with a default, so the mask equals this value only when
    // it was read; the plain constructor then suffices and reflection is skipped.
    if (mask0 == 0xfffffff7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return UserStoryResponse(
          user = user ?: throw Util.missingProperty("user", "user", reader),
          stories = stories ?: throw Util.missingProperty("stories", "stories", reader),
          indexToView = indexToView ?: throw Util.missingProperty("indexToView", "indexToView", reader),
          storyIdToView = storyIdToView,
          isFollowing = isFollowing ?: throw Util.missingProperty("isFollowing", "following", reader),
          hasUnseen = hasUnseen ?: throw Util.missingProperty("hasUnseen", "hasUnseen", reader),
          lastPublishedOn = lastPublishedOn ?: throw Util.missingProperty("lastPublishedOn",
            "lastPublishedOn", reader)
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<UserStoryResponse> = this.constructorRef ?:
        UserStoryResponse::class.java.getDeclaredConstructor(ProfileResponse::class.java,
        List::class.java, Int::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType, Instant::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    // Arguments are the seven values, then the mask, then a last argument of type Util.DEFAULT_CONSTRUCTOR_MARKER passed as
    // null; with bit 3 still set, the null passed for storyIdToView is replaced by its default.
    return localConstructor.newInstance(
        user ?: throw Util.missingProperty("user", "user", reader),
        stories ?: throw Util.missingProperty("stories", "stories", reader),
        indexToView ?: throw Util.missingProperty("indexToView", "indexToView", reader),
        storyIdToView,
        isFollowing ?: throw Util.missingProperty("isFollowing", "following", reader),
        hasUnseen ?: throw Util.missingProperty("hasUnseen", "hasUnseen", reader),
        lastPublishedOn ?: throw Util.missingProperty("lastPublishedOn", "lastPublishedOn",
            reader),
        mask0,
        null
    )
  }

  /**
   * A null root value is rejected instead of written, so callers that need null support must wrap
   * this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: UserStoryResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user")
    profileResponseAdapter.toJson(writer, value_.user)
    writer.name("stories")
    listOfStoryResponseAdapter.toJson(writer, value_.stories)
    writer.name("indexToView")
    intAdapter.toJson(writer, value_.indexToView)
    writer.name("storyIdToView")
    nullableStringAdapter.toJson(writer, value_.storyIdToView)
    // The key is "following", the same @Json name that reading expects at option index 4.
    writer.name("following")
    booleanAdapter.toJson(writer, value_.isFollowing)
    writer.name("hasUnseen")
    booleanAdapter.toJson(writer, value_.hasUnseen)
    writer.name("lastPublishedOn")
    instantAdapter.toJson(writer, value_.lastPublishedOn)
    writer.endObject()
  }
}
