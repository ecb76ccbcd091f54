/*
 * Converts the Twitter variant of SnsAuthInfo to and from a JSON object whose keys are "name",
 * "type" and "twId", with "name" feeding visibleName. fromJson tracks the optional keys it saw in
 * a bitmask and chooses between the direct constructor and a cached reflective one that applies
 * defaults. toJson writes the same three keys in a fixed order.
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
class SnsAuthInfo_TwitterJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SnsAuthInfo.Twitter>() {
  /**
   * Branch numbers in fromJson follow this order: 0 is name, 1 is type, 2 is twId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "type", "twId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "visibleName")

  private val platformTypeAdapter: JsonAdapter<PlatformType> =
      moshi.adapter(PlatformType::class.java, emptySet(), "type")

  @Volatile
  private var constructorRef: Constructor<SnsAuthInfo.Twitter>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("SnsAuthInfo.Twitter").append(')')
    }

  override fun fromJson(reader: JsonReader): SnsAuthInfo.Twitter {
    var visibleName: String? = null
    var type: PlatformType? = null
    var twId: String? = null
    // Reading name clears bit 0 and reading twId clears bit 2; bit 1 stays set for the required
    // type. A key that repeats overwrites the earlier value, so the last occurrence wins.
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
          // JSON null for type is rejected at once instead of being treated as absent.
          if (type == null) {
            throw Util.unexpectedNull("type", "type", reader)
          }
        }
        2 -> {
          twId = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffa is -1 with bits 0 and 2 cleared, meaning both name and twId appeared, so no
    // defaults are needed.
    if (mask == 0xfffffffa.toInt()) {
        @Suppress("UNCHECKED_CAST")
      return SnsAuthInfo.Twitter(
        visibleName = visibleName,
        type = type ?: throw Util.missingProperty("type", "type", reader),
        twId = twId)
    }
    // Used when name or twId was absent; the set bits in mask tell the constructor which of them
    // take their declared defaults.
    @Suppress("UNCHECKED_CAST")
    val localConstructor = constructorRef ?: SnsAuthInfo.Twitter::class.java.getDeclaredConstructor(
        String::class.java, PlatformType::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    return localConstructor.newInstance(
      visibleName,
      type ?: throw Util.missingProperty("type", "type", reader),
      twId,
      mask,
      null
    )
  }

  /**
   * A null value throws instead of writing JSON null; the caller must wrap the adapter in nullSafe
   * for that.
   */
  override fun toJson(writer: JsonWriter, value_: SnsAuthInfo.Twitter?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.visibleName)
    writer.name("type")
    platformTypeAdapter.toJson(writer, value_.type)
    writer.name("twId")
    nullableStringAdapter.toJson(writer, value_.twId)
    writer.endObject()
  }
}
