/*
 * Converts FetchStoreListResponse to and from JSON through Moshi, passing the products list and
 * the nullable cursor to nested adapters built once from the Moshi instance. fromJson accepts keys
 * in any order, records in an int mask whether nextPageCursor appeared, then calls either the
 * primary constructor or the Kotlin defaults constructor, which it finds by reflection and caches.
 * toJson always writes both keys in a fixed order.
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
class FetchStoreListResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FetchStoreListResponse>() {
  /**
   * selectName returns each name's index in this list, so this order must match the 0 and 1
   * branches in fromJson; any other key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("products",
      "nextPageCursor")

  private val listOfStoreListResponseStoreItemAdapter:
      JsonAdapter<List<StoreListResponseStoreItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      StoreListResponseStoreItem::class.java), emptySet(), "products")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "nextPageCursor")

  @Volatile
  private var constructorRef: Constructor<FetchStoreListResponse>? = null

  /**
   * A capacity of 44 is the exact length: 21 for the prefix, 22 for the type name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("FetchStoreListResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): FetchStoreListResponse {
    var products: List<StoreListResponseStoreItem>? = null
    var nextPageCursor: String? = null

    reader.beginObject()
    // Starts with every bit set; bit 1 is cleared once nextPageCursor is read, even when its JSON
    // value is null.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          products = listOfStoreListResponseStoreItemAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("products", "products", reader)
        }
        1 -> {
          nextPageCursor = nullableStringAdapter.fromJson(reader)
          // $mask is inverted so set bits mean "present"
          mask = mask and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // Example: a body with both keys leaves mask at 0xfffffffd and takes this direct call; a body
    // without nextPageCursor keeps -1, so it goes to the reflective call, where the set bit makes
    // the constructor use the default null.
    if (mask == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return FetchStoreListResponse(
          products = products ?: throw Util.missingProperty("products", "products", reader),
          nextPageCursor = nextPageCursor
      )
    }

    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<FetchStoreListResponse> =
        this.constructorRef ?:
        FetchStoreListResponse::class.java.getDeclaredConstructor(List::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    // products is checked again here because its key may be absent entirely; an explicit JSON null
    // was already rejected inside the loop.
    return localConstructor.newInstance(
        products ?: throw Util.missingProperty("products", "products", reader),
        nextPageCursor,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: FetchStoreListResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("products")
    listOfStoreListResponseStoreItemAdapter.toJson(writer, value_.products)
    writer.name("nextPageCursor")
    nullableStringAdapter.toJson(writer, value_.nextPageCursor)
    writer.endObject()
  }
}
