/*
 * Converts Section objects to and from JSON objects with Moshi. Field names are matched against a
 * fixed options table, and each value is read by a delegate adapter built once from the Moshi
 * instance. Values sit in locals until the object ends, and only then is the Section built.
 * Writing emits the three fields in a fixed order.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class SectionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Section>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "desc", "opts")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "title")

  private val listOfOptAdapter: JsonAdapter<List<Opt>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Opt::class.java), emptySet(),
      "opts")

  /**
   * The capacity 29 is the exact length of the result: 21 for the prefix, 7 for the name and 1 for
   * the bracket.
   */
  public override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Section").append(')') }

  public override fun fromJson(reader: JsonReader): Section {
    var title: String? = null
    var desc: String? = null
    var opts: List<Opt>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = nullableStringAdapter.fromJson(reader)
        1 -> desc = nullableStringAdapter.fromJson(reader)
        // A JSON null for opts fails at once, while an absent opts fails only after the object
        // closes; a repeated key keeps its last value.
        2 -> opts = listOfOptAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("opts", "opts", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Section(
        title = title,
        desc = desc,
        opts = opts ?: throw Util.missingProperty("opts", "opts", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Section?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("desc")
    nullableStringAdapter.toJson(writer, value_.desc)
    writer.name("opts")
    listOfOptAdapter.toJson(writer, value_.opts)
    writer.endObject()
  }
}
