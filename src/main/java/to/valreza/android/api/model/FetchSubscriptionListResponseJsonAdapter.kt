/*
 * Converts FetchSubscriptionListResponse to and from a JSON object keyed subscriptions and
 * nextPageCursor, using list and string adapters taken from Moshi at construction. fromJson
 * gathers fields into locals and tracks in mask0 whether the cursor key appeared. It then builds
 * the object directly or, if the key was absent, through a defaults constructor found by
 * reflection and cached in constructorRef. toJson writes both keys in a fixed order.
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
class FetchSubscriptionListResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FetchSubscriptionListResponse>() {
  /**
   * The order must match the when branches: selectName gives 0 for subscriptions, 1 for
   * nextPageCursor and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("subscriptions", "nextPageCursor")

  private val listOfSubscriptionListItemResponseAdapter: JsonAdapter<List<SubscriptionListItemResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      SubscriptionListItemResponse::class.java), emptySet(), "subscriptions")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "nextPageCursor")

  @Volatile
  private var constructorRef: Constructor<FetchSubscriptionListResponse>? = null

  /**
   * Capacity 51 is the exact length: 21 prefix characters, 29 for the type name and one
   * parenthesis.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("FetchSubscriptionListResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): FetchSubscriptionListResponse {
    reader.beginObject()
    var subscriptions: List<SubscriptionListItemResponse>? = null
    var nextPageCursor: String? = null
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here at once, while a missing key throws only after
        // endObject.
        0 ->
          subscriptions = listOfSubscriptionListItemResponseAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("subscriptions", "subscriptions", reader)
        1 -> {
          nextPageCursor = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This passes only if bit 1 was cleared. For example, {"subscriptions":[]} leaves mask0 at -1
    // and goes reflective, so the constructor's default for the cursor is used; adding
    // "nextPageCursor":null makes mask0 -3, equal to 0xfffffffd, so the plain constructor runs.
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return FetchSubscriptionListResponse(
        subscriptions = subscriptions ?: throw Util.missingProperty("subscriptions", "subscriptions",
            reader),
        nextPageCursor = nextPageCursor
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<FetchSubscriptionListResponse> =
          this.constructorRef ?:
              FetchSubscriptionListResponse::class.java.getDeclaredConstructor(List::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // mask0 tells the constructor which parameters take their defaults, and the final null fills
      // the last parameter, whose type is Util.DEFAULT_CONSTRUCTOR_MARKER.
      return localConstructor.newInstance(
        subscriptions ?: throw Util.missingProperty("subscriptions", "subscriptions", reader),
        nextPageCursor,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: FetchSubscriptionListResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("subscriptions")
    listOfSubscriptionListItemResponseAdapter.toJson(writer, value_.subscriptions)
    writer.name("nextPageCursor")
    nullableStringAdapter.toJson(writer, value_.nextPageCursor)
    writer.endObject()
  }
}
