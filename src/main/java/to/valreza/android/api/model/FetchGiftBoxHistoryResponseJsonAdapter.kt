/*
 * Converts FetchGiftBoxHistoryResponse to and from JSON, handing both fields to adapters obtained
 * once from Moshi. fromJson accepts keys in any order, skips unknown ones and records in a bit
 * mask whether the defaulted cursor arrived. It then builds the object through the plain
 * constructor or through a defaults constructor that is found by reflection and cached.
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
class FetchGiftBoxHistoryResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FetchGiftBoxHistoryResponse>() {
  /**
   * selectName yields 0 for nextPageCursor, 1 for giftBoxItems and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("nextPageCursor", "giftBoxItems")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "nextPageCursor")

  private val listOfGiftBoxItemResponseAdapter: JsonAdapter<List<GiftBoxItemResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, GiftBoxItemResponse::class.java),
      emptySet(), "giftBoxItems")

  @Volatile
  private var constructorRef: Constructor<FetchGiftBoxHistoryResponse>? = null

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("FetchGiftBoxHistoryResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): FetchGiftBoxHistoryResponse {
    // Bit 0 stays set until nextPageCursor is read, so -2 means the cursor was supplied.
    var mask0 = -1
    reader.beginObject()

    var nextPageCursor: String? = null
    var giftBoxItems: List<GiftBoxItemResponse>? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          nextPageCursor = nullableStringAdapter.fromJson(reader)
          // Cleared even for a JSON null, so an explicit null counts as supplied.
          mask0 = mask0 and 1.inv()
        }
        // An explicit null throws here, while an absent key is caught when the object is built.
        1 -> giftBoxItems = listOfGiftBoxItemResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("giftBoxItems",
            "giftBoxItems", reader)
      }
    }
    reader.endObject()
    if (mask0 == -2) {
      return FetchGiftBoxHistoryResponse(
        nextPageCursor = nextPageCursor,
        giftBoxItems = giftBoxItems ?: throw Util.missingProperty("giftBoxItems", "giftBoxItems", reader)
      )
    }
    // Example: {"giftBoxItems":[]} leaves mask0 at -1, so this defaults constructor runs. It takes
    // the fields, the Int mask and a trailing marker passed as null, and applies the cursor
    // default because bit 0 is set.
    val localConstructor: Constructor<FetchGiftBoxHistoryResponse> = this.constructorRef ?:
        FetchGiftBoxHistoryResponse::class.java.getDeclaredConstructor(java.lang.String::class.java,
        List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(
        nextPageCursor,
        giftBoxItems ?: throw Util.missingProperty("giftBoxItems", "giftBoxItems", reader),
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: FetchGiftBoxHistoryResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("nextPageCursor")
    nullableStringAdapter.toJson(writer, value_.nextPageCursor)
    writer.name("giftBoxItems")
    listOfGiftBoxItemResponseAdapter.toJson(writer, value_.giftBoxItems)
    writer.endObject()
  }
}
