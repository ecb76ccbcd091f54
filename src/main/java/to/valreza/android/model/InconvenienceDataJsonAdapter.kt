/*
 * Reads and writes InconvenienceData as a JSON object with reportFormat and reportType keys. The
 * constructor gets a string adapter and a list adapter from the given Moshi once, and fromJson and
 * toJson pass each field's value to them. Both fields are required, so a missing or null value
 * throws.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class InconvenienceDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InconvenienceData>() {
  /**
   * The indexes match the when branches in fromJson: 0 is reportFormat and 1 is reportType.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("reportFormat", "reportType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "reportFormat")

  private val listOfInconvenienceTypeAdapter: JsonAdapter<List<InconvenienceType>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, InconvenienceType::class.java),
      emptySet(), "reportType")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("InconvenienceData").append(')') }

  override fun fromJson(reader: JsonReader): InconvenienceData {
    var reportFormat: String? = null
    var reportType: List<InconvenienceType>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> reportFormat = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "reportFormat", "reportFormat", reader)
        1 -> reportType = listOfInconvenienceTypeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("reportType", "reportType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Presence is checked only after the whole object is read. A key given twice keeps its last
    // value, and a key that never appears throws missingProperty.
    return InconvenienceData(
        reportFormat = reportFormat ?: throw Util.missingProperty("reportFormat", "reportFormat",
            reader),
        reportType = reportType ?: throw Util.missingProperty("reportType", "reportType", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: InconvenienceData?) {
    // Null is rejected rather than written as JSON null, so callers must wrap the adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reportFormat")
    stringAdapter.toJson(writer, value_.reportFormat)
    writer.name("reportType")
    listOfInconvenienceTypeAdapter.toJson(writer, value_.reportType)
    writer.endObject()
  }
}
