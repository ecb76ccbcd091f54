/*
 * Reads and writes ChargeCartItem as a JSON object through Moshi. fromJson collects the four keys
 * into locals and tracks in a bit mask which defaulted parameters were actually seen. It then
 * calls the normal constructor, or, when a default is needed, the Kotlin synthetic defaults
 * constructor, which it finds by reflection and caches. toJson writes all four properties in a
 * fixed order.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

@StabilityInferred(parameters = 0)
class ChargeCartItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChargeCartItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "imageUrl",
      "price", "priceDesc")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "imageUrl")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "price")

  @Volatile
  private var constructorRef: Constructor<ChargeCartItem>? = null

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ChargeCartItem").append(')') }

  public override fun fromJson(reader: JsonReader): ChargeCartItem {
    var name: String? = null
    var imageUrl: String? = null
    var price: Int? = null
    var priceDesc: String? = null
    // All bits start set, meaning "use the default"; a bit is cleared when its parameter's key is
    // read: bit 1 for imageUrl and bit 3 for priceDesc, matching the parameter positions.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name",
            reader)
        1 -> {
          imageUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> price = intAdapter.fromJson(reader) ?: throw unexpectedNull("price", "price",
            reader)
        3 -> {
          priceDesc = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff5 is -1 with bits 1 and 3 cleared, so both defaulted keys appeared; for example,
    // JSON with only name and price leaves mask0 at -1 and takes the reflective path, so imageUrl
    // and priceDesc get their defaults.
    if (mask0 == 0xfffffff5.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ChargeCartItem(
          name = name ?: throw missingProperty("name", "name", reader),
          imageUrl = imageUrl,
          price = price ?: throw missingProperty("price", "price", reader),
          priceDesc = priceDesc
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    val localConstructor: Constructor<ChargeCartItem> = this.constructorRef ?:
        ChargeCartItem::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The mask tells the synthetic constructor which arguments to replace with defaults; the
    // trailing null fills the marker parameter that only sets this constructor's signature apart
    // from the others.
    return localConstructor.newInstance(
        name ?: throw missingProperty("name", "name", reader),
        imageUrl,
        price ?: throw missingProperty("price", "price", reader),
        priceDesc,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ChargeCartItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("imageUrl")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.name("price")
    intAdapter.toJson(writer, value_.price)
    writer.name("priceDesc")
    nullableStringAdapter.toJson(writer, value_.priceDesc)
    writer.endObject()
  }
}
