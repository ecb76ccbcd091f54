/*
 * Reads and writes InconvenienceFrequencySpinnerItem as a JSON object with isHint and type keys.
 * isHint is required and may not be null. The type may be null and has a default, so fromJson
 * records in a bit mask whether the key appeared. If it appeared, fromJson calls the primary
 * constructor directly; otherwise it uses a synthetic constructor, found by reflection, that
 * applies the default.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InconvenienceFrequencySpinnerItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InconvenienceFrequencySpinnerItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("isHint", "type")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isHint")

  private val nullableInconvenienceFrequencyTypeAdapter:
      JsonAdapter<InconvenienceFrequencyType?> = moshi.adapter(InconvenienceFrequencyType::class.java,
      emptySet(), "type")

  @Volatile
  private var constructorRef: Constructor<InconvenienceFrequencySpinnerItem>? = null

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("InconvenienceFrequencySpinnerItem").append(')') }

  override fun fromJson(reader: JsonReader): InconvenienceFrequencySpinnerItem {
    var isHint: Boolean? = null
    var type: InconvenienceFrequencyType? = null
    // All bits set means every defaulted parameter is still missing, and bit 1 stands for type.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          isHint = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isHint", "isHint",
              reader)
        }
        1 -> {
          type = nullableInconvenienceFrequencyTypeAdapter.fromJson(reader)
          // Clearing bit 1 with 0xfffffffd marks type as present, even when its JSON value is
          // null.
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
    // The mask equals this value only when type was read, so no parameter needs its default.
    if (mask0 == 0xfffffffd.toInt()) {
      return InconvenienceFrequencySpinnerItem(
          isHint = isHint ?: throw Util.missingProperty("isHint", "isHint", reader),
          type = type
      )
    } else {
      val localConstructor: Constructor<InconvenienceFrequencySpinnerItem> =
          this.constructorRef ?: InconvenienceFrequencySpinnerItem::class.java.getDeclaredConstructor(Boolean::class.java,
          InconvenienceFrequencyType::class.java, Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the synthetic constructor which parameters to default, and the trailing
      // null fills its marker parameter.
      return localConstructor.newInstance(
          isHint ?: throw Util.missingProperty("isHint", "isHint", reader),
          type,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: InconvenienceFrequencySpinnerItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isHint")
    booleanAdapter.toJson(writer, value_.isHint)
    writer.name("type")
    nullableInconvenienceFrequencyTypeAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
