/*
 * Reads and writes the nullable cursor of NextChannelPage through Moshi's String adapter and skips
 * any other keys.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NextChannelPageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NextChannelPage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cursor")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "cursor")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("NextChannelPage").append(')') }

  override fun fromJson(reader: JsonReader): NextChannelPage {
    var cursor: String? = null
    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An absent cursor key and an explicit JSON null both leave cursor null, so the result
        // cannot tell them apart.
        0 -> cursor = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NextChannelPage(
        cursor = cursor
    )
  }

  override fun toJson(writer: JsonWriter, value_: NextChannelPage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The cursor name is always written, and its value goes to the String adapter even when null.
    writer.beginObject()
    writer.name("cursor")
    nullableStringAdapter.toJson(writer, value_.cursor)
    writer.endObject()
  }
}
