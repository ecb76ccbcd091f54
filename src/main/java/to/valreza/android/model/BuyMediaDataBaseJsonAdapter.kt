/*
 * Reads and writes BuyMediaDataBase as a JSON object with one required string field, type, using
 * Moshi's String adapter for the value. fromJson matches each name against a prepared option list,
 * skips unknown names, and builds the value only after the object closes.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class BuyMediaDataBaseJsonAdapter(moshi: Moshi) : JsonAdapter<BuyMediaDataBase>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("BuyMediaDataBase").append(')') }

  public override fun fromJson(reader: JsonReader): BuyMediaDataBase {
    var type: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the matching option, here 0 for type, or -1 for a name not
      // in the list.
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A type key that never appeared leaves the local null and fails here; an explicit JSON null
    // has already failed while reading.
    return BuyMediaDataBase(
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BuyMediaDataBase?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
