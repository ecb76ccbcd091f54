/*
 * Reads and writes PurchasePayPostData as a JSON object with postId, thumbnailUrl and price, using
 * one Moshi adapter per value type. fromJson gathers the fields into locals and uses mask0 to
 * track whether the defaulted thumbnailUrl was supplied. If it was, fromJson calls the constructor
 * directly. Otherwise it calls the synthetic defaults constructor by reflection so that the
 * declared default applies. toJson writes all three fields in a fixed order.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
public class PurchasePayPostDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PurchasePayPostData>() {
  /**
   * Holds the synthetic constructor once it has been looked up. It is volatile so other threads
   * see the stored value, and a race between threads only repeats the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<PurchasePayPostData>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("postId", "thumbnailUrl", "price")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "postId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "thumbnailUrl")

  private val doubleAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "price")

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("""PurchasePayPostData""").append(')')
  }

  public override fun fromJson(reader: JsonReader): PurchasePayPostData {
    var postId: String? = null
    var thumbnailUrl: String? = null
    var price: Double? = null
    // Every bit starts set. Bit 1 (value 2) stands for thumbnailUrl, parameter index 1, and it is
    // cleared whenever that key is read, even when the value is a JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          postId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postId", "postId", reader)
        }
        1 -> {
          thumbnailUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          price = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffd is -1 with only bit 1 cleared, so this branch runs exactly when thumbnailUrl
    // appeared. For example, {"postId":"a","price":2.5} leaves mask0 at -1 and takes the
    // reflective branch.
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PurchasePayPostData(
          postId = postId ?: throw Util.missingProperty("postId", "postId", reader),
          thumbnailUrl = thumbnailUrl,
          price = price ?: throw Util.missingProperty("price", "price", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          PurchasePayPostData::class.java.getDeclaredConstructor(String::class.java, String::class.java, Double::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // The arguments are the three values, then the mask, then a marker. The still-set
      // thumbnailUrl bit makes the constructor use the declared default instead of the null passed
      // in, and a missing postId or price still throws first.
      return localConstructor.newInstance(
          postId ?: throw Util.missingProperty("postId", "postId", reader),
          thumbnailUrl,
          price ?: throw Util.missingProperty("price", "price", reader),
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: PurchasePayPostData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("postId")
    stringAdapter.toJson(writer, value_.postId)
    // A null thumbnailUrl is still passed to the writer, which emits or drops the name depending
    // on its serializeNulls setting.
    writer.name("thumbnailUrl")
    nullableStringAdapter.toJson(writer, value_.thumbnailUrl)
    writer.name("price")
    doubleAdapter.toJson(writer, value_.price)
    writer.endObject()
  }
}
