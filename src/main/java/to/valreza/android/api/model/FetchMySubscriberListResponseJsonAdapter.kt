/*
 * Converts FetchMySubscriberListResponse to and from JSON through Moshi, handing the item list and
 * the cursor to adapters obtained from the Moshi instance at construction. Reading walks the
 * object's keys by index into options and records in a bit mask which optional fields appeared. It
 * then calls either the plain constructor or a cached reflective one that applies Kotlin defaults.
 * Writing emits both keys in a fixed order.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class FetchMySubscriberListResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FetchMySubscriberListResponse>() {
  /**
   * Index order here drives the when branches in fromJson: 0 is subscriptions, 1 is
   * nextPageCursor, and -1 is any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("subscriptions", "nextPageCursor")

  private val listOfMySubscriberListResponseItemAdapter:
      JsonAdapter<List<MySubscriberListResponseItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      MySubscriberListResponseItem::class.java), emptySet(), "subscriptions")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "nextPageCursor")

  /**
   * Filled on the first use of the reflective path and reused afterwards; volatile so a
   * constructor stored by one thread is seen by others, and a race only repeats the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<FetchMySubscriberListResponse>? = null

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("FetchMySubscriberListResponse").append(')') }

  override fun fromJson(reader: JsonReader): FetchMySubscriberListResponse {
    var subscriptions: List<MySubscriberListResponseItem>? = null
    var nextPageCursor: String? = null
    // All bits start set, marking every parameter as wanting its default; reading a field clears
    // its bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A present but null subscriptions value is rejected here, separately from the key being
          // absent altogether.
          subscriptions = listOfMySubscriberListResponseItemAdapter.fromJson(reader) ?:
              throw unexpectedNull("subscriptions", "subscriptions", reader)
        }
        1 -> {
          nextPageCursor = nullableStringAdapter.fromJson(reader)
          // Bit 1 (value 2) belongs to nextPageCursor; clearing it keeps even an explicit JSON
          // null instead of the default.
          mask0 = mask0 and (2.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffd is -1 with only bit 1 cleared, meaning nextPageCursor was present, so no default
    // is needed and the plain constructor is called.
    if (mask0 == 0xfffffffd.toInt()) {
      return FetchMySubscriberListResponse(
        subscriptions = subscriptions ?: throw missingProperty("subscriptions", "subscriptions",
            reader),
        nextPageCursor = nextPageCursor
      )
    } else {
      // Example: {"subscriptions":[]} leaves mask0 at -1, so the Kotlin defaults constructor
      // receives that mask and fills nextPageCursor with its declared default null.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = constructorRef ?:
          FetchMySubscriberListResponse::class.java.getDeclaredConstructor(List::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { constructorRef = it }
      // Absence of subscriptions is still checked here because the mask only governs
      // nextPageCursor; the trailing null fills the marker parameter.
      return localConstructor.newInstance(
        subscriptions ?: throw missingProperty("subscriptions", "subscriptions", reader),
        nextPageCursor,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: FetchMySubscriberListResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("subscriptions")
    listOfMySubscriberListResponseItemAdapter.toJson(writer, value_.subscriptions)
    // Key order matches options, and the cursor goes to the nullable string adapter even when it
    // is null.
    writer.name("nextPageCursor")
    nullableStringAdapter.toJson(writer, value_.nextPageCursor)
    writer.endObject()
  }
}
