/*
 * Converts the Youtube variant of SnsAuthInfo to and from a JSON object with just two keys, where
 * the JSON key "link" carries the visibleName property in both directions. fromJson notes in a
 * bitmask whether link was present and builds the object directly or through a cached reflective
 * constructor that applies the default for visibleName. toJson writes link and then type.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import to.valreza.android.model.PlatformType

@StabilityInferred(parameters = 0)
class SnsAuthInfo_YoutubeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SnsAuthInfo.Youtube>() {
  /**
   * Index 0 is link and index 1 is type; fromJson's branches rely on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("link", "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "visibleName")

  private val platformTypeAdapter: JsonAdapter<PlatformType> =
      moshi.adapter(PlatformType::class.java, emptySet(), "type")

  @Volatile
  private var constructorRef: Constructor<SnsAuthInfo.Youtube>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("SnsAuthInfo.Youtube").append(')')
    }

  override fun fromJson(reader: JsonReader): SnsAuthInfo.Youtube {
    var visibleName: String? = null
    var type: PlatformType? = null
    // Only bit 0, for link, is ever cleared, since type is required and has no default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          visibleName = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          type = platformTypeAdapter.fromJson(reader)
          // A JSON null for type throws here; an absent type key throws later, when the object is
          // built.
          if (type == null) {
            throw Util.unexpectedNull("type", "type", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe means link was read, so visibleName is known and the direct constructor can be
    // used.
    if (mask == 0xfffffffe.toInt()) {
        @Suppress("UNCHECKED_CAST")
      return SnsAuthInfo.Youtube(
        visibleName = visibleName,
        type = type ?: throw Util.missingProperty("type", "type", reader))
    }
    // Reached only when link was missing; bit 0 left set makes the constructor use visibleName's
    // declared default.
    @Suppress("UNCHECKED_CAST")
    val localConstructor = constructorRef ?:
        SnsAuthInfo.Youtube::class.java.getDeclaredConstructor(String::class.java,
        PlatformType::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    return localConstructor.newInstance(
      visibleName,
      type ?: throw Util.missingProperty("type", "type", reader),
      mask,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: SnsAuthInfo.Youtube?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // visibleName is written under "link" to match the key fromJson reads, so output parses back
    // to the same value.
    writer.name("link")
    nullableStringAdapter.toJson(writer, value_.visibleName)
    writer.name("type")
    platformTypeAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
