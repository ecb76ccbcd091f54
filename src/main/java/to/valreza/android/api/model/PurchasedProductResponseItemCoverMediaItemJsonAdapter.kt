/*
 * Hand-written Moshi adapter that converts PurchasedProductResponseItemCoverMediaItem to and from
 * JSON. One shared String adapter handles both fields, while the Options table lets the reader
 * match field names by index.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class PurchasedProductResponseItemCoverMediaItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PurchasedProductResponseItemCoverMediaItem>() {
  /**
   * Index 0 is "type" and index 1 is "url", matching the branches in fromJson; reordering these
   * names would swap the fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java, emptySet(), "type")

  override fun toString(): String = buildString(64) {
    append("GeneratedJsonAdapter(").append("PurchasedProductResponseItemCoverMediaItem").append(')')
  }

  override fun fromJson(reader: JsonReader): PurchasedProductResponseItemCoverMediaItem {
    var type: String? = null
    var url: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any other key, and both the name and its value are skipped, so
      // extra fields are ignored.
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once, which is separate from an absent key; a repeated
        // key overwrites the earlier value.
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key never seen in the object leaves its variable null and throws missingProperty here.
    return PurchasedProductResponseItemCoverMediaItem(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PurchasedProductResponseItemCoverMediaItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Always writes both keys in the order type then url.
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
