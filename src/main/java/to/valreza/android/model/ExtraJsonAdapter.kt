/*
 * Reads and writes Extra as JSON for Moshi. fromJson walks the object, matching known keys by
 * index and discarding the rest, then passes what it found to the constructor. Neither field has a
 * default, so no mask is needed and a missing key simply stays null. toJson writes both keys in a
 * fixed order.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("ArrayInDataClass", "DEPRECATION")
internal class ExtraJsonAdapter(moshi: Moshi) : JsonAdapter<Extra>() {
  private val options: JsonReader.Options = JsonReader.Options.of("skipPushNotification",
      "hideOnFromUser")

  /**
   * A single Boolean? adapter serves both fields because they share a type.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "skipPushNotification")

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Extra").append(')')
  }

  override fun fromJson(reader: JsonReader): Extra {
    var skipPushNotification: Boolean? = null
    var hideOnFromUser: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 for an unknown key; a repeated key
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> skipPushNotification = nullableBooleanAdapter.fromJson(reader)
        1 -> hideOnFromUser = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Extra(
        skipPushNotification = skipPushNotification,
        hideOnFromUser = hideOnFromUser
    )
  }

  override fun toJson(writer: JsonWriter, value_: Extra?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("skipPushNotification")
    nullableBooleanAdapter.toJson(writer, value_.skipPushNotification)
    writer.name("hideOnFromUser")
    nullableBooleanAdapter.toJson(writer, value_.hideOnFromUser)
    writer.endObject()
  }
}
