/*
 * Converts FetchRegionTypeListItem to and from a JSON object with the required string keys "text"
 * and "type", using one shared String adapter for both. Unknown keys are skipped. A null or
 * missing value for either key throws before any item is built.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FetchRegionTypeListItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FetchRegionTypeListItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")

  /**
   * The capacity of 45 is the 21-character prefix, plus the 23-character class name, plus the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("FetchRegionTypeListItem").append(')') }

  public override fun fromJson(reader: JsonReader): FetchRegionTypeListItem {
    var text: String? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, which is 0 for "text" and 1 for "type", or
      // -1 for any other key.
      when (reader.selectName(options)) {
        0 -> {
          text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
        }
        1 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both checks run in argument order, so when both keys are missing the error names "text".
    return FetchRegionTypeListItem(
        text = text ?: throw Util.missingProperty("text", "text", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: FetchRegionTypeListItem?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
