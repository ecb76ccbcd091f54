/*
 * Converts Wallet to and from JSON objects with hearts and freeHearts, passing each value to an
 * adapter taken from the shared Moshi instance. Reading records in a bitmask which fields
 * appeared, so that absent ones take the class defaults. Writing always emits both fields.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WalletJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Wallet>() {
  private val options: JsonReader.Options = JsonReader.Options.of("hearts", "freeHearts")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "hearts")

  private val listOfFreeHeartAdapter: JsonAdapter<List<FreeHeart>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FreeHeart::class.java),
      emptySet(), "freeHearts")

  /**
   * Holds the constructor once it has been looked up. Volatile lets other threads reuse it, and a
   * race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Wallet>? = null

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Wallet").append(')')
    }

  override fun fromJson(reader: JsonReader): Wallet {
    var hearts: Int? = 0
    var freeHearts: List<FreeHeart>? = null
    // Every bit starts set, with bit 0 for hearts and bit 1 for freeHearts. Each bit is cleared
    // once its field is read, so a set bit marks a field to default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for any unlisted key, whose value is
      // then skipped.
      when (reader.selectName(options)) {
        0 -> {
          hearts = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hearts", "hearts",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          freeHearts = listOfFreeHeartAdapter.fromJson(reader) ?: throw Util.unexpectedNull("freeHearts", "freeHearts", reader)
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
    // Both fields read gives 0xfffffffc. If only hearts was read, the mask is 0xfffffffe; bit 1
    // stays set, so the defaults constructor fills freeHearts with an empty list.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Wallet(
          hearts = hearts as Int,
          freeHearts = freeHearts as List<FreeHeart>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Wallet> = this.constructorRef ?:
          Wallet::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          hearts,
          freeHearts,
          mask0, 
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Wallet?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hearts")
    intAdapter.toJson(writer, value_.hearts)
    writer.name("freeHearts")
    listOfFreeHeartAdapter.toJson(writer, value_.freeHearts)
    writer.endObject()
  }
}
