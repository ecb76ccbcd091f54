/*
 * Converts between a JSON object with one required "emoticon" key and EmoticonData, handing the
 * nested object to an EmoticonInfo adapter taken from the Moshi instance at construction. fromJson
 * matches keys by their index in options and skips any other key. It fails if the value is null or
 * absent. toJson writes the same single key back.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class EmoticonDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EmoticonData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("emoticon")

  private val emoticonInfoAdapter: JsonAdapter<EmoticonInfo> =
      moshi.adapter(EmoticonInfo::class.java, emptySet(), "emoticon")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("EmoticonData").append(')') }

  override fun fromJson(reader: JsonReader): EmoticonData {
    var emoticon: EmoticonInfo? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A later duplicate "emoticon" key overwrites an earlier one, and a JSON null throws at
        // once instead of being stored.
        0 -> emoticon = emoticonInfoAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("emoticon", "emoticon", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EmoticonData(
        emoticon = emoticon ?: throw Util.missingProperty("emoticon", "emoticon", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EmoticonData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("emoticon")
    emoticonInfoAdapter.toJson(writer, value_.emoticon)
    writer.endObject()
  }
}
