/*
 * Converts BuyMediaItem to and from a JSON object with the required keys data, type and fromUid.
 * The nested data object goes through Moshi's adapter for BuyMediaDataBase, and both strings share
 * one String adapter. fromJson collects values in nullable locals while skipping unknown keys. It
 * then builds the item once the object closes, failing if any key was missing.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class BuyMediaItemJsonAdapter(moshi: Moshi) : JsonAdapter<BuyMediaItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data", "type", "fromUid")

  private val buyMediaDataBaseAdapter: JsonAdapter<BuyMediaDataBase> =
      moshi.adapter(BuyMediaDataBase::class.java, emptySet(), "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("BuyMediaItem").append(')') }

  public override fun fromJson(reader: JsonReader): BuyMediaItem {
    // The local is named data_, and that name is reported in null and missing-key errors alongside
    // the JSON name data.
    var data_: BuyMediaDataBase? = null
    var type: String? = null
    var fromUid: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data_ = buyMediaDataBaseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "data_", "data", reader)
        1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        2 -> fromUid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fromUid",
            "fromUid", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checks run in parameter order, so when several keys are missing the error names data first,
    // then type, then fromUid.
    return BuyMediaItem(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        fromUid = fromUid ?: throw Util.missingProperty("fromUid", "fromUid", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BuyMediaItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All three keys are always written, in a fixed order, since every property is non-null.
    writer.beginObject()
    writer.name("data")
    buyMediaDataBaseAdapter.toJson(writer, value_.data)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("fromUid")
    stringAdapter.toJson(writer, value_.fromUid)
    writer.endObject()
  }
}
