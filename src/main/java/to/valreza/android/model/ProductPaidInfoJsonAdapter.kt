/*
 * Converts ProductPaidInfo to and from JSON through Moshi, using one nullable Instant adapter for
 * both times and a nullable Int adapter for rating. fromJson clears one bit of a mask for each
 * known key it reads. If all three keys were present, it calls the constructor directly. Otherwise
 * it calls Kotlin's synthetic default constructor by reflection, and that constructor uses the
 * declared defaults for every bit still set.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.Instant
import java.lang.reflect.Constructor

class ProductPaidInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProductPaidInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "createdOn",
      "ratedOn",
      "rating")
  private val nullableInstantAdapter: JsonAdapter<Instant?> = moshi.adapter(Instant::class.java,
      emptySet(), "createdOn")
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "rating")
  /**
   * Caches the reflective constructor after the first lookup; concurrent first calls may each look
   * it up, and each uses its own local copy.
   */
  @Volatile
  private var constructorRef: Constructor<ProductPaidInfo>? = null

  override fun fromJson(reader: JsonReader): ProductPaidInfo {
    var createdOn: Instant? = null
    var ratedOn: Instant? = null
    var rating: Int? = null
    // Starting at -1 sets every bit, so each field counts as missing until its key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          createdOn = nullableInstantAdapter.fromJson(reader)
          // Keeps the low 32 bits 0xFFFFFFFE, clearing bit 0 for createdOn; the next two branches
          // clear bits 1 and 2.
          mask0 = mask0 and 0x7FFFFFFFFFFFFFFEL.toInt()
        }
        1 -> {
          ratedOn = nullableInstantAdapter.fromJson(reader)
          mask0 = mask0 and 0x7FFFFFFFFFFFFFFDL.toInt()
        }
        2 -> {
          rating = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x7FFFFFFFFFFFFFFBL.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With all three bits cleared, mask0 is 0xFFFFFFF8, or -8. With only rating read, it is
    // 0xFFFFFFFB, so the reflective path runs.
    if (mask0 == 0x7FFFFFFFFFFFFFF8L.toInt()) {
      return ProductPaidInfo(
          createdOn = createdOn,
          ratedOn = ratedOn,
          rating = rating
      )
    } else {
      var constructorRef = constructorRef
      val constructor: Constructor<ProductPaidInfo>
      if (constructorRef == null) {
        // The synthetic constructor takes the three fields, the Int mask, and a marker argument;
        // null is passed for the marker below.
        constructor = ProductPaidInfo::class.java.getDeclaredConstructor(Instant::class.java,
            Instant::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructor
      } else {
        constructor = constructorRef
      }
      val `instance` = constructor.newInstance(
          createdOn,
          ratedOn,
          rating,
          mask0,
          null
      )
      return `instance`
    }
  }

  /**
   * A null value throws; null fields are written through the nullable adapters.
   */
  override fun toJson(writer: JsonWriter, value_: ProductPaidInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("createdOn")
    nullableInstantAdapter.toJson(writer, value_.createdOn)
    writer.name("ratedOn")
    nullableInstantAdapter.toJson(writer, value_.ratedOn)
    writer.name("rating")
    nullableIntAdapter.toJson(writer, value_.rating)
    writer.endObject()
  }

  /**
   * The capacity of 37 is 21 + 15 + 1, the exact length of the built string.
   */
  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("ProductPaidInfo").append(')')
  }
}
