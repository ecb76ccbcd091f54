/*
 * Reads and writes AccountBlockResponse as a JSON object with the keys isBlocked and isTemporary.
 * fromJson walks the object once, matching names through options, and records in mask0 whether
 * isTemporary appeared. When it did, fromJson calls the two-argument constructor. When it did not,
 * fromJson calls the Kotlin defaults constructor so the declared default applies. That constructor
 * is looked up once and cached in constructorRef. toJson always writes both keys and hands a null
 * isTemporary to nullableBooleanAdapter.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [AccountBlockResponse].
 */
class AccountBlockResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AccountBlockResponse>() {
  /**
   * The order of names fixes what selectName returns: 0 for isBlocked, 1 for isTemporary and -1
   * for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("isBlocked", "isTemporary")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isBlocked")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isTemporary")

  /**
   * Volatile lets a constructor cached by one thread be seen by other threads. If two threads
   * race, the only cost is a repeated reflective lookup.
   */
  @Volatile
  private var constructorRef: Constructor<AccountBlockResponse>? = null

  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("AccountBlockResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): AccountBlockResponse {
    var isBlocked: Boolean? = null
    var isTemporary: Boolean? = null
    // Bit 1 is cleared when "isTemporary" is present, so its default is not used
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for isBlocked fails here at once, before the missing-property check below.
        0 -> isBlocked = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("isBlocked", "isBlocked", reader)
        1 -> {
          isTemporary = nullableBooleanAdapter.fromJson(reader)
          // Clears the bit with value 2. -1 and 0xfffffffd gives -3, which is the value tested
          // after the loop.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A mask of -3 means every defaulted parameter was supplied, so the plain constructor is
    // enough. An explicit JSON null for isTemporary also takes this path.
    if (mask0 == 0xfffffffd.toInt()) {
      return AccountBlockResponse(
        isBlocked = isBlocked ?: throw Util.missingProperty("isBlocked", "isBlocked", reader),
        isTemporary = isTemporary
      )
    } else {
      // The parameters match the defaults constructor: the two properties, then the int mask that
      // says which defaults to apply, then the marker, which is passed as null.
      val localConstructor: Constructor<AccountBlockResponse> = this.constructorRef
          ?: AccountBlockResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
        isBlocked ?: throw Util.missingProperty("isBlocked", "isBlocked", reader),
        isTemporary,
        mask0,
        /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AccountBlockResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isBlocked")
    booleanAdapter.toJson(writer, value_.isBlocked)
    writer.name("isTemporary")
    nullableBooleanAdapter.toJson(writer, value_.isTemporary)
    writer.endObject()
  }
}
