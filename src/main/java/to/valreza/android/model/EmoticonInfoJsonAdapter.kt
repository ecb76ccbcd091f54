/*
 * Converts between JSON objects and EmoticonInfo, reading groupId and entityId as required strings
 * and usedCustomText as an optional boolean. Both string fields share one String adapter, and the
 * boolean uses a nullable boxed-Boolean adapter; all of them come from Moshi when this adapter is
 * built. fromJson matches keys by their position in options and skips unknown keys. toJson writes
 * all three keys in a fixed order.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class EmoticonInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EmoticonInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("groupId", "entityId",
      "usedCustomText")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "groupId")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "usedCustomText")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("EmoticonInfo").append(')') }

  override fun fromJson(reader: JsonReader): EmoticonInfo {
    var groupId: String? = null
    var entityId: String? = null
    var usedCustomText: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index within options (groupId 0, entityId 1, usedCustomText
      // 2), or -1 for any other name.
      when (reader.selectName(options)) {
        0 -> groupId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("groupId", "groupId", reader)
        1 -> entityId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("entityId", "entityId", reader)
        // There is no null check here, so a missing key and an explicit JSON null both leave
        // usedCustomText as null.
        2 -> usedCustomText = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EmoticonInfo(
        groupId = groupId ?: throw Util.missingProperty("groupId", "groupId", reader),
        entityId = entityId ?: throw Util.missingProperty("entityId", "entityId", reader),
        usedCustomText = usedCustomText
    )
  }

  override fun toJson(writer: JsonWriter, value_: EmoticonInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("groupId")
    stringAdapter.toJson(writer, value_.groupId)
    writer.name("entityId")
    stringAdapter.toJson(writer, value_.entityId)
    writer.name("usedCustomText")
    nullableBooleanAdapter.toJson(writer, value_.usedCustomText)
    writer.endObject()
  }
}
