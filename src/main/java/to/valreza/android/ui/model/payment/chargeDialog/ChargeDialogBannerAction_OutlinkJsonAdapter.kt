/*
 * Converts the Outlink banner action to and from a JSON object holding "type" and "url". fromJson
 * delegates each known field to a child adapter, skips unknown ones, and uses a bit mask noting
 * whether "type" was seen to choose between the direct constructor and the reflective defaults
 * constructor. url is mandatory, while type may be left to its default; toJson writes both fields.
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
class ChargeDialogBannerAction_OutlinkJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChargeDialogBannerAction.Outlink>() {
  @Volatile
  private var constructorRef: Constructor<ChargeDialogBannerAction.Outlink>? = null

  /**
   * The position in this list is what selectName returns: 0 for "type", 1 for "url", -1 otherwise.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type",
      "url")

  private val chargeDialogBannerActionTypeAdapter:
      JsonAdapter<ChargeDialogBannerActionType> =
      moshi.adapter(ChargeDialogBannerActionType::class.java, emptySet(), "type")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "url")

  override fun toString(): String {
    val canonicalName = "ChargeDialogBannerAction.Outlink"
    return "GeneratedJsonAdapter($canonicalName)"
  }

  override fun fromJson(reader: JsonReader): ChargeDialogBannerAction.Outlink {
    var type: ChargeDialogBannerActionType? = null
    var url: String? = null
    // Bit 0 stays set until "type" is read; afterwards the mask is 0xfffffffe, or -2.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = chargeDialogBannerActionTypeAdapter.fromJson(reader) ?: throw
              unexpectedNull("type", "type", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // An explicit null url throws unexpectedNull at once; a missing url key throws
        // missingProperty after the object ends.
        1 -> url = stringAdapter.fromJson(reader) ?: throw unexpectedNull("url", "url", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal only if type was read, which guarantees the non-null cast below.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return ChargeDialogBannerAction.Outlink(
          type as ChargeDialogBannerActionType,
          url ?: throw missingProperty("url", "url", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<ChargeDialogBannerAction.Outlink>
          = this.constructorRef ?:
          ChargeDialogBannerAction.Outlink::class.java.getDeclaredConstructor(
          ChargeDialogBannerActionType::class.java,
          String::class.java,
          Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Mask -1 means type was absent, so bit 0 makes the defaults constructor apply type's
      // default instead of the null given; the final null fills the marker parameter.
      return localConstructor.newInstance(
          type,
          url ?: throw missingProperty("url", "url", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ChargeDialogBannerAction.Outlink?) {
    // Nullable values must go through a nullSafe() wrapper.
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
