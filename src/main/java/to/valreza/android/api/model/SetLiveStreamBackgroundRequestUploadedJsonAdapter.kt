/*
 * Converts SetLiveStreamBackgroundRequestUploaded to and from a JSON object with two required
 * keys, thumbnail and resized. Both keys use one shared LiveCastBackgroundImageUploadedItem
 * adapter obtained from Moshi. fromJson accepts the keys in any order and skips unknown ones. It
 * builds the object only after the closing brace, once both values are known, and toJson always
 * writes both keys in the same fixed order.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import to.valreza.android.model.LiveCastBackgroundImageUploadedItem

class SetLiveStreamBackgroundRequestUploadedJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SetLiveStreamBackgroundRequestUploaded>() {
  /**
   * selectName returns a name's position in this list, so 0 means thumbnail, 1 means resized and
   * -1 means any other name; reordering these names would swap the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("thumbnail", "resized")

  private val liveCastBackgroundImageUploadedItemAdapter:
      JsonAdapter<LiveCastBackgroundImageUploadedItem> =
      moshi.adapter(LiveCastBackgroundImageUploadedItem::class.java, emptySet(), "thumbnail")

  override fun toString(): String = buildString(60) {
    append("GeneratedJsonAdapter(").append("SetLiveStreamBackgroundRequestUploaded").append(')')
  }

  override fun fromJson(reader: JsonReader): SetLiveStreamBackgroundRequestUploaded {
    var thumbnail: LiveCastBackgroundImageUploadedItem? = null
    var resized: LiveCastBackgroundImageUploadedItem? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once, while an absent key is caught after the loop; if a
        // key repeats, the last value read is kept.
        0 -> thumbnail = liveCastBackgroundImageUploadedItemAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("thumbnail", "thumbnail", reader)
        1 -> resized = liveCastBackgroundImageUploadedItemAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("resized", "resized", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field that is still null here means its key never appeared, so the missingProperty
    // exception is thrown instead of building a partial object.
    return SetLiveStreamBackgroundRequestUploaded(
        thumbnail = thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader),
        resized = resized ?: throw Util.missingProperty("resized", "resized", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SetLiveStreamBackgroundRequestUploaded?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("thumbnail")
    liveCastBackgroundImageUploadedItemAdapter.toJson(writer, value_.thumbnail)
    writer.name("resized")
    liveCastBackgroundImageUploadedItemAdapter.toJson(writer, value_.resized)
    writer.endObject()
  }
}
