/*
 * Converts FetchSubscriptionRemindersResponse to and from JSON with keys subscriptions and
 * nextPageCursor, using Moshi-supplied adapters for the list and the nullable string. fromJson
 * consumes the whole object and drops unknown keys. It uses mask0 to choose between the direct
 * constructor and a reflectively called one that applies the null default for an absent cursor,
 * cached in constructorRef. toJson emits subscriptions, then nextPageCursor.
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
class FetchSubscriptionRemindersResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<FetchSubscriptionRemindersResponse>() {
  /**
   * Indices follow this order: 0 is subscriptions and 1 is nextPageCursor. selectName returns -1
   * for any other key, which is then skipped along with its value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("subscriptions", "nextPageCursor")

  private val listOfSubscriptionResponseAdapter: JsonAdapter<List<SubscriptionResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SubscriptionResponse::class.java),
      emptySet(), "subscriptions")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "nextPageCursor")

  /**
   * This stays null until an object without nextPageCursor is parsed. Concurrent first calls may
   * each look it up, and any of the results can be reused.
   */
  @Volatile
  private var constructorRef: Constructor<FetchSubscriptionRemindersResponse>? = null

  /**
   * 56 = 21 for the prefix + 34 for the type name + 1 closing parenthesis.
   */
  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("FetchSubscriptionRemindersResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): FetchSubscriptionRemindersResponse {
    reader.beginObject()
    var subscriptions: List<SubscriptionResponse>? = null
    var nextPageCursor: String? = null
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->
          subscriptions = listOfSubscriptionResponseAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("subscriptions", "subscriptions", reader)
        1 -> {
          nextPageCursor = nullableStringAdapter.fromJson(reader)
          // Clears bit 1 whenever the key is present, including an explicit null, which marks the
          // parameter as supplied.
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
    // A value of -3 means only the cursor bit was cleared. For
    // {"subscriptions":[],"nextPageCursor":"abc"} the direct constructor gets "abc"; for
    // {"subscriptions":[]} mask0 stays -1 and the reflective call leaves nextPageCursor at its
    // null default.
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return FetchSubscriptionRemindersResponse(
        subscriptions = subscriptions ?: throw Util.missingProperty("subscriptions", "subscriptions",
            reader),
        nextPageCursor = nextPageCursor
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<FetchSubscriptionRemindersResponse> =
          this.constructorRef ?:
              FetchSubscriptionRemindersResponse::class.java.getDeclaredConstructor(List::class.java,
          String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null argument fills the parameter typed Util.DEFAULT_CONSTRUCTOR_MARKER that the lookup above
      // requested.
      return localConstructor.newInstance(
        subscriptions ?: throw Util.missingProperty("subscriptions", "subscriptions", reader),
        nextPageCursor,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: FetchSubscriptionRemindersResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("subscriptions")
    listOfSubscriptionResponseAdapter.toJson(writer, value_.subscriptions)
    writer.name("nextPageCursor")
    nullableStringAdapter.toJson(writer, value_.nextPageCursor)
    writer.endObject()
  }
}
