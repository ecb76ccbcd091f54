/*
 * Converts the NoAction banner action to and from a JSON object whose only field is "type".
 * fromJson reads that field if present, records its presence in a bit mask, and builds the object
 * through the ordinary constructor when present or through Kotlin's defaults constructor when
 * absent, so an empty object still parses. toJson writes just the type.
 */
package to.valreza.android.ui.model.payment.chargeDialog

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class ChargeDialogBannerAction_NoActionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChargeDialogBannerAction.NoAction>() {
  @Volatile
  private var constructorRef: Constructor<ChargeDialogBannerAction.NoAction>? = null

  /**
   * Index 0 is "type"; every other name yields -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type")

  private val chargeDialogBannerActionTypeAdapter:
      JsonAdapter<ChargeDialogBannerActionType> =
      moshi.adapter(ChargeDialogBannerActionType::class.java, emptySet(), "type")

  override fun toString(): String {
    val canonicalName = "ChargeDialogBannerAction.NoAction"
    return "GeneratedJsonAdapter($canonicalName)"
  }

  override fun fromJson(reader: JsonReader): ChargeDialogBannerAction.NoAction {
    var type: ChargeDialogBannerActionType? = null
    // Starts at -1 with every bit set; reading "type" clears bit 0, giving 0xfffffffe, or -2.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = chargeDialogBannerActionTypeAdapter.fromJson(reader) ?: throw
              unexpectedNull("type", "type", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader aligned on the next field.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached only when type was read, so the cast is on a non-null value.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return ChargeDialogBannerAction.NoAction(
          type as ChargeDialogBannerActionType
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<ChargeDialogBannerAction.NoAction>
          = this.constructorRef ?:
          ChargeDialogBannerAction.NoAction::class.java.getDeclaredConstructor(
          ChargeDialogBannerActionType::class.java,
          Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Input {} keeps mask at -1, so bit 0 tells the constructor to substitute type's default;
      // the trailing null is the marker argument.
      return localConstructor.newInstance(
          type,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ChargeDialogBannerAction.NoAction?) {
    // Writing null requires wrapping this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    chargeDialogBannerActionTypeAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
