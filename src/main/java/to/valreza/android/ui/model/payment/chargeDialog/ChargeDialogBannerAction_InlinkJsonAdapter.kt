/*
 * Converts the Inlink banner action to and from a JSON object with "type" and "url" fields using
 * Moshi. fromJson hands each field to a child adapter and records in a bit mask whether "type"
 * appeared, then picks the plain constructor or Kotlin's defaults constructor. toJson always
 * writes type then url.
 */
package to.valreza.android.ui.model.payment.chargeDialog

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class ChargeDialogBannerAction_InlinkJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChargeDialogBannerAction.Inlink>() {
  @Volatile
  private var constructorRef: Constructor<ChargeDialogBannerAction.Inlink>? = null

  /**
   * selectName returns 0 for "type", 1 for "url" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type",
      "url")

  private val chargeDialogBannerActionTypeAdapter:
      JsonAdapter<ChargeDialogBannerActionType> =
      moshi.adapter(ChargeDialogBannerActionType::class.java, emptySet(), "type")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "url")

  override fun toString(): String {
    val canonicalName = "ChargeDialogBannerAction.Inlink"
    return "GeneratedJsonAdapter($canonicalName)"
  }

  override fun fromJson(reader: JsonReader): ChargeDialogBannerAction.Inlink {
    var type: ChargeDialogBannerActionType? = null
    var url: String? = null
    // All bits start set and bit 0 is cleared only when "type" is read, so -1 means type was
    // absent and 0xfffffffe (-2) means it was present.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = chargeDialogBannerActionTypeAdapter.fromJson(reader) ?: throw
              unexpectedNull("type", "type", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // url has no fallback: an explicit null fails here, and an absent key fails later with
        // missingProperty.
        1 -> url = stringAdapter.fromJson(reader) ?: throw unexpectedNull("url", "url", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This holds only after type was assigned, so the cast below sees a non-null value.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return ChargeDialogBannerAction.Inlink(
          type as ChargeDialogBannerActionType,
          url ?: throw missingProperty("url", "url", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<ChargeDialogBannerAction.Inlink>
          = this.constructorRef ?:
          ChargeDialogBannerAction.Inlink::class.java.getDeclaredConstructor(
          ChargeDialogBannerActionType::class.java,
          String::class.java,
          Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // With mask -1, bit 0 makes the defaults constructor use type's declared default in place of
      // the null passed here; the final null fills the marker slot.
      return localConstructor.newInstance(
          type,
          url ?: throw missingProperty("url", "url", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ChargeDialogBannerAction.Inlink?) {
    // A null value is rejected rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    chargeDialogBannerActionTypeAdapter.toJson(writer, value_.type)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
