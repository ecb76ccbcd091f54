/*
 * Reads and writes InconvenienceTypeSpinnerItem as a JSON object with keys isHint and type.
 * fromJson gathers each known key into a local, skips unknown keys, and records in mask0 whether
 * type was seen. It then calls the plain constructor when type was present, or a cached reflective
 * default-argument constructor when it was absent. toJson writes both keys in a fixed order.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class InconvenienceTypeSpinnerItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InconvenienceTypeSpinnerItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("isHint", "type")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isHint")

  private val nullableInconvenienceTypeAdapter: JsonAdapter<InconvenienceType?> =
      moshi.adapter(InconvenienceType::class.java, emptySet(), "type")

  @Volatile
  private var constructorRef: Constructor<InconvenienceTypeSpinnerItem>? = null

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("InconvenienceTypeSpinnerItem").append(')') }

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): InconvenienceTypeSpinnerItem {
    var isHint: Boolean? = null
    var type: InconvenienceType? = null
    // All bits start set, and a set bit means that parameter takes its Kotlin default. Bit 1
    // (value 2) is type, the second constructor argument.
    var mask0 = -1
    reader.beginObject()
    // A repeated key overwrites the earlier value, so the last occurrence wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          isHint = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isHint",
              "isHint", reader)
        }
        1 -> {
          type = nullableInconvenienceTypeAdapter.fromJson(reader)
          // Clear the bit for "type" so its default is not applied.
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
    // True only when type appeared in the JSON, even as an explicit null. For {"isHint":true},
    // mask0 stays -1, so the else branch runs and type gets its default.
    if (mask0 == 0xfffffffd.toInt()) {
      return InconvenienceTypeSpinnerItem(
          isHint = isHint ?: throw Util.missingProperty("isHint", "isHint", reader),
          type = type
      )
    } else {
      // Looked up on first need and kept in constructorRef; the trailing Int mask and marker
      // arguments select the default-argument constructor.
      val localConstructor: Constructor<InconvenienceTypeSpinnerItem> = this.constructorRef ?:
          InconvenienceTypeSpinnerItem::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          InconvenienceType::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          isHint ?: throw Util.missingProperty("isHint", "isHint", reader),
          type,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: InconvenienceTypeSpinnerItem?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isHint")
    booleanAdapter.toJson(writer, value.isHint)
    writer.name("type")
    nullableInconvenienceTypeAdapter.toJson(writer, value.type)
    writer.endObject()
  }
}
