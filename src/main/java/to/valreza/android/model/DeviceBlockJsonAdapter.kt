/*
 * Converts DeviceBlock to and from a JSON object with the keys deviceId and isBlocked, both
 * required and non-null. Reading matches each key to its index in options and hands the value to a
 * Moshi adapter fetched once at construction, then builds the object only after the whole JSON
 * object is consumed; writing emits both keys in a fixed order.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for DeviceBlock.
 */
@StabilityInferred(parameters = 0)
public class DeviceBlockJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DeviceBlock>() {
  /**
   * The position of each name here is the index that selectName returns, and fromJson's branches 0
   * and 1 depend on it, so adding or reordering names means changing those branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deviceId", "isBlocked")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "deviceId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
      emptySet(), "isBlocked")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("DeviceBlock").append(')') }

  override fun fromJson(reader: JsonReader): DeviceBlock {
    var deviceId: String? = null
    var isBlocked: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last one wins. An explicit JSON null
      // throws unexpectedNull, which is a different error from an absent key.
      when (reader.selectName(options)) {
        0 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId",
            "deviceId", reader)
        1 -> isBlocked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isBlocked",
            "isBlocked", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each field must have appeared at least once; an absent key throws missingProperty here,
    // after endObject, not while reading.
    return DeviceBlock(
        deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
        isBlocked = isBlocked ?: throw Util.missingProperty("isBlocked", "isBlocked", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DeviceBlock?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deviceId")
    stringAdapter.toJson(writer, value_.deviceId)
    writer.name("isBlocked")
    booleanAdapter.toJson(writer, value_.isBlocked)
    writer.endObject()
  }
}
