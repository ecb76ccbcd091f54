/*
 * Converts DmSendingPolicyResponse to and from JSON with Moshi, mapping the key enableInput to
 * isInputEnabled. fromJson reads keys in any order into local variables and records in a bit mask
 * which defaulted parameters appeared. It then calls the primary constructor, or reflectively
 * calls the synthetic defaults constructor, which is cached in constructorRef. toJson writes all
 * seven keys in a fixed order, using one delegate adapter per field type.
 */
package to.valreza.android.api.model.chat

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
public class DmSendingPolicyResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DmSendingPolicyResponse>() {
  /**
   * The order of these names sets the indices that selectName returns below, so reordering them
   * means renumbering the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("current", "next", "enableInput",
      "inputPlaceholder", "freeMsgRemaining", "toastMessage", "actionToEnable")

  private val dmConditionInfoResponseAdapter: JsonAdapter<DmConditionInfoResponse> =
      moshi.adapter(DmConditionInfoResponse::class.java, emptySet(), "current")

  /**
   * This uses the same class as the adapter above but is typed nullable, so a JSON null for next
   * is accepted rather than rejected. toastMessage and actionToEnable share nullableStringAdapter.
   */
  private val nullableDmConditionInfoResponseAdapter: JsonAdapter<DmConditionInfoResponse?> =
      moshi.adapter(DmConditionInfoResponse::class.java, emptySet(), "next")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isInputEnabled")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "inputPlaceholder")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "freeMsgRemaining")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "toastMessage")

  /**
   * Set by the first fromJson call that needs the defaults constructor and reused after that.
   * Volatile makes the cached reference visible across threads, and a race only repeats the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<DmSendingPolicyResponse>? = null

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("DmSendingPolicyResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): DmSendingPolicyResponse {
    var current: DmConditionInfoResponse? = null
    var next: DmConditionInfoResponse? = null
    var isInputEnabled: Boolean? = null
    var inputPlaceholder: String? = null
    var freeMsgRemaining: Int? = null
    var toastMessage: String? = null
    var actionToEnable: String? = null
    // Starts with every bit set. Bits 1, 4, 5 and 6 are the parameter positions of next,
    // freeMsgRemaining, toastMessage and actionToEnable, and each is cleared when its key is read,
    // even if the value is null.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their whole values, so extra fields do not make
          // parsing fail.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A required field rejects an explicit JSON null here, while a key that never appears is
          // reported after the loop by missingProperty.
          current = dmConditionInfoResponseAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("current", "current", reader)
        }
        1 -> {
          next = nullableDmConditionInfoResponseAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          isInputEnabled = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isInputEnabled", "enableInput", reader)
        }
        3 -> {
          inputPlaceholder = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("inputPlaceholder", "inputPlaceholder", reader)
        }
        4 -> {
          freeMsgRemaining = nullableIntAdapter.fromJson(reader)
          mask = mask and 0x10.inv()
        }
        5 -> {
          toastMessage = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x20.inv()
        }
        6 -> {
          actionToEnable = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x40.inv()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // ~(0x02 | 0x10 | 0x20 | 0x40) is 0xFFFFFF8D, so this holds only when all four defaulted keys
    // were present. If only toastMessage is absent, mask is 0xFFFFFFAD and the reflective path
    // runs with bit 0x20 still set, so toastMessage takes its default.
    if (mask == 0xffffff8d.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return DmSendingPolicyResponse(
          current = current ?: throw Util.missingProperty("current", "current", reader),
          next = next,
          isInputEnabled = isInputEnabled ?: throw Util.missingProperty("isInputEnabled", "enableInput",
              reader),
          inputPlaceholder = inputPlaceholder ?: throw Util.missingProperty("inputPlaceholder",
              "inputPlaceholder", reader),
          freeMsgRemaining = freeMsgRemaining,
          toastMessage = toastMessage,
          actionToEnable = actionToEnable
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<DmSendingPolicyResponse> =
          this.constructorRef ?: DmSendingPolicyResponse::class.java.getDeclaredConstructor(
          DmConditionInfoResponse::class.java, DmConditionInfoResponse::class.java, Boolean::class.java, String::class.java,
          Int::class.javaObjectType, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // The trailing mask tells the synthetic constructor which parameters to replace with their
      // defaults, and the final null fills its marker parameter.
      return localConstructor.newInstance(
          current ?: throw Util.missingProperty("current", "current", reader),
          next,
          isInputEnabled ?: throw Util.missingProperty("isInputEnabled", "enableInput", reader),
          inputPlaceholder ?: throw Util.missingProperty("inputPlaceholder", "inputPlaceholder",
              reader),
          freeMsgRemaining,
          toastMessage,
          actionToEnable,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: DmSendingPolicyResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All seven names are written in declaration order whatever their values. Null fields are
    // passed to their nullable adapters rather than skipped here.
    writer.beginObject()
    writer.name("current")
    dmConditionInfoResponseAdapter.toJson(writer, value_.current)
    writer.name("next")
    nullableDmConditionInfoResponseAdapter.toJson(writer, value_.next)
    writer.name("enableInput")
    booleanAdapter.toJson(writer, value_.isInputEnabled)
    writer.name("inputPlaceholder")
    stringAdapter.toJson(writer, value_.inputPlaceholder)
    writer.name("freeMsgRemaining")
    nullableIntAdapter.toJson(writer, value_.freeMsgRemaining)
    writer.name("toastMessage")
    nullableStringAdapter.toJson(writer, value_.toastMessage)
    writer.name("actionToEnable")
    nullableStringAdapter.toJson(writer, value_.actionToEnable)
    writer.endObject()
  }
}
