/*
 * Converts FetchBalanceHistoryResponse to and from JSON with Moshi, passing the list and the
 * cursor to adapters taken from the shared Moshi instance. Reading walks the object's keys and
 * records in a bit mask whether the defaulted cursor was seen. It then builds the object either
 * directly or through a reflected constructor that fills in defaults. Writing always emits both
 * keys, including a null cursor.
 */
package to.valreza.android.api.model.withdraw

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
public class FetchBalanceHistoryResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FetchBalanceHistoryResponse>() {
  /**
   * The key order fixes the indexes selectName returns: 0 for items, 1 for nextPageCursor, and -1
   * for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("items", "nextPageCursor")

  private val listOfBalanceHistoryItemResponseAdapter:
      JsonAdapter<List<BalanceHistoryItemResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      BalanceHistoryItemResponse::class.java), emptySet(), "items")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "nextPageCursor")

  @Volatile
  private var constructorRef: Constructor<FetchBalanceHistoryResponse>? = null

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("FetchBalanceHistoryResponse").append(')') }

  override fun fromJson(reader: JsonReader): FetchBalanceHistoryResponse {
    var items: List<BalanceHistoryItemResponse>? = null
    var nextPageCursor: String? = null
    // All bits start set, and bit 1 (value 2) is cleared once nextPageCursor is read, so its
    // default is not applied.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A JSON null for items fails here at once, while an absent items key fails later as a
            // missing property.
            items = listOfBalanceHistoryItemResponseAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("items", "items", reader)
        }
        1 -> {
            nextPageCursor = nullableStringAdapter.fromJson(reader)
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
    // With the cursor key present, -1 and not 2 gives 0xfffffffd, so the plain constructor runs;
    // otherwise bit 1 stays set and the default of null applies.
    if (mask0 == 0xfffffffd.toInt()) {
      return FetchBalanceHistoryResponse(
        items = items ?: throw Util.missingProperty("items", "items", reader),
        nextPageCursor = nextPageCursor
      )
    }
    // The defaults-aware constructor is looked up once and kept in the volatile field, so later
    // reads reuse it.
    val localConstructorRef = this.constructorRef ?:
        FetchBalanceHistoryResponse::class.java.getDeclaredConstructor(List::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
        }
    return localConstructorRef.newInstance(items ?: throw Util.missingProperty("items", "items",
        reader), nextPageCursor, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: FetchBalanceHistoryResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    listOfBalanceHistoryItemResponseAdapter.toJson(writer, value_.items)
    writer.name("nextPageCursor")
    nullableStringAdapter.toJson(writer, value_.nextPageCursor)
    writer.endObject()
  }
}
