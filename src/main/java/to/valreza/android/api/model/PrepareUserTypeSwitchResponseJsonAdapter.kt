/*
 * Converts PrepareUserTypeSwitchResponse to and from a JSON object with Moshi. Reading matches
 * keys against a fixed options table, hands each value to the Boolean or nullable String adapter,
 * and records which optional fields appeared in a bit mask. Writing always emits both keys in a
 * fixed order. The cached constructor reference is the only state kept between calls.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class PrepareUserTypeSwitchResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PrepareUserTypeSwitchResponse>() {
  /**
   * selectName returns indices in this order, 0 for useAgency and 1 for suggestedAgencyCode, so
   * reordering the names breaks the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("useAgency",
      "suggestedAgencyCode")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "useAgency")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "suggestedAgencyCode")

  /**
   * Looked up once and reused; Volatile so other threads see the cached value, and a race only
   * repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<PrepareUserTypeSwitchResponse>? = null

  override fun fromJson(reader: JsonReader): PrepareUserTypeSwitchResponse {
    var useAgency: Boolean? = null
    var suggestedAgencyCode: String? = null
    // Every bit starts set; clearing bit 1 (value 2) records that suggestedAgencyCode was present.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for useAgency throws here rather than being stored.
          val result = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("useAgency", "useAgency", reader)
          useAgency = result
        }
        1 -> {
          suggestedAgencyCode = nullableStringAdapter.fromJson(reader)
          // The bit is cleared even for an explicit JSON null, so that null is kept instead of the
          // default.
          mask = mask and 0x00000002.inv()
        }
      }
    }
    reader.endObject()
    // -1 with bit 1 cleared equals 0xfffffffd, meaning every optional key was present, so the
    // plain constructor is called without reflection.
    if (mask == 0xfffffffd.toInt()) {
      return PrepareUserTypeSwitchResponse(
          useAgency = useAgency
              ?: throw Util.missingProperty("useAgency", "useAgency", reader),
          suggestedAgencyCode = suggestedAgencyCode
      )
    }
    var localConstructor = constructorRef
    if (localConstructor == null) {
      localConstructor = PrepareUserTypeSwitchResponse::class.java.getDeclaredConstructor(
          Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = localConstructor
    }
    // The default-argument constructor applies the default for each parameter whose bit is still
    // set in mask; the trailing null fills the marker parameter.
    return localConstructor.newInstance(
        useAgency ?: throw Util.missingProperty("useAgency", "useAgency", reader),
        suggestedAgencyCode,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: PrepareUserTypeSwitchResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("useAgency")
    booleanAdapter.toJson(writer, value_.useAgency)
    writer.name("suggestedAgencyCode")
    nullableStringAdapter.toJson(writer, value_.suggestedAgencyCode)
    writer.endObject()
  }

  /**
   * The 51 is only the starting buffer capacity.
   */
  override fun toString(): String = buildString(51) {
    append("GeneratedJsonAdapter(")
    append("PrepareUserTypeSwitchResponse")
    append(')')
  }
}
