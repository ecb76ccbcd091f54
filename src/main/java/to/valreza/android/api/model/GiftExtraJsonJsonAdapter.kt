/*
 * Converts GiftExtraJson to and from a JSON object holding one string-to-string map under
 * "name_tr". fromJson matches each key against options and hands the map to a Moshi map adapter,
 * and toJson writes that same single key back.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
public class GiftExtraJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GiftExtraJson>() {
  /**
   * selectName returns 0 for "name_tr", which is the index the when branch in fromJson relies on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name_tr")

  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "name_tr")

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("GiftExtraJson").append(')') }

  public override fun fromJson(reader: JsonReader): GiftExtraJson {
    var name_tr: Map<String, String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // An explicit JSON null here throws instead of leaving the field unset.
        0 -> name_tr = this.mapOfStringStringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("name_tr", "name_tr", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value keeps the reader on the next key, so extra fields
          // are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing "name_tr" key throws only after the whole object has been read.
    return GiftExtraJson(
        name_tr = name_tr ?: throw Util.missingProperty("name_tr", "name_tr",
        reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GiftExtraJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name_tr")
    this.mapOfStringStringAdapter.toJson(writer, value_.name_tr)
    writer.endObject()
  }
}
