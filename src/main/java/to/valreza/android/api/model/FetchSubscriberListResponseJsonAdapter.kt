/*
 * Reads and writes FetchSubscriberListResponse as a JSON object with a users array and an optional
 * nextPageCursor. Nested adapters for the list and the nullable string are created once in the
 * constructor and shared by both directions. fromJson rejects a null or missing users value, and
 * tracks through a bit mask whether the defaulted cursor was seen. That mask decides between the
 * plain constructor and the cached reflective defaults constructor.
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
class FetchSubscriberListResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FetchSubscriberListResponse>() {
  /**
   * The indices 0 for users and 1 for nextPageCursor returned by selectName come from this
   * ordering.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("users", "nextPageCursor")

  private val listOfSubscriberListResponseItemAdapter:
      JsonAdapter<List<SubscriberListResponseItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SubscriberListResponseItem::class.java),
      emptySet(), "users")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "nextPageCursor")

  /**
   * Null until a response without nextPageCursor is parsed; the constructor is then looked up once
   * and cached.
   */
  @Volatile
  private var constructorRef: Constructor<FetchSubscriberListResponse>? = null

  /**
   * A capacity of 49 is 21 for the prefix, plus 27 for the type name, plus 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("FetchSubscriberListResponse").append(')') }

  override fun fromJson(reader: JsonReader): FetchSubscriberListResponse {
    var users: List<SubscriberListResponseItem>? = null
    var nextPageCursor: String? = null

    reader.beginObject()
    // All bits set means every defaulted parameter is still unseen; only bit 1, for
    // nextPageCursor, is ever cleared.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          users =
              listOfSubscriberListResponseItemAdapter.fromJson(reader) ?: throw
              // A users key holding JSON null fails here, before construction is attempted.
              Util.unexpectedNull("users", "users", reader)
        }
        1 -> {
          nextPageCursor = nullableStringAdapter.fromJson(reader)
          // $mask is inverted so set bits mean "present"
          mask = mask and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // Example: {"users":[],"nextPageCursor":null} clears bit 1, so mask equals 0xfffffffd and the
    // cursor is passed as an explicit null.
    if (mask == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return FetchSubscriberListResponse(
          users = users ?: throw Util.missingProperty("users", "users", reader),
          nextPageCursor = nextPageCursor
      )
    }

    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<FetchSubscriberListResponse> =
        this.constructorRef ?:
        FetchSubscriberListResponse::class.java.getDeclaredConstructor(List::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    // Arguments follow the lookup signature: users, cursor, mask, then null for the marker
    // parameter.
    return localConstructor.newInstance(
        users ?: throw Util.missingProperty("users", "users", reader),
        nextPageCursor,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: FetchSubscriberListResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("users")
    listOfSubscriberListResponseItemAdapter.toJson(writer, value_.users)
    writer.name("nextPageCursor")
    nullableStringAdapter.toJson(writer, value_.nextPageCursor)
    writer.endObject()
  }
}
