/*
 * Reads and writes an AuthedPath as a JSON object with "type" and "path" keys, using Moshi.
 * fromJson matches each key to an index from options and skips unknown keys. It uses mask0 to
 * record which parameters that have defaults were actually present. When type is present, it calls
 * the constructor directly. Otherwise it calls the defaults constructor by reflection, caches that
 * constructor in constructorRef, and lets type fall back to AUTHEDPATH.
 */
package to.valreza.android.ui.model.payment.chargeDialog

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import to.valreza.android.ui.model.payment.chargeDialog.ChargeDialogBannerAction.AuthedPath

@StabilityInferred(parameters = 0)
class ChargeDialogBannerAction_AuthedPathJsonAdapter(moshi: Moshi) : JsonAdapter<AuthedPath>() {
  /**
   * The indices here match the when branches in fromJson: 0 is type and 1 is path.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "path")

  private val chargeDialogBannerActionTypeAdapter:
      JsonAdapter<ChargeDialogBannerActionType> =
      moshi.adapter(ChargeDialogBannerActionType::class.java, emptySet(), "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "path")

  /**
   * Marked volatile so that a constructor found on one thread is seen by other threads; two
   * threads racing only repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<AuthedPath>? = null

  override fun fromJson(reader: JsonReader): AuthedPath {
    var type: ChargeDialogBannerActionType? = null
    var path: String? = null
    // All bits set means every parameter with a default is missing; bit 0 stands for type.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = chargeDialogBannerActionTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
              "type", reader)
          // Clearing bit 0 marks type as supplied, so {"type":...,"path":"/a"} ends with mask0
          // equal to 0xfffffffe.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> path = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("path", "path",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AuthedPath(
          type = type as ChargeDialogBannerActionType,
          path = path ?: throw Util.missingProperty("path", "path", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (lazily looked up)
      @Suppress("UNCHECKED_CAST")
      var localConstructor = this.constructorRef
      if (localConstructor == null) {
        localConstructor = AuthedPath::class.java.getDeclaredConstructor(
            ChargeDialogBannerActionType::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // The mask tells the defaults constructor which parameters to fill; for example,
      // {"path":"/a"} leaves bit 0 set and yields type AUTHEDPATH. path has no default, so a
      // missing path throws in both branches.
      return localConstructor.newInstance(
          type,
          path ?: throw Util.missingProperty("path", "path", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: AuthedPath?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are always written in a fixed order, with type written even when it holds its
    // default.
    writer.beginObject()
    writer.name("type")
    chargeDialogBannerActionTypeAdapter.toJson(writer, value.type)
    writer.name("path")
    stringAdapter.toJson(writer, value.path)
    writer.endObject()
  }

  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("ChargeDialogBannerAction.AuthedPath").append(')') }
}
