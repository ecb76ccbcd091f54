/*
 * Converts between JSON objects and GetItemsByBucketIdResponse values through Moshi. The
 * constructor builds one child adapter per field. fromJson hands each known key's value to its
 * child adapter and records in a bit mask whether the defaulted nextCursor appeared. If it did,
 * the normal constructor runs. Otherwise the synthetic defaults constructor, found by reflection
 * and cached, is used. toJson writes both fields in a fixed order.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

public class GetItemsByBucketIdResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetItemsByBucketIdResponse>() {
  /**
   * The positions of these keys drive the when branches in fromJson: 0 is nextCursor, 1 is items,
   * and -1 means any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("nextCursor",
      "items")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "nextCursor")

  private val listOfGetItemsByBucketIdBucketItemResponseAdapter:
      JsonAdapter<List<GetItemsByBucketIdBucketItemResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      GetItemsByBucketIdBucketItemResponse::class.java), emptySet(), "items")

  /**
   * Volatile so a constructor looked up on one thread is seen by others; a race between threads
   * only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<GetItemsByBucketIdResponse>? = null

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("GetItemsByBucketIdResponse").append(')')
      }

  public override fun fromJson(reader: JsonReader): GetItemsByBucketIdResponse {
      var nextCursor: String? = null
      var items: List<GetItemsByBucketIdBucketItemResponse>? = null
      // All bits start set, meaning every defaulted parameter takes its default; reading
      // nextCursor, even as an explicit null, clears bit 0.
      var mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> {
            nextCursor = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x00000001.inv()
          }
          1 -> items =
              listOfGetItemsByBucketIdBucketItemResponseAdapter.fromJson(reader) ?:
              throw unexpectedNull("items", "items", reader)
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // Example: {"nextCursor":"a","items":[]} leaves mask0 at -2, which equals 0xfffffffe, so the
      // plain constructor runs; {"items":[]} leaves it at -1, so the reflective path applies the
      // null default.
      if (mask0 == 0xfffffffe.toInt()) {
        return GetItemsByBucketIdResponse(
          nextCursor = nextCursor,
          items = items ?: throw missingProperty("items", "items", reader)
        )
      }
      val localConstructor: Constructor<GetItemsByBucketIdResponse> = this.constructorRef ?:
          GetItemsByBucketIdResponse::class.java.getDeclaredConstructor(String::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // Bits still set in the mask tell the defaults constructor which arguments to replace; the
      // trailing null fills the marker parameter.
      return localConstructor.newInstance(
          nextCursor,
          items ?: throw missingProperty("items", "items", reader),
          mask0,
          null
      )
  }

  public override fun toJson(writer: JsonWriter, value_: GetItemsByBucketIdResponse?) {
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("nextCursor")
      nullableStringAdapter.toJson(writer, value_.nextCursor)
      writer.name("items")
      listOfGetItemsByBucketIdBucketItemResponseAdapter.toJson(writer, value_.items)
      writer.endObject()
  }
}
