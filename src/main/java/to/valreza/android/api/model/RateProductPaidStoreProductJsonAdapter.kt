/*
 * Converts RateProductPaidStoreProduct to and from a JSON object with one optional, nullable
 * "rating" field. fromJson keeps a bit mask of whether the field appeared. It builds the object
 * with the plain constructor when the field appeared, and with the reflective defaults constructor
 * when it did not, so the class's own default applies. That constructor is cached in a volatile
 * field and reused across calls.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
public class RateProductPaidStoreProductJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RateProductPaidStoreProduct>() {
  private val options: JsonReader.Options = JsonReader.Options.of("rating")

  /**
   * Boxed Int type, so a JSON null is read as a null rating instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "rating")

  /**
   * Filled on first use by fromJson; threads racing here may each look it up and store an
   * equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<RateProductPaidStoreProduct>? = null

  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("RateProductPaidStoreProduct").append(')') }

  public override fun fromJson(reader: JsonReader): RateProductPaidStoreProduct {
    var rating: Int? = null
    // Bits stay set for properties absent from the JSON, so their defaults apply.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          rating = nullableIntAdapter.fromJson(reader)
          // Clearing bit 0 marks rating as present, even when its value is null.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With rating present, -1 and 0xfffffffe gives 0xfffffffe, so the plain constructor runs; with
    // rating absent, the mask stays -1.
    if (mask0 == 0xfffffffe.toInt()) {
      return RateProductPaidStoreProduct(
          rating = rating,
      )
    } else {
      // Use the synthetic defaults constructor for the missing properties.
      val localConstructor: Constructor<RateProductPaidStoreProduct> = this.constructorRef
          ?: RateProductPaidStoreProduct::class.java.getDeclaredConstructor(Int::class.javaObjectType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // Bit 0 still set tells the synthetic constructor to ignore the passed null rating and use
      // its default; the trailing null fills the marker slot.
      return localConstructor.newInstance(
          rating,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: RateProductPaidStoreProduct?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rating")
    nullableIntAdapter.toJson(writer, value_.rating)
    writer.endObject()
  }
}
